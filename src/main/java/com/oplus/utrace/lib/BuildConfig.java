package com.oplus.utrace.lib;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "com.oplus.utrace.lib";
    public static final String BUILD_TYPE = "release";
    public static final int UTRACE_VERSION_CODE = 1005005;
    public static final String UTRACE_VERSION_NAME = "1.5.5-f48228a-20250512-113632";
    public static final String UTRACE_BUILD_VERSION = "1.5.5";
    public static final String UTRACE_BUILD_HASH = "f48228a";
    public static final int FORCE_LOG_DEBUG = 0;
    public static final int FORCE_DB_WINDOW = 0;
    public static final boolean IS_RELEASE_BRANCH = "false".equals("true");
}

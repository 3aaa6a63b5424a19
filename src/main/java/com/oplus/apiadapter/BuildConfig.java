package com.oplus.apiadapter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.oplus.apiadapter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oplus";
  public static final String BUILD_TIMESTAMP = "2023-06-08 10:08:42";
}

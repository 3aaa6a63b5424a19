/*
 * Holds constants shared across the app: package and activity names of other apps, intent actions,
 * preference and metadata keys, two version thresholds and a time interval. Most are compile-time
 * literals. The screenshot and launcher package names are instead chosen once at class
 * initialization from VersionUtils.isOsVersion11_3(), so they are not compile-time constants and
 * stay fixed for the life of the process.
 */
package com.oplus.rom.utils;

import com.oplus.compat.utils.util.VersionUtils;

public final class Consts {
    public static final String DEBUG = "DEBUG";
    public static final String EDGE_PANEL_SP = "edge_panel_prefs";

    public static final String PKG_SYSTEM_CLONE = "com.coloros.systemclone";
    public static final String PKG_LEHUA_LOCK = "com.heytap.pictorial";

    public static final String PKG_BRACKET_SPACE = "com.oplus.bracketspace";
    public static final String ACTIVITY_BRACKET_SPACE = "com.oplus.bracketspace.BracketSpaceActivity";

    public static final String PKG_TRANSLATION = "com.coloros.translate";

    public static final String PKG_HEYTAP_BROWSER = "com.heytap.browser";

    public static final String PKG_DIRECT_SERVICE = "com.coloros.colordirectservice";
    /**
     * Chooses between two package names by the OS version check, evaluated once when Consts is
     * initialized.
     */
    public static final String PKG_SCREEN_SHOT = VersionUtils.isOsVersion11_3() ? "com.oplus.screenshot" : "com.coloros.screenshot";
    public static final String PKG_MOVIE_SHOT = "com.realme.movieshot";
    public static final String PKG_SCREEN_TRANSLATION = "com.coloros.ocrscanner";
    /**
     * Resolves to the same package as PKG_SCREEN_SHOT for either outcome, because both the
     * condition and the two values are swapped.
     */
    public static final String PKG_GOOGLE_LENS = !VersionUtils.isOsVersion11_3() ? "com.coloros.screenshot" : "com.oplus.screenshot";
    public static final String PKG_QUICK_NOTE_BEFORE_Q = "com.nearme.note";
    public static final String PKG_QUICK_NOTE = "com.coloros.note";
    public static final String PKG_QUICK_NOTE_ONEPLUS = "com.oneplus.note";
    public static final String PKG_SOUND_RECORD = "com.coloros.soundrecorder";
    public static final String PKG_SOUND_RECORD_OPLUS = "com.oneplus.soundrecorder";
    public static final String PKG_SCREEN_RECORD = "com.coloros.screenrecorder";
    public static final String PKG_SCREEN_RECORD_S = "com.oplus.screenrecorder";
    //translate feature: record in translate app
    public static final String ACTIVITY_TRANSLATE_MEDIA_PERMISSION = "com.android.systemui.media.MediaProjectionPermissionActivity";
    public static final String ACTIVITY_TRANSLATE_SCREEN_RECORDER = "com.oplus.screenrecorder.MainActivity";
    public static final String ACTIVITY_TRANSLATE_TRANSLATE = "com.coloros.translate.engine.asr.SubtitleRecordPermissionActivity";

    public static final String PKG_CALCULATOR_BEFORE_Q = "com.android.calculator2";
    public static final String PKG_CALCULATOR = "com.coloros.calculator";
    /**
     * The launcher package also depends on the version check, while PKG_LAUNCHER_CLASS below is a
     * fixed literal.
     */
    public static final String PKG_LAUNCHER = VersionUtils.isOsVersion11_3() ? "com.android.launcher" : "com.oppo.launcher";
    public static final String PKG_CHILD_MODE = "com.coloros.childrenspace";
    public static final String PKG_OPERATION_MANUAL = "com.coloros.operationManual";
    public static final String PKG_WECHAT = "com.tencent.mm";

    public static final String PKG_CONTACTS = "com.android.contacts";
    public static final String ACTIVITY_CONTACTS_DIALTACTS = "com.android.contacts.DialtactsActivityAlias";
    public static final String PKG_MMS = "com.android.mms";

    public static final String PKG_SMART_SIDEBAR = "com.coloros.smartsidebar";
    public static final String PKG_LAUNCHER_CLASS = "com.android.launcher.Launcher";

    public static final String PKG_ASSISTANTSCREEN = "com.coloros.assistantscreen";

    public static final String PKG_ALIPAY = "com.eg.android.AlipayGphone";

    public static final String PKG_DOCUMENTSUI = "com.android.documentsui";

    public static final String PKG_FILE_MANAGER_COLOROS = "com.coloros.filemanager";
    public static final String PKG_FILE_MANAGER_ONEPLUS = "com.oneplus.filemanager";

    public static final String PKG_FLOAT_ASSISTANT = "com.coloros.floatassistant";

    /**
     * PKG_BACKGROUND_RUN and PKG_POCKET_MODE hold the same package, so comparing against either
     * matches both.
     */
    public static final String PKG_BACKGROUND_RUN = "com.android.systemui";
    public static final String PKG_POCKET_MODE="com.android.systemui";

    public static final String ACTION_ANDES_DOC_READER_PREVIEW = "oplus.intent.action.FILE_PREVIEW";
    public static final String PKG_ANDES_DOC_READER = "andes.oplus.documentsreader";

    public static final int LITE_GAME1_BAR_SUPPORT_VERSION = 50100;
    public static final int LITE_GAME2_BAR_SUPPORT_VERSION = 10701;

    public static final String PKG_LITE_GAME1 = "com.nearme.instant.platform";

    public static final String PKG_LITE_GAME2 ="com.heytap.xgame";

    public static final String PKG_STK = "com.android.stk";

    public static final String ACTIVITY_FINGER_ENROLL = "com.oplus.settings.feature.fingerprint.NewFingerEnrollActivity";

    public static final String ACTIVITY_GOOGLE_KIDS_LOCKSCREEN = "com.google.android.gms.kids.LockscreenActivity";

    public static final String PRIVATE_ACTIVITY_CLASS_NAME = "com.coloros.bootreg.security.activity.StatementPage";

    public static final String OPLUS_SIDEBAR_SETTING_ACTION = "oplus.intent.action.EDGEPANEL";

    public static final String APP_PLATFORM_PACKAGE_NAME = "com.heytap.appplatform";
    public static final String OPLUS_APP_PLATFORM_PACKAGE_NAME = "com.oplus.appplatform";

    public static final String KEY_OPERATION_MANUAL_VERSION_METADATA = "FBAndTips_functions_version";
    public static final String LAST_PROMP_PLATFORM_TIME = "last_time";

    public static final String REPLACE_TARGET_STRING = "*****";

    public static final String VERSION_EXP = "VERSION_EXP";
    public static final String FLAVOR_region = "FLAVOR_region";

    /**
     * Built from three constants above, so changing those values changes this list too. final
     * fixes only the array reference, and its elements can still be reassigned at run time.
     */
    public static final String[] LAUNCHER_DYNAMIC_ENTRANCE_LIST = {PKG_SYSTEM_CLONE, PKG_LEHUA_LOCK, PKG_CHILD_MODE};

    /**
     * 7*24*60*60*1000 = 604,800,000 milliseconds, one week. The product is computed in int and
     * fits below Integer.MAX_VALUE (2,147,483,647) before widening to long. A span of about 25
     * days or more would overflow unless one factor is made long.
     */
    public static final long TIME_START_APPPLATFORM_INTERVAL = 7 * 24 * 60 * 60 * 1000;

    public static final String WINDOW_SERVICE_INNER = "windowInner";
}

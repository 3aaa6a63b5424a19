/*
 * Publishes and removes entries shown in the system Settings through MessageEntryAgent, keeping
 * int flags through AbsSettingsValueProxy that record whether each entry was already sent or
 * deleted, so later calls skip the work. Each show method reads its flag first, sends the
 * MessageEntry, and sets the flag to OPEN_VALUE only after the send returns, so a failed send is
 * tried again on the next call. Alongside these are standalone helpers for package presence,
 * component enabling, the space roulette switch and its observer, brand and user checks, and the
 * top activity's package.
 */
package com.oplus.rom.utils;

import android.app.OplusActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.UserHandle;

import com.oplus.multiuser.OplusMultiUserManager;
import com.oplus.os.OplusBuild;
import com.oplus.providers.AppSettings;
import com.oplus.rom.App;
import com.oplus.rom.manager.AppSettingsObserver;
import com.oplus.settingslib.messageentry.MessageEntry;
import com.oplus.settingslib.messageentry.MessageEntryAgent;

public class RealmeUtils {
    private static final String ENTRANCE_PATH = "ai_loop_entry";
    private static final String KEY_META_DATE_UMS_SUPPORT_AI_SETTING = "isSupportAISetting";
    private static final String TAG = "RealmeUtils";
    private static final String TARGET_ACTION = "oplus.intent.action.SPACE_ROULETTE";
    private static final String SPACE_AI_JUMP_SETTING = "com.oplus.rom.settings.EdgePanelAiAssistantJumpActivity";
    private static final String PACKAGE_AI_SCAPE_ASSISTANT = "com.coloros.sceneservice";
    private static final String PACKAGE_DIRECT_ASSISTANT = "com.coloros.colordirectservice";
    private static final String AI_UNIT_PACKAGE = "com.oplus.rensalia";
    private static final String DEVICE_BRAND = "realme";
    private static final String BACKGROUND_TOOL = "background_tool";
    private static final String POCKET_TOOL = "pocket_tool";
    private static final String REALME_EDGE_PANEL_SP = "realme_edge_panel_tool_sp";
    private static final String SPACE_AI_SETTING = "com.oplus.rom.settings.EdgePanelAiAssistantActivity";
    private static final String SPACE_AI_SMART_LOOP_SETTING = "com.oplus.rom.settings.EdgePanelAiSmartLoopJumpActivity";
    private static final String MODULE_RES_NAME = "space_roulette_title";
    private static final String TITLE_RES_NAME = "space_roulette_settings_content";
    public static final String AILOOP_ENTRY_ID = "ailoop_entryid";
    public static final String AI_BRIEF_ENTRY_ID = "ai_brief_entryid";
    /**
     * Int keys used as once-only flags: the first two record that the AI loop entry was sent or
     * deleted, and the third records that the AI brief entry was sent.
     */
    private static final String AILOOP_ENTRANCE_KEY = "ailoop_entrance_open";
    private static final String AILOOP_ENTRANCE_DELETE_KEY = "ailoop_entrance_deleted";
    private static final String AI_BRIEF_ENTRANCE_KEY = "ai_brief_entrance_open";
    private static final String WECHAT_PLUGIN_ACTIVITY_START = "com.tencent.mm.plugin";
    /**
     * Flag values; CLOSE_VALUE is also the default passed to every read, so a key that was never
     * written reads as closed.
     */
    private static final int CLOSE_VALUE = 0;
    private static final int OPEN_VALUE = 1;
    private static final String APP_FEATURE_AI_PLANNER = "com.oplus.rom.ai_notification_summary_support";
    private static final String PACKAGE_UMS = "com.oplus.pantanal.ums";
    private static final String AI_PLANNER_PACKAGE_NAME = "com.oplus.rom";
    private static final String AI_PLANNER_FEATURE_NAME = "ai_summary_title";
    private static final String AI_PLANNER_FEATURE_DESCRIPTION = "ai_summary_settings_top_tips";
    private static final String ENTRANCE_PATH_AI_PLANNER = "ic_ai_planer_settings_entry";
    private static final String TARGET_ACTION_AI_PLANNER = "oplus.intent.action.AI_PLANNER_SETTING";
    private static final int DISPLAY_ORDER = 1100;
    private static final int POWER_SAVE_DISPLAY_ORDER = 1450;

    /**
     * Counts as installed only when EdgePanelUtils reports a version code above zero; zero and
     * negative values both give false.
     */
    public static boolean isAiScapeInstalled() {
        boolean appInstalled = false;
        int versionCode = EdgePanelUtils.getAppVersion(App.sContext, PACKAGE_AI_SCAPE_ASSISTANT);
        if (versionCode == 0) {
            return false;
        }
        if (versionCode > 0) {
            appInstalled = true;
        }
        return appInstalled;
    }

    public static boolean isRensaLiaInstall() {
        return EdgePanelUtils.isAppInstalled(App.sContext, AI_UNIT_PACKAGE, false);
    }

    /**
     * Same check as the no-argument overload, but made against the supplied context instead of
     * App.sContext.
     */
    public static boolean isAiScapeInstalled(Context context) {
        boolean appInstalled = false;
        int versionCode = EdgePanelUtils.getAppVersion(context, PACKAGE_AI_SCAPE_ASSISTANT);
        if (versionCode == 0) {
            return false;
        }
        if (versionCode > 0) {
            appInstalled = true;
        }
        return appInstalled;
    }

    public static boolean isRensaLiaInstall(Context context) {
        return EdgePanelUtils.isAppInstalled(context, AI_UNIT_PACKAGE, false);
    }

    /**
     * Reads a boolean meta-data flag declared by the UMS package. A missing package or an absent
     * meta-data bundle ends in the catch, so the result is false, and the outcome is logged either
     * way.
     */
    public static boolean checkSupportAiSetting(Context context) {
        boolean isSupportAiSetting = false;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(PACKAGE_UMS, PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                isSupportAiSetting = applicationInfo.metaData.getBoolean(KEY_META_DATE_UMS_SUPPORT_AI_SETTING, false);
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "checkSupportAiSetting", e);
        }
        DebugLog.d(TAG, "checkSupportAiSetting isSupportAiSetting = " + isSupportAiSetting);
        return isSupportAiSetting;
    }

    /**
     * Removes the AI loop entry first and only then marks it deleted; if deleteMessage throws, the
     * flag stays unset and showSettingEntryAgent attempts the deletion again on a later call.
     */
    public static void deleteSettingEntryAgentMessage() {
        try {
            MessageEntryAgent.deleteMessage(App.sContext, AILOOP_ENTRY_ID, App.sContext.getPackageName());
            AbsSettingsValueProxy.setSystemIntValue(App.sContext, AILOOP_ENTRANCE_DELETE_KEY, OPEN_VALUE);
        } catch (Exception e) {
            DebugLog.e(TAG, "deleteMessageEntry: delete message failed. " + e.toString());
        }
    }

    /**
     * Only the message is removed; the same-named flag that showPowerSaveEntryAgent checks keeps
     * its value.
     */
    public static void deletePowerSaveEntryAgent() {
        try {
            MessageEntryAgent.deleteMessage(App.sContext, "power_save_entryid", App.sContext.getPackageName());
        } catch (Exception e) {
            DebugLog.e(TAG, "deleteMessageEntry: delete message failed. " + e.toString());
        }
    }

    /**
     * Chooses between removing and publishing the AI loop entry. At OS version 37 or above it
     * deletes once, guarded by the delete flag. Below that, it needs the space roulette feature,
     * the AI unit package, and a show flag that is not OPEN_VALUE before it sends.
     */
    public static void showSettingEntryAgent() {
        DebugLog.e(TAG, "showSettingEntryAgent: start");
        int versionCode = OplusBuild.getOplusOSVERSION();
        // On newer OS versions the entry is removed once instead of shown
        if (versionCode >= 37) {
            if (AbsSettingsValueProxy.getSystemIntValue(App.sContext, AILOOP_ENTRANCE_DELETE_KEY, CLOSE_VALUE) != OPEN_VALUE) {
                DebugLog.e(TAG, "showSettingEntryAgent: start return os 16");
                deleteSettingEntryAgentMessage();
            }
            return;
        }
        // Both gates are checked again on every call, so the entry is sent on the first call where
        // both hold and the show flag is not yet set.
        if ((!EdgePanelFeatureOption.IS_SPACE_ROULETTE_SUPPORT) || (!isRensaLiaInstall())) {
            DebugLog.e(TAG, "showSettingEntryAgent: start return 1");
            return;
        }
        int isShow = AbsSettingsValueProxy.getSystemIntValue(App.sContext, AILOOP_ENTRANCE_KEY, CLOSE_VALUE);
        if (isShow == OPEN_VALUE) {
            DebugLog.e(TAG, "showSettingEntryAgent: start return 2");
            return;
        }
        try {
            DebugLog.d(TAG, "MessageEntryAgent.sendMessage start");
            // The entry is keyed by AILOOP_ENTRY_ID under this app's package name, the same pair
            // that deleteSettingEntryAgentMessage removes.
            MessageEntryAgent.sendMessage(App.sContext,
                    new MessageEntry.Builder(AILOOP_ENTRY_ID, App.sContext.getPackageName())
                            .moduleResName(MODULE_RES_NAME)
                            .titleResName(TITLE_RES_NAME)
                            .displayOrder(1)
                            .entrancePath(ENTRANCE_PATH)
                            .targetAction(TARGET_ACTION)
                            .setAndroidVersionLimit(-1, -1)
                            .targetPackageName(App.sContext.getPackageName())
                            .build());
            AbsSettingsValueProxy.setSystemIntValue(App.sContext, AILOOP_ENTRANCE_KEY, OPEN_VALUE);
            DebugLog.d(TAG, "sendMessageEntry: success");
        } catch (Exception e) {
            DebugLog.e(TAG, "sendMessageEntry: send message failed. " + e.toString());
        }
    }

    /**
     * Maps the boolean to ENABLED or DISABLED and passes DONT_KILL_APP so the change does not stop
     * the app; exceptions are logged, not rethrown.
     */
    public static void setComponentEnableState(Context context, ComponentName componentName, boolean enable) {
        int componentEnableState = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        try {
            context.getPackageManager().setComponentEnabledSetting(componentName, componentEnableState, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            DebugLog.e(TAG, "enable = " + enable + "componentName = " + componentName + ", error = " + e.getMessage());
        }
    }

    /**
     * Disables the SPACE_AI_SETTING activity only when CommonFeatureOption.sIsVersionExp is set
     * and the OS version is 33 or above; in every other case the component is left as it is and is
     * never re-enabled here.
     */
    public static void setSettingItem() {
        try {
            int version = OplusBuild.getOplusOSVERSION();
            ComponentName componentName = new ComponentName(App.sContext.getPackageName(), SPACE_AI_SETTING);
            if (CommonFeatureOption.sIsVersionExp && version >= 33) {
                setComponentEnableState(App.sContext, componentName, false);
            }
        } catch (Exception ex) {
            DebugLog.e(TAG, "setSettingItem ex " + ex.toString());
        }
    }

    /**
     * When boot registration is supported, it maps the stored switch: -1 is replaced by 1 and
     * mirrored as OPEN_VALUE into the secure AppSettings key, 1 is mirrored as it is, and any
     * other value, such as 0, writes nothing. The observer is registered in all three cases.
     */
    public static void setSpaceRouletteSwitch() {
        if (EdgePanelFeatureOption.IS_SPACE_ROULETTE_BOOTREG_SUPPORT) {
            if (EdgePanelSettingsValueProxy.getSpaceRouletteSwitchValue(App.sContext) == -1) {
                DebugLog.d(TAG, "setSpaceRouletteSwitch to be true");
                EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(App.sContext, 1);
                AbsSettingsValueProxy.setAppSettingSecureIntValue("space_roulette_switch", OPEN_VALUE);
            } else if (EdgePanelSettingsValueProxy.getSpaceRouletteSwitchValue(App.sContext) == 1) {
                AbsSettingsValueProxy.setAppSettingSecureIntValue("space_roulette_switch", OPEN_VALUE);
            }
            registerRoulletAppSetting();
        } else {
            DebugLog.d(TAG, "not set setSpaceRouletteSwitch");
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one. Each call registers a further observer, and because notifyForDescendants is false, only
     * this exact URI triggers it.
     */
    public static void registerRoulletAppSetting() {
        Uri uri = AppSettings.Secure.getUriFor("space_roulette_switch");
        Handler handler = new Handler();
        AppSettingsObserver observer = new AppSettingsObserver(handler, App.sContext);
        App.sContext.getContentResolver().registerContentObserver(uri, false, observer);
    }

    /**
     * Compared case-insensitively against Build.BRAND, so letter case in the reported brand does
     * not matter.
     */
    public static boolean isRealmeBrand() {
        return DEVICE_BRAND.equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Uses the calling process's own user id, so the answer describes the user this app instance
     * runs as.
     */
    public static boolean isSystemCloneUser() {
        int userId = UserHandle.myUserId();
        return OplusMultiUserManager.getInstance().isMultiSystemUserId(userId);
    }

    /**
     * Never returns null: a missing top component, or any Throwable from the activity manager
     * call, yields an empty string.
     */
    public static String getCurrentTopPackageName(Context mContext) {
        OplusActivityManager mActivityManager = new OplusActivityManager();
        try {
            ComponentName cn = mActivityManager.getTopActivityComponentName();
            if (cn != null) {
                return cn.getPackageName();
            }
            return "";
        } catch (Throwable tr) {
            DebugLog.e(TAG, "getCurrentTopPackageName RemoteException: " + tr.getMessage());
            return "";
        }
    }

    /**
     * Unlike the AI loop entry, this one requires the flag to equal CLOSE_VALUE, so any stored
     * value other than 0 suppresses it. It is also registered under the fixed package name
     * AI_PLANNER_PACKAGE_NAME rather than the running package.
     */
    public static void showSettingAIBriefEntryAgent() {
        DebugLog.e(TAG, " showSettingAIBriefEntryAgent: start");
        int isShow = AbsSettingsValueProxy.getSystemIntValue(App.sContext, AI_BRIEF_ENTRANCE_KEY, CLOSE_VALUE);
        if (EdgePanelFeatureOption.IS_APP_FEATURE_AIPLANER_ENABLE && isShow == CLOSE_VALUE) {
            try {
                MessageEntryAgent.sendMessage(App.sContext,
                        new MessageEntry.Builder(AI_BRIEF_ENTRY_ID, AI_PLANNER_PACKAGE_NAME)
                                .moduleResName(AI_PLANNER_FEATURE_NAME)
                                .titleResName(AI_PLANNER_FEATURE_DESCRIPTION)
                                .displayOrder(DISPLAY_ORDER)
                                .entrancePath(ENTRANCE_PATH_AI_PLANNER)
                                .targetAction(TARGET_ACTION_AI_PLANNER)
                                .setAndroidVersionLimit(-1, -1)
                                .targetPackageName(AI_PLANNER_PACKAGE_NAME)
                                .build());
                AbsSettingsValueProxy.setSystemIntValue(App.sContext, AI_BRIEF_ENTRANCE_KEY, OPEN_VALUE);
            } catch (Exception e) {
                DebugLog.e(TAG, "show ai planer entry sendMessageEntry: send message failed. " + e.toString());
            }
        }
    }

    /**
     * The once-only flag shares its key with the entry id. The flag read sits inside the try, so a
     * failure while reading settings is logged the same way as a failed send.
     */
    public static void showPowerSaveEntryAgent() {
        try {
            if (AbsSettingsValueProxy.getSystemIntValue(App.sContext, "power_save_entryid", CLOSE_VALUE) == OPEN_VALUE) {
                DebugLog.e(TAG, "showPowerSaveEntryAgent: start return 2");
                return;
            }
            MessageEntryAgent.sendMessage(App.sContext,
                    new MessageEntry.Builder("power_save_entryid", App.sContext.getPackageName())
                            .moduleResName("power_save_info_title")
                            .titleResName("power_save_stat_information")
                            .displayOrder(POWER_SAVE_DISPLAY_ORDER)
                            .entrancePath("battery_save_entry")
                            .targetAction("oplus.intent.action.battery_save_info")
                            .setAndroidVersionLimit(-1, -1)
                            .targetPackageName(App.sContext.getPackageName())
                            .build());
            AbsSettingsValueProxy.setSystemIntValue(App.sContext, "power_save_entryid", OPEN_VALUE);
            DebugLog.e(TAG, "showPowerSaveEntryAgent: success");
        } catch (Exception e) {
            DebugLog.e(TAG, "showPowerSaveEntryAgent: send message failed. " + e.toString());
        }
    }
}

/*
 * Caches device feature switches in public static flags that stay false until loadFeatureOption
 * runs. One flag comes from the platform feature-config manager, and the rest come from
 * app-feature provider queries made through a content resolver. The results are then logged in one
 * line. Callers must run loadFeatureOption before reading the flags, since nothing here loads them
 * lazily.
 */
package com.oplus.rom.utils;

import android.content.Context;

import com.oplus.content.OplusFeatureConfigManager;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;
import com.oplus.rom.App;

public class EdgePanelFeatureOption {
    /**
     * Each flag defaults to false and changes only inside loadFeatureOption.
     */
    public static boolean IS_PREVENT_MIS_TOUCH_SUPPORT = false;
    public static boolean IS_SPACE_ROULETTE_SUPPORT = false;
    public static boolean IS_SHIELD_TRANSFER_DOCK = false;
    public static boolean IS_INFOCOLLECTION_SUPPORT = false;
    public static boolean IS_SPACE_ROULETTE_BOOTREG_SUPPORT = false;
    public static boolean IS_APP_FEATURE_AITOOLBOX_ENABLE = false;

    public static boolean IS_APP_FEATURE_AIPLANER_ENABLE = false;

    private static final String TAG = "EdgePanelFeatureOption";

    private static final String OPLUS_FEATURE_PREVENT_MIS_TOUCH = "oplus.software.smart_sidebar";
    private static final String APP_FEATURE_SPACE_ROULETTE = "com.oplus.smartsidebar.space.roulette.support";
    private static final String APP_FEATURE_SPACE_ROULETTE_BOOTREG = "com.oplus.smartsidebar.space.roulette.bootreg";
    private static final String APP_FEATURE_INFOCOLLECTION = "com.oplus.infocollection.screen.recognition";
    private static final String OPLUS_FEATURE_CONFIDENTIAL_FILE_DOCK = "com.oplus.smartsidebar.confidential_file_dock";
    private static final String APP_FEATURE_AITOOLBOX_ENABLE = "com.oplus.directservice.aitoolbox_enable";

    private static final String APP_FEATURE_AI_PLANNER = "com.oplus.rom.ai_notification_summary_support";



    public static void loadFeatureOption(final Context context) {
        // All queries share one try block. If one throws, flags assigned earlier keep their new
        // values, later flags keep their previous ones, and the error is logged instead of
        // propagating.
        try {

            IS_PREVENT_MIS_TOUCH_SUPPORT = OplusFeatureConfigManager.getInstance().hasFeature(OPLUS_FEATURE_PREVENT_MIS_TOUCH);

            IS_SPACE_ROULETTE_SUPPORT = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(),APP_FEATURE_SPACE_ROULETTE);
            IS_INFOCOLLECTION_SUPPORT = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(),APP_FEATURE_INFOCOLLECTION);
            IS_SPACE_ROULETTE_BOOTREG_SUPPORT = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(), APP_FEATURE_SPACE_ROULETTE_BOOTREG);
            // Also true when EdgePanelUtils.isLowerOS14() is true; that check runs only if the
            // feature query returned false.
            IS_SHIELD_TRANSFER_DOCK = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(),OPLUS_FEATURE_CONFIDENTIAL_FILE_DOCK) || EdgePanelUtils.isLowerOS14();
            IS_APP_FEATURE_AITOOLBOX_ENABLE = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(), APP_FEATURE_AITOOLBOX_ENABLE);

            // Uses the application context from App.sContext rather than the context argument.
            IS_APP_FEATURE_AIPLANER_ENABLE = AppFeatureProviderUtils.isFeatureSupport(App.sContext.getContentResolver(),APP_FEATURE_AI_PLANNER);

            // Error level means this line is emitted whether or not debug mode is on. It omits
            // IS_PREVENT_MIS_TOUCH_SUPPORT and IS_SHIELD_TRANSFER_DOCK.
            DebugLog.e(TAG,"loadFeatureOption ,IS_SPACE_ROULETTE_SUPPORT:"
                    + IS_SPACE_ROULETTE_SUPPORT +",IS_INFOCOLLECTION_SUPPORT:"+IS_INFOCOLLECTION_SUPPORT
                    + ",IS_SPACE_ROULETTE_BOOTREG_SUPPORT:" + IS_SPACE_ROULETTE_BOOTREG_SUPPORT+",IS_APP_FEATURE_AITOOLBOX_ENABLE:" + IS_APP_FEATURE_AITOOLBOX_ENABLE+ ",IS_APP_FEATURE_AIPLANER_ENABLE:" + IS_APP_FEATURE_AIPLANER_ENABLE);
        } catch (Throwable e) {
            DebugLog.e(TAG, "loadFeatureOption", e);
        }
    }
}

/*
 * Keeps process-wide app state: a static context and a singleton created on the first getInstance
 * call. init stores the context and then runs the feature, configuration, IPC, settings-entry and
 * network setup calls in sequence. The instance holds a copied Configuration and a themed dialog
 * context built from the static context on first request, so a context must be set before
 * getDialogContext first runs.
 */
package com.oplus.rom;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.view.ContextThemeWrapper;

import com.coui.appcompat.theme.COUIThemeOverlay;
import com.oplus.epona.Epona;
import com.oplus.rom.utils.CommonFeatureOption;
import com.oplus.rom.utils.ConfigurationDispatcher;
import com.oplus.rom.utils.EdgePanelFeatureOption;
import com.oplus.rom.utils.RealmeUtils;
import com.oplus.textintent.network.utils.NetworkModuleUtil;

public class App {
    private static final String TAG = "Application";
    public static Context sContext;
    private static App sInstance = null;
    private Configuration mConfiguration;
    private Context mDialogContext;

    public static App getInstance() {
        if (sInstance == null) {
            sInstance = new App();
        }
        return sInstance;
    }

    public static void init(Context context) {
        sContext = context;
        CommonFeatureOption.loadFeatureOption(sContext);
        EdgePanelFeatureOption.loadFeatureOption(sContext);
        ConfigurationDispatcher configurationDispatcher = ConfigurationDispatcher.getInstance();
        configurationDispatcher.init(sContext);

        Epona.init(sContext);
        RealmeUtils.setSettingItem();
        RealmeUtils.setSpaceRouletteSwitch();
        RealmeUtils.showSettingEntryAgent();
        RealmeUtils.showSettingAIBriefEntryAgent();
        // The power-save entry is shown only when battery-save detail is supported and is removed
        // otherwise, so its presence follows the feature flag on every init.
        if (CommonFeatureOption.isBatterySaveDetailSupport()) {
            RealmeUtils.showPowerSaveEntryAgent();
        } else {
            RealmeUtils.deletePowerSaveEntryAgent();
        }
        NetworkModuleUtil.init(sContext, false);
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    @VisibleForTesting
    public static void setInstance(App app) {
        sInstance = app;
    }

    public Configuration getConfiguration() {
        return mConfiguration;
    }

    public Context getDialogContext() {
        // Built once from the current static context and then reused until setsDialogContext
        // replaces it.
        if (mDialogContext == null) {
            mDialogContext = new ContextThemeWrapper(sContext, com.oplus.rom.ailoop.R.style.AppNoTitleTheme);
            COUIThemeOverlay.getInstance().applyThemeOverlays(mDialogContext);
        }
        return mDialogContext;
    }

    public void setConfiguration(Configuration configuration) {
        // Stores a copy, so later changes to the caller's Configuration object do not alter the
        // stored one.
        mConfiguration = new Configuration(configuration);
    }

    @VisibleForTesting
    public void setsDialogContext(Context dialogContext) {
        mDialogContext = dialogContext;
    }
}

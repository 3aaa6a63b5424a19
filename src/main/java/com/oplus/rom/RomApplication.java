/*
 * Sets up and maintains the application's shared context. onCreate records the instance, refreshes
 * display parameters and builds a themed context. It publishes that context in sContext before
 * passing it to App.init and the remaining startup calls. onConfigurationChanged repeats the
 * display refresh, rebuilds the themed context and pushes it to both sContext and App.
 * Battery-save components and a scheduled job follow the battery-save detail feature flag.
 */
package com.oplus.rom;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.view.ContextThemeWrapper;

import com.coui.appcompat.theme.COUIThemeOverlay;
import com.oplus.rom.batterystat.JobSchedulerManager;
import com.oplus.rom.image.PhotoContestUtils;
import com.oplus.rom.tiredanalysis.TiredAnalysisManager;
import com.oplus.rom.tiredanalysis.TiredAnalysisUtils;
import com.oplus.rom.utils.CommonFeatureOption;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelUtils;
import com.oplus.rom.utils.IntelligentPerceptionUtils;
import com.oplus.rom.utils.RealmeUtils;
import com.oplus.rom.utils.RomStatisticsHelper;
import com.oplus.rom.utils.SurfaceConfigurationUtil;

public class RomApplication extends Application {
    private static RomApplication sInstance = null;
    private static String TAG = "RomApplication";
    public static Context mContext;
    public static Context sContext;

    /**
     * The configuration context supplies resources for the passed configuration. The no-title
     * theme wraps it, and theme overlays are applied to the wrapper, which is what callers
     * receive.
     */
    private Context createContextAndSetTheme(Configuration configuration) {
        Context context = getBaseContext().createConfigurationContext(configuration);
        Context contextThemeWrapper = new ContextThemeWrapper(context, R.style.AppNoTitleTheme);
        COUIThemeOverlay.getInstance().applyThemeOverlays(contextThemeWrapper);
        return contextThemeWrapper;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static RomApplication getInstance() {
        return sInstance;
    }

    /**
     * Each listed class name becomes a ComponentName in this package and is enabled or disabled
     * through sContext, so sContext must already be set.
     */
    private void setBatterySaveComponentsEnabled(boolean isEnabled) {
        String[] components = {
            "com.oplus.rom.batterystat.PowerSaveStatActivity",
            "com.oplus.rom.batterystat.PowerSaveShareActivity",
            "com.oplus.rom.batterystat.PowerSavingWidgetProvider",
            "com.oplus.rom.batterystat.BatterySaveDataClearJob",
            "com.oplus.rom.batterystat.BatteryAlarmReceiver"
        };

        for (String className : components) {
            RealmeUtils.setComponentEnableState(sContext, new ComponentName(getPackageName(), className), isEnabled);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This is the unthemed base context; onCreate later replaces it with the themed one.
        sContext = base;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Log.d(TAG, "rom application onConfigurationChanged start:screenWidthDp" + configuration.screenWidthDp);
        Log.d(TAG, "rom application onConfigurationChanged start:screenHeightDp" + configuration.screenHeightDp);
        DebugLog.d(TAG, "onConfigurationChanged uiMode " + configuration.uiMode);
        SurfaceConfigurationUtil.Companion companion = SurfaceConfigurationUtil.Companion;
        companion.refreshDisplayParameters(configuration);
        companion.resetScreenDpiAndDensity(configuration, this);
        // Rebuilt for the new configuration, so later users of sContext and App see resources and
        // a theme that match it.
        Context themedContext = createContextAndSetTheme(configuration);
        sContext = themedContext;
        // App keeps its own static context, so it is updated here as well as sContext.
        App.setContext(themedContext);
        companion.resetRotationAndFoldState(sContext, configuration, -1);
        // Tired analysis is told of the change only when it is supported and the platform check
        // passes.
        if (TiredAnalysisUtils.isSupportTired(sContext) && EdgePanelUtils.isColorOSPlatform15()) {
            TiredAnalysisManager.getInstance().onConfigurationChanged(configuration);
        }
        Log.d(TAG, "rom application onConfigurationChanged end :screenWidthDp" + configuration.screenWidthDp);
        Log.d(TAG, "rom application onConfigurationChanged end :screenHeightDp" + configuration.screenHeightDp);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Until the themed context replaces it below, sContext refers to the application itself.
        sContext = this;
        Configuration configuration = getResources().getConfiguration();
        SurfaceConfigurationUtil.Companion companion = SurfaceConfigurationUtil.Companion;
        companion.refreshDisplayParameters(configuration);
        companion.resetScreenDpiAndDensity(configuration, this);
        Context themedContext = createContextAndSetTheme(configuration);
        sContext = themedContext;
        companion.resetRotationAndFoldState(themedContext, configuration, -1);
        // App.init receives the themed context, so the feature options and later setup use it.
        App.init(sContext);
        RomStatisticsHelper.init();
        IntelligentPerceptionUtils.applicationOnCreate(this);
        PhotoContestUtils.refreshSharePhotoContestItem(sContext);
        // The components' enabled state is set on every start to match the flag, and the job is
        // scheduled only when the feature is supported.
        setBatterySaveComponentsEnabled(CommonFeatureOption.isBatterySaveDetailSupport());
        if (CommonFeatureOption.isBatterySaveDetailSupport()) {
            JobSchedulerManager.INSTANCE.ensureThreeDaysJobScheduled(this);
        }
    }
}

/*
 * Checks what RomApplication leaves after start-up: its instance, the shared context, and the
 * themed context. Without the battery-save feature, the five battery-save components are disabled
 * and no job is pending. After the feature is switched on and onCreate runs again, the components
 * are enabled and exactly one periodic, persisted clean-up job is scheduled, even when onCreate
 * runs a third time.
 */
package com.oplus.rom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What RomApplication's attachBaseContext and onCreate leave behind. */
@RunWith(RobolectricTestRunner.class)
public class RomApplicationTest {
    /**
     * The shadow package manager only reports this feature when asked for exactly this string, so
     * it must match the name the application checks.
     */
    private static final String BATTERY_SAVE_FEATURE = "oplus.software.battery.save_datail_support";
    /**
     * All five components live in the application's own package and are expected to share one
     * enabled state.
     */
    private static final String[] BATTERY_SAVE_COMPONENTS = {
        "com.oplus.rom.batterystat.PowerSaveStatActivity",
        "com.oplus.rom.batterystat.PowerSaveShareActivity",
        "com.oplus.rom.batterystat.PowerSavingWidgetProvider",
        "com.oplus.rom.batterystat.BatterySaveDataClearJob",
        "com.oplus.rom.batterystat.BatteryAlarmReceiver"
    };

    @Test
    public void onCreateThemesTheContextAndFollowsTheBatterySaveFlag() {
        RomApplication app = (RomApplication) RuntimeEnvironment.getApplication();
        assertSame(app, RomApplication.getInstance());
        assertSame(RomApplication.sContext, App.sContext);
        // The shared context is a ContextThemeWrapper carrying AppNoTitleTheme.
        assertEquals(R.style.AppNoTitleTheme, ((ContextThemeWrapper) App.sContext).getThemeResId());

        // created on a device without the feature: the battery-save parts are off, no clean-up job
        assertComponents(app.getPackageManager(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        assertTrue(jobs.getAllPendingJobs().isEmpty());

        // Robolectric already ran onCreate once when it created the application, so the feature is
        // switched on first and onCreate is called again by hand.
        shadowOf(app.getPackageManager()).setSystemFeature(BATTERY_SAVE_FEATURE, true);
        app.onCreate();
        assertComponents(app.getPackageManager(), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        assertEquals(1, jobs.getAllPendingJobs().size());
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals("com.oplus.rom.batterystat.BatterySaveDataClearJob", job.getService().getClassName());
        assertTrue(job.isPeriodic() && job.isPersisted());

        // a second start keeps the one job
        app.onCreate();
        // The count staying at 1 shows that a repeated onCreate replaces or keeps the job rather
        // than adding a second one.
        assertEquals(1, jobs.getAllPendingJobs().size());
    }

    private static void assertComponents(PackageManager pm, int state) {
        for (String name : BATTERY_SAVE_COMPONENTS) {
            // The component name is the assertion message, so a failure says which component has
            // the wrong state.
            assertEquals(name, state, pm.getComponentEnabledSetting(new ComponentName("com.oplus.rom", name)));
        }
    }
}

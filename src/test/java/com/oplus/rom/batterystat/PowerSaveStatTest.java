/*
 * Robolectric tests that seed the power-saving content provider with records and check how today's
 * saved time is shown, shared and refreshed. setUp registers the hosts, turns on a system feature,
 * runs the application's onCreate and inserts four records through the provider. The first test
 * opens the stat screen by its action, confirms the add-widget dialog, and checks the launcher
 * request, the home intent, the midnight alarm and the share card's PNG and send intent. The
 * second test reads the widget's text, adds a record and fires the midnight alarm to see the
 * widget update, then runs the clean-up job directly.
 */
package com.oplus.rom.batterystat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;

import com.android.launcher.OplusFavoritesProvider;
import com.oplus.rom.R;
import com.oplus.rom.start.Hosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Today's savings from the server app's records, the widget request, the share card, the widget, the clean-up job. */
@RunWith(RobolectricTestRunner.class)
public class PowerSaveStatTest {
    /**
     * One hour in milliseconds, the unit of the duration column.
     */
    private static final long HOUR = 3600_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured once per test instance, so every inserted record and the midnight check derive from
     * the same instant.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        // Hosts and the feature flag are set before onCreate, so the application's startup runs
        // with both already in place.
        Hosts.register(app);
        shadowOf(app.getPackageManager()).setSystemFeature("oplus.software.battery.save_datail_support", true);
        app.onCreate();
        // two duration types and a count type today, one record older than three days
        insert(2, now, 2 * HOUR, 0);
        insert(4, now, HOUR, 0);
        insert(9, now, 0, 40);
        // Four days back is past the three-day window, so this is the only record outside today
        // and the one the clean-up job folds.
        insert(2, now - 4 * 24 * HOUR, HOUR, 0);
    }

    @Test
    public void statScreenShowsTodayAndAsksTheLauncherForTheWidget() {
        Intent intent = new Intent("oplus.intent.action.battery_save_info").setPackage(app.getPackageName());
        // Resolving within the app's own package proves the stat activity declares this action.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(PowerSaveStatActivity.class.getName(), info.activityInfo.name);
        PowerSaveStatActivity activity = Robolectric.buildActivity(PowerSaveStatActivity.class, intent).setup().get();
        // Runs whatever the setup posted to the main looper before the screen's text is read.
        shadowOf(Looper.getMainLooper()).idle();

        // sleep 2 h x 10.79, screen 1 h x 24.57, deep sleep 40 x 1.3, each x 0.2618: 5 + 6 + 13 minutes
        assertEquals("24\nmin", text(activity, R.id.power_save_stat_sum_text));
        // No widget has been placed yet, so the preference's status text starts as not added.
        assertEquals("Not added", text(activity, com.support.preference.R.id.assignment));

        PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        fragment.findPreference("battery_endurance_add_widget_preference").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the pin request; the idle lets its posted work finish before
        // anything is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the latest request is compared, as the list can hold earlier entries.
        List<String> requests = OplusFavoritesProvider.requests();
        assertEquals(app.getPackageName() + "/" + PowerSavingWidgetProvider.class.getName(),
                requests.get(requests.size() - 1));
        assertEquals("Added", text(activity, com.support.preference.R.id.assignment));
        // After the request, the app sends the user to the home screen.
        assertEquals(Intent.CATEGORY_HOME, shadowOf(app).getNextStartedActivity().getCategories().iterator().next());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // the next midnight, to the second
        assertEquals(PowerSavingManager.getDayStartTime(now + 24 * HOUR), alarm.triggerAtTime / 1000 * 1000);

        // the menu opens the share card, which writes the card's PNG and shares it through the FileProvider
        activity.findViewById(R.id.power_save_menu_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(PowerSaveShareActivity.class.getName(), share.getComponent().getClassName());
        PowerSaveShareActivity card = Robolectric.buildActivity(PowerSaveShareActivity.class, share).setup().get();
        // The share card states its own all-time total in mAh rather than today's minutes.
        assertEquals("108 mAh saved in all", text(card, R.id.power_save_share_text));
        card.findViewById(R.id.share_to).performClick();
        // The card's image must be written to the files directory before the send intent can point
        // at it.
        assertTrue(new File(app.getFilesDir(), "share.png").length() > 0);
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.oplus.rom.batterystat.fileprovider/files/share.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void widgetShowsTodayAndTheMidnightAlarmRefreshesItAndTheJobFoldsOldRecords() {
        // The shadow creates the widget instance and runs the provider's update, which fills the
        // layout.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(PowerSavingWidgetProvider.class,
                R.layout.battery_save_stat_widget);
        TextView data = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.save_stat_widget_data);
        // The widget shows the same 24 minutes as the stat screen.
        assertEquals("24\nmin", data.getText().toString());

        // A type 5 record of one hour, added after the widget was drawn, so only a refresh can
        // show it.
        insert(5, now, HOUR, 0);
        // Arms the midnight alarm, which is then fired at once instead of waiting for the day to
        // end.
        PowerAlarmManager.INSTANCE.startAlert(app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // network 1 h x 14.17 adds 3 minutes, and the alarm is set again for the next midnight
        data = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.save_stat_widget_data);
        assertEquals("27\nmin", data.getText().toString());
        // The fired alarm leaves a new one scheduled.
        assertNotNull(alarms.peekNextScheduledAlarm());

        // The job is built and started by hand, with no job parameters.
        Robolectric.buildService(BatterySaveDataClearJob.class).create().get().onStartJob(null);
        assertEquals(10, app.getSharedPreferences("battery_save_stat", 0).getInt("all_save_battery", 0));
        // Five rows were inserted, four in setUp and one above; folding the old one leaves 4.
        try (Cursor rows = app.getContentResolver().query(PowerSavingContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(4, rows.getCount());
        }
    }

    /**
     * Inserts one record: type, start time in ms, duration in ms and an event count.
     */
    private void insert(int type, long time, long duration, int count) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("time", time);
        values.put("duration", duration);
        values.put("count", count);
        app.getContentResolver().insert(PowerSavingContract.CONTENT_URI, values);
    }

    /**
     * Reads a TextView's text from the activity by id.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

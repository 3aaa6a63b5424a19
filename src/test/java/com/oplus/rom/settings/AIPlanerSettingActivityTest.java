/*
 * Exercises the AI summary settings screen under Robolectric. Hosts is registered with the
 * application before each test, and the activity is built either directly or from the intent the
 * jump activity starts. Each flow clicks preferences, answers the latest dialog or permission
 * request and advances the main looper. It then checks values in Settings.System and
 * SettingSPUtil, row visibility and the scheduled alarm. Clicks on the settings are spaced by
 * pastDoubleClickGuard, and findView digs widgets such as the time picker and the carousel pager
 * out of the preference list.
 */
package com.oplus.rom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.viewpager2.widget.ViewPager2;

import com.coui.appcompat.statement.COUIUserStatementDialog;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.settings.widgets.LocalTimePicker;
import com.oplus.rom.start.Hosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The settings opened through the jump activity; the AI summary switch turned on through the statement dialog,
 * the AI unit check and the permissions, a push time picked, the to-do content switched off, then off. Refused
 * permissions lead to the app's settings page; notification access granted in the listener settings turns it on.
 * The intro carousel steps on from the page the user picked.
 */
@RunWith(RobolectricTestRunner.class)
public class AIPlanerSettingActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registered in @Before, so it is in place before any activity in these tests is built.
        Hosts.register(app);
    }

    @Test
    @Config(qualifiers = "h1000dp") // the picker opens below the rows: a tall window shows it
    public void masterSwitchOnThroughTheDialogChainThenOff() {
        // With the three permissions granted and the listener entry present, nothing in the chain
        // after the dialog has to stop to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.POST_NOTIFICATIONS);
        // The value names the server app's notification listener component, the entry whose
        // presence the third test toggles.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.oplus.rom.server/com.oplus.rom.server.aiplanner.AIPlannerNotificationListenerService");
        AIPlanerSettingJumpActivity jump = Robolectric.buildActivity(AIPlanerSettingJumpActivity.class).setup().get();
        // The jump activity only forwards. Its started intent is reused below to build the
        // settings activity, so that activity sees the same extras.
        Intent opened = shadowOf(jump).getNextStartedActivity();
        assertEquals(AIPlanerSettingActivity.class.getName(), opened.getComponent().getClassName());
        AIPlanerSettingActivity activity = Robolectric.buildActivity(AIPlanerSettingActivity.class, opened).setup().get();
        AIPlanerSettingFragment fragment = (AIPlanerSettingFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        TwoStatePreference master = fragment.findPreference("key_ai_notification_summary");
        Preference autoPush = fragment.findPreference("pre_key_auto_push");
        // The auto push row stays hidden while the summary is off.
        assertFalse(autoPush.isVisible());

        pastDoubleClickGuard();
        master.performClick();
        // the statement dialog is shown; agreeing runs the AI unit check and the permission checks
        COUIUserStatementDialog dialog = (COUIUserStatementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The bottom button's listener is invoked directly, as a tap on agree would invoke it.
        dialog.getOnButtonClickListener().onBottomButtonClick();
        // 300 ms of main looper time runs the posted AI unit check and permission steps before the
        // results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(1, SettingSPUtil.getPrivacyPolicyAgree());
        // The default of 0 means a missing value would fail this check, not pass it.
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "ai_notification_summary_enabled", 0));
        assertTrue(master.isChecked());
        assertTrue(autoPush.isVisible());
        // the next automatic run is set
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());

        // a push time picked in the first row's picker is stored once the wheel settles
        fragment.findPreference("first_summary").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker lives inside the fragment's RecyclerView. findView returns null if it was not
        // laid out, and the next line would then fail.
        LocalTimePicker picker = findView(fragment.getListView(), LocalTimePicker.class);
        picker.setCurrentHour(8);
        picker.setCurrentMinute(30);
        // Half a second lets the wheel settle before the time is stored; the stored form is
        // zero-padded, so 8 and 30 give 08:30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("08:30", Settings.System.getString(app.getContentResolver(), "ai_notify_brief_first_summary_time"));

        pastDoubleClickGuard();
        fragment.findPreference("to_do").performClick();
        // The to-do switch is expected to be stored as 0 right after the click, with no looper
        // idling.
        assertEquals(0, SettingSPUtil.getTodoSwitch());

        pastDoubleClickGuard();
        master.performClick();
        // The second master click turns the summary off with no dialog. The default of 1 makes a
        // missing value fail here, and the alarm is expected to be cancelled.
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "ai_notification_summary_enabled", 1));
        assertFalse(autoPush.isVisible());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void refusedPermissionsLeadToTheAppSettings() {
        // With the agreement already stored, the click skips the statement dialog and goes
        // straight to the permission request.
        SettingSPUtil.setPrivacyPolicyAgree(1);
        AIPlanerSettingActivity activity = Robolectric.buildActivity(AIPlanerSettingActivity.class).setup().get();
        AIPlanerSettingFragment fragment = (AIPlanerSettingFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        TwoStatePreference master = fragment.findPreference("key_ai_notification_summary");
        pastDoubleClickGuard();
        master.performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is expected to cover exactly three permissions, which the refusal array
        // below matches one for one.
        assertEquals(3, request.requestedPermissions.length);
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Robolectric records the permission request as a started activity with this action.
        // Consuming it here leaves the app details intent as the next one to read.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // All three refusals are fed back through the activity, which is expected to show the
        // guide dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI carries the package scheme and the app's own package, so the details page
        // opened is this app's.
        assertEquals("package:com.oplus.rom", settings.getDataString());
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "ai_notification_summary_enabled", 0));
    }

    @Test
    public void notificationAccessGrantedInSettingsTurnsTheSummaryOn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.POST_NOTIFICATIONS);
        SettingSPUtil.setPrivacyPolicyAgree(1);
        // An empty listener list fails the listener check, so the switch cannot turn on yet.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        ActivityController<AIPlanerSettingActivity> controller =
                Robolectric.buildActivity(AIPlanerSettingActivity.class).setup();
        AIPlanerSettingActivity activity = controller.get();
        AIPlanerSettingFragment fragment = (AIPlanerSettingFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        pastDoubleClickGuard();
        fragment.findPreference("key_ai_notification_summary").performClick();
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "ai_notification_summary_enabled", 0));

        // without the server app's listener access the guide dialog sends the user to the listener settings
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent listenerSettings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", listenerSettings.getAction());
        // Pause and stop stand for leaving the app for the listener settings; access is granted
        // while the activity is away.
        controller.pause().stop();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.oplus.rom.server/com.oplus.rom.server.aiplanner.AIPlannerNotificationListenerService");
        // The result is cancelled, so the switch turning on is expected to follow from the
        // listener entry now present, checked once the activity comes back.
        shadowOf(activity).receiveResult(listenerSettings, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "ai_notification_summary_enabled", 0));
    }

    @Test
    public void theCarouselStepsOnFromThePageTheUserPicked() {
        AIPlanerSettingActivity activity = Robolectric.buildActivity(AIPlanerSettingActivity.class).setup().get();
        AIPlanerSettingFragment fragment = (AIPlanerSettingFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        // the first step, 100 ms after the row is bound, shows the first page
        ViewPager2 pager = findView(fragment.getListView(), ViewPager2.class);
        // The pager starts on page index 0.
        assertEquals(0, pager.getCurrentItem());
        // Jumping to index 2 without smooth scrolling stands in for the user picking that page.
        pager.setCurrentItem(2, false); // a swipe to the third page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After six seconds of looper time the pager is one page past the picked one. The auto
        // step counts on from the user's page, not from where it last left off.
        assertEquals(3, pager.getCurrentItem());
    }

    /** The settings drop a click that comes less than 500 ms (wall clock) after the last one. */
    static void pastDoubleClickGuard() {
        try {
            // This is a real sleep, not looper time, since the guard reads the wall clock; 510 ms
            // clears the 500 ms window by a small margin.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of the type in the tree, depth first. */
    static <T extends View> T findView(View view, Class<T> type) {
        // isInstance is false for null, so a null root falls through to the null result.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree matches; the callers dereference the result without
        // checking.
        return null;
    }
}

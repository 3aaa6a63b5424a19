/*
 * Sends broadcasts to AIPlannerSummaryExecutionReceiver and waits for the work done off the main
 * thread. It checks the automatic run's alarm, the auto-push switch, and the notices with ids 102
 * and 103. Each test first registers the hosts and turns the notification switch on. Each test
 * ends with the summary run test's settle, so a connection a run left open does not reach the next
 * test.
 */
package com.oplus.rom.aiplanner;

import static com.oplus.rom.aiplanner.AIPlannerSummaryRunTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.oplus.rom.settings.SettingSPUtil;
import com.oplus.rom.start.Hosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

/** The automatic run's alarm and the notices the receiver posts and cancels. */
@RunWith(RobolectricTestRunner.class)
public class AIPlannerReminderTest {
    /**
     * One minute in milliseconds, the unit of AlarmManager trigger times.
     */
    private static final long MINUTE = 60_000L;
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void registerHosts() {
        app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Set to 1 before every test so the notices these tests wait for are not held back by the
        // switch.
        SettingSPUtil.setAiNotificationSwitch(1);
    }

    @After
    public void settle() throws InterruptedException {
        new AIPlannerSummaryRunTest().settle();
    }

    @Test
    public void continuingSetsTheAlarmHalfAnHourBeforeTheEarlierPushTime() {
        SettingSPUtil.setAutoPushSwitch(0);
        SettingSPUtil.setFirstSummaryTime("9:00");
        SettingSPUtil.setSecondSummaryTime("20:30");

        send(AIPlannerSummaryExecutionReceiver.CONTINUE_EXECUTION_ACTION);
        // The recorded clearCacheData call marks the end of the run, so the alarm and the switch
        // are read only after it.
        await(() -> Hosts.serverNotifications.calls.contains("clearCacheData false"));

        // Auto push was 0 before the broadcast, so continuing is what turned it on.
        assertEquals(1, SettingSPUtil.getAutoPushSwitch());
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertNotNull(alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AIPlannerSummaryExecutionReceiver.AUTO_EXECUTION_ACTION, fired.getAction());
        // For example, at 10:00 the 9:00 slot of 8:30 has passed and moves to 8:30 tomorrow, while
        // 20:30 gives 20:00 today. The minimum is 20:00 today.
        long slot = Math.min(nextSlot(9, 0), nextSlot(20, 30));
        long at = alarm.getTriggerAtMs();
        // The test accepts any trigger time from 5 to 25 minutes after the slot, so it does not
        // depend on one exact offset.
        assertTrue(at + " not in the window after " + slot, at >= slot + 5 * MINUTE && at <= slot + 25 * MINUTE);
    }

    @Test
    public void eightUnclickedPushesTurnAutoPushOffWithANoticeThatIgnoreCancels() {
        SettingSPUtil.setAutoPushSwitch(1);
        // A count of 8 unclicked pushes is the case that switches auto push off in this test.
        SettingSPUtil.setNotClickCount(8);

        send(AIPlannerSummaryExecutionReceiver.AUTO_EXECUTION_ACTION);
        // the notice is posted before the switch is written, on the receiver's background thread
        await(() -> notifications.getNotification(102) != null && SettingSPUtil.getAutoPushSwitch() == 0);
        // No call reached the server engine, so this broadcast posted the notice without starting
        // a summary run.
        assertTrue(Hosts.serverNotifications.calls.isEmpty());

        send(AIPlannerSummaryExecutionReceiver.IGNORE_ACTION);
        await(() -> notifications.getNotification(102) == null);
    }

    @Test
    public void anUnsupportedSystemLanguagePostsItsNoticeThatLanguageIgnoreCancels() {
        // The device language is switched to Swahili, which the receiver treats as unsupported and
        // answers with notice 103.
        RuntimeEnvironment.setQualifiers("sw");
        send(AIPlannerSummaryExecutionReceiver.LOCALE_CHANGED_ACTION);
        await(() -> notifications.getNotification(103) != null);

        send(AIPlannerSummaryExecutionReceiver.LANGUAGE_IGNORE_ACTION);
        await(() -> notifications.getNotification(103) == null);

        RuntimeEnvironment.setQualifiers("fr");
        send(AIPlannerSummaryExecutionReceiver.LOCALE_CHANGED_ACTION);
        // An absent notice cannot be awaited, so a single idle runs what the broadcast posted
        // before checking that French raises no notice.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(103));
    }

    /** Today's or, once it is past, tomorrow's hour:minute less half an hour. */
    private static long nextSlot(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long slot = c.getTimeInMillis() - 30 * MINUTE;
        // If even the half hour before the chosen time has passed today, the slot moves to the
        // same time tomorrow.
        if (now > slot) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            slot = c.getTimeInMillis() - 30 * MINUTE;
        }
        return slot;
    }

    private void send(String action) {
        // The intent names the receiver class explicitly, so it is delivered without matching any
        // intent filter.
        app.sendBroadcast(new Intent(app, AIPlannerSummaryExecutionReceiver.class).setAction(action));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Posts notifications to the server engine registered by Hosts, then starts a run by broadcasting
 * EXECUTION_ACTION. It waits until the engine records its clearCacheData call. A run with notices
 * stores the summary cards, posts notice 105 and empties the cache; a run with none posts failure
 * notice 101 and keeps the cache. The settle step and await are public so the reminder test reuses
 * them.
 */
package com.oplus.rom.aiplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.oplus.rom.R;
import com.oplus.rom.aiplanner.manager.BindServiceManager;
import com.oplus.rom.server.aiplanner.AIPlannerNotificationDataService;
import com.oplus.rom.settings.SettingSPUtil;
import com.oplus.rom.start.Hosts;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.function.BooleanSupplier;

/** A summary run started through the receiver, from the server's notifications to the stored result. */
@RunWith(RobolectricTestRunner.class)
public class AIPlannerSummaryRunTest {
    private Application app;
    /**
     * The engine records every call as a string in calls and keeps the posted notifications in
     * cache. The tests read both.
     */
    private AIPlannerNotificationDataService.Engine server;
    private ShadowNotificationManager notifications;

    @Before
    public void registerHosts() {
        app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        server = Hosts.serverNotifications;
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void executionStoresTheSummaryPostsItAndClearsTheServerCache() throws Exception {
        // Three notifications from two packages, two of them from com.chat.
        server.post("1", "com.chat", "Ann", "Lunch at noon?");
        server.post("2", "com.chat", "Bob", "On my way");
        server.post("3", "com.mail", "Office", "Meeting moved");

        send(AIPlannerSummaryExecutionReceiver.EXECUTION_ACTION);
        await(() -> server.calls.contains("clearCacheData true"));

        JSONArray cards = new JSONArray(SettingSPUtil.INSTANCE.getSummaryData());
        // These three posts must give two cards, with com.chat's card first.
        assertEquals(2, cards.length());
        assertEquals("com.chat", cards.getJSONObject(0).getString("pkg"));
        Notification summary = notifications.getNotification(105);
        assertNotNull(summary);
        assertEquals(app.getString(R.string.ai_summary_title), summary.extras.getString(Notification.EXTRA_TITLE));
        // The cache is empty because the run ended with clearCacheData true.
        assertTrue(server.cache.isEmpty());
    }

    @Test
    public void aRunWithNoNotificationsPostsTheFailureAndKeepsTheCache() {
        // Nothing has been posted, so the run takes its failure path.
        send(AIPlannerSummaryExecutionReceiver.EXECUTION_ACTION);
        await(() -> server.calls.contains("clearCacheData false"));

        assertNull(notifications.getNotification(105));
        Notification failed = notifications.getNotification(101);
        assertEquals(app.getString(R.string.ai_summary_error_notification_fail),
                failed.extras.getString(Notification.EXTRA_TITLE));
        // The failure notice must carry a tap action, not only a title.
        assertNotNull(failed.contentIntent);
        assertFalse(server.calls.contains("clearCacheData true"));
    }

    /**
     * Lets the run's delayed unbind happen and drops a connection still open, while this test's application is
     * current (the managers are process-wide objects).
     */
    @After
    public void settle() throws InterruptedException {
        // The sleep lets the real-time delay pass. The idle then runs whatever became due, the
        // unbind drops any connection still open, and the second idle runs what that unbind
        // posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        BindServiceManager.INSTANCE.foregroundUnBindService();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(app, AIPlannerSummaryExecutionReceiver.class).setAction(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the run works on its background threads. */
    public static void await(BooleanSupplier done) {
        // At most 400 rounds, each advancing the looper 50 ms and sleeping 25 ms. That is about 10
        // s of real waiting and 20 s of looper time before giving up.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // The interruption is rethrown as an AssertionError because await declares no
                // checked exception.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so running out of rounds fails with
        // "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }
}

/*
 * Robolectric tests of AIPlanerSummaryActivity on a tall screen, so that more of the list's rows
 * are laid out as child views the view-tree walks can reach. The first test shows the empty page
 * and its button, which broadcasts the execution action and closes the page. The second test fills
 * the list from a stored JSON summary, two calendar events and a task, then checks that taps reach
 * the notification server's call log and that suggestions land in the calendar and task providers.
 * The third test runs the broadcast on posted notifications and opens the page on the result. The
 * helpers at the end walk the view tree in pre-order to gather texts and views.
 */
package com.oplus.rom.ui;

import static com.oplus.rom.aiplanner.AIPlannerSummaryRunTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oplus.rom.R;
import com.oplus.rom.aiplanner.AIPlannerSummaryExecutionReceiver;
import com.oplus.rom.aiplanner.AIPlannerSummaryRunTest;
import com.oplus.rom.aiplanner.manager.TasksDataHelper;
import com.oplus.rom.server.aiplanner.AIPlannerNotificationDataService;
import com.oplus.rom.settings.SettingSPUtil;
import com.oplus.rom.start.Hosts;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The summary page, empty and filled from a stored result, the calendar and the tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AIPlanerSummaryActivityTest {
    private Application app;
    /**
     * Notification server from Hosts: `post` adds a notification, `calls` records each call as a
     * space-separated string, and `active` holds the posted entries.
     */
    private AIPlannerNotificationDataService.Engine server;

    /**
     * Runs before each test: fills the fields and grants the calendar permissions, since the page
     * reads events and the suggestion buttons insert them.
     */
    @Before
    public void registerHosts() {
        app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        server = Hosts.serverNotifications;
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * Runs after each test, and the third test also calls it directly after its run and before it
     * opens the page.
     */
    @After
    public void settle() throws InterruptedException {
        new AIPlannerSummaryRunTest().settle();
    }

    @Test
    public void emptyPageButtonStartsARun() {
        // An empty stored summary gives the empty page: the empty view is visible and the fragment
        // container is gone.
        SettingSPUtil.setSummaryData("");
        AIPlanerSummaryActivity activity = Robolectric.buildActivity(AIPlanerSummaryActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nsv_summary_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_container).getVisibility());

        activity.findViewById(R.id.tv_summary_goto_create).performClick();

        // The button's first broadcast carries the execution action, and the run it starts is seen
        // reaching the server through its getNotificationDatas call.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(AIPlannerSummaryExecutionReceiver.EXECUTION_ACTION, sent.getAction());
        assertTrue(activity.isFinishing());
        await(() -> server.calls.contains("getNotificationDatas"));
    }

    @Test
    public void storedSummaryAndCalendarEventsMakeTheList() throws Exception {
        // The new calendar's id comes from the inserted row's URI and links the events to it.
        long calendar = addRow(CalendarContract.Calendars.CONTENT_URI, "calendar_displayName", "Home");
        long now = System.currentTimeMillis();
        // The events start one hour (3,600,000 ms) and two hours (7,200,000 ms) ahead, each 30
        // minutes long.
        addEvent(calendar, "Dentist", now + 3_600_000L);
        addEvent(calendar, "Gym", now + 7_200_000L);
        // One task row plus the two events give the starting counts that the suggestion taps below
        // raise to 2 tasks and 3 events.
        addRow(TasksDataHelper.getCONTENT_URI(), "content", "Buy milk");
        // Notification n1 of com.chat matches the id and package of the stored summary's message,
        // so the jump and reply calls below name it.
        server.post("n1", "com.chat", "Ann", "Lunch at noon?");
        SettingSPUtil.setSummaryData(summary().toString());

        ActivityController<AIPlanerSummaryActivity> controller =
                Robolectric.buildActivity(AIPlanerSummaryActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Waits until the adapter is set, has items and at least one row is laid out, since the
        // list fills asynchronously.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // head, calendar, the social title, the social card, bottom
        assertEquals(5, list.getAdapter().getItemCount());
        // The calendar row holds a nested list of the events and tasks.
        RecyclerView events = list.findViewById(R.id.ll_schedule_todo);
        assertTrue(texts(events).containsAll(List.of("Dentist", "Gym", "Buy milk")));
        // The row joins title and content with ": ", and the stored "**noon**" shows without its
        // asterisks.
        assertTrue(texts(list).contains("Ann: Lunch at noon?"));

        // tapping the message jumps into its app through the server app
        findText(list, "Ann: Lunch at noon?").performClick();
        // The call carries the stored message's time, its id, the package and its jump_url.
        assertTrue(server.calls.contains("jumpToAppFromMemory 1700000000000 n1 com.chat chat://ann"));

        // a smart reply goes to the notification through the server app
        list.findViewById(R.id.gl_ai_suggestion_01).performClick();
        // The first chip sends first_select_text, "Sure".
        assertTrue(server.calls.contains("sendReply 1700000000000 n1 com.chat Sure"));

        // the schedule suggestion is added to the calendar (taps closer than 400 ms apart are dropped)
        Thread.sleep(450);
        // The add buttons follow the stored suggestion order: the event_type 0 lunch first, then
        // the event_type 1 to-do, as the counts awaited below confirm.
        List<View> adds = withId(list, R.id.tv_item_suggest_add);
        adds.get(0).performClick();
        // Two events were inserted above, so 3 means the lunch suggestion was added.
        await(() -> count(CalendarContract.Events.CONTENT_URI) == 3);
        // and the to-do suggestion to the tasks
        Thread.sleep(450);
        adds.get(1).performClick();
        // One task was inserted above, so 2 means the to-do was added.
        await(() -> count(TasksDataHelper.getCONTENT_URI()) == 2);
    }

    @Test
    public void aRunFillsThePageFromTheNotifications() throws Exception {
        server.post("n1", "com.chat", "Ann", "Lunch at noon?");
        server.post("n4", "com.chat", "Bob", "Thanks for the notes");
        server.post("n2", "com.mail", "Office", "Budget review moved to Friday");
        server.post("n3", "com.headline.news", "Daily", "Markets up"); // "line" is no word of it: an other app
        server.post("n5", "com.headline.news", "Sports", "Home team wins");
        // An explicit intent to the receiver with its action starts a run on the five posted
        // notifications.
        app.sendBroadcast(new Intent(app, AIPlannerSummaryExecutionReceiver.class)
                .setAction(AIPlannerSummaryExecutionReceiver.EXECUTION_ACTION));
        // The run is done once the server records clearCacheData with true.
        await(() -> server.calls.contains("clearCacheData true"));
        settle();

        RecyclerView list = Robolectric.buildActivity(AIPlanerSummaryActivity.class).setup().get()
                .findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Each message of com.chat and com.mail gets its own row as title, ": " and content.
        assertTrue(texts(list).containsAll(List.of("Ann: Lunch at noon?", "Bob: Thanks for the notes",
                "Office: Budget review moved to Friday")));
        // the other app's notifications, one a line
        assertTrue(texts(list).stream().anyMatch(text -> List.of("Daily: Markets up", "Sports: Home team wins")
                .equals(List.of(text.split("\\n+")))));
        // every chip of both messages has a reply
        for (int id : new int[] {R.id.tv_ai_suggest_01, R.id.tv_ai_suggest_02, R.id.tv_ai_suggest_03}) {
            // Each of the three chip ids appears twice in the tree, and both copies have text.
            assertEquals(2, withId(list, id).stream().filter(v -> ((TextView) v).getText().length() > 0).count());
        }

        // the smart reply button draws its rounded fill and border
        assertFalse(list.findViewById(R.id.cl_ai_suggestion).willNotDraw());
        // the social message's smart reply binds the server app, and its chip answers the message through it
        list.findViewById(R.id.cl_ai_suggestion).performClick();
        // Idles the main looper so the binding started by the tap completes before the chip is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.gl_ai_suggestion_01).performClick();
        // The time comes from the server's first active entry, because the run takes each
        // message's time from the server and not from this test.
        assertTrue(server.calls.contains("sendReply " + server.active.get(0).optString("time") + " n1 com.chat Yes."));
        // the office message's day becomes a to-do suggestion (the social one's time an event)
        Thread.sleep(450);
        List<View> adds = withId(list, R.id.tv_item_suggest_add);
        // One suggestion comes from the com.mail message's day and one from the chat message's
        // time, and index 1 is the to-do.
        assertEquals(2, adds.size());
        adds.get(1).performClick();
        // This test inserts no task rows, so the count goes from none to one.
        await(() -> count(TasksDataHelper.getCONTENT_URI()) == 1);
    }

    /**
     * One A_1001 card for com.chat holding message n1 with its three reply texts, and an A_1003
     * suggestion list holding a timed event and a to-do that has only a title.
     */
    private static JSONArray summary() throws Exception {
        JSONObject message = new JSONObject().put("uuid", "u1").put("id", "n1").put("time", "1700000000000")
                .put("title", "Ann").put("content", "Lunch at **noon**?").put("jump_url", "chat://ann")
                .put("auto_reply_button", true).put("auto_reply", new JSONObject()
                        .put("first_select_text", "Sure").put("second_select_text", "Later")
                        .put("third_select_text", "No"));
        // The event is put on tomorrow, 12:00 to 13:00, so it lies ahead of the current time.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH counts from zero, so the months get +1: a March date has MONTH 2 and is
        // stored as month 3.
        JSONObject lunch = new JSONObject().put("uuid", "s1").put("event_type", 0).put("title", "Lunch with Ann")
                .put("start_year", tomorrow.get(Calendar.YEAR)).put("start_month", tomorrow.get(Calendar.MONTH) + 1)
                .put("start_day", tomorrow.get(Calendar.DAY_OF_MONTH)).put("start_hour", 12).put("start_minute", 0)
                .put("end_year", tomorrow.get(Calendar.YEAR)).put("end_month", tomorrow.get(Calendar.MONTH) + 1)
                .put("end_day", tomorrow.get(Calendar.DAY_OF_MONTH)).put("end_hour", 13).put("end_minute", 0);
        JSONObject todo = new JSONObject().put("uuid", "s2").put("event_type", 1).put("title", "Book a table");
        JSONObject card = new JSONObject().put("card_type", "A_1001").put("scene_type", "S_1001").put("pkg", "com.chat")
                .put("notice_number", 1).put("people_number", 1).put("summary", new JSONArray().put(message))
                .put("ai_suggest", new JSONArray().put(new JSONObject().put("card_type", "A_1003")
                        .put("data", new JSONArray().put(lunch).put(todo))));
        return new JSONArray().put(card);
    }

    /**
     * Inserts a one-column row and parses its id from the returned URI's last segment, so a URI
     * ending in /7 gives 7. A null URI from insert would throw.
     */
    private long addRow(android.net.Uri uri, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return Long.parseLong(app.getContentResolver().insert(uri, values).getLastPathSegment());
    }

    private void addEvent(long calendar, String title, long start) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendar);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, start + 1_800_000L);
        app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
    }

    /**
     * Counts every row of the URI, and try-with-resources closes the cursor.
     */
    private int count(android.net.Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Gathers views with the id in pre-order, the root first and then the children by index, so
     * list order follows the view tree. The text list passed in is discarded.
     */
    private static List<View> withId(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (v.getId() == id) found.add(v);
        });
        return found;
    }

    /**
     * Gathers the text of every TextView, subclasses included, in the same pre-order.
     */
    private static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found, null);
        return found;
    }

    /**
     * Matches only the whole text, and throws IndexOutOfBoundsException when no view matches.
     */
    private static View findText(View root, String text) {
        List<View> hit = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) hit.add(v);
        });
        return hit.get(0);
    }

    /**
     * Hands each view to the consumer before recording its text, then recurses into the children
     * in index order.
     */
    private static void collect(View v, List<String> texts, java.util.function.Consumer<View> each) {
        if (each != null) each.accept(v);
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts, each);
        }
    }
}

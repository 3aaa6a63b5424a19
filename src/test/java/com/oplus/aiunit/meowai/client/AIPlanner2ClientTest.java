/*
 * Checks the second planner client's summary path and how its input slot stacks data.
 * Notifications go in as UTF-8 JSON bytes with a language setting, and the answer comes back as
 * JSON with one card per package.
 */
package com.oplus.aiunit.meowai.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import com.oplus.aiunit.core.FrameUnit;
import com.oplus.aiunit.meowai.detector.AIPlanner2Detector;
import com.oplus.aiunit.meowai.result.AIPlanner2SummaryResult;
import com.oplus.aiunit.meowai.slot.AIPlanner2InputSlot;
import com.oplus.rom.start.WithHosts;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The summary request goes through the SDK core to the AI service and its answer comes back parsed. */
@RunWith(RobolectricTestRunner.class)
public class AIPlanner2ClientTest extends WithHosts {
    @Test
    public void summaryOfNotificationsComesBackAsCardsPerApp() throws Exception {
        JSONArray notices = new JSONArray()
                .put(new JSONObject().put("pkg", "com.chat").put("title", "Ann").put("content", "Lunch at noon?"))
                .put(new JSONObject().put("pkg", "com.chat").put("title", "Bob").put("content", "On my way"))
                .put(new JSONObject().put("pkg", "com.mail").put("title", "Office").put("content", "Meeting moved"));
        byte[] data = notices.toString().getBytes(StandardCharsets.UTF_8);

        // The second argument carries the settings as JSON, separate from the notification bytes.
        AIPlanner2SummaryResult result = new AIPlanner2Client(app).processSummary(data, "{\"setting_language\":\"en-US\"}");

        JSONObject root = new JSONObject(result.getJsonStr());
        assertEquals(0, root.getInt("code"));
        JSONObject body = root.getJSONObject("data");
        assertEquals(3, body.getInt("notice_number_before_processing"));
        JSONArray cards = body.getJSONArray("card_data");
        // Three notices go in but only two cards come out, because two notices share the com.chat
        // package.
        assertEquals(2, cards.length());
        assertEquals("com.chat", cards.getJSONObject(0).getString("pkg"));
        assertEquals(2, cards.getJSONObject(0).getInt("notice_number"));
        // The chat card counts its two notices and keeps their summaries in input order, so Bob's
        // message is the second entry.
        assertEquals("On my way", cards.getJSONObject(0).getJSONArray("summary").getJSONObject(1).getString("content"));
    }

    @Test
    public void summaryDataSetTwiceIsAppendedAsRows() {
        AIPlanner2InputSlot slot = new AIPlanner2Detector(app).createInputSlot();

        // Each setData call adds a row instead of replacing the data.
        slot.setData(new byte[] {1, 2});
        slot.setData(new byte[] {3, 4});

        FrameUnit unit = slot.getFrameUnit(0);
        assertEquals(2, unit.getHeight());
        // Two two-byte arrays give a frame of height 2 whose data is the four bytes in call order.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, unit.getData());
    }
}

/*
 * Runs the text clients and the file label detector on short strings and checks what they find:
 * entity kinds, character offsets, timestamps and labels. The last test flags the schedule unit as
 * unsupported and expects its client to give null.
 */
package com.oplus.aiunit.nlp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.oplus.aiunit.core.RensaLiaService;
import com.oplus.aiunit.nlp.detector.FileLabelDetector;
import com.oplus.aiunit.nlp.result.FileLabelResult;
import com.oplus.aiunit.nlp.result.NlpEntity;
import com.oplus.aiunit.nlp.result.ScheduleItem;
import com.oplus.aiunit.nlp.result.ScheduleResult;
import com.oplus.aiunit.nlp.slot.FileLabelOutputSlot;
import com.oplus.aiunit.nlp.slot.NlpInputSlot;
import com.oplus.rom.start.WithHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/** The text clients through the AI service stand-in: the text goes out, the entities found in it come back. */
@RunWith(RobolectricTestRunner.class)
public class NlpClientsTest extends WithHosts {
    @Test
    public void entitiesAddressesAndLanguageAreFoundInTheText() {
        String text = "Call Dr. Ann Lee on 13812345678, flat at 221 Baker Street, London";
        List<NlpEntity> entities = new NerClient(app, "ner_auto_fill").process(text, 0);
        // The offsets are inclusive character indices. "Call " is five characters, so the name
        // starts at 5, and "Dr. Ann Lee" is eleven characters, so it ends at 15. The phone number
        // starts at 20 and its eleven digits end at 30.
        assertEquals("[NlpEntity[name, 5-15, Dr. Ann Lee], NlpEntity[phone, 20-30, 13812345678], "
                + "NlpEntity[address, 41-64, 221 Baker Street, London]]", entities.toString());
        List<NlpEntity> addresses = new AddressClient(app).process("寄到广东省深圳市南山区科技路12号，谢谢");
        assertEquals("广东省深圳市南山区科技路12号", addresses.get(0).getContent());
        // The two leading characters put the address start at index 2, and the trailing
        // punctuation and words are left out of the content.
        assertEquals(2, addresses.get(0).getStartIndex());
        // Mixed Chinese and Latin text is tagged zh in the first result.
        assertEquals("zh", new LanguageIDClient(app).process("你好世界 hi").get(0).getLanguageTag());
    }

    @Test
    public void scheduleGivesEachDateAndTimeAsATimestamp() {
        String text = "Dinner on 2026-12-24 at 7:30 pm, call tomorrow 9am";
        // Each schedule entry holds items with the source text, a timestamp in epoch milliseconds
        // as a string, and a timex.
        ScheduleResult result = new ScheduleClient(app).process(text);
        assertEquals(2, result.getScheduleList().size());
        ScheduleItem dinner = result.getScheduleList().get(0).getItemList().get(0);
        assertEquals("2026-12-24 at 7:30 pm", dinner.getSource());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(Long.parseLong(dinner.getValue()));
        // The timestamp is read in the default time zone, where "7:30 pm" gives hour 19 and minute
        // 30.
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(24, at.get(Calendar.DAY_OF_MONTH));
        assertEquals("2026-12-24T19:30", dinner.getTimex());
        assertEquals("tomorrow 9am", result.getScheduleList().get(1).getItemList().get(0).getSource());
        // Entity offsets are character indices into the input text, so the second entry starts
        // where "tomorrow" does.
        assertEquals(text.indexOf("tomorrow"), result.getEntityList().get(1).getItemList().get(0).getOffset());
    }

    @Test
    public void fileLabelDetectorLabelsEachPathByItsKind() {
        FileLabelDetector detector = new FileLabelDetector(app);
        NlpInputSlot input = detector.createInputSlot();
        // Two paths in one string give one result each, in order, labelled by file kind: the jpg
        // as image and the mp3 as audio.
        input.setValue("/sdcard/DCIM/a.jpg and /sdcard/Music/b.mp3");
        FileLabelOutputSlot output = detector.createOutputSlot();
        detector.process(input, output);
        List<FileLabelResult> labels = output.getResult();
        assertEquals("/sdcard/DCIM/a.jpg", labels.get(0).getFilePath());
        assertEquals("image", labels.get(0).getLabels().get(0).getLabel());
        assertEquals("audio", labels.get(1).getLabels().get(0).getLabel());
    }

    @Test
    public void anUnsupportedUnitGivesNoResult() {
        RensaLiaService.state(app).edit().putBoolean(RensaLiaService.KEY_UNSUPPORTED + "nlp_schedule", true).commit();
        // A unit flagged unsupported makes process return null instead of an empty result.
        assertTrue(new ScheduleClient(app).process("at 9:00") == null);
    }
}

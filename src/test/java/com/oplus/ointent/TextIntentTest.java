/*
 * Runs text through the NER helper and through OIntentApi.detect in the DEFAULT scene. It checks
 * which intents come back, their values, and the order in which the detector lists them.
 */
package com.oplus.ointent;

import static org.junit.Assert.assertEquals;

import com.oplus.ointent.api.config.IntentType;
import com.oplus.ointent.api.config.OIntent;
import com.oplus.ointent.detect.OIntentApi;
import com.oplus.ointent.detect.scene.IntentScene;
import com.oplus.ointent.regex.email.EmailIntent;
import com.oplus.ointent.regex.tel.TelPhoneIntent;
import com.oplus.rom.rensalia.protocol.nlp.NlpNerEntity;
import com.oplus.rom.rensalia.protocol.nlp.NlpNerInformationResult;
import com.oplus.rom.share.utils.NlpNerUtil;
import com.oplus.rom.start.WithHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Text intents of the share ring's text, through the app's NER helper, the DEFAULT scene and the AI service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TextIntentTest extends WithHosts {

    @Test
    public void defaultSceneFindsScheduleAddressAndContacts() {
        // One sentence carries a date and time, a street address, an email, a mobile number and a
        // URL, so a single call must fill all five result lists.
        String text = "Meet 2026-12-24 10:00 at 221 Baker Street, London. Mail ann@example.com or call 13812345678, map: https://example.com/map";
        NlpNerInformationResult result = new NlpNerUtil().detector(app, text);
        // The schedule entity's title is the whole input, not only the date part.
        NlpNerEntity meeting = result.getIntentSchedule().get(0);
        assertEquals(text, meeting.getTitle());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(meeting.getStartTimeMills());
        // Calendar.MONTH counts from zero, hence Calendar.DECEMBER rather than 12. Reading through
        // Calendar.getInstance uses the default time zone, so the hour stays 10.
        assertEquals(Arrays.asList(2026, Calendar.DECEMBER, 24, 10), Arrays.asList(at.get(Calendar.YEAR), at.get(Calendar.MONTH),
                at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY)));
        assertEquals("221 Baker Street, London", result.getIntentAddress().get(0).getText());
        assertEquals("ann@example.com", result.getEmail().get(0).getText());
        assertEquals("13812345678", result.getPhone().get(0).getText());
        assertEquals("https://example.com/map", result.getIntentUrl().get(0).getText());
    }

    @Test
    public void extensionsAndEncodedAtSignsStayInTheirIntents() {
        List<String> found = new ArrayList<>();
        // The input has a number with an extension, two 8-digit numbers joined by a hyphen, and an
        // at sign written as the HTML entity &#64;.
        for (OIntent intent : OIntentApi.detect(app, IntentScene.DEFAULT,
                "Call 0755-12345678-123 or 82345678-82345679, mail ann&#64;example.com")) {
            if (intent instanceof TelPhoneIntent) {
                found.add(((TelPhoneIntent) intent).getText());
            } else if (intent instanceof EmailIntent) {
                found.add(((EmailIntent) intent).getValue());
            }
        }
        // The email comes first although it is last in the text. The extension stays part of one
        // phone intent, the hyphen-joined pair becomes two intents, and getValue returns the
        // entity decoded to a plain at sign.
        assertEquals(Arrays.asList("ann@example.com", "0755-12345678-123", "82345678", "82345679"), found);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void englishTextOnAZhDeviceKeepsItsEmailBesideTranslate() {
        List<IntentType> types = new ArrayList<>();
        // With the device set to zh-rCN, English text also yields a TRANSLATE intent, listed after
        // the email.
        for (OIntent intent : OIntentApi.detect(app, IntentScene.DEFAULT, "Mail ann@example.com about dinner")) {
            types.add(intent.getIntentType());
        }
        assertEquals(Arrays.asList(IntentType.EMAIL, IntentType.TRANSLATE), types);
    }
}

/*
 * Checks the haptic preset table by walking it until its name lookup returns null. It also sends a
 * TogglePayload through Gson and an ActionRequest through a Parcel, comparing the fields that come
 * back.
 */
package com.oplus.ovoicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.lanratro.haptic.base.HapticPresets;
import com.oplus.ovoicecommon.bean.TogglePayload;
import com.oplus.ovoicemanager.service.ActionRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The haptic presets, a voice payload bean through JSON and an action request through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    @Test
    public void eachHapticPresetHasAPatternThatParsesAndTheTableEndsWithNull() throws Exception {
        // Indexes run from 0 until the name lookup returns null. Each pattern must parse as a JSON
        // object, or the JSONObject constructor throws and fails the test.
        int count = 0;
        while (HapticPresets.getPresetName(count) != null) {
            new JSONObject(HapticPresets.getPresetPattern(count));
            count++;
        }
        assertTrue(count > 0);
        // The first index past the table gives a null pattern too, and a negative index gives a
        // null name rather than an exception.
        assertNull(HapticPresets.getPresetPattern(count));
        assertNull(HapticPresets.getPresetName(-1));
    }

    @Test
    public void aPayloadAndAnActionRequestComeBackAsTheyWent() {
        TogglePayload toggle = new TogglePayload("wifi");
        toggle.setItemName("wifi");
        toggle.setItemValue(true);
        TogglePayload back = new Gson().fromJson(new Gson().toJson(toggle), TogglePayload.class);
        // The card style is never set here, so "Toggle" must come from the bean itself and survive
        // the JSON round trip.
        assertEquals("Toggle", back.getCardStyle());
        assertEquals("wifi", back.getContent());
        assertTrue(back.getItemValue());

        ActionRequest request = new ActionRequest();
        request.setSessionCode("s1");
        request.setCallerType("voice");
        request.setUriPath("/open");
        request.setCallArgs("{\"a\":1}");
        request.setActionId("7");
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 before CREATOR reads, or
        // the reader would start past the data.
        parcel.setDataPosition(0);
        ActionRequest read = ActionRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("s1", read.getSessionCode());
        assertEquals("voice", read.getCallerType());
        assertEquals("/open", read.getUriPath());
        assertEquals("{\"a\":1}", read.getCallArgs());
        assertEquals("7", read.getActionId());
    }
}

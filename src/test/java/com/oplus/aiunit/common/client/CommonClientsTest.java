/*
 * Runs the common AI unit clients and detectors against the service state held in
 * RensaLiaService's preferences, where values written before a call steer the answer a client
 * gets. The first test checks rule parsing, file hashing, app ranking and note export, each from
 * its own input. The second checks that the planner check reports unsupported until the model
 * download, which runs on its own thread, clears its pending type. It also checks that a unit
 * flagged unsupported makes its client return null.
 */
package com.oplus.aiunit.common.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.oplus.aiunit.common.detector.AppRecommendationDetector;
import com.oplus.aiunit.common.detector.ExportDetector;
import com.oplus.aiunit.common.result.RuleVO;
import com.oplus.aiunit.common.slot.AppRecommendationInputSlot;
import com.oplus.aiunit.common.slot.AppRecommendationOutputSlot;
import com.oplus.aiunit.common.slot.ExportOutputSlot;
import com.oplus.aiunit.core.RensaLiaService;
import com.oplus.aiunit.core.base.FrameInputSlot;
import com.oplus.aiunit.core.protocol.common.ErrorCode;
import com.oplus.rom.aiplanner.rensalia.RensaLiaUtil;
import com.oplus.rom.start.WithHosts;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** The common clients and detectors, the model download and the settings, through the AI service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommonClientsTest extends WithHosts {
    @Test
    public void rulesAuthenticationRecommendationAndExportAnswerFromTheirInput() throws Exception {
        // The rules are stored as lenient JSON with unquoted keys and single quotes. The Java
        // escaping leaves a doubled backslash in the stored text, which the JSON parser reads as
        // one, so the expected pattern below holds a single backslash.
        RensaLiaService.state(app).edit().putString(RensaLiaService.KEY_RULES, "[{pwdRules: ['#\\\\w{8}#'], platformType: 2,"
                + " supplier: 'clips'}, {pwdRules: ['[$€]\\\\w{11}[$€]'], platformType: 1, supplier: 'shop'}]").commit();
        List<RuleVO> rules = new RuleClient(app).processForTokens();
        assertEquals(2, rules.size());
        assertEquals("clips", rules.get(0).getSupplier());
        assertEquals(Arrays.asList("#\\w{8}#"), rules.get(0).getPwdRules());
        // The platform types come back in the order the rules were stored, 2 then 1, not sorted.
        assertEquals(Arrays.asList(2, 1), new RuleClient(app).processForTokenSupports());

        JSONObject file = new JSONObject(new PersistentAuthenticationClient(app).process("abc".getBytes(StandardCharsets.UTF_8)));
        // The expected value is the well-known SHA-256 digest of the three bytes "abc", so the
        // client hashes the raw input bytes, placed under data.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                file.getJSONObject("data").getString("sha256"));

        AppRecommendationDetector recommender = new AppRecommendationDetector(app);
        AppRecommendationInputSlot input = recommender.createInputSlot();
        // There are 100 slots of usage counts, all zero but three.
        int[] usage = new int[100];
        usage[7] = 5;
        usage[3] = 9;
        usage[42] = 1;
        input.setValue(usage);
        AppRecommendationOutputSlot output = recommender.createOutputSlot();
        recommender.process(input, output);
        // The slots are ranked by count, highest first: slot 3 has 9, slot 7 has 5 and slot 42 has
        // 1, and the zero-count slots are left out.
        assertEquals(Arrays.asList(3, 7, 42), output.getRecommendationResult());
        AppRecommendationInputSlot tooFew = recommender.createInputSlot();
        tooFew.setValue(new int[10]);
        // An array of ten slots is rejected: process returns kErrorInvalidParam instead of filling
        // the output.
        assertEquals(ErrorCode.kErrorInvalidParam, recommender.process(tooFew, recommender.createOutputSlot()));

        ExportDetector exporter = new ExportDetector(app);
        FrameInputSlot note = exporter.createInputSlot();
        note.setJsonSource("{\"title\": \"Trip\", \"body\": [\"Pack\", \"Go\"]}");
        ExportOutputSlot doc = exporter.createOutputSlot();
        exporter.process(note, doc);
        // The title and each body line are joined with newlines into one content string.
        assertEquals("Trip\nPack\nGo", new JSONObject(doc.getResult()).getJSONObject("data").getString("content"));
    }

    @Test
    public void settingsProvisionThenThePlannerModelIsDownloaded() throws Exception {
        // A download type of 2 under the planner unit's key marks the model as still to come; the
        // wait loop below treats 0 as downloaded.
        RensaLiaService.state(app).edit().putInt(RensaLiaService.KEY_DOWNLOAD_TYPE + "cloud_ai_planner_two", 2).commit();
        List<String> checks = new ArrayList<>();
        // never provisioned: the check asks for the configuration first; the model still has to come
        RensaLiaUtil.checkRensaLiaBase(app, (supported, cloud) -> {
            checks.add(supported + " " + cloud);
            return Unit.INSTANCE;
        });
        // the download runs on its own thread
        for (int i = 0; i < 100 && RensaLiaService.state(app).getInt(RensaLiaService.KEY_DOWNLOAD_TYPE + "cloud_ai_planner_two", 2) != 0; i++) {
            // The loop polls at most 100 times at 50 ms, about five seconds, then goes on whatever
            // the state.
            Thread.sleep(50);
        }
        RensaLiaUtil.checkRensaLiaBase(app, (supported, cloud) -> {
            checks.add(supported + " " + cloud);
            return Unit.INSTANCE;
        });
        // Before the download the check reports unsupported with cloud set; after it, both are
        // true.
        assertEquals(Arrays.asList("false true", "true true"), checks);

        RensaLiaService.state(app).edit().putBoolean(RensaLiaService.KEY_UNSUPPORTED + "rule_detect", true).commit();
        // KEY_UNSUPPORTED followed by the unit name flags that one unit, and the rule client then
        // returns null instead of a list.
        assertNull(new RuleClient(app).processForTokens());
    }
}

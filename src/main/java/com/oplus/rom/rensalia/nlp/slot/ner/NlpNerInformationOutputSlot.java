/*
 * Output slot that turns the frame's JSON result into an NlpNerInformationResult through that
 * class's fromJson.
 */
package com.oplus.rom.rensalia.nlp.slot.ner;

import com.oplus.aiunit.core.base.AIContext;
import com.oplus.aiunit.core.base.FrameOutputSlot;
import com.oplus.rom.rensalia.protocol.nlp.NlpNerInformationResult;

public class NlpNerInformationOutputSlot extends FrameOutputSlot {
    public NlpNerInformationOutputSlot(AIContext aiContext) {
        super(aiContext);
    }

    public NlpNerInformationResult getResult() {
        return NlpNerInformationResult.fromJson(getJsonResult());
    }
}

/*
 * Input slot that packs a text and an InformationScene into the JSON source of an AI frame by
 * building an NlpNerInformationSource and storing its string form.
 */
package com.oplus.rom.rensalia.nlp.slot.ner;

import com.oplus.aiunit.core.base.AIContext;
import com.oplus.aiunit.core.base.FrameInputSlot;
import com.oplus.aiunit.core.utils.AILog;
import com.oplus.rom.rensalia.protocol.nlp.InformationScene;
import com.oplus.rom.rensalia.protocol.nlp.NlpNerInformationSource;

public class NlpNerInformationInputSlot extends FrameInputSlot {

    public NlpNerInformationInputSlot(AIContext aiContext) {
        super(aiContext);
    }

    public void setValue(String text, InformationScene scene) {
        // A null text is only logged; the source is still built and set.
        if (text == null) {
            AILog.e("NlpNerInformationInputSlot", "invalid input value.");
        }
        setJsonSource(new NlpNerInformationSource(text, scene).toString());
    }
}

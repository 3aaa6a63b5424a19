/*
 * Keeps the text to process and mirrors it into the slot's JSON source: setValue wraps plain text,
 * while setJsonValue passes JSON that is already built.
 */
package com.oplus.aiunit.nlp.slot;

import com.oplus.aiunit.core.base.AIContext;
import com.oplus.aiunit.core.base.FrameInputSlot;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NLP 输入指针：要处理的文本，作为 {"inputText": text} 的 JSON 源发送。
 */
public class NlpInputSlot extends FrameInputSlot {
    private String value;

    public NlpInputSlot(AIContext aiContext) {
        super(aiContext);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        try {
            setJsonSource(new JSONObject().put("inputText", value).toString());
        } catch (JSONException e) {
            // On a JSONException the source is cleared rather than left holding the previous
            // text's JSON.
            setJsonSource(null);
        }
    }

    /** Sends json as it is. */
    public void setJsonValue(String json) {
        setJsonSource(json);
    }
}

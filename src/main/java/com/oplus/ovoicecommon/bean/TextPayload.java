/*
 * Adds a separate display text to TTSPayload, with the style defaulting to "PlanText". The spoken
 * text stays in the parent and is read back through getTtsText.
 */
package com.oplus.ovoicecommon.bean;

public class TextPayload extends TTSPayload {

    private String mDisplayText;

    public TextPayload() {
        super("PlanText");
    }

    public TextPayload(String cardStyle) {
        super(cardStyle);
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public void setDisplayText(String text) {
        mDisplayText = text;
    }

    @Override
    public String toString() {
        return String.format("{\"ttsText\":\"%s\", \"displayText\":\"%s\"}", getTtsText(), getDisplayText());
    }

}

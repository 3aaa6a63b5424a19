/*
 * Carries one text to be spoken on top of CardPayload. The card style defaults to "TTS" unless a
 * caller or subclass passes another.
 */
package com.oplus.ovoicecommon.bean;

public class TTSPayload extends CardPayload {

    private String mTtsText;

    public TTSPayload() {
        super("TTS");
    }

    public TTSPayload(String cardStyle) {
        super(cardStyle);
    }

    public String getTtsText() {
        return mTtsText;
    }

    public void setTtsText(String text) {
        mTtsText = text;
    }

    @Override
    public String toString() {
        return String.format("{\"ttsText\":\"%s\"}", mTtsText);
    }
}

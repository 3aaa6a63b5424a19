package com.oplus.ovoicecommon.bean;

/**
 * Base of the voice-assistant card payloads: the card style names the card that shows the payload.
 */
public class CardPayload {

    private final String mCardStyle;

    public CardPayload(String cardStyle) {
        mCardStyle = cardStyle;
    }

    public String getCardStyle() {
        return mCardStyle;
    }
}

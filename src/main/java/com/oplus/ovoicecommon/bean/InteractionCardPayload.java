package com.oplus.ovoicecommon.bean;

/**
 * Payload of a card the user acts on (seekbar, toggle); content is the text the card carries.
 */
public class InteractionCardPayload extends CardPayload {

    private final String mContent;

    public InteractionCardPayload(String content, String cardStyle) {
        super(cardStyle);
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}

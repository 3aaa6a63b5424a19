package com.oplus.ovoicecommon.bean;

/**
 * Payload of the card that reports the result of an interaction card.
 */
public class InteractionResultCardPayload extends InteractionCardPayload {

    public InteractionResultCardPayload(String content, String cardStyle) {
        super(content, cardStyle);
    }
}

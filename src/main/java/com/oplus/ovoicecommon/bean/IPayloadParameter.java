package com.oplus.ovoicecommon.bean;

/**
 * Marks the parameter objects that travel inside a card payload.
 */
public interface IPayloadParameter {
}

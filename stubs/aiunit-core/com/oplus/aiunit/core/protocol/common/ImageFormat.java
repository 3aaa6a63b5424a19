// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.protocol.common;

/** Pixel layout of the bytes of a frame unit. */
public enum ImageFormat {
    IGNORED(0),
    RGB(1),
    RGBA(2);

    private final int value;

    ImageFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

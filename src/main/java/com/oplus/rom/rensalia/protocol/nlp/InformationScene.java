package com.oplus.rom.rensalia.protocol.nlp;

/**
 * Each scene has a fixed integer code that travels in the "scene" JSON field. UNKNOWN (-1) is the
 * fallback for codes that match no constant.
 */
public enum InformationScene {
    UNKNOWN(-1),
    CLIP_BOARD(0),
    ID_CARD(1),
    INTENT(2);

    private int value;

    private InformationScene(int value) {
        this.value = value;
    }

    /**
     * Any code without a matching constant maps to UNKNOWN, never to null. For example, find(2)
     * gives INTENT and find(7) gives UNKNOWN.
     */
    public static InformationScene find(int i) {
        InformationScene informationScene = null;
        for (int i2 = 0; i2 < values().length; i2++) {
            if (values()[i2].equals(i)) {
                informationScene = values()[i2];
                break;
            }
        }
        return informationScene == null ? UNKNOWN : informationScene;
    }

    /**
     * This overloads equals for an int code and does not override Object.equals. It compares only
     * the scene's code.
     */
    public boolean equals(int i) {
        return this.value == i;
    }

    public int value() {
        return this.value;
    }
}

/*
 * Scene codes for information extraction; each is tied to an integer that is written into JSON and
 * read back from it.
 */
package com.oplus.rom.rensalia.protocol.nlp;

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
     * Linear search over the constants; a code with no match, such as 5, yields UNKNOWN rather
     * than null.
     */
    public static InformationScene find(int code) {
        InformationScene informationScene = null;
        for (int index = 0; index < values().length; index++) {
            if (values()[index].equals(code)) {
                informationScene = values()[index];
                break;
            }
        }
        return informationScene == null ? UNKNOWN : informationScene;
    }

    public boolean equals(int code) {
        return this.value == code;
    }

    public int value() {
        return this.value;
    }
}

/*
 * Holds only a log tag; the constructor takes a Context and keeps nothing.
 */
package com.oplus.rom.rensalia.nlp.detector.ner;

import android.content.Context;

public class InformationDetector {
    private static final String TAG = "InformationDetector";

    public InformationDetector(Context context) {
    }
}

// Stand-in for a result type of the OCR service (com.oplus.ocrservice), another program's.
package com.oplus.ocrservice;

/** A label of an image with its score. */
public class ClassifyLabel {
    public int mId;
    public float mScore;
    public String mLabel;

    public ClassifyLabel(int id, float score, String label) {
        mId = id;
        mScore = score;
        mLabel = label;
    }
}

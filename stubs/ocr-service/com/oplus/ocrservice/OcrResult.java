// Stand-in for a result type of the OCR service (com.oplus.ocrservice), another program's.
package com.oplus.ocrservice;

import java.util.ArrayList;
import java.util.List;

/** The recognised text of an image, line by line, and its angle. */
public class OcrResult {
    public int mTextAngle;
    public String mText = "";
    public List<TextRegion> mRegions = new ArrayList<>();

    /** One line: its text and its box "left,top,right,bottom". */
    public static class TextRegion {
        public String mContent;
        public String mBoundingBox;

        public TextRegion(String content, String boundingBox) {
            mContent = content;
            mBoundingBox = boundingBox;
        }
    }
}

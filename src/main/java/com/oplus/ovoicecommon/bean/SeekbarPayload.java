/*
 * Holds the state of a slider-style interaction: an item name and label, a current integer value
 * with minimum and maximum bounds, a style type, and the texts to show and speak. Both
 * constructors pass the content string and the fixed tag "Seekbar" to the parent. The fields are
 * filled afterwards through setters and are stored as given. toString renders them as a
 * JSON-shaped string.
 */
package com.oplus.ovoicecommon.bean;

public class SeekbarPayload extends InteractionCardPayload {

    private String mDisplayText;
    private String mItemName;
    private int mItemValue;
    private int mMaxValue;
    private int mMinValue;
    private String mItemText;
    private String mStyleType;
    private String mTtsText;


    /**
     * Uses an empty content string, so the content handed to the parent is never null on this
     * path.
     */
    public SeekbarPayload() {
        this("");
    }

    public SeekbarPayload(String content) {
        super(content, "Seekbar");
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public String getItemName() {
        return mItemName;
    }

    public String getItemText() {
        return mItemText;
    }

    public int getItemValue() {
        return mItemValue;
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public int getMinValue() {
        return mMinValue;
    }

    public String getStyleType() {
        return mStyleType;
    }

    public String getTtsText() {
        return mTtsText;
    }

    public void setDisplayText(String displayText) {
        mDisplayText = displayText;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public void setItemText(String itemText) {
        mItemText = itemText;
    }

    public void setItemValue(int itemValue) {
        mItemValue = itemValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
    }

    public void setStyleType(String styleType) {
        mStyleType = styleType;
    }

    public void setTtsText(String ttsText) {
        mTtsText = ttsText;
    }

    @Override
    public String toString() {
        // Null TTS and display texts print as empty strings, but a null item name or item text
        // prints as null. The style type is not included in the output.
        return String.format(
                "{\"itemName\":\"%s\", \"itemText\":\"%s\",  \"itemValue\":%d,\"minValue\":%d, \"maxValue\":%d,\"ttsText\":\"%s\", \"displayText\":\"%s\"}",
                getItemName(), getItemText(), getItemValue(), getMinValue(), getMaxValue(),
                getTtsText() == null ? "" : getTtsText(), getDisplayText() != null ? getDisplayText() : "");
    }
}

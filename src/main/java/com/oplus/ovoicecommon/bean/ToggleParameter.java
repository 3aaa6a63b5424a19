/*
 * Plain value holder for an on/off setting used as a payload parameter: an item name and label, a
 * boolean state, and the texts to display and speak. Every field is set in the constructor and can
 * be changed later through setters. Unlike the payload classes, it has no parent card state and
 * does not override toString.
 */
package com.oplus.ovoicecommon.bean;

public class ToggleParameter implements IPayloadParameter {

    private String mDisplayText;
    private String mItemName;
    private String mItemText;
    private boolean mItemValue;
    private String mTtsText;


    /**
     * Short form for callers with nothing to speak, which sets the TTS text to an empty string
     * rather than null.
     */
    public ToggleParameter(String itemName, String itemText, boolean itemValue, String displayText) {
        this(itemName, itemText, itemValue, displayText, "");
    }

    public ToggleParameter(String itemName, String itemText, boolean itemValue,
                           String displayText, String ttsText) {
        mItemName = itemName;
        mDisplayText = displayText;
        mTtsText = ttsText;
        mItemValue = itemValue;
        mItemText = itemText;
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

    public boolean getItemValue() {
        return mItemValue;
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

    public void setItemValue(boolean itemValue) {
        mItemValue = itemValue;
    }

    public void setTtsText(String ttsText) {
        mTtsText = ttsText;
    }

}

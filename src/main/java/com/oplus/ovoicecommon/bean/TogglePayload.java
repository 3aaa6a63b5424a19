/*
 * Holds the state of an on/off interaction: an item name and label, a boolean value, and the texts
 * to display and speak. Both constructors pass the content string and the fixed tag "Toggle" to
 * the parent. The fields are filled afterwards through setters.
 */
package com.oplus.ovoicecommon.bean;

public class TogglePayload extends InteractionCardPayload {

    private String mDisplayText;
    private String mItemName;
    private boolean mItemValue;
    private String mItemText;
    private String mTtsText;


    /**
     * Uses an empty content string when none is given.
     */
    public TogglePayload() {
        this("");
    }

    public TogglePayload(String content) {
        super(content, "Toggle");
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

    @Override
    public String toString() {
        // Prints the value as true or false through %b. Null TTS and display texts become empty
        // strings, giving the same shape as SeekbarPayload's output without the range fields.
        return String.format(
                "{\"itemName\":\"%s\", \"itemText\":\"%s\",  \"itemValue\":%b,\"ttsText\":\"%s\", \"displayText\":\"%s\"}",
                getItemName(), getItemText(), getItemValue(),getTtsText() == null ? "" : getTtsText(),getDisplayText() != null ? getDisplayText() : "");

    }
}

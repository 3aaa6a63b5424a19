/*
 * Holds an item name and a boolean state on top of InteractionResultCardPayload, to which it
 * passes the content string and the tag "ToggleResult".
 */
package com.oplus.ovoicecommon.bean;

public class ToggleResultPayload extends InteractionResultCardPayload {

    private String mItemName;
    private boolean mItemValue;


    public ToggleResultPayload(String content) {
        super(content, "ToggleResult");
    }


    public String getItemName() {
        return mItemName;
    }

    public boolean getItemValue() {
        return mItemValue;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public void setItemValue(boolean itemValue) {
        mItemValue = itemValue;
    }

    @Override
    public String toString() {
        // A null item name prints as null, and the content string is not included.
        return String.format(
                "{\"itemName\":\"%s\", \"itemValue\": %b}",
                getItemName(), getItemValue());
    }
}

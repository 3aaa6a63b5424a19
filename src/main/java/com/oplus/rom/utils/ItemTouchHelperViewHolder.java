package com.oplus.rom.utils;

/**
 * A view holder told when its drag starts and ends.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}

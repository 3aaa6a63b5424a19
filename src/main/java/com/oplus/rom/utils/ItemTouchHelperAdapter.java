package com.oplus.rom.utils;

/**
 * An adapter whose items are moved or dismissed by drag gestures.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

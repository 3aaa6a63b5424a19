/*
 * Callback that receives a search view's state as an int code.
 */
package com.oplus.rom.utils;

public interface SearchViewStateChangeListener {
    void searchViewStateChange(int state);
}

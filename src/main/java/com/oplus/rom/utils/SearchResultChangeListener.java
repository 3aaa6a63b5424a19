/*
 * Callback that receives the new search query text whenever it changes.
 */
package com.oplus.rom.utils;

public interface SearchResultChangeListener {
    void notifySearchResultChange(String query);
}

// Stand-in for the vendor settings library's com.color.settingslib.provider.ColorSearchIndexablesContract (not served).
package com.color.settingslib.provider;

import android.provider.SearchIndexablesContract;

/** The columns of the indexer's cursors; the vendor's xml rows carry the screen title where the platform's a class. */
public class ColorSearchIndexablesContract {
    public static final String[] INDEXABLES_XML_RES_COLUMNS = {"rank", "xmlResId", "screenTitle", "iconResId",
            "intentAction", "intentTargetPackage", "intentTargetClass"};
    public static final String[] INDEXABLES_RAW_COLUMNS = SearchIndexablesContract.INDEXABLES_RAW_COLUMNS;
    public static final String[] NON_INDEXABLES_KEYS_COLUMNS = SearchIndexablesContract.NON_INDEXABLES_KEYS_COLUMNS;
}

/*
 * Fetches the raw tired-analysis XML from the ROM update content provider, selecting rows by a
 * filter-name clause and reading only the xml column. It returns null when the query gives no
 * cursor or no rows, or throws; the finally block closes any cursor it obtained.
 */
package com.oplus.rom.tiredanalysis.rus;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class TiredAnalysisRusHelper {
    private static final String COLUMN_NAME_XML = "xml";
    private static final String CONTENT_URI = "content://com.oplus.romupdate.provider.db/update_list";
    public static final String ROM_UPDATE_CONFIG_SUCCESS_EXTRA = "ROM_UPDATE_CONFIG_LIST";
    public static final String SYS_PRECISE_GESTURE_CONFIG = "app_tired_analysis";
    private static final String TAG = "TiredAnalysisRusHelper";

    public static String getDataFromProvider(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String[] columns = {COLUMN_NAME_XML};
        Cursor cursorGet = null;
        try {
            cursorGet = contentResolver.query(Uri.parse(CONTENT_URI), columns, "filtername=\"app_tired_analysis\"", null, null);
            String xmlValue;
            if (cursorGet == null || cursorGet.getCount() <= 0) {
                xmlValue = null;
            } else {
                int index = cursorGet.getColumnIndex(COLUMN_NAME_XML);
                // Only the first matching row is read, and any further rows are ignored. The text
                // it returns is what TiredAnalysisParse.readConfigFileFromRus expects as input.
                cursorGet.moveToFirst();
                xmlValue = cursorGet.getString(index);
            }
            return xmlValue;
        } catch (Exception ex) {
            Log.e(TAG, "failed get xmlValue from provider " + ex);
            return null;
        } finally {
            if (cursorGet != null) {
                cursorGet.close();
            }
        }
    }
}

/*
 * Names the content provider authority, the table, its columns and the stat type codes used for
 * power-saving records. CONTENT_URI and both MIME strings are built from AUTHORITY and the table
 * name, so changing either changes every URI and type that clients see. PowerSavingEntry also maps
 * a type code to whether its records are counted or timed.
 */
package com.oplus.rom.batterystat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public class PowerSavingContract {

    public static final String AUTHORITY   = "com.oplus.rom.server.powersave.PowerSavingProvider";
    public static class PowerSavingEntry implements BaseColumns {
        // Table name
        public static final String TABLE_NAME = "power_saving_info";

        // Column names
        public static final String COLUMN_ID = BaseColumns._ID;
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_TIME = "time";
        public static final String COLUMN_SAVING_AMOUNT = "saving_amount";
        public static final String COLUMN_CATEGORY = "category";
        public static final String COLUMN_DURATION = "duration";
        public static final String COLUMN_COUNT = "count";
        public static final String COLUMN_CREATED_AT = "created_at";

        public static final int POWER_SAVE_STAT_TYPE_VIDEO = 1;
        public static final int POWER_SAVE_STAT_TYPE_FPS = 7;
        public static final int POWER_SAVE_STAT_TYPE_SLEEP = 2;
        public static final int POWER_SAVE_STAT_TYPE_SAVE_MODE = 3;
        public static final int POWER_SAVE_STAT_TYPE_BRIGHTNESS = 4;
        public static final int POWER_SAVE_STAT_TYPE_NETWORK = 5;
        public static final int POWER_SAVE_STAT_TYPE_BACKGROUND = 6;
        public static final int POWER_SAVE_STAT_TYPE_CPU = 8;
        public static final int POWER_SAVE_STAT_TYPE_APP_DEEP = 9;
        public static final int POWER_SAVE_STAT_TYPE_SCREEN = 10;
        public static final int POWER_SAVE_STAT_TYPE_FREEZE = 11;

        /**
         * These are the two non-negative values that getCategoryBytype returns.
         */
        public static final int CATEGORY_COUNT = 0;
        public static final int CATEGORY_DURATION = 1;

        /**
         * FPS and SLEEP map to CATEGORY_DURATION, and BACKGROUND, NETWORK and SCREEN map to
         * CATEGORY_COUNT. Every other code, for example VIDEO (1) or an unknown 42, returns -1,
         * which matches neither category constant.
         */
        public static int getCategoryBytype(int type) {
            switch (type) {
                case POWER_SAVE_STAT_TYPE_FPS:
                case POWER_SAVE_STAT_TYPE_SLEEP:
                    return CATEGORY_DURATION;
                case POWER_SAVE_STAT_TYPE_BACKGROUND:
                case POWER_SAVE_STAT_TYPE_NETWORK:
                case POWER_SAVE_STAT_TYPE_SCREEN:
                    return CATEGORY_COUNT;
                default:
                    return -1;
            }
        }
    }
    public static final String DATABASE_NAME = "PowerSaving.db";
    public static final int DATABASE_VERSION = 1;
    // URI for the table
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PowerSavingEntry.TABLE_NAME);

    // MIME types
    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE +
            "/vnd." + AUTHORITY + "." + PowerSavingEntry.TABLE_NAME;
    /**
     * The directory type above uses the vnd.android.cursor.dir prefix and this item type uses
     * vnd.android.cursor.item. Both are followed by "/vnd.", the authority, a dot and the table
     * name.
     */
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE +
            "/vnd." + AUTHORITY + "." + PowerSavingEntry.TABLE_NAME;
}

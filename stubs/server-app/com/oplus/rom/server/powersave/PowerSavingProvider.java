// Stand-in for the server app's (com.oplus.rom.server) power-saving provider: its table power_saving_info on SQLite,
// read, written and deleted through content://com.oplus.rom.server.powersave.PowerSavingProvider/power_saving_info.
// The server's services that record the savings are not here: rows are inserted through the provider.
package com.oplus.rom.server.powersave;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class PowerSavingProvider extends ContentProvider {
    public static final String AUTHORITY = "com.oplus.rom.server.powersave.PowerSavingProvider";
    private static final String TABLE = "power_saving_info";
    private static final int ROWS = 1;
    private final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mMatcher.addURI(AUTHORITY, TABLE, ROWS);
        mHelper = new SQLiteOpenHelper(getContext(), "PowerSaving.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL,"
                        + " time INTEGER, saving_amount REAL, category INTEGER, duration INTEGER, count INTEGER,"
                        + " created_at INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE, projection, where(uri, selection), selectionArgs,
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("created_at")) {
            row.put("created_at", System.currentTimeMillis());
        }
        long id = mHelper.getWritableDatabase().insert(TABLE, null, row);
        if (id < 0) {
            return null;
        }
        changed(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().delete(TABLE, where(uri, selection), selectionArgs);
        if (count > 0) {
            changed(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().update(TABLE, values, where(uri, selection), selectionArgs);
        if (count > 0) {
            changed(uri);
        }
        return count;
    }

    /** Only the table's uri is served. */
    private String where(Uri uri, String selection) {
        if (mMatcher.match(uri) != ROWS) {
            throw new IllegalArgumentException("unknown uri " + uri);
        }
        return selection;
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}

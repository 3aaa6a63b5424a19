// Stand-in for the ROM-update (RUS) service's provider (authority com.oplus.romupdate.provider.db), another program
// that pushes configuration files to the apps: no update server here, so the rows are those a run inserts.
package com.oplus.romupdate;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** The table update_list: one row a config, its filter name in filtername and the file in xml. */
public class RomUpdateProvider extends ContentProvider {
    public static final String AUTHORITY = "com.oplus.romupdate.provider.db";
    public static final Uri UPDATE_LIST = Uri.parse("content://" + AUTHORITY + "/update_list");
    private static final String TABLE = "update_list";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, filtername TEXT, xml TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(TABLE, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

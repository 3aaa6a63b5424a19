// Stand-in for the launcher's favourites provider (content://com.android.launcher.OplusFavoritesProvider). Of the
// launcher it answers only call("requestAddWidget", "package/class", extras): it records the request and accepts it
// when the component is an installed widget receiver. There is no home screen here, so nothing is placed on one.
package com.android.launcher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class OplusFavoritesProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.launcher.OplusFavoritesProvider";
    private static final List<String> sRequests = new ArrayList<>();

    /** The components asked for with requestAddWidget, oldest first. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(sRequests);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"requestAddWidget".equals(method)) {
            return null;
        }
        synchronized (OplusFavoritesProvider.class) {
            sRequests.add(arg);
        }
        ComponentName component = arg == null ? null : ComponentName.unflattenFromString(arg);
        boolean accepted = false;
        if (component != null) {
            try {
                getContext().getPackageManager().getReceiverInfo(component, 0);
                accepted = true;
            } catch (PackageManager.NameNotFoundException e) {
                accepted = false;
            }
        }
        Bundle result = new Bundle();
        result.putBoolean("is_request_success", accepted);
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

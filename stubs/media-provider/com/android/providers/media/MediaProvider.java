// Stand-in for the system media store (MediaProvider, authority "media"): keeps the rows inserted into a collection
// and writes their files into the app's cache folder, so that MediaStore inserts, writes, updates, reads and deletes
// work.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaProvider extends ContentProvider {
    public static final String AUTHORITY = MediaStore.AUTHORITY;

    /** The selections that deletes use: "column IN (?,...)" or "column = ?". */
    private static final Pattern SELECTION = Pattern.compile("(\\w+)\\s*(?:IN\\s*\\([?,\\s]*\\)|=\\s*\\?)");

    private final Map<Long, ContentValues> mRows = new LinkedHashMap<>();
    private long mLastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        mRows.put(++mLastId, new ContentValues(values));
        return ContentUris.withAppendedId(uri, mLastId);
    }

    /**
     * The selection is ignored and 1 is returned, while the real media store updates only the rows
     * that the selection matches.
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        row(uri).putAll(values);
        return 1;
    }

    /**
     * Only an item URI is answered, with just the columns stored for it, and selection and
     * sortOrder are ignored; the real media store also answers collection URIs, filtered by the
     * selection.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        ContentValues row = row(uri);
        if (projection == null) {
            projection = row.keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] values = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            values[i] = row.get(projection[i]);
        }
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public synchronized String getType(Uri uri) {
        return row(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    /** Removes the row of an item URI, or the rows whose column holds one of the arguments, with their files
     * (unless the URI says deletedata=false). */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // On a collection URI, a selection of any other shape than SELECTION matches nothing here,
        // while the real media store takes any SQL where clause.
        Matcher matcher = SELECTION.matcher(selection == null ? "" : selection);
        String column = matcher.matches() ? matcher.group(1) : null;
        boolean item = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
        int deleted = 0;
        for (Long id : mRows.keySet().toArray(new Long[0])) {
            ContentValues row = mRows.get(id);
            if (item ? id != ContentUris.parseId(uri)
                    : column == null || !Arrays.asList(selectionArgs).contains(row.getAsString(column))) {
                continue;
            }
            mRows.remove(id);
            deleted++;
            if (!"false".equals(uri.getQueryParameter("deletedata"))) {
                new File(getContext().getCacheDir(), "media/" + id).delete();
                if (row.getAsString(MediaStore.MediaColumns.DATA) != null) {
                    new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
                }
            }
        }
        return deleted;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        row(uri);
        File file = new File(getContext().getCacheDir(), "media/" + ContentUris.parseId(uri));
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    private ContentValues row(Uri uri) {
        ContentValues row = mRows.get(ContentUris.parseId(uri));
        if (row == null) {
            throw new IllegalArgumentException("no item " + uri);
        }
        return row;
    }
}

/*
 * Binds the service under Robolectric and calls it through the IROMManagerService stub. Each
 * content URI it returns is read back through the application's ContentResolver for its type,
 * columns and bytes. A helper opens the drag database directly to count FileUriTable rows and look
 * up stored URIs. findThread finds the cleaner thread by name so its looper can be moved a minute
 * ahead. The last test inserts a downloads row in the media store and checks that TransferDockUtil
 * resolves it and later deletes both the row and the file.
 */
package com.oplus.rom.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.viewdrag.IROMManagerService;

import com.oplus.rom.AiLoopService;
import com.oplus.rom.panelview.transferdock.filetransfer.TransferDockFile;
import com.oplus.rom.panelview.transferdock.util.TransferDockUtil;
import com.oplus.rom.permanent.repository.database.transferdock.TransferDockFileInfo;
import com.oplus.rom.start.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A file or bitmap handed to the file-content service comes back through the dump provider, and is purged; the
 * transfer dock reads and deletes downloads through the media store.
 */
@RunWith(RobolectricTestRunner.class)
public class FileHandOverTest {

    @Test
    public void handedFileAndBitmapAreServedRecordedAndPurged() throws Exception {
        // The same intent goes to buildService and to onBind, so the service sees the action and
        // package a real bind would carry.
        Intent bind = new Intent("android.content.action.AILOOP_DATA_SERVICE").setPackage("com.oplus.rom");
        IBinder binder = Robolectric.buildService(AiLoopService.class, bind).create().get().onBind(bind);
        // For a binder living in the same process, asInterface returns the local object, so these
        // calls run directly on the test thread.
        IROMManagerService service = IROMManagerService.Stub.asInterface(binder);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        // The ten ASCII characters give ten bytes, the size the metadata query is expected to
        // report.
        Files.write(file.toPath(), "hello ring".getBytes(StandardCharsets.UTF_8));
        Uri uri = service.getDragUriFromFile(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), file.getPath(), "note.txt");
        assertTrue(uri.toString(), uri.toString().startsWith("content://com.oplus.rom.dumpprovider/data/"));
        assertEquals("text/plain", resolver.getType(uri));
        // The projection order fixes the column indices, 0 for the name and 1 for the size.
        try (Cursor c = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE},
                null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("note.txt", c.getString(0));
            assertEquals(10, c.getLong(1));
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            assertEquals("hello ring", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // An 8 by 6 bitmap filled red; the width and one pixel are checked after it is read back
        // through the provider.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Uri image = service.getDragUriFromBitMap(bitmap);
        assertEquals("image/png", resolver.getType(image));
        // The bitmap is expected back straight away, before the background save has finished.
        assertNotNull(service.getDragBitMapFromUri(image));
        // the service also saves the bitmap in the background: read it once that is done
        CountDownLatch saved = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time in order. A task queued now only runs after
        // the save queued earlier, so the latch opening within ten seconds marks the save as done.
        AsyncTask.SERIAL_EXECUTOR.execute(saved::countDown);
        assertTrue(saved.await(10, TimeUnit.SECONDS));
        try (InputStream in = resolver.openInputStream(image)) {
            Bitmap read = BitmapFactory.decodeStream(in);
            assertEquals(8, read.getWidth());
            assertEquals(Color.RED, read.getPixel(1, 1));
        }

        // a caller that hands over more than five files keeps only its five newest
        for (int i = 0; i < 5; i++) {
            service.getDragUriFromFile(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                    file.getPath(), "n" + i + ".txt");
            // The pause keeps the hand-overs apart in time, so which five are the newest is not
            // ambiguous.
            Thread.sleep(2);
        }
        // Seven rows are expected: note.txt, the bitmap and the five files from the loop. Cleaning
        // should leave five, which drops the first two.
        assertEquals(7, rows());
        // The cast assumes the service has started this thread as a HandlerThread; findThread
        // throws if no live thread has that name.
        HandlerThread cleaner = (HandlerThread) findThread("OplusClearFileThread");
        // Moving the cleaner looper's clock forward a minute runs any cleanup posted on it with a
        // delay of up to that.
        shadowOf(cleaner.getLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(5, rows());
        // An empty array means no row is left for the first file's URI.
        assertArrayEquals(new String[0], storedUris(uri.toString()));
    }

    @Test
    public void aFileHandedOverWithoutANameIsServedToo() throws Exception {
        Intent bind = new Intent("android.content.action.AILOOP_DATA_SERVICE").setPackage("com.oplus.rom");
        IROMManagerService service = IROMManagerService.Stub.asInterface(
                Robolectric.buildService(AiLoopService.class, bind).create().get().onBind(bind));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        Uri uri = service.getDragUriFromFile(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), file.getPath(), null);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertEquals("image/jpeg", resolver.getType(uri));
        try (InputStream in = resolver.openInputStream(uri)) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
    }

    @Test
    public void aDownloadIsReadAndDeletedThroughTheMediaStore() throws Exception {
        Hosts.register(RuntimeEnvironment.getApplication());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        Files.write(file.toPath(), new byte[] {1});
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "shot.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // The DATA column points at the real cache file, so the deletion can be checked on disk
        // afterwards.
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

        // This comparison relies on TransferDockFile's equals. The expected value takes its name
        // and path from the inserted row, and its last field is null.
        assertEquals(new TransferDockFile(4, "shot.png", file.getPath(), null), TransferDockUtil.getFileTypeByUri(uri));

        TransferDockFileInfo info = new TransferDockFileInfo();
        info.setLocalPath(file.getPath());
        // List.of is immutable, so it is wrapped in an ArrayList before being handed over. The
        // true flag is passed as the test uses it.
        TransferDockUtil.deleteMediaStoreData(new ArrayList<>(List.of(info)), true);
        // After the deletion the URI is expected to resolve to nothing, and the file on disk to be
        // gone.
        assertNull(TransferDockUtil.getFileTypeByUri(uri));
        assertFalse(file.exists());
    }

    private static long rows() {
        // count(*) yields one row with one column, read back as a string and parsed.
        return Long.parseLong(queryDb("SELECT count(*) FROM FileUriTable", new String[0])[0]);
    }

    private static String[] storedUris(String uri) {
        return queryDb("SELECT fileUri FROM FileUriTable WHERE fileUri = ?", new String[] {uri});
    }

    /**
     * Each call opens a new helper on the application's database. Column 0 of every row is read as
     * a string into an array sized by getCount, so the loop fills it exactly; no rows gives an
     * empty array.
     */
    private static String[] queryDb(String sql, String[] args) {
        SQLiteDatabase db = new OplusDragDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, args)) {
            String[] out = new String[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) {
                out[i] = c.getString(0);
            }
            return out;
        }
    }

    /**
     * getAllStackTraces lists only live threads, so the cleaner must already be running. The first
     * thread with a matching name is returned.
     */
    private static Thread findThread(String name) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (name.equals(t.getName())) {
                return t;
            }
        }
        throw new AssertionError(name);
    }
}

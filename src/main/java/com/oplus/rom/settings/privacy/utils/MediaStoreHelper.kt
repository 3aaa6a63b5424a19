/*
 * Saves images and plain text into the shared MediaStore collections, and copies the content
 * behind a Uri into a local file. The callback entry points check their input, launch a
 * GlobalScope coroutine and pass the resulting Uri, or null, to an optional block. The suspend
 * overloads run the blocking stream work on a given dispatcher, IO by default, and turn any
 * exception into a null result. Each internal writer follows the same order: insert a row marked
 * pending, stream bytes into the Uri the resolver returns, then clear the pending flag with an
 * update. String-path overloads wrap the path in a File and delegate.
 */
package com.oplus.rom.settings.privacy.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MediaStoreHelper {
    private const val TAG = "MediaStoreHelper"

    /**
     * Buffer size in bytes, passed to copyTo in copyAttFromUri.
     */
    private const val BUFFER_SIZE = 1024

    /**
     * Created on first use. The pattern yields a 14-digit timestamp such as year, month, day,
     * hour, minute and second run together.
     */
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    }

    /**
     * Only wraps the path in a File, so the File overload's existence check and threading rules
     * apply unchanged.
     */
    @JvmOverloads
    fun insertImage(context: Context, image: String, block: ((Uri?) -> Unit)? = null) {
        insertImage(context, File(image), block)
    }

    @JvmOverloads
    fun insertText(
        context: Context, text: String, path: String,
        block: ((Uri?) -> Unit)? = null,
    ) {
        // The write runs on IO, and only the callback switches to Main. The target file need not
        // exist, because only its name is used downstream.
        GlobalScope.launch(Dispatchers.IO) {
            val result = insertText(context, text, File(path), Dispatchers.IO)
            withContext(Dispatchers.Main) {
                block?.invoke(result)
            }
        }
    }

    @JvmOverloads
    fun insertAudio(
        context: Context,
        fileName: String?,
        audio: String,
        block: ((Uri?) -> Unit)? = null,
    ) {
        insertAudio(context, fileName, File(audio), block)
    }

    @JvmOverloads
    fun insertImage(
        context: Context,
        image: File,
        block: ((Uri?) -> Unit)? = null,
    ) {
        // A missing file short-circuits: the block runs synchronously on the caller's thread with
        // null, and no coroutine is launched.
        if (!image.exists()) {
            Log.e(TAG, "insertImage failed, image do not exist.")
            block?.invoke(null)
            return
        }
        // Launched on Main so the block receives the Uri on the main thread, while the suspend
        // overload moves the copy itself onto IO.
        GlobalScope.launch(Dispatchers.Main) {
            val result = insertImage(context, image, Dispatchers.IO)
            block?.invoke(result)
        }
    }


    @JvmOverloads
    fun insertAudio(
        context: Context,
        fileName: String?,
        audio: File,
        block: ((Uri?) -> Unit)? = null,
    ) {
        // Mirrors insertImage: a missing file gives an immediate null callback on the caller's
        // thread.
        if (!audio.exists()) {
            Log.e(TAG, "insertAudio failed, audio do not exist.")
            block?.invoke(null)
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val result = insertAudio(context, fileName, audio, Dispatchers.IO)
            block?.invoke(result)
        }
    }

    suspend fun insertAudio(
        context: Context,
        fileName: String?,
        audio: File,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Uri? {
        return null
    }

    suspend fun insertAudio(
        context: Context,
        audio: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = insertAudio(context, null, File(audio), dispatcher)

    suspend fun insertImage(
        context: Context,
        image: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Uri? {
        return insertImage(context, File(image), dispatcher)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun insertImage(
        context: Context,
        image: File,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Uri? {
        // withContext confines the blocking streams to the dispatcher. use closes the input stream
        // even if insertion throws. Any exception, including a file that vanished after the
        // existence check, becomes null.
        return withContext(dispatcher) {
            try {
                FileInputStream(image).use {
                    insertImageInternal(context.applicationContext, it)
                }
            } catch (e: Exception) {
                Log.d(TAG, "insertImage failed, catch exception: ${e.message}")
                null
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    internal suspend fun insertText(
        context: Context, text: String, file: File,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Uri? {
        // Failures from the resolver, such as a rejected insert or a failed write, are logged and
        // mapped to null instead of propagating to the caller.
        return withContext(dispatcher) {
            try {
                insertTextInternal(context.applicationContext, text, file)
            } catch (e: Exception) {
                Log.d(TAG, "insertText failed, catch exception: ${e.message}")
                null
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.Q)
    @WorkerThread
    private fun insertAudioInternal(
        context: Context,
        fileName: String?,
        audio: FileInputStream,
        fileType: String
    ): Uri? {
        Log.d(
            TAG, "insertAudioInternal, " +
                    "name：${fileName.isNullOrBlank()}, fileType=$fileType"
        )
        val collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val contentValues = ContentValues()
        val time = System.currentTimeMillis()
        val displayName: String = if (fileName.isNullOrEmpty()) {
            "NOTE-AUDIO-${sdf.format(Date())}.$fileType"
        } else {
            "$fileName.$fileType"
        }
        contentValues.apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Audio.Media.RELATIVE_PATH, "${Environment.DIRECTORY_MUSIC}/Notes")
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/$fileType")
            put(MediaStore.Audio.Media.DATE_TAKEN, time)
            put(MediaStore.Audio.Media.TITLE, displayName)
            put(MediaStore.Audio.Media.DATE_ADDED, time / 1000)
            put(MediaStore.Audio.Media.DATE_MODIFIED, time / 1000)
            put(MediaStore.Audio.Media.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        val itemUri = resolver.insert(collection, contentValues)
        if (itemUri == null) {
            Log.d(TAG, "insertAudio failed, insert to media store failed.")
            return null
        }
        resolver.openOutputStream(itemUri).use { out ->
            out?.let { audio.copyTo(it) }
        }
        contentValues.apply {
            clear()
            put(MediaStore.Audio.Media.IS_PENDING, 0)
        }
        resolver.update(itemUri, contentValues, null, null)
        Log.d(TAG, "insertAudio end")
        return itemUri
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @WorkerThread
    internal fun insertImageInternal(context: Context, image: FileInputStream): Uri? {

        // The image lands on the primary external volume under Pictures/Notes, set through
        // RELATIVE_PATH rather than an absolute file path.
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val contentValues = ContentValues()
        // One timestamp feeds every date column: DATE_TAKEN keeps milliseconds, while DATE_ADDED
        // and DATE_MODIFIED take seconds, so 12345678 ms is stored as 12345.
        val time = System.currentTimeMillis()
        val displayName = " ${time}.png"
        contentValues.apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/Notes")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DATE_TAKEN, time)
            put(MediaStore.Images.Media.DESCRIPTION, "note")
            put(MediaStore.Images.Media.IS_PRIVATE, false)
            put(MediaStore.Images.Media.TITLE, displayName)
            put(MediaStore.Images.Media.DATE_ADDED, time / 1000)
            put(MediaStore.Images.Media.DATE_MODIFIED, time / 1000)
            // IS_PENDING set to 1 keeps the new row hidden from other apps until its bytes are
            // fully written.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        // insert returns null when the provider rejects the row. Nothing has been written at that
        // point, so returning null leaves no partial item behind.
        val itemUri = resolver.insert(collection, contentValues)
        if (itemUri == null) {
            Log.d(TAG, "insertImage failed, insert to media store failed.")
            return null
        }
        // use closes the output stream before the pending flag is cleared, so the item is complete
        // by the time it becomes visible.
        resolver.openOutputStream(itemUri).use { out ->
            out?.let { image.copyTo(it) }
        }
        // The values are cleared first so the update changes only IS_PENDING and leaves the
        // columns set at insert untouched.
        contentValues.apply {
            clear()
            put(MediaStore.Images.Media.IS_PENDING, 0)
        }
        resolver.update(itemUri, contentValues, null, null)
        return itemUri

    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @WorkerThread
    internal fun insertTextInternal(context: Context, text: String, file: File): Uri? {
        // Text goes into the Downloads collection. Only the File's name is used; its location and
        // any existing contents are ignored.
        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        var displayName = file.name
        // replace removes every occurrence of ".txt", not just a suffix: "notes.txt" becomes
        // "notes", and "a.txt.txt" becomes "a".
        displayName = displayName.replace(".txt", "")
        val contentValues = ContentValues()
        contentValues.apply {
            put(
                MediaStore.Downloads.DISPLAY_NAME,
                displayName
            )
            put(MediaStore.Downloads.MIME_TYPE, "text/plain")
            put(MediaStore.Downloads.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        val itemUri = resolver.insert(collection, contentValues)

        if (itemUri != null) {
            resolver.openOutputStream(itemUri).use {
                // encodeToByteArray encodes the string as UTF-8. If the stream is null, nothing is
                // written.
                it?.write(text.encodeToByteArray())
            }

            contentValues.clear()
            // Publishing happens only after the stream has been closed by the use block above,
            // following the same pending-then-clear order as the image writer.
            contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
            resolver.update(itemUri, contentValues, null, null)
        } else {
            Log.d(TAG, "insertText failed, insert to media store failed.")
            return null
        }
        return itemUri
    }

    /**
     * Overwrites the file at path with the bytes read from uri. runCatching absorbs every failure
     * and its result is discarded, so callers get no signal of success or failure.
     */
    fun copyAttFromUri(uri: Uri, path: String, context: Context) {
        runCatching {
            val tmpFile = File(path)
            // An existing file is deleted and recreated empty, so the copy starts from zero length
            // instead of overwriting a longer file in place.
            if (tmpFile.exists()) {
                if (tmpFile.delete()) {
                    Log.d(
                        "MediaStoreHelper",
                        "copyAttFromUri myCaptureFile delete"
                    )
                }
                if (!tmpFile.createNewFile()) {
                    Log.w(
                        "MediaStoreHelper",
                        "copyAttFromUri  createNewFile fail tmpPath = "
                    )
                }
            } else {
                // The cast throws for a path with no parent directory, which ends the copy inside
                // runCatching.
                val parentFile = tmpFile.parentFile as File
                if (!parentFile.exists()) {
                    // If mkdirs fails, opening the FileOutputStream below throws, and that
                    // exception is absorbed as well.
                    if (parentFile.mkdirs()) {
                        Log.d(
                            "MediaStoreHelper",
                            "copyAttFromUri parentFile mkdirs"
                        )
                    }
                }
            }

            // Nested use blocks close both the input and output streams, even when the copy throws
            // partway.
            context.contentResolver.openInputStream(uri).use { inputStream ->
                // A null stream from the resolver throws here and is absorbed by runCatching.
                FileOutputStream(tmpFile).use { inputStream!!.copyTo(it, BUFFER_SIZE) }
            }
        }

    }
}

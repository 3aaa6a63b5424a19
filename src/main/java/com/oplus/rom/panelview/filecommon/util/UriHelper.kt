/*
 * Turns a file path into a content Uri that other apps can open. It either looks the path up in
 * the MediaStore collection that fits its file type, or asks the app's FileProvider, whose
 * authority is the package name. Both public methods reject a null or empty path and can add read
 * and write grant flags to the caller's intent. They return null instead of throwing when no Uri
 * can be built.
 */
package com.oplus.rom.panelview.filecommon.util

import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.oplus.rom.App
import com.oplus.rom.panelview.filebag.controller.MimeTypeHelper
import com.oplus.rom.utils.DebugLog
import java.io.File

object UriHelper {
    private const val TAG = "UriHelper"

    private val VIDEO_MEDIA_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    private val AUDIO_MEDIA_URI: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    private val IMAGES_MEDIA_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val FILE_URI: Uri = MediaStore.Files.getContentUri("external")

    @JvmStatic
    fun getFileUri(filePath: String?, intent: Intent? = null): Uri? {
        if (filePath.isNullOrEmpty()) {
            Log.d(TAG, "getFileUri: file path or context is null")
            return null
        }

        // The flags are added before the lookup, so the intent keeps them even when null is
        // returned.
        intent?.apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        return innerGetFileUri(filePath).also {
            if (it == null) {
                DebugLog.d(TAG, "getFileUri failed:path=$filePath")
            }
        }
    }

    @JvmStatic
    fun getTransferUri(filePath: String?, intent: Intent? = null): Uri? {
        if (filePath.isNullOrEmpty()) {
            Log.d(TAG, "getTransferUri: file path or context is null")
            return null
        }

        intent?.apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        return try {
            // getUriForFile throws IllegalArgumentException when the file is not under a root set
            // up for this provider; the catch below turns that into null.
            FileProvider.getUriForFile(
                App.sContext,
                App.sContext.packageName,
                File(filePath)
            ).also {
                if (it == null) {
                    DebugLog.d(TAG, "getTransferUri failed:path=$filePath")
                }
            }
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.message ?: "innerGetFileUri error")
            null
        }
    }

    /**
     * Queries the chosen collection for a row whose DATA column equals the path exactly and builds
     * the Uri from that row's _ID. For example, id 42 in the images collection gives the images
     * Uri with /42 appended. Returns null when no row matches or the query throws.
     */
    private fun innerGetFileUri(filePath: String): Uri? {
        var cursor: Cursor? = null
        var result: Uri? = null
        Log.d(TAG, "getFileMediaUri()")

        val cr = App.sContext.contentResolver
        val params = arrayOf(BaseColumns._ID)
        // Pick the media collection by file type (4 image, 8 audio, 16 video), otherwise all files
        val type = MimeTypeHelper.getTypeFromPath(filePath)
        val uri = when (type) {
            MimeTypeHelper.IMAGE_TYPE -> {
                IMAGES_MEDIA_URI
            }
            MimeTypeHelper.AUDIO_TYPE -> {
                AUDIO_MEDIA_URI
            }
            MimeTypeHelper.VIDEO_TYPE -> {
                VIDEO_MEDIA_URI
            }
            else -> {
                FILE_URI
            }
        }

        try {
            cursor = cr.query(
                uri, params, MediaStore.MediaColumns.DATA + " = ?",
                arrayOf(filePath), null
            )

            if (cursor != null && cursor.count > 0) {
                // If several rows share the path, only the first one is used.
                cursor.moveToFirst()
                result = ContentUris.withAppendedId(uri, cursor.getLong(0))
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "innerGetFileUri error")
        } finally {
            // The cursor is closed on every path, including after an exception.
            cursor?.close()
        }

        return result
    }
}

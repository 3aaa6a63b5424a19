/*
 * Serves one file at a time to content resolver clients, using a single-entry in-memory cache and
 * a "FileUriTable" database table, both held in the companion object and shared by every caller in
 * the process. Callers store either a ParcelFileDescriptor or a Bitmap for a URI with
 * putFileDumpDescriptor or putFileDumpBitmap; each clears the cache first, so only the latest
 * entry remains. setDataBase must run before query, because query dereferences the helper with !!.
 * openFile returns a dup of a cached descriptor, or writes a cached bitmap as a PNG to the path
 * looked up in the table, or opens the table's path read-only. query returns one row of name, size
 * and MIME type, and getType derives the MIME type from the extension of the URI's last segment.
 */
package com.oplus.rom.provider

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap

import com.oplus.rom.utils.DebugLog

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.Files

class ContentFileDumpProvider : ContentProvider() {
    /**
     * State here is shared by every provider instance and by the static helpers, so a value stored
     * by one caller is what openFile and query see next.
     */
    companion object {
        const val EXTENSION_SEPARATOR = '.'
        const val STRING_SEPARATOR = "/"

        private const val DEFAULT_BITMAP_QUALITY = 100
        private const val IMAGE_TYPE = "image/png"
        private const val AUTHORITY = "com.oplus.rom.dumpprovider"
        private const val TMP_DB_ID = 1
        private const val TMP_FILE_NAME = "image.png"
        private const val TMP_FILE_SIZE = 1000L
        val MAX_BITMAP_COUNT = 1
        private const val DIVIDER = "/"
        val TYPE_OCTET_STREAM = "application/octet-stream"
        /**
         * buildUri appends "/callingApp/fileName" to this base, and cache keys and fileUri values
         * are compared against that full string.
         */
        const val URI_PATH = "content://$AUTHORITY/data"
        private const val TAG = "ContentRegDumpProvider"

        /**
         * Stays null until setDataBase is called; while it is null, getFilePathByUri returns null
         * and query throws.
         */
        private var mDatabaseHelper: OplusDragDatabaseHelper? = null

        fun setDataBase(databaseHelper: OplusDragDatabaseHelper?) {
            mDatabaseHelper = databaseHelper
        }

        /**
         * Returns a value only when the entry for the URI's string form is a Bitmap; a descriptor
         * entry, a null entry or a missing key all give null.
         */
        fun getBitMapFromUri(uri: Uri): Bitmap? {
            val uriString = uri.toString()
            val cacheMap = mCacheMap
            if (cacheMap != null && cacheMap.containsKey(uriString)) {
                val cached = mCacheMap[uriString]
                if (cached is Bitmap) {
                    return cached
                }
            }
            DebugLog.d(TAG, "getBitMapFromUri uri $uri is null")
            return null
        }

        fun buildUri(callingApp: String, fileName: String): Uri {
            val path = URI_PATH + DIVIDER + callingApp + DIVIDER + fileName
            return Uri.parse(path)
        }

        /**
         * The key must equal the exact string stored by putFileDumpBitmap or
         * putFileDumpDescriptor, which is uri.toString().
         */
        fun deleteMapByUri(uri: String) {
            DebugLog.d(TAG, "deleteMapByUri start uriString is $uri")
            mCacheMap.remove(uri)
        }

        /**
         * Splits the path at its last '/': "/data/x/pic.png" gives the directory "/data/x/" and
         * the name "pic.png". A path with no '/' gives null parts, and a path ending in '/' gives
         * an empty name; both return null.
         */
        private fun saveBitmapToFile(bitmap: Bitmap?, filePath: String): File? {
            val bitmapObj = bitmap ?: run {
                DebugLog.e(TAG, "saveBitmapToFile: bitmap is null")
                return null
            }

            val fileDirPath = getFilePath(filePath)
            val fileName = getFileNameWithSuffix(filePath)

            if (fileDirPath == null || fileDirPath.isEmpty() || fileName == null || fileName.isEmpty()
            ) {
                DebugLog.e(TAG, "saveBitmapToFile: path or name is null")
                return null
            }

            val fileDir = File(fileDirPath)
            // Missing directories are created; if creation fails, nothing is written.
            if (!fileDir.exists() && !fileDir.mkdirs()) {
                DebugLog.e(TAG, "Unable to create pic dir")
                return null
            }
            return saveBitmapToFile(bitmapObj, fileDir, fileName)
        }

        /**
         * The IOException is logged, the partly written file is deleted and null is returned.
         */
        private fun saveBitmapToFile(bitmap: Bitmap, pictureDir: File, pictureName: String): File? {
            val pictureFile = File(pictureDir, pictureName)
            try {
                val outputStream = BufferedOutputStream(
                    Files.newOutputStream(
                        pictureFile.toPath()
                    )
                )
                // use closes the stream before the catch block runs, so delete acts on a file that
                // is no longer held open.
                outputStream.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, DEFAULT_BITMAP_QUALITY, outputStream)
                    outputStream.flush()
                }
            } catch (e: IOException) {
                DebugLog.e(TAG, "saveBitmapToFile IOException")
                pictureFile.delete()
                return null
            }
            return pictureFile
        }

        /**
         * An existing file is returned unchanged, without comparing it to the bitmap, so repeated
         * openFile calls for one URI write the PNG only once.
         */
        fun saveBitmapIfNotExists(bitmap: Bitmap, filePath: String): File? {
            val file = File(filePath)
            return if (!file.exists()) {
                saveBitmapToFile(bitmap, filePath)
            } else {
                file
            }
        }

        /**
         * Example: "/a/b.png" gives "b.png", "b.png" gives null, and "/a/" gives "".
         */
        private fun getFileNameWithSuffix(pathAndName: String): String? {
            var result: String? = null
            val index = pathAndName.lastIndexOf(STRING_SEPARATOR)

            if (index != -1) {
                result = pathAndName.substring(index + 1)
            }

            return result
        }

        /**
         * The result keeps the trailing separator: "/a/b.png" gives "/a/".
         */
        private fun getFilePath(pathAndName: String): String? {
            var result: String? = null
            val index = pathAndName.lastIndexOf(STRING_SEPARATOR)
            if (index != -1) {
                result = pathAndName.substring(0, index + 1)
            }
            return result
        }

        /**
         * Keys are uri.toString(); values are a Bitmap, a ParcelFileDescriptor or null, and
         * openFile and query branch on the value's type.
         */
        var mCacheMap = HashMap<String, Any?>()

        /**
         * Clearing first means the map never holds more than one entry, and any earlier bitmap or
         * descriptor is dropped.
         */
        fun putFileDumpBitmap(uri: Uri, bitmap: Bitmap?) {
            mCacheMap.clear()
            mCacheMap[uri.toString()] = bitmap
        }

        /**
         * Returns only true or false, never null; the emptiness check is only logged.
         */
        fun isUriInMap(uriString: String): Boolean? {
            val isContainer = mCacheMap.containsKey(uriString)
            val isEmpty = mCacheMap.isEmpty()
            DebugLog.i(
                TAG, "isUriInMap start uriString is $uriString" +
                        "   isContainer is $isContainer" +
                        "  isEmpty is $isEmpty"
            )
            return isContainer
        }

        /**
         * A null descriptor still creates the key, but openFile then treats the entry as uncached
         * and reads the table path instead.
         */
        fun putFileDumpDescriptor(uri: Uri, fileDescriptor: ParcelFileDescriptor?) {
            mCacheMap.clear()
            val uriString = uri.toString()
            mCacheMap[uriString] = fileDescriptor
            val isContainer = mCacheMap.containsKey(uriString)
            DebugLog.d(
                TAG, "putFileDumpDescriptor start uriString is $uriString" +
                        "   isContainer is $isContainer"
            )
        }
    }

    /**
     * No setup happens here; the database helper is supplied later through setDataBase.
     */
    override fun onCreate(): Boolean = true

    @SuppressLint("Range")
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        DebugLog.d(TAG, "query: fileName isFileCache start")
        if (mCacheMap == null) {
            DebugLog.d(TAG, "query: fileName mCacheMap is null")
        }
        // True only for a descriptor entry, so bitmap entries and uncached URIs are reported as
        // image/png.
        val isFileCache =
            mCacheMap.containsKey(uri.toString()) && mCacheMap[uri.toString()] is ParcelFileDescriptor
        DebugLog.d(TAG, "query: fileName isFileCache is $isFileCache")
        val projectionFile = arrayOf("fileName", "fileSize")
        val projectionFileValue = arrayOf(uri.toString())
        // Looks up the row whose fileUri equals the full URI string and reads its fileName and
        // fileSize.
        val cursor = mDatabaseHelper!!.readableDatabase.query(
            "FileUriTable",
            projectionFile, "fileUri=?", projectionFileValue, null, null, null
        )

        DebugLog.d(TAG, "query: fileName isFileCache start get cursor")
        // These fallbacks, "image.png" and 1000, are reported when the table has no row for the
        // URI.
        var fileName: String = TMP_FILE_NAME
        var fileSize: Long = TMP_FILE_SIZE
        cursor.run {
            if (moveToFirst()) {
                fileName = cursor.getString(getColumnIndex("fileName"))
                fileSize = cursor.getLong(getColumnIndex("fileSize"))
                DebugLog.d(TAG, "query: fileName $fileName size $fileSize")
            } else {
                DebugLog.d(TAG, "query: fileName isFileCache cursor.moveToFirst() is false")
            }
            // The cursor is closed in both branches, before the result is built.
            cursor.close()
        }
        DebugLog.d(TAG, "query: fileName isFileCache start get cursor")
        // projectionTotal and fileValue are parallel arrays. The underscored and plain spellings
        // of name, size and type map to the same values, so a client asking for either spelling
        // gets them, for example index 3 "_size" to fileSize.
        val projectionTotal = arrayOf(
            "_id", "mimetype",
            "_display_name", "_size",
            "display_name", "size", "mime_type"
        )
        DebugLog.d(
            TAG,
            "query: fileName isFileCache cursor.moveToFirst() data[0] = objArr end"
        )
        val fileValue = arrayOf<Any?>(
            TMP_DB_ID,
            if (isFileCache) TYPE_OCTET_STREAM else IMAGE_TYPE,
            fileName,
            fileSize,
            fileName,
            fileSize,
            if (isFileCache) TYPE_OCTET_STREAM else IMAGE_TYPE
        )

        // If any requested column is unknown, all columns are returned instead. A repeated
        // column gets its value in every slot where it appears.
        if (projection?.isNotEmpty() == true) {
            val resProjection = arrayOfNulls<Any?>(projection.size)
            var allColumnsKnown = true
            // Example: the projection ["_display_name", "_size"] gives the row [fileName,
            // fileSize], with columns in the caller's order.
            for ((i, it) in projection.withIndex()) {
                if (projectionTotal.contains(it)) {
                    resProjection[i] = fileValue[projectionTotal.indexOf(it)]
                } else {
                    allColumnsKnown = false
                }
            }
            if (allColumnsKnown) {
                val resByprojection = MatrixCursor(projection)
                resByprojection.addRow(resProjection)
                DebugLog.d(TAG, "query: fileName return resByprojection")
                return resByprojection
            }
        }

        // Used when the projection is null, empty or holds an unknown column: one row with all
        // seven columns, _id fixed at 1.
        val res = MatrixCursor(projectionTotal)
        res.addRow(fileValue)
        DebugLog.d(TAG, "query: fileName isFileCache cursor.moveToFirst() res.addRow end")
        return res
    }

    /**
     * Takes the text after the last '.' in the last path segment: ".../app/photo.png" gives "png",
     * which MimeTypeMap maps to image/png. No dot, an empty segment or an unknown extension gives
     * application/octet-stream.
     */
    override fun getType(uri: Uri): String? {
        val uriStr = uri.toString()
        val fileName = getFileNameByUriString(uriStr)
        val defaultValue = TYPE_OCTET_STREAM
        val index = fileName.lastIndexOf(EXTENSION_SEPARATOR)
        return if (index >= 0) {
            val extension = fileName.substring(index + 1)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: defaultValue
        } else {
            defaultValue
        }
    }

    @SuppressLint("Range")
    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        DebugLog.d(TAG, "openFile: uri $uri")
        val startTime = System.currentTimeMillis()
        val uriString = uri.toString()
        val isFileCache = mCacheMap.containsKey(uriString)
        val cachedEntry = if (isFileCache) {
            mCacheMap[uriString]
        } else {
            null
        }
        if (cachedEntry is ParcelFileDescriptor) {
            var pfd: ParcelFileDescriptor? = null
            try {
                // dup duplicates the descriptor, so the cached one stays open for later calls
                // and the caller owns only its copy.
                pfd = cachedEntry.dup()
            } catch (e: IOException) {
                // On either failure pfd stays null and null is returned to the caller.
                DebugLog.e(TAG, "openFile: IOException")
            } catch (e: Exception) {
                DebugLog.e(TAG, "openFile: Exception")
            }
            DebugLog.d(TAG, "openFile: pfd $pfd cost ${System.currentTimeMillis() - startTime}")
            return pfd
        } else if (cachedEntry is Bitmap) {
            // The target path comes from FileUriTable; with no helper or no row, null is returned
            // before anything is written.
            val filePath = getFilePathByUri(uriString) ?: run {
                return null
            }
            // An empty path skips saving and falls through to the final null return.
            if (filePath.isNotEmpty()) {
                val file = saveBitmapIfNotExists(cachedEntry, filePath)
                if (file != null) {
                    DebugLog.d(
                        TAG, "openFile: filesize " + file.length() +
                                " cost ${System.currentTimeMillis() - startTime}"
                    )
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                }
            }
        } else {
            // Covers URIs with no entry or with a null entry: the file at the table's path is
            // opened directly, without caching.
            val filePath = getFilePathByUri(uriString) ?: run {
                return null
            }
            val file = File(filePath)
            if (!file.exists()) {
                DebugLog.e(TAG, "openFile: file not exist")
                return null
            }
            DebugLog.d(TAG, "openFile: db file $file cost ${System.currentTimeMillis() - startTime}")
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        // Reached only when the bitmap branch could not produce a file.
        return null
    }

    @SuppressLint("Range")
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO("Not yet implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO("Not yet implemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        TODO("Not yet implemented")
    }

    @SuppressLint("Range")
    private fun getFilePathByUri(uri: String): String? {
        val helper = mDatabaseHelper ?: run {
            DebugLog.e(TAG, "getFilePathByUri: mDatabaseHelper is null")
            return null
        }
        var filePath: String? = null
        val db = helper.readableDatabase
        val projection = arrayOf("filePath")
        val whereClause = "fileUri=?"
        val whereArgs = arrayOf(uri)
        val cursor = db.query(
            "FileUriTable", projection, whereClause, whereArgs,
            null, null, null, null
        )
        if (cursor.count <= 0) {
            DebugLog.i(TAG, "getFilePathByUri: count <= 0")
            cursor.close()
            return null
        }
        cursor.moveToFirst()
        filePath = cursor.getString(cursor.getColumnIndex("filePath"))
        cursor.close()
        return filePath
    }

    /**
     * Example: ".../data/app/a.png" gives "a.png"; a string with no '/' or one ending in '/' gives
     * "".
     */
    private fun getFileNameByUriString(uriStr: String): String {
        var fileName = ""
        var index = uriStr.lastIndexOf(STRING_SEPARATOR)
        if (index != -1 && index < uriStr.length - 1) {
            fileName = uriStr.substring(index + 1)
        }
        return fileName
    }
}

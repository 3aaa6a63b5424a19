/*
 * Turns content dragged from another app into content URIs for that app, and prunes what it has
 * handed out on a background thread. getDragUriFromFile and getUriFromBitMap build a URI from the
 * caller's package and a millisecond timestamp, grant the caller read access, and record a row in
 * FileUriTable. They then register the descriptor or bitmap with ContentFileDumpProvider, save the
 * URI to shared preferences, and call sendHandlerMessage. That call counts rows and posts delete
 * messages, which the handler turns into clearCallingPackageData or clearAllPackagesData. The
 * database helper, paths and handler thread live in the companion object, so every instance shares
 * them.
 */
package com.oplus.rom.provider

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Process
import android.view.viewdrag.IROMManagerService
import com.oplus.rom.App
import com.oplus.rom.panelview.filecommon.util.UriPermissionUtil
import com.oplus.rom.permanent.repository.datafusion.SharePrefManager
import com.oplus.rom.utils.DebugLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar

/**
 * Each instance gets its own Handler, but all instances post to the same background looper and use
 * the same database helper.
 */
class OplusFileContentManagerServiceEx : IROMManagerService.Stub() {

    /**
     * Deletions run on the shared background looper, off the Binder thread. MESSAGE_DELETE_FILE
     * carries the package name in obj; MESSAGE_DELETE_ALL carries nothing.
     */
    private val mHandler: Handler = object : Handler(mAsyncHandlerThread.looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MESSAGE_DELETE_FILE -> {
                    val callingPkgName = msg.obj
                    // Message.obj is untyped, so a message whose obj is not a String is ignored.
                    if (callingPkgName is String) {
                        safeClearCallingPackageData(callingPkgName)
                    }
                }
                MESSAGE_DELETE_ALL -> {
                    safeClearAllPackagesData()
                }
            }
        }
    }

    /**
     * Reads neither argument and always answers "1".
     */
    override fun notifyToRom(reason: String?, b: Bundle?): String {
        return "1"
    }

    /**
     * Writes no file itself: the descriptor goes to ContentFileDumpProvider, keyed by the new URI,
     * and the row's file path stays empty, so later cleanup only removes the row and the provider
     * entry.
     */
    override fun getDragUriFromFile(pfd: ParcelFileDescriptor?, path: String?, name: String?): Uri {
        DebugLog.i(TAG, "dumpFileByFileDescriptor: descriptor $pfd")
        val startTime = System.currentTimeMillis()
        // Only the unnamed branch uses this name. With startTime 1000 and path "/a/b.txt" it gives
        // "1000.txt"; a path with no extension gives "1000." with a trailing dot.
        val fileName = "$startTime.${getExtensionByPath(path)}"

        // The caller supplied a display name for the file
        if (name != null) {
            // Encoding keeps the display name to one URI path segment, e.g. "a b/c" becomes
            // "a+b%2Fc". If encoding fails, the name stays empty and the path ends in
            // "<startTime>/".
            var encodeName = ""
            try {
                encodeName = URLEncoder.encode(name, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                DebugLog.e(TAG, "dumpFileByFileDescriptor UnsupportedEncodingException")
            }

            // The caller is identified by the Binder calling UID, because this runs on a Binder
            // thread for the remote app.
            val packageName = App.sContext.packageManager.getNameForUid(Binder.getCallingUid()).toString()
            val uri: Uri = ContentFileDumpProvider.buildUri(packageName, "$startTime/$encodeName")
            UriPermissionUtil.grantUriPermissions(uri, packageName)
            // The row keeps the unencoded display name and the size read from the descriptor. The
            // file path is empty, so deleteFile skips it during cleanup.
            val fileInfo = FileInfo(name,
                getFileSizeByPfd(pfd),
                uri.toString(),
                ""
            )
            val databaseHelper = mDatabaseHelper
            databaseHelper?.insertFileUriTableItem(
                FileUriTableItem(
                    fileInfo,
                    packageName,
                    "$startTime"
                )
            )
            ContentFileDumpProvider.setDataBase(databaseHelper)
            ContentFileDumpProvider.putFileDumpDescriptor(uri, pfd)

            // Only the most recent URI is kept under "file_content_uri"; each call overwrites the
            // one before.
            SharePrefManager.saveStringByKey("file_content_uri", uri.toString())

            DebugLog.d(TAG, "dumpFileByFileDescriptor: cost ${System.currentTimeMillis() - startTime}" +
                    " fileUri " + uri)
            // Called after the insert, so the counts it reads include the row just added.
            sendHandlerMessage(packageName)
            return uri
        }

        // No name given: fall back to a name built from the time and the path's extension
        val callerPackage = App.sContext.packageManager.getNameForUid(Binder.getCallingUid())
        val packageName = callerPackage.toString()
        val uri: Uri = ContentFileDumpProvider.buildUri(packageName, "$startTime/$fileName")

        // Unlike the named branch, this grants only read permission, directly through the context.
        App.sContext.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The generated time-based name stands in as the display name here, and the file path is
        // again empty.
        val fileInfo = FileInfo(fileName, getFileSizeByPfd(pfd), uri.toString(), "")
        mDatabaseHelper?.insertFileUriTableItem(FileUriTableItem(fileInfo, packageName, "$startTime"))

        ContentFileDumpProvider.setDataBase(mDatabaseHelper)
        ContentFileDumpProvider.putFileDumpDescriptor(uri, pfd)

        DebugLog.d(TAG, "dumpFileByFileDescriptor: cost ${System.currentTimeMillis() - startTime}" +
                " fileUri $uri")
        sendHandlerMessage(packageName)
        return uri
    }

    /**
     * A null URI returns null without asking the provider.
     */
    override fun getDragBitMapFromUri(uri: Uri?): Bitmap? {
        return if (uri != null) {
            ContentFileDumpProvider.getBitMapFromUri(uri)
        } else {
            null
        }
    }

    override fun getDragUriFromBitMap(bitmap: Bitmap?): Uri? {
        return if (bitmap != null) {
            getUriFromBitMap(bitmap)
        } else {
            null
        }
    }

    /**
     * Only the four codes FIRST_CALL_TRANSACTION + 0..3 reach the stub's dispatch. Any other code,
     * including those the Binder base class handles itself, is logged and returns false, which
     * tells the caller the code is unknown.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == TRANSACTION_GETDRAGURIFROMFILE || code == TRANSACTION_NOTIFYTOROM || code == TRANSACTION_GETDRAGURIFROMBITMAP || code == TRANSACTION_GETDRAGBITMAPFROMURI) {
            return super.onTransact(code, data, reply, flags)
        }

        DebugLog.e(TAG, "onTransact false")
        return false
    }

    /**
     * Decides when cleanup runs. If the caller has more than 5 rows, a per-package trim is posted
     * 1 minute later. A full pass is posted 1 minute later if the table holds more than 5 rows,
     * otherwise 30 minutes later. Example: the package has 6 rows and the table 9, so both run in
     * 1 minute. The hasMessages checks ignore obj, so while one trim is pending, requests for
     * other packages are dropped. A pending full pass is never moved up, even after the count
     * passes 5.
     */
    private fun sendHandlerMessage(currentPkg: String) {
        val currentPkgCursor = mDatabaseHelper?.readableDatabase?.rawQuery(
            "SELECT fileUri, filePath, timestamp FROM FileUriTable WHERE packageName = ?", arrayOf(currentPkg))
        val currentPkgCount = currentPkgCursor?.count
        DebugLog.d(TAG, "startDeleteTask: currentPkgCount ${currentPkgCount}")
        currentPkgCursor?.close()
        if (currentPkgCount != null && currentPkgCount > 5) {
            if (!mHandler.hasMessages(MESSAGE_DELETE_FILE)) {
                DebugLog.d(TAG, "sendHandlerMessage: MSG_START_CLEAR_PKG_DATA")
                val message = Message.obtain()
                message.what = MESSAGE_DELETE_FILE
                message.obj = currentPkg
                mHandler.sendMessageDelayed(message, INSTANT_DELAY_TIME) // Delay Message
            }
        }

        val allPkgCursor = mDatabaseHelper?.readableDatabase?.rawQuery(
            "SELECT fileUri, filePath, timestamp FROM FileUriTable", null)
        val totalCount = allPkgCursor?.count
        DebugLog.d(TAG, "startDeleteTask: totalCount $totalCount")
        allPkgCursor?.close()
        if (totalCount != null && totalCount > 5) {
            if (!mHandler.hasMessages(MESSAGE_DELETE_ALL)) {
                DebugLog.d(TAG, "sendHandlerMessage: MSG_START_CLEAR_ALL_DATA")
                mHandler.sendEmptyMessageDelayed(MESSAGE_DELETE_ALL, INSTANT_DELAY_TIME)
            }
        } else if (totalCount != null) {
            if (!mHandler.hasMessages(MESSAGE_DELETE_ALL)) {
                DebugLog.d(TAG, "sendHandlerMessage: delay MSG_START_CLEAR_ALL_DATA")
                mHandler.sendEmptyMessageDelayed(MESSAGE_DELETE_ALL, DELAY_TIME)
            }
        }
    }

    /**
     * Catches every exception so that a failed cleanup is logged rather than thrown out of
     * handleMessage on the shared looper.
     */
    fun safeClearCallingPackageData(callingPkgName: String?) {
        try {
            clearCallingPackageData(callingPkgName)
        } catch (e: IllegalStateException) {
            DebugLog.e(TAG, "safeClearCallingPackageData, IllegalStateException")
        } catch(e: Exception) {
            DebugLog.e(TAG, "safeClearCallingPackageData, Exception")
        }
    }

    /**
     * Same guard as safeClearCallingPackageData, for the whole-table pass.
     */
    fun safeClearAllPackagesData() {
        try {
            clearAllPackagesData()
        } catch (e: IllegalStateException) {
            DebugLog.e(TAG, "safeClearAllPackagesData, IllegalStateException")
        } catch(e: Exception) {
            DebugLog.e(TAG, "safeClearAllPackagesData, exception")
        }
    }

    @SuppressLint("Range")
    private fun clearAllPackagesData() {
        DebugLog.i(TAG, "clearAllPackagesData")
        val cursor = mDatabaseHelper?.readableDatabase?.rawQuery(
            "SELECT fileUri, filePath, timestamp FROM FileUriTable ORDER BY timestamp ASC", null)
        if (cursor != null && cursor.moveToFirst()) {
            DebugLog.d(TAG, "clearAllPackagesData: clear data start")
            val rawCount = cursor.count
            var currentCount = rawCount
            do {
                val fileUri = cursor.getString(cursor.getColumnIndex("fileUri"))
                val filePath = cursor.getString(cursor.getColumnIndex("filePath"))
                val timeStamp = cursor.getLong(cursor.getColumnIndex("timestamp"))
                if (isExpired(timeStamp) || currentCount > 5) {
                    deleteFile(filePath)
                    ContentFileDumpProvider.deleteMapByUri(fileUri)
                    try {
                        mDatabaseHelper?.writableDatabase?.execSQL("DELETE FROM FileUriTable WHERE fileUri = ?", arrayOf(fileUri))
                    } catch (e: IllegalStateException) {
                        DebugLog.e(TAG, "clearAllPackagesData: IllegalStateException")
                    } catch (e: Exception) {
                        DebugLog.e(TAG, "clearAllPackagesData Exception")
                    }
                    currentCount-- // One item fewer left, update the count
                }
                // Runs after every row, deleted or not, so directories emptied by deleteFile
                // disappear at once.
                deleteEmptyDirectories(mBasePath)
            } while (cursor.moveToNext())
        }
        cursor?.close()
        // Recounts after the pass. If rows remain, any pending full pass is replaced with one 30
        // minutes out, so surviving rows are checked again once they can have expired.
        val count = getDatabaseItemCount()
        if (count!! > 0) {
            DebugLog.i(TAG, "clearAllPackagesData: sendMessageDelayed")
            mHandler.removeMessages(MESSAGE_DELETE_ALL)
            mHandler.sendEmptyMessageDelayed(MESSAGE_DELETE_ALL, DELAY_TIME)
        } else {
            // Once the table is empty, the whole base directory tree is removed, including the
            // directory itself.
            deleteFiles(File(mBasePath))
            DebugLog.i(TAG, "clearAllPackagesData: finished")
        }
    }

    @SuppressLint("Range")
    private fun clearCallingPackageData(callingPkgName: String?) {
        DebugLog.i(TAG, "clearCallingPackageData packageName$callingPkgName")
        val cursor = mDatabaseHelper?.readableDatabase?.rawQuery(
            "SELECT fileUri, filePath, timestamp FROM FileUriTable WHERE packageName = ? ORDER BY timestamp ASC",
            arrayOf(callingPkgName))
        var currentPkgCount = cursor?.count
        if (currentPkgCount != null && currentPkgCount > 5 && cursor?.moveToFirst() == true) {
            DebugLog.d(TAG, "clearCallingPackageData: currentPkgCursor")
            do {
                val fileUri = cursor.getString(cursor.getColumnIndex("fileUri"))
                val filePath = cursor.getString(cursor.getColumnIndex("filePath"))
                deleteFile(filePath)
                ContentFileDumpProvider.deleteMapByUri(fileUri)
                try {
                    mDatabaseHelper?.writableDatabase?.execSQL(
                        "DELETE FROM FileUriTable WHERE fileUri = ?",
                        arrayOf(fileUri)
                    )
                } catch (e: IllegalStateException) {
                    DebugLog.e(TAG, "clearCallingPackageData: IllegalStateException")
                } catch (e: Exception) {
                    DebugLog.e(TAG, "clearCallingPackageData Exception")
                }
                currentPkgCount = currentPkgCount!! - 1
                deleteEmptyDirectories(mBasePath)
            } while (cursor.moveToNext() && currentPkgCount!! > 5)
        }
        cursor?.close()
    }

    /**
     * byteCount is the in-memory pixel buffer size, not the PNG size on disk; a null bitmap counts
     * as 0.
     */
    private fun getSizeByBitmap(bitmap: Bitmap?): Long {
        return bitmap?.byteCount?.toLong() ?: 0L
    }

    /**
     * True once 30 minutes have passed since timeStamp: a row stamped at t is expired at t+31
     * minutes but not at t+29.
     */
    private fun isExpired(timeStamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        calendar.add(Calendar.MINUTE, 30)
        val expiredStamp = calendar.timeInMillis
        return expiredStamp < System.currentTimeMillis()
    }

    /**
     * Removes children depth first and then the directory itself; delete results are ignored.
     */
    private fun deleteFiles(dir: File) {
        if (dir.isDirectory) {
            dir.listFiles()?.forEach {
                deleteFiles(it)
            }
        }
        dir.delete()
    }

    /**
     * The size comes from the descriptor's FileChannel. If an IOException is thrown, the size
     * stays 0.
     */
    private fun getFileSizeByPfd(pfd: ParcelFileDescriptor?): Long {
        var size = 0L
        try {
            val inputStream = FileInputStream(pfd?.fileDescriptor)
            val inChannel = inputStream.channel
            size = inChannel.size()
            inChannel.close()
            inputStream.close()
        } catch (e: IOException) {
            DebugLog.e(TAG, "getFileSizeByPfd: IOException")
        }
        return size
    }

    /**
     * Returns the number of rows in the table, or null when the helper or database is unavailable.
     */
    private fun getDatabaseItemCount(): Int? {
        val cursor = mDatabaseHelper?.readableDatabase?.rawQuery("SELECT * FROM FileUriTable", null)
        val count = cursor?.count
        cursor?.close()
        DebugLog.d(TAG, "getDatabaseItemCount: count $count")
        return count
    }

    /**
     * Works bottom-up: it recurses into subdirectories, then lists again so that a directory
     * emptied by its children's removal is deleted too. Example: base/a/b with b empty removes b,
     * then a, then base itself.
     */
    private fun deleteEmptyDirectories(dirPath: String?) {
        if (dirPath.isNullOrEmpty()) {
            return
        }
        val dir = File(dirPath)
        if (!dir.isDirectory) {
            return
        }
        var files = dir.listFiles()
        if (files == null || files.isEmpty()) {
            dir.delete()
            return
        }
        for (file in files) {
            if (file.isDirectory) {
                try {
                    deleteEmptyDirectories(file.canonicalPath)
                } catch (e: IOException) {
                    DebugLog.e(TAG, "deleteEmptyDirectories: getCanonicalPath error")
                }
            }
        }
        files = dir.listFiles()
        if (files == null || files.isEmpty()) {
            dir.delete()
        }
    }

    private fun getExtensionByPath(path: String?): String {
        if (path == null) {
            DebugLog.e(TAG, "getExtensionByPath: filePath is null")
            return ""
        }
        val index = path.lastIndexOf(".")
        // Takes the text after the last dot: "x.tar.gz" gives "gz", while "file" and "file." both
        // give "".
        return if (index == -1 || index >= path.length - 1) "" else path.substring(index + 1)
    }

    /**
     * A null or empty path is ignored, which is what rows with no file path rely on; the delete
     * result is not checked.
     */
    private fun deleteFile(filePath: String?) {
        if (filePath == null || filePath.isEmpty()) {
            return
        }
        val file = File(filePath)
        file.delete()
    }

    // TODO: 特殊情况-获取的oplus Uri有时候为null
    fun getUriFromBitMap(bitmap: Bitmap): Uri? {
        // Unlike the file branch, the URI path is the bare "<startTime>.png" name with no
        // timestamp directory. The row records the PNG path under mBaseBitMapPath so cleanup can
        // delete it later.
        val startTime = System.currentTimeMillis()
        val fileName = "$startTime".plus(".png")
        val packageName = App.sContext.packageManager.getNameForUid(Binder.getCallingUid())

        val dirPath = mBaseBitMapPath
        val fileDir = File(dirPath)
        // mkdirs is only attempted here; its result is not checked before the background write.
        if (fileDir?.exists() == false) {
            fileDir.mkdirs()
        }
        val bitmapPath = dirPath + File.separator + fileName

        // If the caller's package cannot be resolved, no URI is built, nothing is recorded, and
        // null is returned.
        val oplusUri = packageName?.let {
            ContentFileDumpProvider.buildUri(it, fileName)
        }
        val bitMapSize = getSizeByBitmap(bitmap)

        // Grant the caller read access to the uri
        if (oplusUri != null) {
            App.sContext.grantUriPermission(packageName,
                oplusUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val bitMapInfo = FileInfo(fileName, bitMapSize, oplusUri.toString(), bitmapPath)
            if (packageName != null) {
                val bitMapTableItem = FileUriTableItem(
                    bitMapInfo, packageName,
                    "$startTime")
                val databaseHelper = mDatabaseHelper
                ContentFileDumpProvider.setDataBase(databaseHelper)
                databaseHelper?.insertFileUriTableItem(bitMapTableItem)
                // The row and the in-memory bitmap are registered before the asynchronous save, so
                // the URI is returned before the PNG exists on disk.
                ContentFileDumpProvider.putFileDumpBitmap(oplusUri, bitmap)

                SharePrefManager.saveStringByKey("file_content_uri", oplusUri.toString())
                sendHandlerMessage(packageName)
                SaveBitmapAsyncTask(bitmap).execute(bitmapPath)
            }
        }

        DebugLog.d(TAG,
            "getBitMapUri: cost ${System.currentTimeMillis() - startTime}")
        return oplusUri
    }

    /**
     * The constructor copies the bitmap on the calling thread into a mutable copy that the task
     * owns. A null config falls back to ARGB_8888.
     */
    class SaveBitmapAsyncTask(bitmap: Bitmap) : AsyncTask<String?, Void, Boolean>() {

        private var mBitmap: Bitmap? = null

        init {
            val config = bitmap.config
            mBitmap = bitmap.copy(config ?: Bitmap.Config.ARGB_8888, true)
        }

        /**
         * Writes the copy as PNG to paths[0]; the quality value does not matter for this lossless
         * format. The result is true only when compress reports success. The finally block
         * recycles the copy and clears the field, whether or not the write succeeded.
         */
        override fun doInBackground(vararg paths: String?): Boolean? {
            var success = false
            var outputStream: OutputStream? = null
            try {
                outputStream = FileOutputStream(paths[0])
                success = mBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            } catch (e: Exception) {
                DebugLog.e(TAG, "SaveBitmap error e = $e")
            } finally {
                outputStream?.let {
                    try {
                        it.flush()
                        it.close()
                    } catch (e: Exception) {
                        DebugLog.e(TAG, "SaveBitmap flush error e = $e")
                    }
                }
                mBitmap!!.recycle()
                mBitmap = null
            }
            DebugLog.d(TAG, "SaveBitmap conplete")
            return success
        }
    }

    /**
     * Holds the state shared by every instance of the service.
     */
    private companion object {
        const val LOG_END = "."
        private const val TAG = "OplusFileContentManagerService"

        /**
         * These four codes are the only ones onTransact forwards.
         */
        const val TRANSACTION_GETDRAGURIFROMFILE = IBinder.FIRST_CALL_TRANSACTION + 0
        const val TRANSACTION_NOTIFYTOROM = IBinder.FIRST_CALL_TRANSACTION + 1
        const val TRANSACTION_GETDRAGURIFROMBITMAP = IBinder.FIRST_CALL_TRANSACTION + 2
        const val TRANSACTION_GETDRAGBITMAPFROMURI = IBinder.FIRST_CALL_TRANSACTION + 3

        private const val SMARTLOOPDIR = ".com_oplus_rom"
        private const val SUBSMARTLOOPDIR = "circlemenu"

        private const val MESSAGE_SAVE_BITMAP_TO_FILE = 2

        /**
         * 60,000 ms and 1,800,000 ms. DELAY_TIME matches the 30-minute window in isExpired, so a
         * rescheduled pass finds every row it saw before already past expiry.
         */
        private const val INSTANT_DELAY_TIME: Long = 1 * 60 * 1000  // 1min
        private const val DELAY_TIME: Long = 30 * 60 * 1000 // 30min

        /**
         * The handler's only two message codes: a per-package trim and a whole-table pass.
         */
        private const val MESSAGE_DELETE_FILE = 1
        private const val MESSAGE_DELETE_ALL = 2

        private const val DUMP_FILE_DIR = "contentrecognizer/data"

        /**
         * A single helper, created when the companion loads and used by every query and delete in
         * this class.
         */
        private val mDatabaseHelper: OplusDragDatabaseHelper? = OplusDragDatabaseHelper(App.sContext)

        /**
         * Used in this class only for cleanup: empty subdirectories are pruned, and the whole tree
         * is removed once the table is empty.
         */
        val mBasePath: String = App.sContext.filesDir.toString() + File.separator + DUMP_FILE_DIR
        val mBaseBitMapDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        val mBitMapPathDir = SMARTLOOPDIR + File.separator + SUBSMARTLOOPDIR
        val mBaseBitMapPath = mBaseBitMapDir + File.separator + mBitMapPathDir

        /**
         * The thread starts on first access, which happens when the first instance builds its
         * Handler; nothing in this class quits it.
         */
        val mAsyncHandlerThread by lazy {
            HandlerThread("OplusClearFileThread", Process.THREAD_PRIORITY_BACKGROUND).apply {
                start()
            }
        }
    }

}

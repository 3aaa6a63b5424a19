/*
 * Manages per-file folders for cloud sync caches and saves, each named by a URL-safe Base64 key
 * built from the file's record. createCacheFile and deleteCacheFile both place the file name
 * inside that folder. They refuse any name whose canonical path ends up outside it. The folder
 * helpers create the directory on demand, and displaySize formats a byte count as text.
 */
package com.oplus.rom.panelview.transferdock.cloudsync.util

import com.coui.appcompat.unitconversionutil.COUIUnitConversionUtils
import com.oplus.rom.App
import com.oplus.rom.panelview.transferdock.util.deleteFiles
import com.oplus.rom.permanent.repository.database.transferdock.TransferDockFileInfo
import com.oplus.rom.utils.DebugLog
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Base64
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

object CloudSyncUtil {
    const val TAG = "CloudSyncUtil"
    private const val SUB_FILE_NAME_LENGTH = 20

    @JvmStatic
    fun getFolderName(fileInfo: TransferDockFileInfo): String {
        return getFolderName(
            fileInfo.localFileId,
            fileInfo.groupUUId,
            fileInfo.updateTime,
            fileInfo.fileName
        )
    }

    /**
     * folderName = URL-safe Base64 of "localFileId|groupUUId|updateTime|last 20 chars of fileName"
     */
    @JvmStatic
    fun getFolderName(
        localFileId: String?,
        groupUUId: String?,
        updateTime: Long?,
        fileName: String?
    ): String {
        // Keeps only the last 20 characters of the name, e.g. a 25-character name keeps characters
        // 5 to 24. A null name becomes the text null, and a null id, group or time is also printed
        // as null.
        val subFileName = fileName?.let {
            if (it.length > SUB_FILE_NAME_LENGTH) {
                it.substring(Math.max(it.length - SUB_FILE_NAME_LENGTH, 0))
            } else {
                fileName
            }
        } ?: "null"
        val plain = "$localFileId|$groupUUId|$updateTime|$subFileName"
        // The URL-safe alphabet uses - and _ in place of + and /, so the key never holds a path
        // separator.
        return Base64.getUrlEncoder().encode(plain.toByteArray(StandardCharsets.UTF_8))
            .toString(StandardCharsets.UTF_8)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createCacheFile(fileInfo: TransferDockFileInfo, cacheDir: String?): File? {
        DebugLog.d(TAG, "cacheFolderPath ${cacheDir != null} fileName ${fileInfo.fileName != null} localFileId ${fileInfo.localFileId != null}")
        // Returns null without touching the disk unless the cache dir, file name and local id are
        // all present.
        if (cacheDir != null && fileInfo.fileName != null && fileInfo.localFileId != null) {
            val cacheFolder = makeCacheDir(fileInfo, cacheDir)
            val cacheFile = File(cacheFolder, fileInfo.fileName!!)
            // A name such as ../x canonicalises outside the folder and is rejected, even though
            // the folder has already been created above.
            if (!isInsideFolder(File(cacheFolder), cacheFile)) {
                DebugLog.d(TAG, "createCacheFile: file name resolves outside the cache folder")
                return null
            }
            return cacheFile.also { file ->
                if (!file.exists()) {
                    // An existing file is returned as it is, not emptied; an IOException from
                    // createNewFile reaches the caller.
                    file.createNewFile()
                }
            }
        } else {
            return null
        }
    }

    @JvmStatic
    fun deleteCacheFile(fileInfo: TransferDockFileInfo, cacheDir: String?) {
        val fileName = fileInfo.fileName
        val localFileId = fileInfo.localFileId
        if (fileName != null && localFileId != null && cacheDir != null) {
            val folderPath = "$cacheDir${File.separator}${getFolderName(fileInfo)}"
            val path = "$folderPath${File.separator}$fileName"
            // If the canonical paths cannot be resolved, the file counts as outside, so nothing is
            // deleted.
            val isInside = try {
                isInsideFolder(File(folderPath), File(path))
            } catch (e: IOException) {
                DebugLog.d(TAG, "deleteCacheFile: resolve path failed " + e.localizedMessage)
                false
            }
            if (!isInside) {
                DebugLog.d(TAG, "deleteCacheFile: file name resolves outside the cache folder")
                return
            }
            deleteFiles(File(path))
        }
    }

    @Throws(IOException::class)
    private fun isInsideFolder(folder: File, file: File): Boolean {
        val folderPath = folder.canonicalPath
        val filePath = file.canonicalPath
        // Adding the separator stops a sibling such as /cache/ab from matching the folder
        // /cache/a. It also means the folder itself does not count as inside.
        return filePath.startsWith(folderPath + File.separator)
    }

    /**
     * Format file size.
     */
    @JvmStatic
    fun displaySize(size: Long): String {
        val unitUtils = COUIUnitConversionUtils(App.sContext)
        // Any error while formatting gives an empty string instead of an exception.
        val content: String = try {
            unitUtils.getUnitValue(size)
        } catch (e: Exception) {
            DebugLog.d("RecentFileViewHolder", "byteCountToDisplaySize " + e.localizedMessage)
            ""
        }
        return content
    }

    @JvmStatic
    fun makeCacheDir(fileInfo: TransferDockFileInfo, cacheDir: String): String {
        val path = "${cacheDir}${File.separator}${getFolderName(fileInfo)}"
        // mkdirs also creates missing parents; the path is returned whether or not creation
        // succeeds.
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    @JvmStatic
    fun makeSaveDir(fileInfo: TransferDockFileInfo, saveDir: String): String {
        // Uses the same per-record folder name as the cache, but under the save directory.
        val path = "${saveDir}${File.separator}${getFolderName(fileInfo)}"
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }
}

/*
 * Locates the transfer dock storage folders under the public Downloads directory and provides
 * recursive delete, size and count helpers for them. The root folder's name is the app package
 * name with a leading dot and with its dots turned to underscores. The dock and cache folders sit
 * beneath that root. deleteFiles and getFileSize walk directories recursively and swallow any
 * failure, so callers get a partial result rather than an exception.
 */
package com.oplus.rom.panelview.transferdock.util

import android.os.Environment
import android.util.Log

import com.oplus.rom.App

import java.io.File

const val TRANSFER_DOCK_DIR = "transferdock"
const val CACHE_FOLDER = "cache"
/**
 * Computed once, when these top-level properties are first loaded; a package name a.b gives a
 * folder named .a_b in Downloads.
 */
val TRANSFER_DOCK_ROOT_DIR =
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath +
            File.separator + "." + App.sContext.packageName.replace(".", "_")
val TRANSFER_DOCK_FOLDER_PATH = TRANSFER_DOCK_ROOT_DIR + File.separator + TRANSFER_DOCK_DIR
val TRANSFER_DOCK_CACHE_FOLDER_PATH = TRANSFER_DOCK_ROOT_DIR + File.separator + CACHE_FOLDER
private const val UNIT = 1024.0f
private const val TAG = "FileUtil"

fun deleteFiles(dir: File?) {
    try {
        dir?.let {
            if (it.exists()) {
                if (it.isDirectory) {
                    // A directory's contents are removed first because File.delete fails on a
                    // non-empty directory; if the listing is null, !! throws and the catch logs
                    // and stops the whole deletion.
                    it.listFiles()!!.forEach { child ->
                        if (child.isFile) {
                            child.delete()
                        } else if (child.isDirectory) {
                            deleteFiles(child)
                        }
                    }
                }
                it.delete()
            }
        }
    } catch (throwable: Throwable) {
        Log.i(TAG, "deleteFiles error = ${throwable.message}")
    }
}

/**
 * get the size of the files in the folder as readable text (B, KB, MB or GB)
 */
fun getCurrentUsedSpaceForFolder(dir: File?): String {
    var size = getFileSize(dir)
    var sizeText = "${size}B"
    val sizeInKb = size / UNIT
    // Each step divides by 1024 and keeps the truncated whole number for the next step. For
    // example, 3,500,000 bytes gives 3417.97KB, then 3417/1024 gives 3.34MB, and 3/1024 is below
    // 1, so the text stays in MB.
    if (Math.floor(sizeInKb.toDouble()) > 0) {
        sizeText = "%.2f".format(sizeInKb).toString() + "KB"
        size = (sizeInKb).toLong()
    }
    val sizeInMb = size / UNIT
    if (Math.floor(sizeInMb.toDouble()) > 0) {
        sizeText = "%.2f".format(sizeInMb).toString() + "MB"
        size = sizeInMb.toLong()
    }
    val sizeInGb = size / UNIT
    if (Math.floor(sizeInGb.toDouble()) > 0) {
        sizeText = "%.2f".format(sizeInGb).toString() + "GB"
    }
    return sizeText
}

fun getFileSize(dir: File?): Long {
    var size = 0L
    try {
        dir?.let {
            if (it.exists()) {
                if (it.isDirectory) {
                    for (child in it.listFiles()!!) {
                        size += if (child.isFile) {
                            child.length()
                        } else if (child.isDirectory) {
                            getFileSize(child)
                        } else {
                            // Entries that are neither a file nor a directory add nothing to the
                            // total.
                            continue
                        }
                    }
                } else if (it.isFile) {
                    size += it.length()
                }
            } else {
                return size
            }
        }
    } catch (throwable: Throwable) {
    }
    return size
}

fun getFilesNumber(dir: File?): Int {
    return dir?.listFiles()?.size ?: 0
}

fun getTransferDockDirPath(): String {
    return TRANSFER_DOCK_FOLDER_PATH
}

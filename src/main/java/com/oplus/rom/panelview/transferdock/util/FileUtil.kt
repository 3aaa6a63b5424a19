package com.oplus.rom.panelview.transferdock.util

import android.os.Environment
import android.util.Log

import com.oplus.rom.App

import java.io.File

const val TRANSFER_DOCK_DIR = "transferdock"
const val CACHE_FOLDER = "cache"
/**
 * Hidden folder (leading dot) under public Downloads, named from the package with dots turned into
 * underscores, e.g. a.b.c gives .a_b_c.
 */
val TRANSFER_DOCK_ROOT_DIR =
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath +
            File.separator + "." + App.sContext.packageName.replace(".", "_")
val TRANSFER_DOCK_FOLDER_PATH = TRANSFER_DOCK_ROOT_DIR + File.separator + TRANSFER_DOCK_DIR
val TRANSFER_DOCK_CACHE_FOLDER_PATH = TRANSFER_DOCK_ROOT_DIR + File.separator + CACHE_FOLDER
private const val UNIT = 1024.0f
private const val TAG = "FileUtil"

/**
 * Walks depth-first so each directory is emptied before its own delete. A failure, including a
 * null listing, is logged and ends only that directory's pass, because each recursive call has its
 * own catch.
 */
fun deleteFiles(dir: File?) {
    try {
        dir?.let {
            if (it.exists()) {
                if (it.isDirectory) {
                    it.listFiles()!!.forEach { fileFilter ->
                        if (fileFilter.isFile) {
                            fileFilter.delete()
                        } else if (fileFilter.isDirectory) {
                            deleteFiles(fileFilter)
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
    // Divides by 1024 and moves up one unit while the quotient is at least 1. Between steps the
    // size is cut to whole units, e.g. 1610612736 B gives 1572864 KB, then 1536 MB, then "1.50GB".
    var size = getFileSize(dir)
    var unit = "${size}B"
    val rem = size / UNIT
    if (Math.floor(rem.toDouble()) > 0) {
        // The default locale sets the decimal separator, so the text may read "1,50KB".
        unit = "%.2f".format(rem).toString() + "KB"
        size = (rem).toLong()
    }
    val remTemp = size / UNIT
    if (Math.floor(remTemp.toDouble()) > 0) {
        unit = "%.2f".format(remTemp).toString() + "MB"
        size = remTemp.toLong()
    }
    val unitB = size / UNIT
    if (Math.floor(unitB.toDouble()) > 0) {
        unit = "%.2f".format(unitB).toString() + "GB"
    }
    return unit
}

/**
 * Sums file lengths recursively and skips entries that are neither file nor directory. Any failure
 * is swallowed and returns the total gathered so far.
 */
fun getFileSize(dir: File?): Long {
    var size = 0L
    try {
        dir?.let {
            if (it.exists()) {
                if (it.isDirectory) {
                    for (fileFilter in it.listFiles()!!) {
                        size += if (fileFilter.isFile) {
                            fileFilter.length()
                        } else if (fileFilter.isDirectory) {
                            getFileSize(fileFilter)
                        } else {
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
    // Counts direct entries only, files and directories alike. A null, missing or non-directory
    // dir gives 0.
    return dir?.listFiles()?.size ?: 0
}

fun getTransferDockDirPath(): String {
    return TRANSFER_DOCK_FOLDER_PATH
}

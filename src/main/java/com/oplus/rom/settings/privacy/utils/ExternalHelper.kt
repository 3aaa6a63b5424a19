/*
 * Opens outside apps on the notes folders for a chosen TYPE, always with NEW_TASK intents.
 * jumpToFileManager sends images to an image viewer. Other types go to jumpToFileManagerInternal,
 * which tries two file manager packages in turn and then falls back to jumpToDocumentsUI. Each
 * launch catches and logs its own failure, so callers get no result back.
 */
package com.oplus.rom.settings.privacy.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log
import java.io.File

object ExternalHelper {
    private const val TAG = "ExternalHelper"
    private const val NOTE = "Notes"
    private const val TYPE_ALL = "*/*"
    /**
     * These paths are relative to the primary external storage root. The same strings serve as
     * DocumentsUI document IDs after the "primary:" prefix and as File children in
     * jumpToFileManager. TXT uses the bare Downloads folder, while WORD uses its Notes subfolder.
     */
    private val PATH_DOCUMENTS_IMG = "${Environment.DIRECTORY_PICTURES}/${NOTE}"
    private val PATH_DOCUMENTS_AUDIO = "${Environment.DIRECTORY_MUSIC}/${NOTE}"
    private val PATH_DOWNLOADS_TXT = "${Environment.DIRECTORY_DOWNLOADS}"
    private val PATH_DOWNLOADS_WORD = "${Environment.DIRECTORY_DOWNLOADS}/${NOTE}"
    private const val URI_DOCUMENTS = "content://com.android.externalstorage.documents/document/primary:"
    private const val ACTION_BROWSER_FILE = "oplus.intent.action.filemanager.BROWSER_FILE"
    private const val EXTRA_CURRENT_DIR = "CurrentDir"

    enum class TYPE {
        IMG, AUDIO, TXT, WORD
    }

    fun jumpGallery(context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.type = "image/*"
        // NEW_TASK lets the launch succeed when context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "jumpGallery err:$e")
        }
    }

    fun jumpToDocumentsUI(context: Context, type: TYPE) {
        val path = when (type) {
            TYPE.IMG -> PATH_DOCUMENTS_IMG
            TYPE.AUDIO -> PATH_DOCUMENTS_AUDIO
            TYPE.TXT -> PATH_DOWNLOADS_TXT
            TYPE.WORD -> PATH_DOWNLOADS_WORD
        }
        // For TYPE.AUDIO this appends DIRECTORY_MUSIC + "/Notes" straight after "primary:". The
        // slash is not encoded.
        val uri = Uri.parse("$URI_DOCUMENTS$path")
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = TYPE_ALL
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The initial URI only sets the picker's starting folder, and TYPE_ALL still lets any
            // file be chosen. Because startActivity is used rather than a for-result call, the
            // picked document never comes back here.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "jumpToDocumentsUI err:$e")
        }
    }

    /**
     * type is used only in the last fallback, to pick the DocumentsUI folder. The file manager
     * gets dir as an absolute path in the CurrentDir extra.
     */
    private fun jumpToFileManagerInternal(context: Context, dir: File, type: TYPE) {
        try {
            val intent = Intent(ACTION_BROWSER_FILE)
            intent.setPackage("com.coloros.filemanager")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_CURRENT_DIR, dir.absolutePath)
            context.startActivity(intent)
            Log.d(TAG, "jumpToFileManager use coloros")
        } catch (e: Throwable) {
            Log.e(TAG, "jumpToFileManager coloros err:$e")
            try {
                val intent = Intent(ACTION_BROWSER_FILE)
                intent.setPackage("com.oneplus.filemanager")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(EXTRA_CURRENT_DIR, dir.absolutePath)
                context.startActivity(intent)
                Log.d(TAG, "jumpToFileManager use oplus")
            } catch (e: Throwable) {
                Log.e(TAG, "jumpToFileManager oplus err:$e")
                Log.d(TAG, "jumpToFileManager use DocumentsUI")
                // This is the last resort, and its own failure is logged inside jumpToDocumentsUI.
                jumpToDocumentsUI(context, type)
            }
        }
    }

    /**
     * 图片跳转图库，其他类型跳转文件管理器，失败时回退到 DocumentsUI
     */
    fun jumpToFileManager(context: Context, type: TYPE) {
        when (type) {
            TYPE.IMG -> {
                jumpGallery(context)
            }
            TYPE.AUDIO -> {
                // dir resolves against the external storage root, for example root/Music/Notes.
                // This matches the folder jumpToDocumentsUI opens for the same type.
                val dir = File(Environment.getExternalStorageDirectory(), PATH_DOCUMENTS_AUDIO)
                jumpToFileManagerInternal(context, dir, type)
            }
            TYPE.TXT -> {
                val dir = File(Environment.getExternalStorageDirectory(), PATH_DOWNLOADS_TXT)
                jumpToFileManagerInternal(context, dir, type)
            }
            TYPE.WORD -> {
                val dir = File(Environment.getExternalStorageDirectory(), PATH_DOWNLOADS_WORD)
                jumpToFileManagerInternal(context, dir, type)
            }
        }
    }
}

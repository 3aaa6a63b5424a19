/*
 * Keeps a process-wide map from a URI's string form to a ParcelFileDescriptor, separate from the
 * provider's own cache. putFileDumpDescriptor clears the map before storing, so isUriInMap is true
 * only for the most recent URI until deleteMapByUri removes it.
 */
package com.oplus.rom.provider

import android.net.Uri
import android.os.ParcelFileDescriptor

import com.oplus.rom.utils.DebugLog

object FileUriInfo {
    private const val TAG = "FileUriInfo"

    private var mCacheMap: HashMap<String, Any?> = HashMap<String, Any?>()

    /**
     * A null descriptor still creates a key, so isUriInMap returns true for that URI.
     */
    fun putFileDumpDescriptor(uri: Uri, fileDescriptor: ParcelFileDescriptor?) {
        if (mCacheMap == null) {
            mCacheMap = HashMap<String, Any?>()
        }
        mCacheMap.clear()
        val uriString = uri.toString()
        DebugLog.i(TAG, "putFileDumpDescriptor start uriString is $uriString")
        mCacheMap.put(uriString, fileDescriptor)
        val isContainer = mCacheMap.containsKey(uriString)
        DebugLog.i(
            TAG,
            "putFileDumpDescriptor start uriString is $uriString   isContainer is $isContainer"
        )
    }

    /**
     * Returns only true or false; the emptiness check is only logged.
     */
    fun isUriInMap(uriString: String): Boolean? {
        val isContainer = mCacheMap.containsKey(uriString)
        val isEmpty = mCacheMap.isEmpty()
        DebugLog.i(
            TAG,
            "isUriInMap start uriString is $uriString   isContainer is $isContainer  isEmpty is $isEmpty"
        )
        return isContainer
    }

    /**
     * The argument must be the exact uri.toString() used when storing, or nothing is removed.
     */
    fun deleteMapByUri(uri: String) {
        DebugLog.i(TAG, "deleteMapByUri start uriString is $uri")
        mCacheMap.remove(uri)
    }
}

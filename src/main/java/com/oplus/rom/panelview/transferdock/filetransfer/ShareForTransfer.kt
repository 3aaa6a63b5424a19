/*
 * Holds one share request: the sending package, an optional source and typed contents, with
 * derived flags that classify it.
 */
package com.oplus.rom.panelview.transferdock.filetransfer

import android.text.TextUtils

class ShareForTransfer {
    companion object{
        /**
         * Type codes stored in ContentInfo.type.
         */
        const val CONTENT_TEXT = 0//0==文本，1==文件
        const val CONTENT_FILE_URI = 1//0==文本，1==文件
        const val CONTENT_LINK_URI = 2//2=分享链接
    }
    var fromPackage:String? = null
    var source: SourceInfo ? = null
    var contents:MutableList<ContentInfo> = mutableListOf()

    data class SourceInfo(var title: String = "", var subTitle: String = "", var deeplink: String = "", var url:String = "")

    data class ContentInfo(var type: Int, var value: String)

    val isAvailable:Boolean get() {
        return isHaveContentInfo || isHaveSource
    }

    /**
     * True for a pure deeplink share, with a source deeplink present and contents empty.
     */
    val isDeepLinkWithoutContent:Boolean get() {
        return isHaveSource && !isHaveContentInfo
    }

    /**
     * 是否有Content，如果没有Content，有可能是纯deeplink
     */
    val isHaveContentInfo:Boolean get() {
        return !contents.isNullOrEmpty()
    }

    val isHaveSource:Boolean get() {
        // A null source and an empty deeplink both count as no source.
        return !TextUtils.isEmpty(source?.deeplink)
    }
}

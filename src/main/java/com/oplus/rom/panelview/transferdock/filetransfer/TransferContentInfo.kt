/*
 * Plain holder of a content string, an isAll flag and a duration.
 */
package com.oplus.rom.panelview.transferdock.filetransfer

data class TransferContentInfo(
    var isAll: Boolean = false,
    var content: String = "",
    var duration: Long = 0L
)

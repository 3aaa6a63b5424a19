/*
 * One dock entry: a type code plus optional name, path and link image URL.
 */
package com.oplus.rom.panelview.transferdock.filetransfer

data class TransferDockFile(var type: Int,var fileName: String? = null, var absolutePath: String? = null,var linkImgUrl:String? = null)

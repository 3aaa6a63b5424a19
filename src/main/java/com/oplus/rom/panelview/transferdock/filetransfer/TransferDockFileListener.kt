/*
 * Callbacks for a transfer identified by an int id, covering start, preparation, progress,
 * completion and lack of storage space.
 */
package com.oplus.rom.panelview.transferdock.filetransfer

import android.net.Uri

import com.oplus.rom.permanent.repository.database.transferdock.TransferDockFileInfo

import java.util.ArrayList

interface TransferDockFileListener {
    fun onTransferStart(id: Int, transferDockFileInfos: ArrayList<TransferDockFileInfo>?)
    fun onTransferPrepare(id: Int)
    fun onTransferFinish(id: Int,isComplete:Boolean)
    fun onTransferContentProcess(id: Int, isComplete: Boolean, fileName: String?)
    /**
     * Reports progress as size against total for the file at the given uri.
     */
    fun onTransferFileProcess(id: Int,size: Long, total: Long, uri: Uri?, fileName: String?)
    fun onTransferWithNoSpace(id: Int, isRomSizeAvailable: Boolean, shareForTransfer: ShareForTransfer?,maxSizeForGb:Int)
}

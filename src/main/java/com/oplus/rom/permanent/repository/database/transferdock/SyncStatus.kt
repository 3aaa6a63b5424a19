/*
 * Integer sync state codes for stored items. UPLOADING shares 2 with STATUS_DEL_SYNC, and
 * STATUS_DEL_NO_SYNC shares 1 with NO_DOWNLOAD, so a value alone cannot tell the two groups apart.
 */
package com.oplus.rom.permanent.repository.database.transferdock

object SyncStatus {
    const val SYNC_DONE           = 0
    const val NO_DOWNLOAD         = 1
    const val DOWNLOADING         = 3
    const val NO_UPLOAD           = 4
    const val UPLOAD_PAUSED       = 5
    const val UPLOADING           = 2
    const val DOWNLOAD_PAUSED     = 6
    const val CLOUD_DELETE        = 7
    const val SAVING              = 8
    const val STATUS_DEL_SYNC     = 2
    const val STATUS_DEL_NO_SYNC  = 1
}

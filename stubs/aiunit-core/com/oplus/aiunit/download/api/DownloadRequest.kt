// Stand-in for the AI unit SDK's model download (com.oplus.aiunit.download), done by the device AI service.
package com.oplus.aiunit.download.api

import com.oplus.aiunit.download.core.DownloadListener

/** What to download (the unit's detect name) and how. */
class DownloadRequest {
    var detectName: String = ""
    var silence: Boolean = true
    var enableProgressUI: Boolean = false
    var enableProgressCallback: Boolean = false
    var enableCellular: Boolean = false
    var downloadListener: DownloadListener? = null
}

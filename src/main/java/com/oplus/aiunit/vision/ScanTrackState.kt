package com.oplus.aiunit.vision

import com.oplus.aiunit.vision.result.scan.DetectData

/**
 * What ScanClient keeps between frames to track a code: the last region, when it was seen and what was
 * detected there.
 */
class ScanTrackState {
    var lastRegion: Region? = null
    var lastTimeMillis: Long = 0L
    var lastResult: ArrayList<DetectData>? = null
}

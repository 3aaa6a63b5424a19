/*
 * Groups the detected regions and decoded results from one scan; both lists stay null until
 * assigned, and toString prints them on separate lines.
 */
package com.oplus.aiunit.vision.result.scan

import java.util.ArrayList

class ScanResult {
    var detectResult: ArrayList<DetectData>? = null
    var decodeResult: ArrayList<QBarScanResult>? = null
    override fun toString(): String {
        return StringBuilder("detectResult: ").append(detectResult).append("\ndecodeResult: ").append(decodeResult).toString()
    }
}

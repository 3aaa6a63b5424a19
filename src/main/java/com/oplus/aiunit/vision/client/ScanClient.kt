/*
 * Runs scan detection on a Bitmap or on raw frame bytes through ScanDetector. For byte frames with
 * runType 1, optimizeTrack set and forceDetect unset, it first tries to reuse the previous
 * detection: it builds a Region from the frame size, the option point and a 100-bucket byte-sum
 * fingerprint, and returns the cached result when the previous frame matches within 180 ms of the
 * last detector run. Otherwise the detector runs, and in tracking mode the time and result are
 * stored in ScanTrackState.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.protocol.common.ImageFormat
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.Region
import com.oplus.aiunit.vision.ScanTrackState
import com.oplus.aiunit.vision.detector.scan.ScanDetector
import com.oplus.aiunit.vision.result.scan.DetectData
import com.oplus.aiunit.vision.result.scan.ScanResult
import com.oplus.aiunit.vision.slot.scan.ScanInputSlot
import com.oplus.aiunit.vision.slot.scan.ScanInputSlot.ScanOptions
import com.oplus.aiunit.vision.slot.scan.ScanOutputSlot

/**
 * Scan detection input and output control.
 *
 */
@Suppress("unused")
class ScanClient(context: Context) :
    AIConnector<ScanInputSlot, ScanOutputSlot>(context, ScanDetector(context), "ScanClient") {

    companion object {}

    /**
     * Holds the last region, last detection time and last detection result across calls to the
     * byte-frame process.
     */
    private val track = ScanTrackState()

    @JvmOverloads
    fun process(
        bitmap: Bitmap,
        options: ScanOptions? = null
    ): ScanResult? {
        return runAction(object : Action<ScanResult?> {
            override fun run(): ScanResult? {
                val input = detector.createInputSlot()
                val output = detector.createOutputSlot()
                input.setValue(bitmap, options)
                detector.process(input, output)
                return output.getResult()
            }
        })
    }

    @JvmOverloads
    fun process(
        bytes: ByteArray,
        width: Int,
        height: Int,
        format: ImageFormat,
        options: ScanOptions? = null
    ): ScanResult? {
        val canUseTrack = (options != null) && (options.runType == 1 && options.optimizeTrack && !options.forceDetect)
        val result = if (canUseTrack) {
            // A missing point counts as (0, 0).
            val point = options?.point ?: Point(0, 0)
            val region = Region()
            // Region fields are reused: left and top hold frame width and height, right and bottom
            // hold the point, so the match compares frame size and point, not a rectangle.
            region.left = width
            region.top = height
            // Sum the bytes in 100 equal chunks as a cheap frame fingerprint
            region.samples = bytes?.let {
                // Integer division: 1050 bytes give a gap of 10, so buckets cover bytes 0 to 999
                // and the last 50 are ignored; fewer than 100 bytes give a gap of 0 and all-zero
                // sums. Bytes are signed, so each adds -128 to 127.
                val sampleGap = it.size / 100
                IntArray(100).apply {
                    for (index in 0 until 100) {
                        val end = (index + 1) * sampleGap
                        var sum = 0
                        for (pos in index * sampleGap until end) {
                            sum += bytes[pos]
                        }
                        this[index] = sum
                    }
                }
            }
            region.right = point.x
            region.bottom = point.y
            val lastRegion = track.lastRegion
            var detectResult: java.util.ArrayList<DetectData>? = null
            // The first tracked frame only records its region and goes to the detector.
            if (lastRegion == null) {
                track.lastRegion = region
            } else {
                // Measured from the last detector run, not the last frame.
                if (System.currentTimeMillis() - track.lastTimeMillis < 180L) {
                    if (lastRegion.left == region.left
                        && lastRegion.top == region.top
                        && lastRegion.right == region.right
                        && lastRegion.bottom == region.bottom
                        && region.isSimilar(lastRegion.samples, region.samples)
                    ) {
                        AILog.d("ScanTrack", "track by local.")
                        detectResult = track.lastResult
                    }
                }
                // Stored whether or not it matched, so each frame is compared with the one just
                // before it.
                track.lastRegion = region
            }
            if (detectResult != null) {
                // A reused result carries only detectResult.
                val data = ScanResult()
                data.detectResult = detectResult
                data
            } else null
        } else {
            null
        }
        if (result != null) {
            return result
        }
        return runAction(object : Action<ScanResult?> {
            override fun run(): ScanResult? {
                val input = detector.createInputSlot()
                val output = detector.createOutputSlot()
                input.setValue(bytes, width, height, format, options)
                detector.process(input, output)
                val scanResult = output.getResult()
                if (canUseTrack) {
                    // Only detector runs update the time, so cache hits never extend the window:
                    // once 180 ms pass after a detection, the detector runs again even for
                    // identical frames.
                    track.lastTimeMillis = System.currentTimeMillis()
                    // A null result is stored as null, which makes the next matching frame fall
                    // through to the detector.
                    track.lastResult = scanResult?.detectResult
                }
                return scanResult
            }
        })
    }

    fun clearTrack() {
        // With no stored region, the next tracked frame only records itself and goes to the
        // detector.
        track.lastRegion = null
        runAction(object : Action<Unit> {
            override fun run() {
                with(detector) {
                    (detector as? ScanDetector)?.clearTrack()
                }
            }
        })
    }
}

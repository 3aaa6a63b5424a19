/*
 * Turns the engine's JSON output into a ScanResult, once, and keeps it in cachedResult. Detect and
 * decode entries are each parsed into data objects. Their images are attached from the frame
 * package, looked up by the entry's mIndex both as an IBitmap parameter callback and as a
 * shared-memory byte array. Any parse failure is logged and yields null without filling the cache.
 */
package com.oplus.aiunit.vision.slot.scan

import android.graphics.Rect

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.data.IBitmap
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.result.scan.BarcodeFormat
import com.oplus.aiunit.vision.result.scan.ByteArrayEntity
import com.oplus.aiunit.vision.result.scan.DetectData
import com.oplus.aiunit.vision.result.scan.QBarScanResult
import com.oplus.aiunit.vision.result.scan.ScanResult

import org.json.JSONObject

class ScanOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {
    companion object {
        private const val TAG = "ScanOutputSlot"
    }

    /**
     * Public field so callers can read or reset it. While it is non-null, getResult returns it
     * without reading jsonResult or the frame package again.
     */
    @JvmField
    var cachedResult: ScanResult? = null

    /**
     * Raw Result of Scan Slot.
     */
    fun getResult(): ScanResult? {
        cachedResult?.let {
            return it
        }

        // A null or empty jsonResult skips parsing, and the method falls through to return
        // cachedResult, which is null if nothing was parsed before.
        jsonResult?.takeIf { it.isNotEmpty() }?.also { json ->
            try {
                val jsonObj = JSONObject(json)
                // The assignment happens only after the whole apply block finishes, so an
                // exception thrown partway leaves cachedResult null. If a JSON array is missing,
                // its list on ScanResult is left untouched.
                cachedResult = ScanResult().apply {
                    val detectResult = jsonObj.optJSONArray("detectResult")
                    detectResult?.let {
                        val tmpList = ArrayList<DetectData>()
                        for (i in 0 until detectResult.length()) {
                            // Entries that are not JSON objects are skipped. Missing ints default
                            // to 0, and missing scores default to 0.0.
                            detectResult.optJSONObject(i)?.also {
                                val index = it.optInt("mIndex")
                                val codeFormat = it.optInt("codeFormat")
                                val score = it.optDouble("score", 0.0).toFloat()
                                val blurScore = it.optDouble("blurScore", 0.0).toFloat()
                                val rect = Rect(
                                    it.optInt("rect_left"),
                                    it.optInt("rect_top"),
                                    it.optInt("rect_right"),
                                    it.optInt("rect_bottom")
                                )
                                val detectData = DetectData(null, null, rect, codeFormat, score, blurScore)

                                // The key is built from mIndex; for example, mIndex 2 gives
                                // "custom::scan_detect_bitmap_2". The same key is used for the
                                // shared-memory lookup below. A callback of another type makes the
                                // as-cast throw, which the outer catch turns into a null result.
                                val detectCallback = framePackage
                                    ?.paramPackage
                                    ?.getParamCallback("custom::scan_detect_bitmap_" + index) as IBitmap?
                                detectCallback?.bitmap?.let { bitmap ->
                                    detectData.originBitmap = bitmap
                                }

                                // When a byte array comes back, it is wrapped with the width and
                                // height from this JSON entry. An entry can end up with a bitmap,
                                // a byte entity, both or neither.
                                framePackage
                                    ?.removeShareMemory("custom::scan_detect_bitmap_" + index)
                                    ?.also { ba ->
                                        detectData.byteEntity = ByteArrayEntity(ba,
                                            it.optInt("detect_byte_entity_width"),
                                            it.optInt("detect_byte_entity_height")
                                        )
                                    }

                                tmpList.add(detectData)
                            }
                        }
                        this.detectResult = tmpList
                    }

                    val decodeResult = jsonObj.optJSONArray("decodeResult")
                    decodeResult?.let {
                        val tmpList = ArrayList<QBarScanResult>()
                        for (i in 0 until decodeResult.length()) {
                            decodeResult.optJSONObject(i)?.also {
                                val index = it.optInt("mIndex")
                                val qBarScanResult = QBarScanResult().apply {
                                    mShowResult = it.optString("mShowResult")
                                    // A missing or unrecognised mScanType makes valueOf throw
                                    // IllegalArgumentException, which maps to ERROR_FORMAT instead
                                    // of failing the whole parse.
                                    mScanType = try {
                                        BarcodeFormat.valueOf(it.optString("mScanType"))
                                    } catch (e: IllegalArgumentException) {
                                        BarcodeFormat.ERROR_FORMAT
                                    }
                                    mScore = it.optDouble("mScore", 0.0).toFloat()
                                    mMaxZoomValue = it.optInt("mMaxZoomValue")
                                    mRect = Rect(
                                        it.optInt("rect_left"),
                                        it.optInt("rect_top"),
                                        it.optInt("rect_right"),
                                        it.optInt("rect_bottom")
                                    )

                                    // Same lookup as for detect entries, under the
                                    // "custom::scan_decode_bitmap_" prefix with the entry's
                                    // mIndex.
                                    val decodeCallback = framePackage
                                        ?.paramPackage
                                        ?.getParamCallback("custom::scan_decode_bitmap_" + index) as IBitmap?
                                    decodeCallback?.bitmap?.let { bitmap ->
                                        decodeImg = bitmap
                                    }

                                    framePackage
                                        ?.removeShareMemory("custom::scan_decode_bitmap_" + index)
                                        ?.also { ba ->
                                            byteArrayEntity = ByteArrayEntity(ba,
                                                it.optInt("decode_byte_entity_width"),
                                                it.optInt("decode_byte_entity_height")
                                            )
                                        }
                                }
                                tmpList.add(qBarScanResult)
                            }
                        }
                        this.decodeResult = tmpList
                    }
                }
            } catch (e: Exception) {
                // Any exception during parsing, such as malformed JSON or a failed cast, ends
                // here. It is logged and null is returned, with no partial result kept.
                AILog.e(TAG, "getResult failed. " + e.message)
                return null
            }
        }

        // Reached after a successful parse or when there was no JSON to read.
        return cachedResult
    }
}

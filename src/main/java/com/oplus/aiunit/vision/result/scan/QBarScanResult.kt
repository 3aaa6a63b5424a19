/*
 * Carries one decoded code result: trimmed text, format, bounding rectangle, score, and an
 * optional image or raw bytes. Each constructor fills a different subset of these. The text,
 * format and rectangle are lateinit, so reading one that a constructor skipped throws until it is
 * assigned. The rectangle and score can also be set later through setRect and setScore.
 */
package com.oplus.aiunit.vision.result.scan

import android.graphics.Bitmap
import android.graphics.Rect

open class QBarScanResult {
    var width: Int = 0
    var height: Int = 0
    var decodeImg: Bitmap? = null
    var byteArrayEntity: ByteArrayEntity?= null
    lateinit var mShowResult: String
    lateinit var mScanType: BarcodeFormat
    lateinit var mRect: Rect
    var mScore: Float = 0f
    var mMaxZoomValue: Int = 0
    var currentState: Pair<Int, Boolean> = Pair(0, false)
    var isFromCamera:Boolean = false

    /**
     * Leaves the text, format and rectangle unset, so callers must assign all three before
     * toString or any other read.
     */
    constructor()

    /**
     * Builds a failed scan: empty text, the given format and a zero-size rectangle, so toString
     * works on it.
     */
    constructor(error: BarcodeFormat) {
        mShowResult = ""
        mScanType = error
        mRect = Rect(0,0,0,0)
    }

    constructor(text: String, barcodeFormat: BarcodeFormat) {
        mShowResult = text.trim()
        mScanType = barcodeFormat
    }

    constructor(text: String, barcodeFormat: BarcodeFormat, rect: Rect){
        mShowResult = text.trim()
        mScanType = barcodeFormat
        mRect = rect
    }

    constructor(decodeImg: Bitmap?, text: String, barcodeFormat: BarcodeFormat, rect: Rect) {
        this.decodeImg = decodeImg
        mShowResult = text.trim()
        mScanType = barcodeFormat
        mRect = rect
    }

    constructor(text: String, barcodeFormat: BarcodeFormat, score: Float, rect: Rect){
        mShowResult = text.trim()
        mScanType = barcodeFormat
        mScore = score
        mRect = rect
    }

    constructor(decodeImg: Bitmap?, text: String, barcodeFormat: BarcodeFormat) {
        this.decodeImg = decodeImg
        mShowResult = text.trim()
        mScanType = barcodeFormat
    }

    constructor(
        decodeImg: Bitmap?,
        byteEntity: ByteArrayEntity?,
        text: String,
        barcodeFormat: BarcodeFormat,
        score:Float,
        rect: Rect
    ) {
        this.decodeImg = decodeImg
        this.byteArrayEntity = byteEntity
        mShowResult = text.trim()
        mScanType = barcodeFormat
        mScore = score
        mRect = rect
    }

    fun setRect(rect: Rect){
        this.mRect = rect
    }

    fun setScore(score: Float){
        this.mScore = score
    }

    /**
     * Constructors that take no rect leave mRect unset, so setRect must run before this call or
     * the lateinit read throws.
     */
    override fun toString(): String {
        return StringBuilder("QBarScanResult(text:").append(mShowResult).append(", scanType:").append(mScanType).append(", rect:")
            .append(mRect.toShortString()).append(", byte: ").append(byteArrayEntity).append(", bitmap: [").append(decodeImg?.width)
            .append(", ").append(decodeImg?.height).append("])").toString()
    }
}

/*
 * Pairs an OCRResult with its full text. The text is either supplied directly or, with the
 * one-argument constructor, built by joining each item's text in order with no separator.
 */
package com.oplus.aiunit.vision.result.ocr

class OcrCompatResult {
    var ocrResult: OCRResult? = null
    var allText: String = ""
        get() = field

    constructor(ocrResult: OCRResult, text: String) {
        this.ocrResult = ocrResult
        this.allText = text
    }

    constructor(ocrResult: OCRResult) {
        this.ocrResult = ocrResult
        allText = buildAllText()
    }

    private fun buildAllText(): String {
        return StringBuilder().apply {
            ocrResult?.items?.forEach {
                append(it.text)
            }
        }.toString()
    }

    override fun toString(): String =
        "OcrCompatResult[${ocrResult?.toJsonString()}, $allText]"
}

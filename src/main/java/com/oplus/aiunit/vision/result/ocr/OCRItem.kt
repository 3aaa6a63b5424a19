package com.oplus.aiunit.vision.result.ocr

/**
 * One recognised text line and its box (left, top, right, bottom).
 */
class OCRItem {
    var text: String? = null
    var rect: DoubleArray? = null
}

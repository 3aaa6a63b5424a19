/*
 * Pairs each code format name with a fixed integer from 0 to 5.
 */
package com.oplus.aiunit.vision.result.scan

enum class CodeFormat(val format: Int) {
    ONE_BAR_CODE(0),
    QR_CODE(1),
    WX_CODE(2),
    DY_CODE(3),
    ZFB_CODE(4),
    TB_CODE(5)
}

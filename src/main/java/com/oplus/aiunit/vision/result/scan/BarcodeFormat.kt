package com.oplus.aiunit.vision.result.scan

/**
 * The format of a scanned code, as the scan unit names it ("mScanType"); ERROR_FORMAT when unknown.
 */
enum class BarcodeFormat {
    ERROR_FORMAT,
    ONE_BAR_CODE,
    QR_CODE,
    WX_CODE,
    DY_CODE,
    ZFB_CODE,
    TB_CODE
}

/*
 * Holds the name strings for detectors; a name passed to BaseDetectChain becomes its log tag and
 * its "De-" thread-name suffix, and UNKNOWN names the placeholder link.
 */
package com.oplus.ointent.api.base

/**
 * 检测名称常量
 */
object DetectName {
    const val UNKNOWN = "unknown"

    const val DETECT_ADDRESS = "AddressIntentDetector"
    const val DETECT_BOOK = "BookDetector"
    const val DETECT_CURRENCY_RATE = "CurrencyRateDetector"
    const val DETECT_EMAIL = "EmailDetector"
    const val DETECT_TEL_PHONE = "TelPhoneDetector"
    const val DETECT_TOKEN = "TokenDetector"
    const val DETECT_UNIT = "UnitDetector"
    const val DETECT_WEB_URL = "WebUrlDetector"

    // NER 检测名称
    const val DETECT_NER = "NerIntentDetector"

    const val DETECT_SCHEDULE = "ScheduleIntentDetector"
    // 翻译检测名称
    const val DETECT_TRANSLATE = "LanIDDetector"

}

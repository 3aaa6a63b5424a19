/*
 * Carries nullable data with app and platform types defaulting to -1.
 */
package com.oplus.rom.share.bean

data class NlpInfo(
    val appType: Int = -1,
    var data: String? = "",
    val platformType: Int = -1
)

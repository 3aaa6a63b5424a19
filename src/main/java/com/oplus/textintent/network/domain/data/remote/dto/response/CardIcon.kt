package com.oplus.textintent.network.domain.data.remote.dto.response

import androidx.annotation.Keep

/**
 * @Description:自定义动力app卡片图标数据结构
 */
@Keep
data class CardIcon(
    val largeIcon: String,
    val smallIcon: String,
)

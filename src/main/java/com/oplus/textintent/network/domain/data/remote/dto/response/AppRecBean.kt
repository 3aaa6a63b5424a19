package com.oplus.textintent.network.domain.data.remote.dto.response

import androidx.annotation.Keep

/**
 * @Description:自定义AppMarket在卡片的数据
 */
@Keep
data class AppRecBean(
    val appName: String?,
    val packageNames: List<String>?,
    val cardIcon: CardIcon?,
    val commercialUser: Boolean?,
)

package com.oplus.textintent.network.domain.data.remote.dto.request

/**
 *
 * package:com.oplus.textintent.network.domain.data.remote.dto.request
 * function: 口令service链接实体类
 */
data class GetKouLingDeepLinkReq(
    /**
     * 口令pwdKey
     */
    val pwdKey: String,

    /**
     * 目标平台
     */
    val platform: Int,

    /**
     * 需要后台上报的埋点数据
     */
    val source: String,

    /**
     * cps供应商
     */
    val supplier: String,

    /**
     * 业务场景
     */
    val appSwitchTag: Boolean,
)

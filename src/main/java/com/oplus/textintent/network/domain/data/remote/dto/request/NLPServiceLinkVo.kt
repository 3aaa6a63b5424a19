package com.oplus.textintent.network.domain.data.remote.dto.request

/**
 * package:com.oplus.textintent.network.domain.data.remote.dto.request
 * function: 类型与服务key
 */
data class NLPServiceLinkVo(
    /**
     * 服务Key值
     */
    val key: String,

    /**
     * 服务类型，如 EXPRESS_CODE
     */
    @IntentServiceType
    val serviceType: String,
)

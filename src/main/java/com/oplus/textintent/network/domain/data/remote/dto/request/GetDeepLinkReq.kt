package com.oplus.textintent.network.domain.data.remote.dto.request

/**
 * package:com.oplus.textintent.network.domain.data.remote.dto.request
 * function: 服务链接请求参数
 */
data class GetDeepLinkReq(
    /**
     * 用于解析服务的类型与服务key
     */
    val services: List<NLPServiceLinkVo>,
)

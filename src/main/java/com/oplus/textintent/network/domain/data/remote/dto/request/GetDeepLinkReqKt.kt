/*
 * Wraps one NLPServiceLinkVo in a new one-element mutable list, the list type
 * GetDeepLinkReq.services takes.
 */
@file:JvmName("GetDeepLinkReqKt")

package com.oplus.textintent.network.domain.data.remote.dto.request

/**
 * 扩展函数：将服务链接参数包装为可变列表
 */
fun NLPServiceLinkVo.toMutableList(): MutableList<NLPServiceLinkVo> {
    val pwdKeyResList: MutableList<NLPServiceLinkVo> = mutableListOf()
    pwdKeyResList.add(this)
    return pwdKeyResList
}

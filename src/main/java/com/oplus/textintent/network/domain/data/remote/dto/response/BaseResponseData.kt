/*
 * Generic server reply envelope with a status code, optional message, request id and a typed,
 * nullable payload.
 */
package com.oplus.textintent.network.domain.data.remote.dto.response

/**
 *
 * package:com.oplus.textintent.network.domain.data.remote.dto.response
 * function: 基础网络请求返回数据结构
 */
data class BaseResponseData<T>(
    /**
     *  服务请求状态码
     */
    val code: Int,

    val msg: String? = null,

    /**
     * 请求id
     */
    val requestId: String,

    /**
     * 业务数据
     */
    val data: T? = null,
) {
    /**
     * A reply with code 200 but null data still returns false.
     */
    fun isSuccess(): Boolean {
        return 200 == code && data != null
    }
}

/*
 * Reply envelope for tracking-link reports, with a ret code, message and optional payload.
 */
package com.oplus.textintent.network.domain.data.remote.dto.response

import androidx.annotation.Keep

/**
 * @Description:各插件cps联盟链接上报返回结果
 */
@Keep
data class CpsTrackLinkResponse<T>(
    // 返回码，ret=0表示成功
    val ret: Int = 0,

    val msg: String? = null,

    /**
     * 业务数据
     */
    val data: T? = null,
) {
    /**
     * Only ret is checked, so a reply with null data still succeeds.
     */
    fun isSuccess(): Boolean {
        return ret == 0
    }
}

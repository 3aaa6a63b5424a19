package com.oplus.textintent.network.domain.data.remote.dto.response

import androidx.annotation.Keep

/**
 * CpsTrackVO
 *
 * @param event 上报事件类型 1展示, 2点击
 * @param timeInterval 间隔上报时间
 * @param urls 上报URL
 */
@Keep
data class CpsTrackVO(
    val event: Int,
    val timeInterval: Long,
    val urls: List<String>?
) {
    /**
     * Values for event; getTrackUrl in ServiceKouLingLinkVo selects a track by comparing against
     * these.
     */
    companion object {
        const val EVENT_TRACK_SHOW = 1
        const val EVENT_TRACK_CLICK = 2
    }
}

/*
 * Holds a service link with platform and card data; getTrackUrl scans tracks in order for an
 * event's reporting URL.
 */
package com.oplus.textintent.network.domain.data.remote.dto.response

import androidx.annotation.Keep

/**
 * ServiceKouLingLinkVo
 *
 * @param tracks 上报
 */
@Keep
data class ServiceKouLingLinkVo(
    var platform: PlatformBeen?,
    var deeplink: String?,
    val title: String?,
    var cardIcon: CardIcon?,
    var commercialUser: Boolean?,
    val tracks: List<CpsTrackVO?>? = null
){
    /**
     * 获取指定事件的上报URL
     */
    fun getTrackUrl(event: Int) : String? {
        if (tracks != null && tracks.isNotEmpty()){
            for (cpsTrackVO in tracks){
                if (cpsTrackVO != null && cpsTrackVO.event == event){
                    // Entries with null or empty urls are skipped, so later matches still count.
                    if (cpsTrackVO.urls != null && cpsTrackVO.urls.isNotEmpty()){
                        return cpsTrackVO.urls.first()
                    }
                }
            }
        }
        // Null when tracks is null, empty, or has no usable match.
        return null
    }
}

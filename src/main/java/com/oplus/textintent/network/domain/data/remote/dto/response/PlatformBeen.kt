/*
 * Describes a platform entry whose eventType chooses between launching by intent and by deeplink;
 * isDeepLink checks only for the deeplink value, so any other value counts as intent.
 */
package com.oplus.textintent.network.domain.data.remote.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * PlatformBeen
 *
 * @param type 平台类型
 * @param eventType //事件类型  1-intent 2-deeplink
 */
@Keep
data class PlatformBeen(
    val appName: String?,
    @SerializedName("platformType")
    val type: Int,
    val cardTitle: String?,
    val buttonName: String?,
    var eventType: Int,
    val cardIcon: CardIcon?,
    val downloadIcon: String?,
    val appPackage: List<String>?
){
    companion object {
        /**
         * 事件类型
         * 1-intent 2-deeplink
         */
        const val EVENT_INTENT = 1
        const val EVENT_DEEPLINK = 2
    }

    /**
     * 是否是deeplink,否则是intent
     */
    fun isDeepLink() : Boolean{
        // Any value other than 2, including unknown ones, yields false.
        return eventType == EVENT_DEEPLINK
    }
}

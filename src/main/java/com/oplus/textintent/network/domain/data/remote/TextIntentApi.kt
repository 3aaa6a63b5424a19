package com.oplus.textintent.network.domain.data.remote

import com.oplus.textintent.network.domain.data.remote.dto.request.GetDeepLinkReq
import com.oplus.textintent.network.domain.data.remote.dto.request.GetKouLingDeepLinkReq
import com.oplus.textintent.network.domain.data.remote.dto.response.AppRecBean
import com.oplus.textintent.network.domain.data.remote.dto.response.BaseResponseData
import com.oplus.textintent.network.domain.data.remote.dto.response.CpsTrackLinkResponse
import com.oplus.textintent.network.domain.data.remote.dto.response.GetDeepLinkData
import com.oplus.textintent.network.domain.data.remote.dto.response.ServiceKouLingLinkVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * package:com.oplus.textintent.network.domain.data.remote
 * function: 网络请求Api
 */
interface TextIntentApi {

    /**NLP识别结果调用多平台实体链接组件接口服务
     *
     */
    @POST("/wisdom/nlp/v1/serviceLink")
    suspend fun getDeepLink(
        @Body requestBean: GetDeepLinkReq,
    ): BaseResponseData<GetDeepLinkData>

    /**取口令网络请求
     *
     */
    @POST("/wisdom/pwd/convert2Link")
    suspend fun getKouLingDeepLink(
        @Body requestBean: GetKouLingDeepLinkReq,
    ): BaseResponseData<MutableList<ServiceKouLingLinkVo>>

    /**各插件厂商跟踪用户点击推广上报链接
     *
     */
    @GET
    suspend fun tracksLinkUrlReport(@Url url: String): CpsTrackLinkResponse<Any>

    /**
     * 获取口令适配的APP列表
     */
    @GET("/wisdom/pwd/appRecContent")
    suspend fun getAppRecList(): BaseResponseData<List<AppRecBean>>
}

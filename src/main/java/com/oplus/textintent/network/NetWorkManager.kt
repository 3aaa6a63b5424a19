/*
 * Turns text into links and reports tracking URLs by driving three use-case objects. Each use case
 * is created lazily on first use and then shared by every call on this instance. Each public
 * suspend method builds a request, collects the flow the use case returns, and passes every
 * emitted Resource through a matching private process function. Because each emission overwrites
 * the local result, the method returns whatever the last emission mapped to, so a final error or
 * empty emission yields null or false. A nested abstract Continuation splits a coroutine Result
 * into success and failure callbacks.
 */
package com.oplus.textintent.network

import com.oplus.rom.utils.DebugLog
import com.oplus.textintent.network.common.Resource
import com.oplus.textintent.network.domain.data.remote.dto.request.GetKouLingDeepLinkReq
import com.oplus.textintent.network.domain.data.remote.dto.request.IntentServiceType
import com.oplus.textintent.network.domain.data.remote.dto.request.NLPServiceLinkVo
import com.oplus.textintent.network.domain.data.remote.dto.response.CpsTrackLinkResponse
import com.oplus.textintent.network.domain.data.remote.dto.response.GetDeepLinkData
import com.oplus.textintent.network.domain.data.remote.dto.response.ServiceKouLingLinkVo
import com.oplus.textintent.network.domain.datacase.GetDeepLinkIntentCase
import com.oplus.textintent.network.domain.datacase.GetKouLingDeepLink
import com.oplus.textintent.network.domain.datacase.KoulingTracksLinkReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description  NetWorkManager网络请求管理主类
 */
class NetWorkManager {


    companion object{
        private const val TAG="NetWorkManager"
    }
    /**
     * flow异步获取深度链接结果的方案
     */
    private val getDeepLinkIntentCase: GetDeepLinkIntentCase by lazy {//单例容器
        GetDeepLinkIntentCase()
    }

    /**
     * Yields the link of the first service link only for a Success carrying a non-empty list. An
     * empty or null list is logged and gives null, as do an Error and any other Resource.
     */
    private fun processFastResult(result:Resource<GetDeepLinkData>):String?{

        if (result is Resource.Success){
            if (result.data?.serviceLinks != null && result.data.serviceLinks.isNotEmpty()){
                val serviceLink = result.data.serviceLinks[0].link
                return serviceLink
            }else{
                DebugLog.d(TAG,"processFastResult, msg = ${result.message}, data = ${result.data}")
            }
        } else if (result is Resource.Error) {
            DebugLog.e(TAG, "processFastResult Error, msg = ${result.message}")
        }
        return null
    }


    /**
     * flow异步获取口令结果的方案
     */
    private val getKouLingDeepLinkData:GetKouLingDeepLink by lazy {//单例容器
        GetKouLingDeepLink()
    }

    /**
     * Uses the same selection rule as processFastResult but returns the whole first
     * ServiceKouLingLinkVo rather than its link field.
     */
    private fun processKouLingResult(result:Resource<List<ServiceKouLingLinkVo>>):ServiceKouLingLinkVo?{
        DebugLog.d(TAG,"processKouLingResult, msg = ${result.message}, data = ${result.data}")
        if (result is Resource.Success){
            if (result.data != null && result.data.isNotEmpty()){
                val koulingLink = result.data[0]
                return koulingLink
            }else{
                DebugLog.d(TAG,"processKouLingResult, msg = ${result.message}, data = ${result.data}")
            }
        } else if (result is Resource.Error) {
            DebugLog.e(TAG, "processKouLingResult Error, msg = ${result.message}")
        }
        return null
    }


    /**
     * 协程异步获取口令结果的方案
     */
    suspend fun obtainKouLingData(textContent: String,
                                          packName: String,
                                          platform: Int,
                                          supplier: String,
                                          appSwitchTag:Boolean):ServiceKouLingLinkVo?{

        var kouLingLinkVo:ServiceKouLingLinkVo?=null
        // The request and the collection run on the IO dispatcher. The suspend call returns only
        // after the flow completes, so the caller sees the value set by the final emission.
        withContext(Dispatchers.IO) {
            val getKouLingDeepLinkReq =
                GetKouLingDeepLinkReq(
                    textContent, platform,packName, supplier, appSwitchTag
                )
            getKouLingDeepLinkData.invoke(getKouLingDeepLinkReq).collect {
                DebugLog.d(TAG,"kouLingLinkVo $it")
                val result = processKouLingResult(it)
                kouLingLinkVo = result
                DebugLog.d(TAG,"kouLingLinkVo $kouLingLinkVo")
            }
        }
        return kouLingLinkVo
    }


    /**
     * flow异步获取CpsTrackLinkResponse结果的方案
     */
    private val koulingTracksLinkReport:KoulingTracksLinkReport by lazy {
        KoulingTracksLinkReport()
    }

   /**
    * Returns true only when a Success carries non-null data whose isSuccess() is true. A Success
    * with null or failing data, an Error, or any other emission gives false.
    */
   private fun processTrackLinkResult(result:Resource<CpsTrackLinkResponse<Any>>):Boolean{



        if (result is Resource.Success){
            if (result.data != null && result.data.isSuccess()) {
                DebugLog.d(TAG,"processTrackLinkResult, isSuccess = ${result.data.isSuccess()}")
                return result.data.isSuccess()
            }
        } else if (result is Resource.Error) {
            DebugLog.e(TAG, "processTrackLinkResult Error, msg = ${result.message}")
        }
        return false
    }
    /**
     * 协程异步获取CpsTrackLinkResponse结果的方案
     */
    suspend fun cpsTrackLinkUrlReport(url:String?):Boolean{
        var isSuccess =false
        withContext(Dispatchers.IO) {
            // A null url skips the request entirely, so the method returns its initial false.
            url?.let {
                koulingTracksLinkReport.invoke(url).collect {
                    val result = processTrackLinkResult(it)
                    isSuccess = result
                }
            }
        }
        return isSuccess
    }


    /**
     * 协程异步获取深度链接结果的方案
     */
    suspend fun obtainDeepLinkFast(@IntentServiceType type: String, textContent: String): String? {
        var dpl: String? = null
        val vo = NLPServiceLinkVo(textContent, type)
        // Unlike the other two requests, this collection is not moved to the IO dispatcher and
        // runs in the caller's coroutine context.
        getDeepLinkIntentCase.invoke(vo).collect {
            dpl = processFastResult(it)
        }
        return dpl
    }

    /**
     * 将Result拆分为resume和resumeWithException两个回调
     */
    abstract class Continuation<in T> : kotlin.coroutines.Continuation<T> {
        abstract fun resume(value: T)

        abstract fun resumeWithException(exception: Throwable)

        /**
         * Success values go to resume and failures go to resumeWithException, so a subclass
         * implements only those two and never handles a Result directly.
         */
        override fun resumeWith(result: Result<T>) {
            result.fold(onSuccess = { resume(it) }, onFailure = { resumeWithException(it) })
        }
    }

}

/*
 * Wraps one encrypted network request for a deep link in a cold Flow of Resource states that runs
 * on the IO dispatcher. Nothing is sent until the flow is collected, and each new collection sends
 * the request again. Collectors see Loading first. Then they see Success with the response data,
 * or Error with a summary of code, requestId and msg. Any exception thrown on the way becomes
 * Error with its localized message.
 */
package com.oplus.textintent.network.domain.datacase

import com.oplus.rom.utils.DebugLog
import com.oplus.textintent.network.common.Resource
import com.oplus.textintent.network.domain.data.di.NetworkModule
import com.oplus.textintent.network.domain.data.remote.dto.request.GetKouLingDeepLinkReq
import com.oplus.textintent.network.domain.data.remote.dto.response.ServiceKouLingLinkVo
import com.oplus.textintent.network.utils.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetKouLingDeepLink() {
    /**
     * The flow is built with nullable list and element types and then cast to the declared
     * non-null type, so a Success may still carry a null list at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(
        requestBean: GetKouLingDeepLinkReq,
    ): Flow<Resource<List<ServiceKouLingLinkVo>>> = flow<Resource<List<ServiceKouLingLinkVo?>?>> {
        DebugLog.d(TAG, "invoke: ")
        try {
            emit(Resource.Loading())
            DebugLog.d(TAG, "requestBean: ${requestBean.toJson()}")
            val response =
                NetworkModule.encryptInstance.getKouLingDeepLink(requestBean)
            val formatTxt =
                "code: ${response?.code}, requestId: ${response?.requestId}, msg: ${response?.msg}"
            val data = response?.data
            DebugLog.d(TAG, "invoke $formatTxt, data:${data?.toJson()}")
            // A null response also takes the Error branch, and its summary then shows "null" for
            // code, requestId and msg.
            if (response?.isSuccess() == true) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Error(formatTxt))
            }
        } catch (throwable: Throwable) {
            // localizedMessage can be null, so the Error message may be null.
            emit(Resource.Error(throwable.localizedMessage))
        }
    }.flowOn(Dispatchers.IO) as Flow<Resource<List<ServiceKouLingLinkVo>>>

    companion object {
        private const val TAG = "GetKouLingDeepLink"
    }
}

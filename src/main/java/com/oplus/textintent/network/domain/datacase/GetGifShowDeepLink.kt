/*
 * Turns a share URL into a kwai work deep link as a cold flow, resolving the redirect and
 * extracting the work id.
 */
package com.oplus.textintent.network.domain.datacase

import com.oplus.rom.utils.DebugLog
import com.oplus.textintent.network.common.Resource
import com.oplus.textintent.network.domain.data.di.NetworkModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetGifShowDeepLink {
    operator fun invoke(url: String): Flow<Resource<String>> = flow {
        try {
            emit(Resource.Loading())
            // A null redirect counts as failure.
            val data = NetworkModule.instance.syncGetRedirectUrl(url)
                ?: return@flow emit(Resource.Error("obtain redirect url failed: $url"))
            DebugLog.d(TAG, "data:$data")
            val idRegex = Regex(WORK_ID_PATTERN)
            val id = idRegex.find(data)?.groupValues?.first()
            DebugLog.d(TAG, "id:$id")
            // A URL with no '?' gives null, and a slash just before '?' gives an empty match; both
            // end as Error.
            if (id.isNullOrEmpty().not()) {
                val deepLink = "$DEEPLINK_PRE/$id"
                emit(Resource.Success(deepLink))
            } else {
                emit(Resource.Error("obtain work id failed: $url"))
            }
        } catch (e: Throwable) {
            emit(Resource.Error(e.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        private const val TAG = "GetGifShowDeepLink"
        private const val DEEPLINK_PRE = "kwai://work"
        private const val WORK_ID_PATTERN = "[^/]*(?=\\?)"
    }
}

/*
 * Sends a tracking URL through the unencrypted network instance and reports the outcome as a cold
 * Flow of Resource states on the IO dispatcher. Collectors see Loading first. They then see
 * Success carrying the whole response, or Error naming the URL when isSuccess() is false. A thrown
 * exception becomes Error with its localized message.
 */
package com.oplus.textintent.network.domain.datacase

import com.oplus.rom.utils.DebugLog
import com.oplus.textintent.network.common.Resource
import com.oplus.textintent.network.domain.data.di.NetworkModule
import com.oplus.textintent.network.domain.data.remote.dto.response.CpsTrackLinkResponse
import com.oplus.textintent.network.utils.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class KoulingTracksLinkReport() {
    operator fun invoke(
        url: String,
    ): Flow<Resource<CpsTrackLinkResponse<Any>>> =
        flow<Resource<CpsTrackLinkResponse<Any>>> {
            try {
                emit(Resource.Loading())
                val response =
                    NetworkModule.noEncryptInstance.tracksLinkUrlReport(url)
                // A null response emits nothing after Loading, so a collector cannot count on a
                // final Success or Error.
                response?.let {
                    DebugLog.d(TAG, "data:${response.toJson()}")
                    if (it.isSuccess()) {
                        emit(Resource.Success(it))
                    } else {
                        emit(Resource.Error("tracks link report failed: $url"))
                    }
                }
            } catch (throwable: Throwable) {
                emit(Resource.Error(throwable.localizedMessage))
            }
        }.flowOn(Dispatchers.IO)

    companion object {
        private const val TAG = "KoulingTracksLinkReport"
    }
}

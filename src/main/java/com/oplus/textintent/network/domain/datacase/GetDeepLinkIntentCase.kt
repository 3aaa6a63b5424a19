/*
 * Requests a deep link for an NLP service-link request as a cold flow: each collection emits
 * Loading, flattens the request into a list, wraps it in GetDeepLinkReq and sends it through the
 * encrypted network instance.
 */
package com.oplus.textintent.network.domain.datacase

import com.oplus.textintent.network.common.Resource
import com.oplus.textintent.network.domain.data.di.NetworkModule
import com.oplus.textintent.network.domain.data.remote.dto.request.GetDeepLinkReq
import com.oplus.textintent.network.domain.data.remote.dto.request.NLPServiceLinkVo
import com.oplus.textintent.network.domain.data.remote.dto.request.toMutableList
import com.oplus.textintent.network.domain.data.remote.dto.response.GetDeepLinkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDeepLinkIntentCase {
    operator fun invoke(requestBean: NLPServiceLinkVo):Flow<Resource<GetDeepLinkData>> = flow{
        try{
            emit(Resource.Loading())
            // GetDeepLinkReq takes a list, so the single request object is converted first.
            val requestList = requestBean.toMutableList()
            val getDeepLinkReq=GetDeepLinkReq(requestList)
            val dataBean=NetworkModule.encryptInstance.getDeepLink(getDeepLinkReq)
            // The response is used without a null check here, unlike the app-list case.
            if (dataBean.isSuccess()){
                emit(Resource.Success(dataBean.data))
            }else{
                emit(Resource.Error(dataBean.msg))
            }
        }catch (e:Throwable){
            emit(Resource.Error(e.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)
    companion object{
        private const val TAG="GetDeepLinkIntentCase"
    }
}

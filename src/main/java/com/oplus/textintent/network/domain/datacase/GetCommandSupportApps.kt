/*
 * Fetches the command-supporting app list as a cold flow that emits Loading, then one Success or
 * Error from the unencrypted network instance's getAppRecList call, on the IO dispatcher.
 */
package com.oplus.textintent.network.domain.datacase

import com.oplus.textintent.network.common.Resource
import com.oplus.textintent.network.domain.data.di.NetworkModule
import com.oplus.textintent.network.domain.data.remote.dto.response.AppRecBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCommandSupportApps {
    operator fun invoke(): Flow<Resource<List<AppRecBean>>> = flow{
        try{
            emit(Resource.Loading())
            val bean= NetworkModule.noEncryptInstance.getAppRecList()
            // Only a non-null bean reporting success yields Success; a non-null failure forwards
            // the server msg, and null gets its own message.
            if (bean?.isSuccess()==true){
                emit(Resource.Success(bean.data))
            }else if(bean!=null){
                emit(Resource.Error(bean.msg))
            }else{
                emit(Resource.Error("data is null"))
            }
        }catch (e:Throwable){
            // Any thrown error becomes an Error emission rather than failing the flow.
            emit(Resource.Error(e.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)
    companion object{
        private const val TAG="GetCommandSupportApps"
    }
}

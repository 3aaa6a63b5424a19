/*
 * Declares a marker annotation kept at runtime for parameters, fields and functions that hold a
 * service type, such as NLPServiceLinkVo.serviceType.
 */
package com.oplus.textintent.network.domain.data.remote.dto.request

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * package:com.oplus.textintent.network.domain.data.remote.dto.request
 * function: 定义服务类型注解
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IntentServiceType {
    /**
     * The annotation itself checks no values; these are plain string constants for the known
     * service types.
     */
    companion object {
        /**
         * 快递单号
         */
        const val EXPRESS_CODE: String = "EXPRESS_CODE"

        /**
         * 车次
         */
        const val TRAIN_NUM: String = "TRAIN_NUM"

        /**
         * 航班号
         */
        const val FLIGHT_NUM: String = "FLIGHT_NUM"
    }
}

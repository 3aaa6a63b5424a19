/*
 * Pairs a key and service type with its link string, all non-null.
 */
package com.oplus.textintent.network.domain.data.remote.dto.response

data class ServiceLinkVo(
    val key: String,
    val serviceType: String,
    val link: String
)

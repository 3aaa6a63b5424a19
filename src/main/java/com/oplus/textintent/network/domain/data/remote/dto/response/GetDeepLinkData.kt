/*
 * Wraps the list of service links returned in a deep-link response.
 */
package com.oplus.textintent.network.domain.data.remote.dto.response

data class GetDeepLinkData(val serviceLinks: List<ServiceLinkVo>)

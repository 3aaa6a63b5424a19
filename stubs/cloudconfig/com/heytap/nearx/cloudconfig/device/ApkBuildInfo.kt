// Stand-in for the heytap cloud-config SDK (com.heytap.nearx.cloudconfig), which no registry serves.
package com.heytap.nearx.cloudconfig.device

/**
 * Build facts sent with config requests; the region selects the regional configs.
 */
class ApkBuildInfo(val regionCode: String = "")

// Stand-in for the heytap cloud-config SDK (com.heytap.nearx.cloudconfig), which no registry serves.
package com.heytap.nearx.cloudconfig

/**
 * Server environment the configs come from.
 */
enum class Env {
    RELEASE
}

/*
 * Integer codes for stored link kinds: 1 for a URL, 2 for a deep link.
 */
package com.oplus.rom.permanent.repository.database.transferdock

object LinkType {
    const val TYPE_URL = 1
    const val TYPE_DEEPLINK = 2
}

/*
 * Returns a new random UUID in its 36-character hyphenated form on every call.
 */
package com.oplus.rom.panelview.transferdock.cloudsync.util

import java.util.UUID

object IdGenerator {
    fun getUUId(): String {
        return UUID.randomUUID().toString()
    }
}

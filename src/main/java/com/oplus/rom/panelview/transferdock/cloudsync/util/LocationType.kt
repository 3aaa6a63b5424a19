/*
 * Integer codes for two location kinds: local is 0 and web is 1.
 */
package com.oplus.rom.panelview.transferdock.cloudsync.util

object LocationType {
    const val LOCAL = 0
    const val WEB = 1
}

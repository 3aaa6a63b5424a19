/*
 * Enumerates three link kinds, TYPE_PHONE, TYPE_EMAIL and TYPE_WEB, for link data.
 */
package com.oplus.rom.panelview.transferdock.superlink

enum class LinkType {
    /** link data */
    TYPE_PHONE,
    TYPE_EMAIL,
    TYPE_WEB
}

/*
 * Integer codes for transfer dock item kinds, numbered 1 to 6; TYPE_OTHER takes 4, ahead of
 * TYPE_AUDIO and TYPE_LINK.
 */
package com.oplus.rom.permanent.repository.database.transferdock

object FileType {
    const val TYPE_TEXT                            = 1
    const val TYPE_PICTURE                         = 2
    const val TYPE_VIDEO                           = 3
    const val TYPE_OTHER                           = 4
    const val TYPE_AUDIO                           = 5
    const val TYPE_LINK                            = 6
}

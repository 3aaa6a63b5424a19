package com.oplus.rom.helper

/**
 * What a screen asks of its [ActivityDelegate]: title trimming, the home-as-up button, menu item descriptions and
 * the status bar type (1 = dark icons on a light bar).
 */
interface ActivityConfig {
    fun isTitleNeedUpdate(): Boolean

    fun isHomeAsUpEnabled(): Boolean

    fun isShowMenuDescription(): Boolean

    fun getStatusType(): Int
}

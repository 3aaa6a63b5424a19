/*
 * Builds and caches a weight-500 typeface based on sans-serif-medium, falling back to the default
 * typeface at weight 500 if creating it throws.
 */
package com.oplus.rom.aiplanner.widget

import android.graphics.Typeface

import java.util.HashMap

object TypeFaceUtils {

    private const val SANS_SERIF_MEDIUM = "sans-serif-medium"
    private const val SANS_SERIF_MEDIUM_BOLD_500 = "sans_serif_medium_bold_500"
    private const val WEIGHT_500 = 500

    private val typefaceMap = HashMap<String, Typeface>()

    @JvmStatic
    fun getFontsMediumTypefaceAndBold500(): Typeface? {
        // The map is filled on the first successful call. Both paths store under the same key, so
        // later calls skip creation and return the cached typeface.
        if (!typefaceMap.containsKey(SANS_SERIF_MEDIUM_BOLD_500)) {
            runCatching {
                val tf =
                    Typeface.create(Typeface.create(SANS_SERIF_MEDIUM, Typeface.NORMAL), WEIGHT_500, false)
                typefaceMap[SANS_SERIF_MEDIUM_BOLD_500] = tf
            }.onFailure {
                val tf = Typeface.create(Typeface.DEFAULT, WEIGHT_500, false)
                typefaceMap[SANS_SERIF_MEDIUM_BOLD_500] = tf
            }
        }
        return typefaceMap[SANS_SERIF_MEDIUM_BOLD_500]
    }

}

/*
 * Inputs for SnackBarManager; a marginBottom of zero or below selects the default margin.
 */
package com.oplus.rom.settings.privacy

import android.view.View

data class SnackBarParams(
    val view: View,

    val text: String,

    val duration: Int = SnackBarManager.DURATION_DEFAULT,

    val marginBottom: Int = -1
)

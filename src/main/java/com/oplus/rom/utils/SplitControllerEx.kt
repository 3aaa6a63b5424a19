@file:JvmName("SplitControllerEx")

package com.oplus.rom.utils

import android.app.Activity
import androidx.window.embedding.SplitController
import androidx.window.embedding.SplitInfo
import androidx.core.util.Consumer

/**
 * Whether the activity is shown in an activity-embedding split. The served androidx.window 1.0.0 has no
 * isActivityEmbedded: its split listener answers at once, with the splits that hold the activity.
 */
fun SplitController.isActivityEmbedded(activity: Activity): Boolean {
    var embedded = false
    val listener = Consumer<List<SplitInfo>> { splits -> embedded = splits.isNotEmpty() }
    addSplitListener(activity, Runnable::run, listener)
    removeSplitListener(listener)
    return embedded
}

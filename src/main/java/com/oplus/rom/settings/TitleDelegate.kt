/*
 * Shortens an activity title to the last "/"-separated segment.
 */
package com.oplus.rom.settings

import android.app.Activity
import android.util.Log

object TitleDelegate {
    private const val TAG = "TitleDelegate"

    fun getTitle(fullTitle: String): String {
        val ss = fullTitle.split("/").toTypedArray()
        // "A/B" gives "B" and "A/MotionKit" gives "A". A title with no slash is returned whole,
        // and a trailing slash gives an empty title.
        val title = if (ss.size > 1 && ss[ss.size - 1]=="MotionKit") ss[ss.size - 2] else ss[ss.size - 1]
        return title
    }

    fun setTitle(activity: Activity) {
        val fullTitle = activity.title.toString()
        Log.d(TAG, "setTitle fullTitle:$fullTitle")
        val title = getTitle(fullTitle)
        activity.title = title
    }
}

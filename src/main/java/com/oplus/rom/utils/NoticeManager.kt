/*
 * Holds at most one space circle guide notice, built lazily from the application context. Showing
 * reuses it; removal dismisses it and drops the reference, so the next show builds a fresh one.
 */
package com.oplus.rom.utils

import com.oplus.rom.App
import com.oplus.rom.circlemenuview.SpaceCircleGuideNotice

object NoticeManager {
    private var mSpaceCircleGuideNotice: SpaceCircleGuideNotice? = null
    const val TAG = "NoticeManager"

    @JvmStatic
    fun showSpaceCircleGuideDialog() {
        DebugLog.d(TAG, "showSpaceCircleGuideDialog")
        if (mSpaceCircleGuideNotice == null) {
            mSpaceCircleGuideNotice =  SpaceCircleGuideNotice(App.sContext)
        }

        mSpaceCircleGuideNotice?.showNotice()
    }

    @JvmStatic
    fun removeAllNotice() {
        DebugLog.d(TAG, "removeAllNotice")
        mSpaceCircleGuideNotice?.dismissNotice()
        mSpaceCircleGuideNotice = null
    }
}

/*
 * Lazily created singleton that holds at most one SpaceCircleGuideNotice built with the
 * application context. showSpaceCircleGuideDialog creates the notice if needed and shows it.
 * removeAllNotice dismisses and drops it, so the next call builds a fresh one.
 * isSpaceCircleNoticeNull only logs whether a notice is held.
 */
package com.oplus.rom.circlemenuview

import com.oplus.rom.App
import com.oplus.rom.utils.DebugLog

class CirCleNoticeManager {
    private var mSpaceCircleGuideNotice: SpaceCircleGuideNotice? = null

    companion object {
        private const val TAG = "CirCleNoticeManager"

        private var instance: CirCleNoticeManager? = null

        fun getInstance(): CirCleNoticeManager {
            if (instance == null) {
                DebugLog.d(TAG, "showSpaceCircleGuideDialog instance is null and create")
                instance = CirCleNoticeManager()
            }
            return instance!!
        }
    }

    /**
     * Only builds the notice without showing it; a later showSpaceCircleGuideDialog reuses this
     * same instance.
     */
    fun createSpaceCircleGuideDialog() {
        DebugLog.d(TAG, "showSpaceCircleGuideDialog")
        if (mSpaceCircleGuideNotice == null) {
            mSpaceCircleGuideNotice = SpaceCircleGuideNotice(App.sContext)
        }
    }

    fun showSpaceCircleGuideDialog() {
        DebugLog.d(TAG, "showSpaceCircleGuideDialog")
        if (mSpaceCircleGuideNotice == null) {
            mSpaceCircleGuideNotice = SpaceCircleGuideNotice(App.sContext)
        }
        mSpaceCircleGuideNotice?.showNotice()
    }

    fun removeAllNotice() {
        DebugLog.d(TAG, "removeAllNotice")
        if (mSpaceCircleGuideNotice == null) {
            DebugLog.d(TAG, "removeAllNotice mSpaceCircleGuideNotice is null")
        }
        mSpaceCircleGuideNotice?.dismissNotice()
        // Clearing the field makes the next create or show call build a new notice instead of
        // reusing the dismissed one.
        mSpaceCircleGuideNotice = null
        DebugLog.d(TAG, "removeAllNotice end")
    }

    fun isSpaceCircleNoticeNull() {
        DebugLog.d(TAG, "showSpaceCircleGuideDialog")
        if (mSpaceCircleGuideNotice == null) {
            DebugLog.d(TAG, "isSpaceCircleNoticeNull mSpaceCircleGuideNotice is null")
        } else {
            DebugLog.d(TAG, "isSpaceCircleNoticeNull mSpaceCircleGuideNotice is not null")
        }
    }
}

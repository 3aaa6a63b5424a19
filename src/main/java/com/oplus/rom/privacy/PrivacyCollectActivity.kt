/*
 * Shows the privacy collection screen by placing PrivateCollectFragment into the rootView
 * container of main_layout.
 */
package com.oplus.rom.privacy

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.coui.appcompat.baseview.base.COUIBaseActivity
import com.oplus.rom.R

/**
 * AI 摘要隐私设置页面: hosts PrivateCollectFragment (privacy policy, user agreement, withdraw consent).
 */
class PrivacyCollectActivity : COUIBaseActivity() {

    /**
     * Returns user-chosen rotation whatever fold state is passed in.
     */
    override fun getOrientation(foldStatus: Int): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_layout)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.rootView, PrivateCollectFragment()).commit()
        }
    }
}

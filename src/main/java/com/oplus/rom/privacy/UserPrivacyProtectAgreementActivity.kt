/*
 * Shows the privacy-protection agreement screen. onCreate inflates the bound layout and installs
 * its toolbar as the action bar with an up arrow. It then offsets the content below the status bar
 * and hides the toolbar's title view. Last, it hands the policy view to PrivacyPolicyHandler to
 * fill.
 */
package com.oplus.rom.privacy

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.coui.appcompat.baseview.base.COUIBaseActivity
import com.coui.appcompat.panel.COUIPanelMultiWindowUtils
import com.coui.appcompat.privacypolicy.COUIPrivacyPolicyView
import com.coui.appcompat.toolbar.COUIToolbar
import com.oplus.rom.databinding.ActivityPrivacyProtectAgreementBinding
import com.oplus.rom.utils.StatusBarUtils

class UserPrivacyProtectAgreementActivity : COUIBaseActivity() {
    private lateinit var mBinding: ActivityPrivacyProtectAgreementBinding
    private var couiPrivacyPolicyView: COUIPrivacyPolicyView? = null
    private var toolbar: COUIToolbar? = null
    /**
     * The handler is created on first use, which happens in onCreate after the binding and policy
     * view exist.
     */
    private val privacyPolicyHandler: PrivacyPolicyHandler by lazy {
        PrivacyPolicyHandler(this)
    }
    /**
     * Lets the user's rotation setting decide the orientation, whatever the fold status.
     */
    override fun getOrientation(foldStatus: Int): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPrivacyProtectAgreementBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbar)
        StatusBarUtils.setStatusBarTransparentAndBlackFont(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Top padding equal to the status bar height keeps the content clear of the bar that was
        // just made transparent.
        mBinding.root.setPadding(0, COUIPanelMultiWindowUtils.getStatusBarHeight(this), 0, 0)
        couiPrivacyPolicyView = mBinding.privacyPolicyView
        privacyPolicyHandler.attachUserPrivacyProtectAgreementData(couiPrivacyPolicyView!!)
        toolbar = mBinding.toolbar
        toolbar?.titleView?.visibility = View.GONE
    }
}

/*
 * Shows the accessibility user agreement on its own screen. The layout is inflated through view
 * binding, and its toolbar becomes the action bar with an up arrow. The policy view inside it is
 * filled by UserAgreementViewEx.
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

/**
 * 具体的无障碍协议页面
 */
class UseAgreementDetailActivity : COUIBaseActivity() {
    private lateinit var mBinding: ActivityPrivacyProtectAgreementBinding

    private var couiPrivacyPolicyView: COUIPrivacyPolicyView? = null
    private var toolbar: COUIToolbar? = null
    private val userAgreementViewEx by lazy {
        UserAgreementViewEx(this)
    }

    override fun getOrientation(foldState: Int): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPrivacyProtectAgreementBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbar)
        StatusBarUtils.setStatusBarTransparentAndBlackFont(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The status bar was made transparent above, so the root is padded by the bar's height to
        // keep the toolbar from being drawn under it.
        mBinding.root.setPadding(0, COUIPanelMultiWindowUtils.getStatusBarHeight(this), 0, 0)

        couiPrivacyPolicyView = mBinding.privacyPolicyView
        // The lazy helper is created here on first access and receives the policy view to fill.
        userAgreementViewEx.attachUserAgreementDetailData(couiPrivacyPolicyView!!)
        toolbar = mBinding.toolbar
        // The toolbar's own title view is hidden, so the toolbar shows no visible title.
        toolbar?.titleView?.visibility = View.GONE
    }
}

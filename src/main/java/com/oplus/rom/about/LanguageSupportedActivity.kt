/*
 * Shows the supported languages as one message built from two strings joined by a newline, under a
 * toolbar with an up button on a white background. The root is padded by the status bar height so
 * content starts below the transparent status bar. setTitle replaces any title passed in with the
 * supported-languages string.
 */
package com.oplus.rom.about

import android.graphics.Color
import android.os.Bundle

import com.coui.appcompat.panel.COUIPanelMultiWindowUtils
import com.oplus.rom.R
import com.oplus.rom.common.BaseActivity
import com.oplus.rom.databinding.ActivitySupportLanguageBinding
import com.oplus.rom.utils.StatusBarUtils

class LanguageSupportedActivity : BaseActivity() {
    private lateinit var mBinding : ActivitySupportLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySupportLanguageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window.decorView.setBackgroundColor(Color.WHITE)
        setSupportActionBar(mBinding.toolbar)
        StatusBarUtils.setStatusBarTransparentAndBlackFont(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mBinding.root.setPadding(0, COUIPanelMultiWindowUtils.getStatusBarHeight(this), 0, 0)
        mBinding.message.text =
            getString(R.string.ai_summary_support_language_content_1) + "\n" + getString(R.string.ai_summary_support_language_content_2)
    }
    override fun setTitle(title: CharSequence?) {
        super.setTitle(getString(R.string.ai_summary_support_language))
    }
}

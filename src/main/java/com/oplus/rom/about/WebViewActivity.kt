package com.oplus.rom.about

import android.os.Bundle
import android.webkit.WebView
import com.oplus.rom.common.BaseActivity

/**
 * The code licence page of the about page: the open-source notice shipped in the assets, shown in a
 * WebView.
 */
class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(CODE_LICENSE_URL)
    }

    companion object {
        const val CODE_LICENSE_URL = "file:///android_asset/code_license.html"
    }
}

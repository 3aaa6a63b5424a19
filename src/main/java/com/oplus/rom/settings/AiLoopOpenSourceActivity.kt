/*
 * Shows an open-source notice page. The activity puts OpenSourceFragment into rootView, and the
 * fragment loads a preference screen and hands the asset name to its text row.
 */
package com.oplus.rom.settings

import android.os.Bundle
import com.oplus.rom.ailoop.R
import com.oplus.rom.common.BaseActivity
import com.oplus.rom.settings.widgets.TextShowPreference

/**
 * Open-source notice of the space roulette: the text of [OPEN_SOURCE_ASSET] in one text row.
 */
class AiLoopOpenSourceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no savedInstanceState check here, so every creation, recreation included, puts
        // a fresh fragment in place.
        supportFragmentManager.beginTransaction()
            .replace(R.id.rootView, OpenSourceFragment()).commit()
    }

    class OpenSourceFragment : BaseFragment() {
        override fun getTitle(): String {
            return getString(R.string.coloros_ep_open_source_code_title)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.fragment_customize_content_show)
            // If the screen has no preference under this key, nothing is set and no notice text
            // appears.
            findPreference<TextShowPreference>(KEY_TEXT_SHOW)?.setOpenSourceContent(OPEN_SOURCE_ASSET)
        }
    }

    companion object {
        const val KEY_TEXT_SHOW = "text_show_key"
        const val OPEN_SOURCE_ASSET = "ailoop_open_source_notice.txt"
    }
}

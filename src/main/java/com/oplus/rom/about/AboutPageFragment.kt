/*
 * Preference screen for the about page that loads R.xml.about_page once its view exists and puts
 * the app title string into the app-info preference's version field. Taps on the code-license and
 * supported-languages keys open WebViewActivity and LanguageSupportedActivity.
 */
package com.oplus.rom.about

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.preference.Preference

import com.coui.appcompat.aboutpage.COUIAppInfoPreference
import com.coui.appcompat.preference.COUIPreferenceWithAppbarFragment
import com.oplus.rom.R

class AboutPageFragment : COUIPreferenceWithAppbarFragment() {

    override fun getTitle(): String? {
        return activity?.getString(R.string.ai_summary_settings_about)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            KEY_PREFERENCE_CODE_LICENSE -> {
                startActivity(Intent(context, WebViewActivity::class.java))
            }
            KEY_PREFERENCE_LANGUAGES_SUPPORT -> {
                startActivity(Intent(context, LanguageSupportedActivity::class.java))
            }
        }
        // Returns true for every key, so clicks on any other preference are also reported as
        // handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addPreferencesFromResource(R.xml.about_page)
        (findPreference<Preference>("key_preference_app_info") as COUIAppInfoPreference?)?.apply {
            // Runs only when the app-info preference exists, since a missing key leaves the
            // nullable cast null.
            setAppVersion(context.getString(R.string.ai_summary_title))
        }
    }

    companion object{
        const val KEY_PREFERENCE_CODE_LICENSE = "setting_code_license"
        const val KEY_PREFERENCE_LANGUAGES_SUPPORT = "languages_support"
    }

}

/*
 * Shows a preference screen of privacy entries loaded from an XML resource and turns taps on three
 * known keys into launches of separate pages. Each tap first passes a repeat-click check in
 * CommonUtils with DEFAULT_DUPLICATE_TIME. The matching private method then builds an explicit
 * Intent with FLAG_ACTIVITY_CLEAR_TOP inside runInCatch and starts it. Taps on other keys do
 * nothing here, and the superclass result is returned for every key.
 */
package com.oplus.rom.settings.privacy

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import com.coui.appcompat.preference.COUIJumpPreference
import com.oplus.rom.ailoop.R
import com.oplus.rom.settings.AiLoopOpenSourceActivity
import com.oplus.rom.settings.BaseFragment
import com.oplus.rom.utils.CommonUtils
import com.oplus.rom.utils.runInCatch

/**
 * 隐私相关设置页面
 */
class SpaceRoulettePrivacyFragment : BaseFragment() {

    /**
     * Set in onCreate from the loaded resource; it is null if no preference carries
     * KEY_PRIVACY_POLICY.
     */
    private var mPrivacyPolicyPreference: COUIJumpPreference? = null

    override fun getTitle(): String {
        return getString(R.string.coloros_ep_privacy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The XML has to be added before findPreference, otherwise the lookup on the next line
        // finds nothing.
        addPreferencesFromResource(R.xml.fragment_space_rouletteprivacy)
        mPrivacyPolicyPreference = findPreference(KEY_PRIVACY_POLICY)
    }


    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            KEY_AILOOP_NOTICE_POLICY -> {
                // The page starts only when isDuplicateClick reports false, so a second tap within
                // the window opens nothing.
                if (!CommonUtils.isDuplicateClick(DEFAULT_DUPLICATE_TIME)) startPrivacyActivity()
            }
            KEY_PRIVACY_POLICY -> {
                if (!CommonUtils.isDuplicateClick(DEFAULT_DUPLICATE_TIME)) startPrivacyPolicyActivity()
            }
            KEY_PERSONAL_INFORMATION -> {
                if (!CommonUtils.isDuplicateClick(DEFAULT_DUPLICATE_TIME)) startPersonalInfoExpressActivity()
            }
            else -> {

            }
        }
        // The superclass result is returned even when a page was started above.
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * 打开隐私政策页
     */
    private fun startPrivacyPolicyActivity() {
        runInCatch {
            val privacyPolicyIntent = Intent(activity, PrivacyPolicyActivity::class.java)
            // If that activity is already in the task, CLEAR_TOP closes the activities above it
            // and brings it forward instead of stacking a new copy.
            privacyPolicyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(privacyPolicyIntent)
        }
    }

    /**
     * 打开开源声明页
     */
    private fun startPrivacyActivity() {
        runInCatch {
            val privacyIntent = Intent(activity, AiLoopOpenSourceActivity::class.java)
            privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(privacyIntent)
        }
    }

    /**
     * 打开个人信息说明页
     */
    private fun startPersonalInfoExpressActivity() {
        runInCatch {
            val intent = Intent(activity, UserAgreementActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Window handed to isDuplicateClick by all three entries.
         */
        private const val DEFAULT_DUPLICATE_TIME: Long = 500
        private const val KEY_PRIVACY_ROOT = "key_privacy_root"
        private const val KEY_PRIVACY_POLICY = "key_edge_panel_privacy_policy"
        private const val KEY_PERSONAL_INFORMATION = "key_personal_information_express"
        private const val KEY_AILOOP_NOTICE_POLICY = "key_ailoop_notice_policy"

        /**
         * Attaches an empty arguments Bundle; nothing is read from it in this class.
         */
        fun newInstance(): SpaceRoulettePrivacyFragment {
            val args = Bundle()
            val fragment = SpaceRoulettePrivacyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

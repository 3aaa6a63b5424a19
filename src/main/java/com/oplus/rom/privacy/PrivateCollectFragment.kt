/*
 * Shows the AI summary privacy settings screen. Preferences are loaded from an XML resource, and
 * three of them, found by the keys in the companion object, get click handlers once the view is
 * built. Two open agreement pages in their own activities through explicit intents. The withdraw
 * entry opens a dialog through AiPlannerPrivacyPolicyManager, whose callback turns the
 * notification switch off, resets the stored agreement and closes the host activity.
 */
package com.oplus.rom.privacy

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.coui.appcompat.contextutil.COUIContextUtil
import com.coui.appcompat.grid.COUIPercentWidthRecyclerView
import com.coui.appcompat.preference.COUIJumpPreference
import com.coui.appcompat.preference.COUIPreference
import com.coui.appcompat.statelistutil.COUIStateListUtil
import com.oplus.rom.R
import com.oplus.rom.settings.BaseSettingFragment
import com.oplus.rom.settings.SettingSPUtil

/**
 * AI 摘要隐私设置页面
 */
class PrivateCollectFragment : BaseSettingFragment() {
    private var mWithdrawPreference: COUIPreference? = null
    private var isFirstResume = true

    private var aiPlannerPrivacyPolicyManager: AiPlannerPrivacyPolicyManager? = null


    private var mRecyclerView: COUIPercentWidthRecyclerView? = null

    override fun getTitle(): String? {
        return mContext.resources.getString(R.string.ai_summary_privacy)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view is created first and the preferences are added to it afterwards;
        // findPreference finds nothing until this resource has been loaded.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        addPreferencesFromResource(R.xml.subtitle_private_collect_layout)
        mWithdrawPreference = findPreference(
            KEY_PRIVACY_ROLLBACK
        )
        // The colors need a Context, so this runs only when the withdraw preference was found and
        // has one. Its title color list is built from the error color and the neutral disabled
        // color.
        mWithdrawPreference?.context?.let {
            mWithdrawPreference?.setTitleColor(
                COUIStateListUtil.createColorStateList(
                    COUIContextUtil.getColor(it, com.support.appcompat.R.color.coui_color_error),
                    COUIContextUtil.getColor(it, com.support.appcompat.R.color.coui_color_disabled_neutral)
                )
            )
        }
        // Must follow addPreferencesFromResource: before that, every lookup in setListener returns
        // null, and the safe calls would silently attach no handler.
        setListener()
        return rootView
    }

    private fun setListener() {
        findPreference<COUIJumpPreference>(KEY_PRIVACY_USE_AGREEMENT)?.setOnPreciseClickListener { _, _, _ ->
            val intent = Intent()
            intent.setClass(requireActivity(), UserPrivacyProtectAgreementActivity::class.java)
            startActivity(intent)
        }
        findPreference<COUIJumpPreference>(
            KEY_ACCESSIBILITY_USER_AGREEMENT
        )?.setOnPreciseClickListener { _, _, _ ->
            val intent = Intent()
            intent.setClass(requireActivity(), UseAgreementDetailActivity::class.java)
            startActivity(intent)
        }

        mWithdrawPreference?.setOnPreciseClickListener { _, _, _ ->
            showRollBackSubtitlePrivacyDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        }
    }

    /**
     * 撤回隐私授权的弹窗
     */
    private fun showRollBackSubtitlePrivacyDialog() {
        // A new manager is built on each click, replacing the reference kept from any earlier
        // click.
        aiPlannerPrivacyPolicyManager = AiPlannerPrivacyPolicyManager(
            requireActivity(),
            object : AiPlannerPrivacyPolicyManager.AigcPermittedCallback {
                // The AI notification switch is set off and the stored agreement becomes 0 before
                // the host activity, if the fragment is still attached, is finished.
                override fun doAfterPermitted(permitted: Boolean) {
                    SettingSPUtil.setAiNotificationSwitch(SettingSPUtil.SWITCH_OFF)
                    SettingSPUtil.setPrivacyPolicyAgree(0)
                    activity?.finish()
                }

                override fun doCancel() {

                }

            })
        aiPlannerPrivacyPolicyManager?.showRollBackSubtitlePrivacyDialog()
    }

    /**
     * These keys must equal the preference keys in subtitle_private_collect_layout, or
     * findPreference returns null and that entry gets no handler.
     */
    companion object {
        private const val TAG = "PrivateCollectFragment"

        /**
         * 用户隐私保护协议
         */
        private const val KEY_PRIVACY_USE_AGREEMENT = "privacy_use_agreement"

        /**
         * 用户无障碍服务用户协议
         */
        private const val KEY_ACCESSIBILITY_USER_AGREEMENT = "accessibility_user_agreement"

        /**
         * 隐私撤回
         */
        const val KEY_PRIVACY_ROLLBACK = "privacy_rollback"
    }


}

/*
 * Builds the preference screen that shows the space roulette explanation text during boot
 * registration. onCreate inflates the preference XML and looks up the TextShowForBootPreference
 * under KEY_TEXT_SHOW_PRE. It then picks a localized detail string by build flavour and OS
 * version, optionally normalizes the spacing around its last hyphen, and hands the result to the
 * preference. The hyphen step runs only when the settings package exposes a non-empty
 * enhancement-service path.
 */
package com.oplus.rom.settings.bootreg

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import com.oplus.os.OplusBuild
import com.oplus.rom.ailoop.R
import com.oplus.rom.settings.BaseFragment
import com.oplus.rom.utils.CommonFeatureOption
import com.oplus.rom.utils.DebugLog
import java.util.Locale
import kotlin.text.isWhitespace

class BootRegSpaceRouletteSwitchFragment : BaseFragment() {
    companion object {
        const val TAG = "BootRegSpaceRouletteSwitchFragment"
        const val PACKAGE_SETTING = "com.android.settings"
        const val KEY_TEXT_SHOW_PRE = "text_show_key"

        fun newInstance(): BootRegSpaceRouletteSwitchFragment {
            val args = Bundle()
            val fragment = BootRegSpaceRouletteSwitchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mTextShowPreference: TextShowForBootPreference? = null
    /**
     * Resolves a string named enhancement_service_full_path from the settings package's own
     * resources through a package context. Returns an empty string when the fragment is detached,
     * when the resource id is 0, or when the package or resource cannot be found.
     */
    private fun getSettingsEnhancementServicePath(): String {
        val context = context ?: return ""
        var packageContext: Context? = null
        try {
            packageContext =
                context.createPackageContext(PACKAGE_SETTING, Context.CONTEXT_IGNORE_SECURITY)
            val resources = packageContext!!.resources
            val resId = resources.getIdentifier(
                "enhancement_service_full_path",
                "string",
                PACKAGE_SETTING
            )
            if (resId == 0) {
                DebugLog.d(TAG, "resource null")
                return ""
            }
            return resources.getString(resId)
        } catch (e: PackageManager.NameNotFoundException) {
            DebugLog.d(TAG, e.toString())
        } catch (e: Resources.NotFoundException) {
            DebugLog.d(TAG, e.toString())
        }

        return ""
    }

    /**
     * Works only under the exact zh-CN locale tag. It finds the last hyphen and, if neither
     * neighbour is whitespace, surrounds it with spaces in place: "A-B" gets a space at 1, giving
     * "A -B", then one at 3, giving "A - B". A hyphen at either end counts as already spaced, so
     * it is left alone.
     */
    private fun handleContent(content: StringBuilder) {
        // 只对中文做处理
        if ("zh-CN" != Locale.getDefault().toLanguageTag()) {
            return
        }
        // 中文语境下，确保 - 前后有空格
        val characterSequence = "-"
        //寻找 ‘-’ 最后一次出现的位置
        var index = -1
        for (i in content.length - 1 downTo 0) {
            val str = content[i].toString()
            if (str == characterSequence) {
                index = i
                break
            }
        }
        if (index != -1) {
            val nextIndex = index + 1
            val lastIndex = index - 1
            val hasSpaceAfter =
                if (nextIndex < 0 || nextIndex >= content.length) true else content[nextIndex].isWhitespace()
            val hasSpaceBefore =
                if (lastIndex < 0 || lastIndex >= content.length) true else content[lastIndex].isWhitespace()
            val isHasSpace = hasSpaceAfter || hasSpaceBefore
            if (!isHasSpace) {
                // Inserting before the hyphen shifts it to index + 1, so the space after it goes
                // at index + 2.
                content.insert(index, " ")
                val finalIndex = index + 2
                if (finalIndex in 0 until content.length) {
                    content.insert(finalIndex, " ")
                }
            }
        }
    }

    override fun getTitle(): String {
        return resources.getString(R.string.space_roulette_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.fragment_boot_content_show)
        mTextShowPreference = findPreference(KEY_TEXT_SHOW_PRE)
        val settingsServicePath = getSettingsEnhancementServicePath()
        DebugLog.d(TAG, "settings dynamic path:$settingsServicePath")
        if (settingsServicePath.isEmpty()) {
            val allPermission = getString(R.string.coloros_ep_all_file_permission_setting)
            val permission = getString(R.string.special_function_title)
            val storageMainRootPath = "$allPermission-$permission"
        }

        // Defaults to the exp_new text. Non-exp builds replace it with the cn text, and exp builds
        // with getOplusOSVERSION() at 33 or higher use the 14_1 text.
        var boot =
            StringBuilder(resources.getString(R.string.boot_reg_space_roulette_detail_new_exp_new))
        if (!CommonFeatureOption.sIsVersionExp) {
            boot =
                StringBuilder(resources.getString(R.string.boot_reg_space_roulette_detail_new_cn))
        } else {
            if (OplusBuild.getOplusOSVERSION() >= 33) {
                boot =
                    StringBuilder(resources.getString(R.string.boot_reg_space_roulette_detail_new_exp_new_14_1))
            }
        }

        if (settingsServicePath.isNotEmpty()) {
            handleContent(boot)
        }
        // Null if the preference key is absent from the XML, in which case no text is set.
        mTextShowPreference?.setBootRegContent(boot.toString())
    }
}

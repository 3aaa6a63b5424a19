/*
 * Builds the text shown for a user agreement and a personal information protection policy as
 * ordered lists of strings, plus a map of two link labels. Each list method reads app string
 * resources in a fixed order and picks some variants by CommonFeatureOption.sIsVersionExp and the
 * OS version. Placeholders are filled with dates from dateString and a region-dependent contact
 * address from getEmail. A null context yields an empty list. The helpers near the end load a
 * string or a Resources object for a chosen locale through a configuration-specific context.
 */
package com.oplus.rom.settings.privacy.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import com.oplus.compat.os.SystemPropertiesNative
import com.oplus.os.OplusBuild
import com.oplus.rom.ailoop.R
import com.oplus.rom.utils.CommonFeatureOption
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no mutable state; the only instance field is the property key, so separate instances
 * behave identically and may be created per use.
 */
class PrivacyNoteHelper {
    /**
     * System property key read by getEmail; its value decides which contact address is written
     * into the agreement text.
     */
    private val PROPERTY_OPLUS_PHONE_MARK_REGION = "ro.vendor.oplus.regionmark"

    /**
     * Maps the two TYPE keys from the companion object to their labels. With a null context both
     * keys are still present but map to empty strings, so a lookup by either key returns a
     * non-null String.
     */
    fun getPrivacyPolicyMap(context: Context?): Map<String, String> {
        val linkMap: MutableMap<String, String> = HashMap()
        val savedToFileManager = context?.getString(R.string.save_to_file_manager) ?: ""
        linkMap[TYPE_SAVE_TO_FILE_MANAGER] = savedToFileManager
        val gotoPreview = context?.getString(R.string.goto_preview) ?: ""
        linkMap[TYPE_GOTO_PREVIEW] = gotoPreview
        return linkMap
    }

    /**
     * Returns the user agreement paragraphs in display order, title first. Every conditional below
     * adds exactly one string, so the list length does not depend on the flag or OS version. When
     * context is null nothing is added and an empty list is returned.
     */
    fun getUserAgreementList(context: Context?, brand: Int, isExist: Boolean) : MutableList<String> {
        Log.i(TAG, "getUserAgreementList：$brand")
        val dataList = mutableListOf<String>()
        context?.let {
            dataList.add(context.getString(R.string.space_roulette_user_agreement_title_new))
            // The Long is milliseconds since the epoch, the same value as
            // EFFECT_TIME_PRIVACY_POLICY. It is formatted by dateString with the default type and
            // passed as the format argument of the resource string.
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_1, dateString(context, 1709136000000L)))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_2, dateString(context, 1709136000000L)))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_3))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_4))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_5_new))

            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_6_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_7_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_8_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_9_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_10_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_11_new))
            // One of the two item-12 texts is chosen by sIsVersionExp; the position in the list is
            // the same either way.
            if(CommonFeatureOption.sIsVersionExp) {
                dataList.add(context.getString(R.string.space_roulette_user_agreement_list_12_new_exp))
            }else {
                dataList.add(context.getString(R.string.space_roulette_user_agreement_list_12_new))
            }
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_13_new))
            // With sIsVersionExp set, the item-14 text depends on the OS version. For example,
            // getOplusOSVERSION() returning 33 or more picks list_14_14_1, and 32 picks list_14.
            // Without the flag the version is not consulted.
            if(CommonFeatureOption.sIsVersionExp) {
                if(OplusBuild.getOplusOSVERSION() >= 33) {
                    dataList.add(context.getString(R.string.space_roulette_user_agreement_list_14_14_1))
                }else {
                    dataList.add(context.getString(R.string.space_roulette_user_agreement_list_14))
                }
            }else {
                dataList.add(context.getString(R.string.space_roulette_user_agreement_list_14_14_1_new_new))
            }
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_15))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_16))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_17))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_18))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_19))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_20))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_21))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_22))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_23))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_24))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_25))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_26))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_36))

            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_37))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_38))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_39_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_61))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_62))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_63_64))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_65))
            // getEmail reads the region property at the moment this list is built, so the inserted
            // address follows the current device region.
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_66, getEmail()))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_67))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_68))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_69))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_70))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_71))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_77))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_78))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_79))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_80))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_81))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_82))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_83_new).replace("\uf09f", "•"))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_84_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_85_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_86_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_87_new).replace("\uf09f", "•"))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_88_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_89_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_90_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_95_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_96_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_97))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_98))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_99))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_100))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_109))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_110))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_111))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_112))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_113))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_114))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_115))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_116))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_117))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_118))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_119))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_120))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_121))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_122))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_123_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_124_new))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_125_new))
            // list_130 is added before list_126 to list_129, so display order follows the order of
            // add calls, not the numeric suffix of the resource names.
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_130))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_126))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_127))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_128))
            dataList.add(context.getString(R.string.space_roulette_user_agreement_list_129))
        }
        // A new mutable list is built on every call; nothing is cached between calls.
        return dataList
    }

    /**
     * 获取个人信息保护政策列表
     * @param context
     * @param brand
     * @param isExist
     * @return
     */
    fun getPrivacyPolicyList(context: Context?, brand: Int, isExist: Boolean) : MutableList<String> {
        // Builds the policy paragraphs in display order: title, a download line, two lines dated
        // with EFFECT_TIME_PRIVACY_POLICY, then numbered items. A null context leaves the list
        // empty.
        Log.i(TAG, "getPrivacyPolicyList：$brand")
        val dataList = mutableListOf<String>()
        context?.let {
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_title))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_download_new))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_1, dateString(context, EFFECT_TIME_PRIVACY_POLICY)))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_2, dateString(context, EFFECT_TIME_PRIVACY_POLICY)))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_3))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_4))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_5))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_6))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_7))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_8))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_9))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_10))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_11))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_12))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_13))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_14))

            // Item 15 is the one place where the branch sizes differ. With sIsVersionExp one
            // paragraph is added, otherwise five. The list without the flag is therefore four
            // entries longer, and every later index shifts by four.
            if(CommonFeatureOption.sIsVersionExp) {
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_15_new_exp))
            }else {
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_15_new))
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_15_new_1))
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_15_new_2))
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_15_new_3))
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_15_new_4))
            }

            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_16))

            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_17))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_18))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_19))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_20))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_21))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_22))

            if(CommonFeatureOption.sIsVersionExp) {
                // Unlike the agreement list, version 33 gets its own text here. Above 33 picks
                // list_35_new_exp, exactly 33 picks list_34, and below 33 picks list_23, so for
                // example 32 yields list_23. Without sIsVersionExp, list_35_new is used for every
                // version.
                if(OplusBuild.getOplusOSVERSION() > 33) {
                    dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_35_new_exp))
                }else if(OplusBuild.getOplusOSVERSION() == 33){
                    dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_34))
                }else {
                    dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_23))
                }
            }else {
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_35_new))
            }

            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_24))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_25_new))
            // Items 26 and 32 below follow the same pattern: one paragraph either way, with the
            // variant chosen by sIsVersionExp.
            if(CommonFeatureOption.sIsVersionExp) {
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_26_new_exp))
            }else {
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_26_new))
            }
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_27))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_28))
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_29))
            var string = context.getString(R.string.space_roulette_personal_information_protection_policy_list_30)
            // Only a leading '>' is stripped, and only one. Because startsWith has matched,
            // replaceFirst removes the character at index 0, so '>>text' becomes '>text' and a '>'
            // elsewhere in the text is kept.
            if (string.startsWith(">")) {
                string = string.replaceFirst(">", "")
            }
            dataList.add(string)
            dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_31_new))
            if(CommonFeatureOption.sIsVersionExp) {
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_32))
            }else {
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_32_new_new))
            }
            // This second check of the same flag adds one more paragraph, so both kinds of build
            // end the list with two entries from these two blocks.
            if(CommonFeatureOption.sIsVersionExp) {
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_32_new_exp))
            }else {
                dataList.add(context.getString(R.string.space_roulette_personal_information_protection_policy_list_33))
            }
        }
        return dataList
    }

    /**
     * 日期格式化
     * @param context
     * @param time
     * @param type
     * @return
     */
    private fun dateString(context: Context?, time: Long, type: Boolean = true): String {
        // With type true, which is the default, the device language decides: any locale whose
        // language is zh, whatever its country, formats with Locale.CHINA, and every other
        // language uses Locale.ENGLISH. With type false, Locale.CHINA is always used.
        return if (type) {
            if (Locale.getDefault().language == "zh") {
                dateStringToLanguage(time, Locale.CHINA)
            } else {
                dateStringToLanguage(time, Locale.ENGLISH)
            }
        } else {
            dateStringToLanguage(time, Locale.CHINA)
        }
    }

    /**
     * 日期格式化
     * @param time
     * @param locale
     * @return
     */
    private fun dateStringToLanguage(time: Long, locale: Locale): String {
        // A new SimpleDateFormat is created on each call, so no formatter instance is shared. It
        // uses the default time zone, so the same millisecond value can print as a different day
        // on devices in different zones. With DATA_PATTERN the month has no zero padding while the
        // day always has two digits, so the ninth day of a one-digit month prints the year, a
        // single month digit and 09.
        val date = Date(time)
        val simpleDateFormat = SimpleDateFormat(DATA_PATTERN, locale)
        return simpleDateFormat.format(date)
    }

    /**
     * get adapt region email address
     * @return
     */
    private fun getEmail(): String {
        // Only the exact uppercase values IN and EU select a region-specific address. Any other
        // value, including lowercase forms or an unset property, selects the general address.
        val region = SystemPropertiesNative.get(PROPERTY_OPLUS_PHONE_MARK_REGION, "")
        return if ("IN" == region) {
            "privacy.in@mail.example"
        } else if ("EU" == region) {
            "privacy@eu.mail.example"
        } else {
            "privacy@mail.example"
        }
    }
    /**
     * Resolves stringId against resources for a locale derived from the default locale. Only a
     * default exactly equal to Locale.CHINA uses Chinese mainland resources. A default of
     * zh-Hans-CN carries a script, so it is not equal and falls into the English branch. zh with
     * country TW or HK uses the locale objects built below. Every other locale uses English.
     */
    private fun getString(context: Context?, stringId: Int): String {
        val locale = Locale.getDefault()
        val locale_TW = Locale("zh", "TW", "#Hant")
        val locale_HK = Locale("zh", "HK", "#Hant")
        val language = locale.language
        val country = locale.country
        var result: String
        when {
            locale == Locale.CHINA -> {
                // context is force-unwrapped in every branch, so a null context throws
                // NullPointerException whichever locale matches.
                result = getResources(context!!, Locale.CHINA).getString(stringId)
            }
            language == "zh" && country == "TW" -> {
                result = getResources(context!!, locale_TW).getString(stringId)
            }
            language == "zh" && country == "HK" -> {
                result = getResources(context!!, locale_HK).getString(stringId)
            }
            else -> {
                result = getResources(context!!, Locale.ENGLISH).getString(stringId)
            }
        }
        return result
    }
    /**
     * 获取指定语言的 Resources 对象
     */
    fun getResources(context: Context, locale: Locale): Resources {
        // The current configuration is copied before its locale is changed, so the caller's own
        // Resources keep their locale. createConfigurationContext then returns a separate context
        // whose Resources resolve strings for the given locale. Each call builds a new context, so
        // repeated lookups repeat this work.
        val configuration: Configuration = Configuration(context.getResources().getConfiguration())
        configuration.setLocale(locale)
        val configurationContext: Context = context.createConfigurationContext(configuration)
        return configurationContext.getResources()
    }

    /**
     * TAG labels log output, DATA_PATTERN drives dateStringToLanguage, and the two TYPE keys are
     * the keys of the map from getPrivacyPolicyMap. EFFECT_TIME_PRIVACY_POLICY is the
     * epoch-millisecond value formatted into the policy's dated lines.
     */
    companion object {
        private const val TAG = "PrivacyPolicyNoteHelper"
        private const val DATA_PATTERN = "yyyy-M-dd"
        private const val TYPE_SAVE_TO_FILE_MANAGER = "save_to_file_manager"
        private const val TYPE_GOTO_PREVIEW = "goto_preview"
        private const val EFFECT_TIME_PRIVACY_POLICY = 1709136000000L
        private const val UPDATE_TIME_PERSONAL_INFOR = 1694707200000L
        private const val UPDATE_TIME_PRIVACY_POLICY = 1709136000000L
    }
}

/*
 * Shows a checkable list of language names, one row per entry of LANGUAGE_DISPLAY_MAP, and tracks
 * which one the user picked. The picked display name is read from and written to SettingSPUtil,
 * while the matching language tag is kept in the shared companion field selectedLanguageTag. A
 * click stores the name, derives its tag, re-checks every row against storage and then notifies
 * the listener. The list is shown without its app bar, on a transparent background and with a
 * panel layout manager, so it can sit inside a bottom-sheet panel.
 */
package com.oplus.rom.settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.COUIPanelPreferenceLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.coui.appcompat.preference.COUIMarkPreference
import com.coui.appcompat.preference.COUIPreferenceCategory
import com.coui.appcompat.preference.COUIPreferenceFragment
import com.oplus.rom.R

class ChooseLanguagePreferenceFragment : COUIPreferenceFragment() {


    /**
     * Called once per row click, after the choice has been stored and the checkmarks refreshed.
     */
    interface OnLanguageSelectedListener {
        fun onLanguageSelected()
    }


    /**
     * Stays null until setOnLanguageSelectedListener is called; until then, a click only updates
     * storage and the checkmarks.
     */
    private var languageSelectedListener: OnLanguageSelectedListener? = null

    companion object {
        const val PRF_KEY_LANGUAGE_CATEGORY = "language_category"

        /**
         * Keys are both the row titles and the value stored as the chosen language, and the first
         * tag in each list is the default for that name. mapOf keeps insertion order, so rows
         * appear in this order.
         */
        val LANGUAGE_DISPLAY_MAP: Map<String, List<String>> = mapOf(
            "English" to listOf("en-US", "en-GB", "en-AU"),
            "简体中文" to listOf("zh-CN", "zh-SG"),
            "繁體中文" to listOf("zh-TW", "zh-HK", "zh-MO"),
            "हिन्दी" to listOf("hi-IN"),
            "Bahasa Indonesia" to listOf("id-ID"),
            "ไทย" to listOf("th-TH"),
            "Filipino" to listOf("fil-PH"),
            "Tiếng Việt" to listOf("vi-VN"),
            "Bahasa Melayu" to listOf("ms-MY", "ms-SG"),
            "Русский" to listOf("ru-RU"),
            "Español" to listOf("es-ES", "es-US"),
            "Italiano" to listOf("it-IT"),
            "Français" to listOf("fr-FR", "fr-CA"),
            "Deutsch" to listOf("de-DE", "de-AT"),
            "Polski" to listOf("pl-PL"),
            "Nederlands" to listOf("nl-NL"),
            "Português" to listOf("pt-PT", "pt-BR"),
            "Ελληνικά" to listOf("el-GR"),
            "Čeština" to listOf("cs-CZ"),
            "العربية" to listOf("ar-SA", "ar-EG")
        )

        /**
         * Held in the companion, so every instance shares it. It holds a tag such as "fr-FR", not
         * a display name.
         */
        var selectedLanguageTag: String = "en-US"


        /**
         * "Français" gives "fr-FR", and "Deutsch" gives "de-DE"; a name that is not a key falls
         * back to "en-US".
         */
        private fun getDefaultTagForDisplay(displayName: String): String {
            return LANGUAGE_DISPLAY_MAP[displayName]?.first() ?: "en-US"
        }
    }

    /**
     * This is an exact string match against a map key. If nothing is stored, no row is checked.
     */
    private fun isLanguageSelected(displayName: String): Boolean {
        return SettingSPUtil.getSummaryLanguage() == displayName
    }

    /**
     * Recomputes every row from storage, so the previously checked row becomes unchecked. The key
     * format must match the one built in onCreatePreferences, or findPreference returns null and
     * the row is skipped.
     */
    private fun updateLanguageSelection() {
        for (displayName in LANGUAGE_DISPLAY_MAP.keys) {
            val preference = findPreference<COUIMarkPreference>("lang_${displayName.hashCode()}")
            preference?.let {
                it.isChecked = isLanguageSelected(displayName)
            }
        }
    }

    /**
     * 获取当前选中的语言显示名称
     */
    fun getCurrentLanguageDisplayName(): String {
        // Falls back to "English" when nothing is stored, so onCreate then resolves the tag to
        // "en-US".
        return SettingSPUtil.getSummaryLanguage() ?: "English"
    }

    /**
     * 获取RecyclerView实例
     */
    fun getRecyclerView(): RecyclerView {
        return listView
    }

    fun setOnLanguageSelectedListener(listener: OnLanguageSelectedListener) {
        languageSelectedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored value is a display name; convert it to its language tag
        selectedLanguageTag = getDefaultTagForDisplay(getCurrentLanguageDisplayName())
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_panel_max_height, rootKey)

        // If the inflated XML has no category with this key, the rows below are still built but
        // never added.
        val languageCategory = findPreference<COUIPreferenceCategory>(PRF_KEY_LANGUAGE_CATEGORY)

        LANGUAGE_DISPLAY_MAP.keys.forEach { displayName ->
            val languagePref = COUIMarkPreference(context)
            languagePref.key = "lang_${displayName.hashCode()}"
            languagePref.title = displayName
            languagePref.isChecked = isLanguageSelected(displayName)

            // The steps run in this order: store the name, derive the tag, refresh the checkmarks,
            // then notify. This way the listener, which may close the panel, sees the updated
            // state. Returning true marks the click as handled.
            languagePref.setOnPreferenceClickListener {
                SettingSPUtil.setSummaryLanguage(displayName)
                selectedLanguageTag = getDefaultTagForDisplay(displayName)
                updateLanguageSelection()

                languageSelectedListener?.onLanguageSelected()
                true
            }
            languageCategory?.addPreference(languagePref)
        }
    }

    override fun onCreateRecyclerView(
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): RecyclerView {
        val recycleView = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
        // Replaces the default layout manager with the panel variant used inside bottom-sheet
        // panels.
        val layoutManager = COUIPanelPreferenceLinearLayoutManager(recycleView.context)
        recycleView.layoutManager = layoutManager
        return recycleView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        (view as ViewGroup).removeView(view.findViewById(com.support.preference.R.id.appbar_layout));// 去掉标题栏

        val listView = listView
        listView.clipToPadding = true
        listView.setBackgroundColor(Color.TRANSPARENT)

        return view
    }


}

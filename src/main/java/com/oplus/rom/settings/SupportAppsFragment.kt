/*
 * Settings page listing smart-reply apps in two categories: installed apps, whose button launches
 * them, and apps not installed, whose button opens their market page. The list is rebuilt from
 * SupportAppDataManger in onCreatePreferences and on every resume after the first, so a return
 * from the market shows the new install state. Blacklisted apps and apps without an icon are left
 * out of both categories.
 */
package com.oplus.rom.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.coui.appcompat.grid.COUIPercentWidthRecyclerView
import com.coui.appcompat.preference.COUIPreferenceCategory
import com.oplus.rom.R
import com.oplus.rom.settings.widgets.CustomCOUIButtonPreference
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.SupportAppDataManger
import com.oplus.rom.utils.SupportAppsUtil
import com.oplus.rom.utils.SwitchApp

class SupportAppsFragment : BaseSettingFragment() {
    /**
     * Both categories are looked up by key from the preference XML; if either is null, its rows
     * are silently not added.
     */
    private var listCategoryInstalled: COUIPreferenceCategory? = null
    private var listCategoryNotInstalled: COUIPreferenceCategory? = null
    private var appList: MutableList<SwitchApp>? = null
    /**
     * False on the first resume because onCreatePreferences has already built the list; set
     * afterward so later resumes reload.
     */
    private var needOnResumeLoadData = false

    companion object {
        private const val SUPPORT_APPS = "support_apps"
        private const val SUPPORT_APPS_NOT_INSTALLED = "support_apps_not_installed"
        private const val TAG = "SupportAppsFragment"
        private const val URI_MARKET = "market://details?id="
    }

    override fun getTitle(): String? {
        return mContext.resources.getString(R.string.ai_summary_settings_support_app)
    }

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        addPreferencesFromResource(R.xml.support_apps_preferences)
        listCategoryInstalled = findPreference(SUPPORT_APPS) as COUIPreferenceCategory?
        listCategoryNotInstalled = findPreference(SUPPORT_APPS_NOT_INSTALLED) as COUIPreferenceCategory?
        initAppList()
    }

    private fun addViewInstall(app: SwitchApp) {
        // Returns early when the fragment is detached, since requireActivity would throw.
        activity ?: return
        val preference = CustomCOUIButtonPreference(requireActivity())
        preference.title = app.appName
        preference.icon = app.icon
        preference.setBtnText(getString(R.string.ai_summary_permissions_open))
        preference.setTextColor(resources.getColor(R.color.suggest_item_bg_card_view))
        preference.setDrawableColor(resources.getColor(R.color.color_button_text))
        preference.setBorderRectRadius(0)
        listCategoryInstalled?.addPreference(preference)
        preference.setOnButtonClickListener { launchApp(app) }
    }

    private fun addViewNotInstall(app: SwitchApp) {
        activity ?: return
        val preference = CustomCOUIButtonPreference(requireActivity())
        preference.title = app.appName
        preference.icon = app.icon
        preference.setBorderRectRadius(0)
        preference.setBtnText(getString(R.string.ai_summary_permissions_install))
        preference.setDrawableColor(resources.getColor(R.color.couiDefaultSecondaryR))
        preference.setTextColor(resources.getColor(R.color.color_button_text))
        preference.setOnButtonClickListener {
            // Install state is checked again on click because the list may be stale; if the app is
            // now installed, the list is rebuilt and the row moves to the installed category.
            if (!SupportAppsUtil.isInstall(activity, app.pkgName)) {
                DebugLog.d(TAG, "onPreferenceClick(), not install")
                kotlin.runCatching {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(URI_MARKET + app.pkgName)
                    ).apply {
                        // The market page opens in its own fresh task. Any failure in building or
                        // starting the intent is caught and only logged, for example when nothing
                        // handles the market: scheme.
                        this.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }.apply {
                        activity?.startActivity(this)
                    }
                }.onFailure {
                    DebugLog.e(TAG, "onPreferenceClick(), start error ${it.message}")
                }
            } else {
                initAppList()
            }
        }
        listCategoryNotInstalled?.addPreference(preference)
    }

    /**
     * Returns true when no app is installed, checked and not blacklisted together, and also when
     * appList is null; an app that is installed and checked but blacklisted still gives true.
     */
    private fun checkEmptySelect(): Boolean {
        return appList?.firstOrNull {
            it.isInstall && it.isChecked && !it.isBlacklist
        } == null
    }

    private fun initAppList() {
        // Blacklisted apps are kept here and skipped only at display time.
        appList = SupportAppDataManger.getSmartReplyApps(filterBlacklist = false).toMutableList()
        DebugLog.d(TAG, "initAppList: " + appList?.size)
        appList?.forEach { app ->
            SupportAppsUtil.getAppInfo(app.pkgName)?.let {
                app.isInstall = it.isInstall
                app.appName = it.appName
                app.icon = it.icon
            }
        }

        // Clearing first stops repeated rebuilds from duplicating rows.
        listCategoryInstalled?.removeAll()
        listCategoryNotInstalled?.removeAll()

        // Installed apps are added right away, the rest after them
        val listViewNotInstalled = mutableListOf<SwitchApp>()

        // Example: for [A installed, B not installed, C installed], the installed category gets A
        // then C, and B is added after the loop.
        appList?.forEach { app ->
            if (app.icon != null && !app.isBlacklist) {
                if (app.isInstall) {
                    addViewInstall(app)
                } else {
                    listViewNotInstalled += app
                }
            }
        }
        listViewNotInstalled.forEach { app ->
            addViewNotInstall(app)
        }
    }

    private fun launchApp(app: SwitchApp) {
        try {
            val packageManager: PackageManager = requireActivity().packageManager
            // A package with no launcher activity gives null, and the click then does nothing.
            val intent: Intent? = packageManager.getLaunchIntentForPackage(app.pkgName)
            if (intent != null) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            DebugLog.e(TAG, "WhatsApp activity not found: " + e.message)
        } catch (e: SecurityException) {
            DebugLog.e(TAG, "No permission to launch WhatsApp: " + e.message)
        }
    }

    override fun onCreateRecyclerView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): RecyclerView {
        val recyclerView =
            inflater.inflate(R.layout.custom_coui_preferce_percent, parent, false) as
                COUIPercentWidthRecyclerView
        recyclerView.layoutManager = onCreateLayoutManager()
        // With no item animator, rows are not animated when the list is rebuilt on resume.
        recyclerView.itemAnimator = null
        recyclerView.setEnablePointerDownAction(false)
        return recyclerView
    }

    override fun onResume() {
        super.onResume()
        if (needOnResumeLoadData) {
            initAppList()
        }
        needOnResumeLoadData = true
    }
}

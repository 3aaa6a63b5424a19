/*
 * Reads a photo contest URL from the app feature provider, caches it, and uses it to switch
 * SharePhotoContestActivity on or off in the package manager. refreshSharePhotoContestItem is the
 * entry point: it asks findShareContributionUrl for the URL and disables the activity's component
 * when the URL is empty. Otherwise it enables the component if isComponentDisableState reports it
 * as not explicitly enabled. Each method catches its own exceptions and logs them instead of
 * throwing.
 */
package com.oplus.rom.image

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils
import com.oplus.rom.App
import com.oplus.rom.utils.DebugLog
import kotlin.jvm.JvmStatic

object PhotoContestUtils {

    private const val CONTRIBUTION_FEATURE_NAME = "com.oplus.rom.photo_contest_url"

    private const val TAG = "PhotoContestUtils"

    /**
     * Holds the last value read from the feature provider; null means it has not been read yet or
     * the read threw.
     */
    private var shareContributionUrl: String? = null

    @JvmStatic
    fun findShareContributionUrl(): String {
        // A non-null cache, even an empty string, is returned without querying again; only a
        // thrown read leaves it null, so the next call retries.
        return shareContributionUrl?.let {
            shareContributionUrl
        } ?: let {
            runCatching {
                shareContributionUrl = AppFeatureProviderUtils.getString(
                    App.sContext.contentResolver, CONTRIBUTION_FEATURE_NAME, ""
                )
                return@runCatching shareContributionUrl
            }.fold({ url ->
                url
            }, {
                DebugLog.e(TAG, "findShareContribution error", it)
                ""
            })
        } ?: ""
    }

    @JvmStatic
    fun isComponentDisableState(context: Context, componentName: ComponentName): Boolean {
        val result = runCatching {
            // Any state other than ENABLED, including COMPONENT_ENABLED_STATE_DEFAULT, counts as
            // disabled here.
            return@runCatching context.packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }

        if (result.isSuccess) {
            DebugLog.d(TAG, "enable state = ${result.getOrNull()}")
        }

        result.onFailure {
            DebugLog.e(TAG, "error = ${it.message}")
        }

        // A failed lookup also reports disabled, which makes refreshSharePhotoContestItem try to
        // enable the component.
        return result.getOrDefault(true)
    }

    @JvmStatic
    fun refreshSharePhotoContestItem(context: Context) {
        val result = runCatching {
            val shareContributionUrl = findShareContributionUrl()
            val componentName = ComponentName(context, SharePhotoContestActivity::class.java)
            if (TextUtils.isEmpty(shareContributionUrl)) {
                DebugLog.w(TAG, "[refreshSharePhotoContestItem] Unable to obtain configuration")
                setComponentEnableState(context, componentName, false)
                // runCatching is inline, so this return leaves refreshSharePhotoContestItem itself
                // rather than just the lambda.
                return
            }
            if (isComponentDisableState(context, componentName)) {
                setComponentEnableState(context,componentName, true)
            }
            DebugLog.d(TAG, "[refreshSharePhotoContestItem] obtain configuration")
        }

        result.onFailure {
            DebugLog.e(TAG, "refreshSharePhotoContestItem error = ${it.message}")
        }
    }

    @JvmStatic
    fun setComponentEnableState(context: Context, componentName: ComponentName, enable: Boolean) {
        val result = runCatching {
            val realEnable = if (enable) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
            context.packageManager.setComponentEnabledSetting(
                componentName,
                realEnable,
                PackageManager.DONT_KILL_APP
            )
        }

        result.onFailure {
            DebugLog.e(TAG, "enable = $enable" + "componentName = $componentName, error = ${it.message}")
        }
    }
}

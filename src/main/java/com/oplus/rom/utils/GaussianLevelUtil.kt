/*
 * Decides whether background blur may be used. It combines a system property, which defaults to
 * true when unset, with the platform blur level, and each read falls back to a fixed value on any
 * Throwable.
 */
package com.oplus.rom.utils

import com.oplus.rom.App
import com.oplus.util.OplusPlatformLevelUtils
import com.oplus.wrapper.os.SystemProperties

object GaussianLevelUtil {
    private const val TAG = "GaussianLevelUtil"
    private const val GAUSSIAN_KEY_NAME = "ro.surface_flinger.supports_background_blur"
    @JvmStatic
    fun getGaussianSupport(): Boolean {
        return try {
            val supported = SystemProperties.getBoolean(GAUSSIAN_KEY_NAME, true)
            DebugLog.d(TAG, "getGaussianSupport: $supported")
            supported
        } catch (e: Throwable) {
            DebugLog.d(TAG, "Fail to getGaussianSupport, $e")
            false
        }
    }

    @JvmStatic
    fun getGaussianLevel(): Int {
        return try {
            val level = OplusPlatformLevelUtils.getInstance(App.sContext.applicationContext)
                    .platformGaussianLevel
            DebugLog.d(TAG, "getGaussianLevel: $level")
            level
        } catch (e: Throwable) {
            DebugLog.d(TAG, "Fail to getGaussianLevel, $e")
            // The fallback level 2 differs from 1, so a failed read does not by itself disable
            // blur.
            2
        }
    }

    @JvmStatic
    fun isGaussianDisable(): Boolean {
        return getGaussianLevel() == 1
    }

    @JvmStatic
    fun isGaussianEnable() = !isGaussianDisable() && getGaussianSupport()
}

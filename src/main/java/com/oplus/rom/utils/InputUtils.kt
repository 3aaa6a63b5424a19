/*
 * Publishes the sidebar's touch region to a secure setting as a space-separated rectangle. Both
 * public methods go through updateSidebarGesturesRegion. While the panel toggle is off, it
 * replaces any non-empty request with zeros. Otherwise it writes the region only when the feature
 * flag and SystemUI metadata both allow it and the region differs from the cached sInputRect, or
 * when the write is forced.
 */
package com.oplus.rom.utils

import android.graphics.Rect
import android.util.Log
import android.view.OplusWindowManager
import com.oplus.compat.provider.SettingsNative
import com.oplus.rom.App

object InputUtils {
    private const val TAG = "InputUtils"
    private const val PKG_SYSTEMUI = "com.android.systemui"
    private const val GESTURE_SETTINGS_NAME = "sidebar_scene_region"
    private const val GESTURE_METADATA = "sidebar_gesture_support"
    private const val NOTIFICATION_SHADE = "NotificationShade"

        const val GESTURE_BACKUP_WIDTH = 72

    private val mWindowManager by lazy { OplusWindowManager() }
    /**
     * The SystemUI metadata is queried once and then reused.
     */
    private val isSystemUiShieldBackGesture by lazy {
        EdgePanelUtils.isMetaDataSupportByPackage(
            PKG_SYSTEMUI,
            GESTURE_METADATA
        )
    }

        /**
         * The last region written successfully; it changes only after a true result. It starts as
         * 1,1,1,1, which differs from the all-zero region, so the first zero write is not skipped
         * as a repeat.
         */
        val sInputRect = Rect(1, 1, 1, 1)//侧边栏window相对屏幕的触控区域

    /**
     * All-zero region, never changed here; it is compared against rf to detect a non-empty
     * request.
     */
    private val sideOffRegionRec = Rect(0, 0, 0, 0)

    @JvmStatic
    fun isSidebarGesturesRegionAvailable() =
            EdgePanelFeatureOption.IS_PREVENT_MIS_TOUCH_SUPPORT && isSystemUiShieldBackGesture


        @JvmStatic
        fun resetSidebarGesturesRegion(): Boolean {
            // The write is forced so zeros are written even when the cache already holds zeros.
            return updateSidebarGesturesRegion(Rect(0, 0, 0, 0), true)
        }

        @JvmStatic
        fun updateSidebarGesturesRegion(rf: Rect, forceUpdate: Boolean = false): Boolean {
            // For example, rf of 0,100,72,900 enters this branch, but an all-zero rf skips it.
            if (sideOffRegionRec != rf) {
                val isToggleOn = EdgePanelSettingsValueProxy.getToggleState(App.sContext) == 1
                Log.d(TAG, " putSetting is not 0 0 0 0 ,toggle state $isToggleOn")
                if (isToggleOn) {
                    //do nothing
                } else {
                    val target = sInputRect
                    // This builds the string "0 0 0 0" from the zero region.
                    val value = "${sideOffRegionRec.left} ${sideOffRegionRec.top} " +
                            "${sideOffRegionRec.right} ${sideOffRegionRec.bottom}"
                    val result =
                            SettingsNative.Secure.putString(GESTURE_SETTINGS_NAME, value)
                    if (result == true) {
                        target.set(sideOffRegionRec)
                    }
                    Log.d(
                            TAG,
                            "EdgePanelToggle is off putSettings :0 0 0 0 setResult :$result"
                    )
                    // With the toggle off, a non-empty request returns here and never reaches the
                    // normal write below.
                    return result == true
                }
            }

            if (isSidebarGesturesRegionAvailable()) {
                val target = sInputRect
                // An unchanged region is skipped unless forceUpdate is set.
                if (rf != target || forceUpdate) {
                    // For example, 0,100,72,900 becomes "0 100 72 900".
                    val value = "${rf.left} ${rf.top} " + "${rf.right} ${rf.bottom}"
                    val result =
                            SettingsNative.Secure.putString(GESTURE_SETTINGS_NAME, value)
                    if (result == true) {
                        target.set(rf)
                    }
                    Log.d(TAG, "putSettings :$value  setResult :$result")
                    return result == true
                }
            }
            if (!isSidebarGesturesRegionAvailable()) {
                DebugLog.d(
                        TAG, "systemui is not supported sidebarGesture," +
                        "systemui:$isSystemUiShieldBackGesture" +
                        " framework:${EdgePanelFeatureOption.IS_PREVENT_MIS_TOUCH_SUPPORT}"
                )
            } else {
                DebugLog.d(TAG, "putSettings repeat! ${sInputRect.toShortString()} $forceUpdate")
            }
            // When nothing is written, whether from lack of support or a repeat, the method still
            // reports success.
            return true
        }
}

/*
 * Launches activities for a chosen user, either normally on display 0 or inside a zoom window, and
 * checks whether a package is installed and enabled. Both launch methods pick the cloned-profile
 * user or the current user and do their work inside an io block. Zoom-window failures reach the
 * caller only through openFailedCallback, as one of the ERROR_CODE_* values.
 */
package com.oplus.rom.share.utils

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import com.oplus.compat.os.UserHandleNative
import com.oplus.compat.utils.util.UnSupportedApiVersionException
import com.oplus.rom.App
import com.oplus.rom.utils.AppPlatformUtils
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.io
import com.oplus.zoomwindow.OplusZoomWindowManager

object PageRoutUtils {

    private const val KEY_SPLASH_SCREEN_STYLE = "android.activity.splashScreenStyle"
    private const val KEY_LAUNCH_ZOOM_WINDOW_SIDE = "start_zoom_at_other_side"
    /**
     * These values are stored under KEY_LAUNCH_ZOOM_WINDOW_SIDE to request the side of the zoom
     * window.
     */
    const val LEFT_SIDE = 13
    const val RIGHT_SIDE = 14
    private const val TAG = "PageRoutUtils"

    /**
     * This is the startZoomWindow return value treated as failure. It is reported to callers as
     * ERROR_CODE_ZOOM_WINDOW_FAILED.
     */
    private const val RESULT_CODE_ZOOM_WINDOW_FAILED = -91

    const val ERROR_CODE_ZOOM_WINDOW_FAILED = -1
    const val ERROR_CODE_ACTIVITY_NOT_FOUND = -3
    const val ERROR_CODE_ACTIVITY_NOT_EXPORT = -4
    @JvmStatic
    fun checkAppInstalled(pkg: String): Boolean {
        if (TextUtils.isEmpty(pkg)) {
            return false
        }

        try {
            val packageInfo =
                App.sContext.packageManager.getPackageInfo(pkg, 0)
            if (packageInfo?.applicationInfo != null) {
                if (packageInfo.applicationInfo!!.enabled
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            DebugLog.d(TAG, "checkAppInstalled $pkg is not installed $e")
            return false
        }

        return false
    }

    @JvmStatic
    fun startActivity(intent: Intent, cloned: Boolean) {
        io {
            try {
                val user =
                    if (cloned) {
                        // user id of the cloned app profile
                        UserHandleNative.createUserHandle(999)
                    } else {
                        UserHandleNative.createUserHandle(AppPlatformUtils.getCurrentUser())
                    }

                val bundle = ActivityOptions.makeBasic().setLaunchDisplayId(0).toBundle()
                AppPlatformUtils.startActivityAsUser(intent, bundle!!, user)
            } catch (e: UnSupportedApiVersionException) {
                DebugLog.e(TAG, "startActivity", e)
            }
        }
    }

    @JvmStatic
    fun startActivityAsZoomWindow(
        intent: Intent,
        cloned: Boolean,
        isLaunchZoomAtLeft: Boolean? = null,
        openFailedCallback: (errorCode: Int) -> Unit = {}
    ) {
        io {
            val bundle = ActivityOptions.makeBasic()
                .setLaunchDisplayId(0)
                .toBundle()
            bundle.putInt("extra_window_mode", 100)
            bundle.putInt(KEY_SPLASH_SCREEN_STYLE, 1)
            // true stores LEFT_SIDE (13) and false stores RIGHT_SIDE (14).
            isLaunchZoomAtLeft?.let {
                bundle.putInt(
                    KEY_LAUNCH_ZOOM_WINDOW_SIDE,
                    if (isLaunchZoomAtLeft) LEFT_SIDE else RIGHT_SIDE
                )
            }
            try {
                val userId =
                    if (cloned) {
                        // user id of the cloned app profile
                        999
                    } else {
                        AppPlatformUtils.getCurrentUser()
                    }
                val result = OplusZoomWindowManager.getInstance().startZoomWindow(
                    intent,
                    bundle,
                    userId,
                    App.sContext.packageName
                )
                // Any other return value is only logged, and the callback is not invoked.
                if (result == RESULT_CODE_ZOOM_WINDOW_FAILED) {
                    openFailedCallback(ERROR_CODE_ZOOM_WINDOW_FAILED)
                }
                DebugLog.d(
                    TAG,
                    "startActivityAsZoomWindow result:$result isLeft:$isLaunchZoomAtLeft"
                )
            } catch (e: ActivityNotFoundException) {
                openFailedCallback(ERROR_CODE_ACTIVITY_NOT_FOUND)
                DebugLog.e(TAG, "startActivityAsZoomWindow ActivityNotFoundException")
            } catch (e: SecurityException) {
                // The security error is mapped only when the message matches both fragments. For
                // example, "Permission Denial: starting Intent { … } … not exported from uid …"
                // gives ERROR_CODE_ACTIVITY_NOT_EXPORT. Other security errors are only logged.
                val errorMsg = e.message ?: ""
                val startWith = "Permission Denial: starting Intent"
                val contain = "not exported from"
                if (errorMsg.startsWith(startWith) && errorMsg.contains(contain)) {
                    openFailedCallback(ERROR_CODE_ACTIVITY_NOT_EXPORT)
                }
                DebugLog.e(TAG, "startActivityAsZoomWindow SecurityException ${e.message}")
            } catch (e: Exception) {
                // Other exceptions are logged without calling openFailedCallback.
                DebugLog.e(
                    TAG,
                    "startActivityAsZoomWindow exception: ${e.message} ${e.javaClass}"
                )
            }
        }
    }

}

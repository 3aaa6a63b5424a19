/*
 * Wraps platform calls that query and launch activities and shortcuts, and every call catches any
 * Throwable. Each one logs the message through DebugLog and returns a fallback instead of
 * throwing. Shortcut calls use OplusLauncherAppsManager when EdgePanelUtils.isColorOSPlatform15()
 * is true and LauncherAppsNative otherwise. Activity queries and launches go through App.sContext.
 * The object keeps no mutable state beyond two lazily created managers.
 */
package com.oplus.rom.utils

import android.app.ActivityManager
import android.app.OplusActivityManager
import android.content.Intent
import android.content.pm.OplusLauncherAppsManager
import android.content.pm.OplusPackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.UserHandle
import com.oplus.compat.launcher.LauncherAppsNative
import com.oplus.compat.os.UserHandleNative
import com.oplus.rom.App

object AppPlatformUtils {
    private const val TAG = "AppPlatformUtils"

    private val sPlusActivityManager: OplusActivityManager by lazy {
        OplusActivityManager()
    }

    private val sPlusPackageManager: OplusPackageManager by lazy {
        OplusPackageManager()
    }

     /**
      * Returns 0 when ActivityManager.getCurrentUser throws, so callers cannot tell a failure
      * apart from user 0.
      */
     @JvmStatic fun getCurrentUser(): Int{
        DebugLog.d(TAG, "getCurrentUser")
        return try {
            val res = ActivityManager.getCurrentUser()
            DebugLog.d(TAG, "getCurrentUser value is $res")
            res
        } catch (e: Throwable) {
            DebugLog.d(TAG, "getCurrentUser error ${e.message}")
            0
        }
    }

    /**
     * Returns null both when the call throws and when the backend itself returns null;
     * packageName, shortcutIds and user are passed through unchanged, nulls included.
     */
    @JvmStatic fun getShortcuts(packageName: String?, shortcutIds: ArrayList<String>?,
        user: UserHandle?): ShortcutInfo? {
        DebugLog.d(TAG, "getShortcuts")
        return try {
            if (EdgePanelUtils.isColorOSPlatform15()) {
                OplusLauncherAppsManager.getInstance()
                    .getShortcuts(packageName, shortcutIds, user)
            } else {
                LauncherAppsNative.getShortcuts(packageName, shortcutIds, user)
            }
        } catch (e: Throwable) {
            DebugLog.d(TAG, e.message.toString())
            null
        }
    }

    /**
     * A null intent skips the query and yields null without an exception, and the log then shows
     * the size as null. The user handle is built before the intent is checked, so a failure there
     * also ends in null.
     */
    @JvmStatic fun queryIntentActivitiesAsUser(intent: Intent?, flags: Int, userId: Int): MutableList<ResolveInfo>? {
        DebugLog.d(TAG, "queryIntentActivitiesAsUser")
        return try {
            val userHandle = UserHandleNative.createUserHandle(userId)
            val res = intent?.let {
                App.sContext.packageManager.queryIntentActivitiesAsUser(it,
                    flags, userHandle)
            }
            DebugLog.d(TAG, "queryIntentActivitiesAsUser start size is " +
                    "${res?.size}")
            res
        } catch (e: Throwable) {
            DebugLog.d(TAG, e.message.toString())
            null
        }
    }

    /**
     * Failures are logged and dropped, so the caller gets no sign that the launch did not happen.
     */
    @JvmStatic fun startActivity(intent: Intent) {
        DebugLog.d(TAG, "startActivity")
        try {
            App.sContext.startActivity(intent)
        } catch (e: Throwable) {
            DebugLog.d(TAG, e.message.toString())
        }
    }

    /**
     * Unlike startShortcut, the bundle and user handle must be non-null here; failures are logged
     * and dropped as in startActivity.
     */
    @JvmStatic fun startActivityAsUser(
        intent: Intent,
        optionBundle: Bundle, userHandle: UserHandle
    ) {
        DebugLog.d(TAG, "startActivityAsUser")
        try {
            App.sContext.startActivityAsUser(intent, optionBundle, userHandle)
        } catch (e: Throwable) {
            DebugLog.d(TAG, e.message.toString())
        }
    }

    /**
     * Both backends take the same five arguments in the same order; nothing is returned, and any
     * exception is logged by its message only.
     */
    @JvmStatic fun startShortcut(
        packageName: String?, shortcutId: String?,
        sourceBounds: Rect?, startActivityOptions: Bundle?, user: UserHandle?
    ) {
        DebugLog.d(TAG, "startShortcut")
        try {
            if (EdgePanelUtils.isColorOSPlatform15()) {
                OplusLauncherAppsManager.getInstance()
                    .startShortcut(
                        packageName,
                        shortcutId, sourceBounds, startActivityOptions, user
                    )
            } else {
                LauncherAppsNative.startShortcut(
                    packageName,
                    shortcutId, sourceBounds, startActivityOptions, user
                )
            }
        } catch (e: Throwable) {
            DebugLog.d(TAG, e.message.toString())
        }
    }


}

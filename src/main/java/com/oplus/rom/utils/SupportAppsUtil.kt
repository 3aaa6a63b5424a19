/*
 * Builds SwitchApp entries for a fixed set of five messaging packages and loads their icons and
 * labels. When a package is installed, getAppInfo takes its data from the package manager and
 * scales the icon to list size through getDrawableForListUse, zoomDrawable and drawableToBitmap.
 * Otherwise it falls back to a bundled drawable and a fixed name. getSmartReplyDefaultApps gives
 * the bare starting list that SupportAppDataManger stores when nothing is saved yet.
 */
package com.oplus.rom.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.oplus.rom.App
import com.oplus.rom.R

object SupportAppsUtil {
    private const val TAG = "SupportAppsUtil"

    const val PACKAGE_WHATSAPP = "com.whatsapp"
    const val PACKAGE_GOOGLE_MMS = "com.google.android.apps.messaging"
    const val PACKAGE_MESSENGER = "com.facebook.orca"
    const val PACKAGE_TELEGRAM = "org.telegram.messenger"
    const val PACKAGE_LINE = "jp.naver.line.android"

    const val NAME_WHATSAPP = "WhatsApp"
    const val NAME_GOOGLE_MMS = "Messages"
    const val NAME_MESSENGER = "Messenger"
    const val NAME_TELEGRAM = "Telegram"
    const val NAME_LINE = "LINE"

    /**
     * The order here sets the order of the default smart-reply list.
     */
    val supportAppsSmartReply = arrayOf(
        PACKAGE_WHATSAPP, PACKAGE_GOOGLE_MMS, PACKAGE_MESSENGER, PACKAGE_TELEGRAM, PACKAGE_LINE
    )


    /**
     * Shared context used by getAppInfo. It defaults to the application context and can be
     * reassigned.
     */
    @SuppressLint("StaticFieldLeak")
    var mContext: Context = App.sContext

    private const val SWITCH_STATE_OPEN: Int = 1
    private const val SWITCH_STATE_CLOSE: Int = 0
    private const val AUTO_RECORD: String = "auto_record"
    private const val SMART_VOICE: String = "smart_voice"

    private const val THIRD_SUMMARY_PROVIDER_AUTHORITY = "com.oplus.thirdapp.toogle.status"
    private const val THIRD_SUMMARY_PROVIDER_METHOD = "call_query_ai_speech_settings"
    private const val SYNCHRONIZED_THIRD_SUMMARY_DATA = 1

    /**
     * Drawable 转 Bitmap
     */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // Non-opaque drawables get ARGB_8888, which keeps alpha; opaque ones use RGB_565 at 2
        // bytes per pixel instead of 4. The bitmap takes the drawable's intrinsic size, and
        // createBitmap throws for a non-positive width or height, as with drawables that report
        // -1.
        val bitmap = Bitmap.createBitmap(
            width, height,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 获取应用信息，未安装时使用内置图标和名称
     */
    @JvmStatic
    fun getAppInfo(pkgName: String): SwitchApp? {
        // An installed package takes its icon and label from the package manager and is marked
        // installed. A known package that is not installed gets a bundled icon and a fixed name.
        // Any other package gives null.
        if (isInstall(mContext, pkgName)) {
            val icon = SupportAppsUtil.getPackageIcon(mContext, pkgName)
            val appName = getAppName(mContext, pkgName)
            val switchApp = SwitchApp(pkgName)
            switchApp.icon = icon
            switchApp.appName = appName
            switchApp.isInstall = true
            return switchApp
        }
        // The bundled branches do not set isInstall.
        when (pkgName) {
            PACKAGE_LINE -> {
                val switchApp = SwitchApp(pkgName)
                switchApp.icon = ResourceUtil.getDrawable(R.drawable.support_app_line)
                switchApp.appName = NAME_LINE
                return switchApp
            }
            PACKAGE_MESSENGER -> {
                val switchApp = SwitchApp(pkgName)
                switchApp.icon = ResourceUtil.getDrawable(R.drawable.support_app_messenger)
                switchApp.appName = NAME_MESSENGER
                return switchApp
            }
            PACKAGE_TELEGRAM -> {
                val switchApp = SwitchApp(pkgName)
                switchApp.icon = ResourceUtil.getDrawable(R.drawable.support_app_telegram)
                switchApp.appName = NAME_TELEGRAM
                return switchApp
            }
            PACKAGE_GOOGLE_MMS -> {
                val switchApp = SwitchApp(pkgName)
                switchApp.icon = ResourceUtil.getDrawable(R.drawable.support_app_messages)
                switchApp.appName = NAME_GOOGLE_MMS
                return switchApp
            }
            PACKAGE_WHATSAPP -> {
                val switchApp = SwitchApp(pkgName)
                switchApp.icon = ResourceUtil.getDrawable(R.drawable.support_app_whatsapp)
                switchApp.appName = NAME_WHATSAPP
                return switchApp
            }
        }
        return null
    }

    @JvmStatic
    fun isInstall(context: Context?, packageName: String): Boolean {
        if (context == null) {
            DebugLog.w(TAG, "isInstall context is null")
            return false
        }
        try {
            // getPackageInfo throws for a package that is not present, so that case gives false,
            // as does a null context.
            val packageInfo: PackageInfo? =
                context.packageManager.getPackageInfo(
                    packageName, PackageManager.GET_META_DATA
                )
            return packageInfo != null
        } catch (e: Exception) {
            DebugLog.w(TAG, "isInstall is Exception ")
        }
        return false
    }

    //获取图标
    @JvmStatic
    fun getPackageIcon(context: Context, packageName: String): Drawable? {
        // An empty name returns null. Only NameNotFoundException is caught here, and the icon
        // comes back scaled to list size.
        if (packageName.isEmpty()) {
            DebugLog.w(TAG, "Invalid packageName: $packageName")
            return null
        }
        try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val applicationIcon = packageManager.getApplicationIcon(applicationInfo)
            return getDrawableForListUse(context, applicationIcon)
        } catch (e: PackageManager.NameNotFoundException) {
            DebugLog.e(TAG, "getPackageIcon is Exception" + e.message)
        }
        return null
    }

    //获取应用名称
    @JvmStatic
    fun getAppName(context: Context, packageName: String): String? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            val applicationInfo = packageInfo.applicationInfo
            // Any exception here, including from the !!, is logged and gives null.
            return applicationInfo!!.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            DebugLog.e(TAG, "getAppName is Exception" + e.message)
        }
        return null
    }

    //将图标缩放为列表使用的尺寸
    @JvmStatic
    fun getDrawableForListUse(context: Context, drawable: Drawable): Drawable? {
        // getDimension gives pixels as a float, which is truncated to an int for both sides. If
        // dp_36 resolves to 36 dp at density 3.0, the target is 108 px square. If scaling throws,
        // the unscaled drawable is returned.
        val widDp: Float = context.resources.getDimension(R.dimen.dp_36)
        var retDrawable: Drawable? = drawable
        try {
            retDrawable = zoomDrawable(
                context, drawable, widDp.toInt(),
                widDp.toInt()
            )
        } catch (e: java.lang.Exception) {
            DebugLog.e(TAG, "zoomDrawable error.")
        }
        return retDrawable
    }

    //图片进行缩放处理
    @JvmStatic
    fun zoomDrawable(context: Context, drawable: Drawable, w: Int, h: Int): Drawable {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val oldbmp = drawableToBitmap(drawable)
        val matrix = Matrix()
        // The scale factors map the intrinsic size onto the target. For example, 192 px to 108 px
        // gives 0.5625 on each axis, and filtering smooths the result.
        val scaleWidth = w.toFloat() / width
        val scaleHeight = h.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        val newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true)
        // The full-size intermediate bitmap is recycled, because only the scaled copy is kept in
        // the returned drawable.
        oldbmp.recycle()
        return BitmapDrawable(context.resources, newbmp)
    }

    @JvmStatic
    fun getSmartReplyDefaultApps(needChecked: Boolean = false): List<SwitchApp> {
        val list = ArrayList<SwitchApp>()
        // Entries carry only the package name and the requested checked state; icons and names are
        // not loaded here. With needChecked true, all five come back checked.
        for (packageName in supportAppsSmartReply) {
            val switchApp = SwitchApp(packageName)
            switchApp.isChecked = needChecked
            list.add(switchApp)
        }
        DebugLog.d(TAG, "getSmartReplyDefaultApps: " + list.size)
        return list
    }

}

/*
 * Holds stateless helpers for a floating menu: screen capture, loading app labels and icons into
 * image views, haptic feedback, layout direction, theme contexts, thread priority hints and reads
 * of secure settings. Each screenshot helper gets a hardware-backed or native bitmap, copies it
 * into a software ARGB_8888 bitmap and recycles the source, so the caller gets a bitmap it owns.
 * getScreenShotImage tries a per-task capture and falls back to the whole-display capture in
 * takeScreenshot when that path gives nothing. The only mutable field is the clip data set and
 * read through setClipDate and getClipDate; everything else goes through system services reached
 * from App.sContext.
 */
package com.oplus.rom.circlemenuview

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.OplusWindowManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.coui.appcompat.theme.COUIThemeOverlay
import com.oplus.app.OplusScreenShotOptions
import com.oplus.app.OplusWindowInfo
import com.oplus.compat.view.OplusSurfaceControlNative
import com.oplus.osense.OsenseResClient
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.utils.AbsSettingsValueProxy
import com.oplus.rom.utils.CommonSettingsValueProxy
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.EdgePanelUtils
import com.oplus.rom.utils.io
import com.oplus.rom.utils.ui
import com.oplus.uifirst.OplusUIFirstManager
import com.oplus.util.OplusContextUtil

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FloatingUtils {

    private const val TAG = "FloatingUtils"

    /**
     * Read once, when the object is first initialised, so App.sContext must already be set before
     * any member of this object is used.
     */
    private val ICON_SIZE =
        App.sContext.resources.getDimension(R.dimen.float_icon_size)

    private const val HIDE_NAV_ENABLE_KEY = "hide_navigationbar_enable"
    private const val KEY_SWIPE_SIDE_GESTURE_BAR_TYPE =
        "gesture_side_hide_bar_prevention_enable"

    /**
     * Value of hide_navigationbar_enable meaning virtual-key navigation; it is also the default
     * when the setting is absent, so a missing value counts as the bar shown.
     */
    private const val NAV_STATE_VIRTUAL_KEY = 0
    private const val NAV_STATE_SWIPE_UP_GESTURE = 2
    private const val NAV_STATE_SWIPE_SIDE_GESTURE = 3
    /**
     * Default for the side-gesture bar type when that setting is absent, so a missing value never
     * counts as hidden.
     */
    private const val SWIPE_SIDE_GESTURE_BAR_TYPE_SUSPEND = 0
    private const val SWIPE_SIDE_GESTURE_BAR_TYPE_HIDE = 1

    const val UIFIRST_PRIORITY_TOP_APP = 167772160
    const val UIFIRST_OPT_SET_PRIORITY = 512

    @JvmField
    var mClipDate: ClipData? = null

    /**
     * Vibration length in milliseconds for createOneShot; the two amplitudes sit on the 1 to 255
     * scale VibrationEffect accepts, with the long-press one stronger than the scroll one.
     */
    private const val VIBRATE_TIME = 50
    private const val VIBRATE_AMPLITUDE_SCROLL = 2
    private const val VIBRATE_AMPLITUDE_LONG_PRESS = 6

    const val KEY_FOR_BLACKLIST_VALUE = "BLACK_ACTIVITY_LIST"
    const val KEY_SPACE_ROULETTE_GUIDE = "key_space_roulette_guide"
    private const val EVENT_ID = 5017

    /**
     * Obtained once when the object initialises; setUadMode uses safe calls, so a null client just
     * skips the request.
     */
    private val mOsenseResClient =
        OsenseResClient.get(FloatingUtils::class.java)

    /**
     * Loads the application-level label, the last fallback used by getActivityLabel when the
     * resolve info itself yields no label.
     */
    private fun getApplicationLabel(
        context: Context,
        info: ActivityInfo?
    ): String {
        val label =
            info?.applicationInfo?.loadLabel(context.packageManager)
        return label.toString()
    }

    @JvmStatic
    fun getClipDate(): ClipData? {
        return mClipDate
    }

    /**
     * Builds a filter for the ACTION_CLOSE_SYSTEM_DIALOGS broadcast only, for a receiver that
     * reacts when the system asks dialogs to close.
     */
    @JvmStatic
    fun getIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        return intentFilter
    }

    /**
     * Sets oplusFlags on a fresh LayoutParams by looking the field up by name at run time; if the
     * field is missing or cannot be written, the exception is caught and null is returned instead
     * of params.
     */
    @JvmStatic
    fun getOplusParam(): WindowManager.LayoutParams? {
        return try {
            val layoutParams = WindowManager.LayoutParams()
            val resultClass: Class<*> =
                WindowManager.LayoutParams::class.java.newInstance().javaClass
            val oplusFlags = resultClass.getField("oplusFlags")
            oplusFlags.setInt(
                layoutParams, 0x00400000
            )
            DebugLog.d(TAG, "getOplusParam set success")
            layoutParams

        } catch (e: Exception) {
            DebugLog.d(TAG, "getOplusParam Exception $e")
            null
        }
    }

    /**
     * Finds the first visible window whose package equals the top full-screen package and takes
     * that task's snapshot; any exception is swallowed and the result is null.
     */
    @JvmStatic
    fun getScreenShot(): Bitmap? {
        val pkg = EdgePanelUtils.getScreenShotTopFullScreenPkg()
        try {
            val oplusWindowManagerClass = Class.forName("android.view.OplusWindowManager")
            val getSnapshotForTask =
                oplusWindowManagerClass.getMethod(
                    "getSnapshotForTask", Int::class.javaPrimitiveType
                )
            val getAllVisibleWindowInfo =
                oplusWindowManagerClass.getMethod("getAllVisibleWindowInfo")
            getSnapshotForTask?.isAccessible = true
            getAllVisibleWindowInfo?.isAccessible = true
            val oplusWindowManager =
                oplusWindowManagerClass.getConstructor().newInstance()
            if (getAllVisibleWindowInfo != null && getSnapshotForTask != null) {
                // Stays 0 when no window matches, which the check below rejects, so a missing
                // match yields null.
                var taskId = 0
                for (info in getAllVisibleWindowInfo(oplusWindowManager) as List<OplusWindowInfo>) {
                    if (info.packageName != null && info.packageName == pkg) {
                        taskId = info.taskId
                        break
                    }
                }
                // Only task ids above 1 are captured; for example, with no matching window taskId
                // is 0 and the method returns null.
                if (taskId > 1) {
                    // The safe cast gives null if the reflective call returns anything other than
                    // a Bitmap.
                    val bitmap = getSnapshotForTask(oplusWindowManager, taskId) as? Bitmap
                    if (bitmap != null) {
                        val copyBitmap =
                            bitmap.copy(Bitmap.Config.ARGB_8888, false)
                        bitmap.recycle()
                        return copyBitmap
                    }
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    @JvmStatic
    fun takeScreenshot(context: Context): Bitmap? {
        // Captures the whole display; any exception inside runCatching becomes a null result.
        return kotlin.runCatching {
            val oplusWindowManager = OplusWindowManager()
            val options = OplusScreenShotOptions()
            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels
            val rect = Rect()
            // Crop covers the full display size from displayMetrics, e.g. a 1080 by 2400 display
            // gives the rect (0, 0, 1080, 2400).
            rect.set(0, 0, width, height)
            options.mSourceCrop = rect
            options.mFullDisplay = true
            val result = oplusWindowManager.getScreenshot(options)
            val buffer = result.mHardwareBuffer
            val bitmap = Bitmap.wrapHardwareBuffer(
                buffer, ColorSpace.get(ColorSpace.Named.SRGB)
            )
            // Copying to ARGB_8888 yields a software bitmap independent of the hardware buffer,
            // which is closed and recycled right after.
            val copyBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, false)
            buffer.close()
            bitmap?.recycle()
            copyBitmap
        }.getOrNull()
    }

    /**
     * Tries to capture only the top app's task at the given size and falls back to takeScreenshot
     * whenever that yields no bitmap or throws.
     */
    @JvmStatic
    fun getScreenShotImage(
        screenWidth: Int,
        screenHeight: Int,
    ): Bitmap? {
        val pkg = EdgePanelUtils.getScreenShotTopFullScreenPkg()
        val isMultiWindowState: Boolean = EdgePanelUtils.isInMultiWindowMode()

        // The launcher, this app's own package and multi-window mode go straight to the
        // whole-display capture.
        if (pkg == "com.android.launcher" || pkg == "com.oplus.rom" || isMultiWindowState) {
            return takeScreenshot(App.sContext)
        }
        try {
            var topWindow: OplusWindowInfo?
            val windowManager = OplusWindowManager()

            val windowInfo = windowManager.allVisibleWindowInfo
            val options = OplusScreenShotOptions()
            val rect = Rect()
            if (windowInfo != null) {
                val windowSize = windowInfo.size
                // An empty window list returns null directly, without the full-display fallback.
                if (windowSize == 0) {
                    return null
                }
                if (isMultiWindowState) {
                    options.mTasks =
                        if (windowSize > 3) IntArray(3) else IntArray(
                            windowSize
                        )
                    for (info in windowInfo) {
                        if (info.packageName == null) continue
                        val windowIndex = windowInfo.indexOf(info)
                        if (windowIndex > 2) {
                            break
                        }
                        options.mTasks[windowIndex] = info.taskId
                        rect.set(0, 0, screenWidth, screenHeight)
                    }
                } else {
                    // Picks the first window of the top package whose windowingMode is not 100; if
                    // none matches, no task is set.
                    topWindow = windowInfo.firstOrNull {
                        it.packageName != null && it.packageName == pkg && it.windowingMode != 100
                    }
                    if (topWindow != null) {
                        options.mTasks = IntArray(1)
                        options.mTasks[0] = topWindow.taskId
                        rect.set(0, 0, screenWidth, screenHeight)
                    }

                }
            }
            // Only a positive task id in the first slot leads to a capture; otherwise control
            // falls through to the full-display fallback.
            if (options.mTasks[0] > 0) {
                options.mSourceCrop = rect
                val result = windowManager.getScreenshot(options)
                // The buffer is closed on every path out of this block.
                result.mHardwareBuffer.use { buffer ->
                    val bitmap = Bitmap.wrapHardwareBuffer(
                        buffer, ColorSpace.get(ColorSpace.Named.SRGB)
                    )
                    if (bitmap != null) {
                        val copyBitmap =
                            bitmap.copy(Bitmap.Config.ARGB_8888, false)
                        bitmap.recycle()
                        OplusSurfaceControlNative.recycle()
                        return copyBitmap
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are logged and control continues to the fallback below rather than returning
            // null.
            DebugLog.e(TAG, "get getScreenShotImage ex $e")
        }
        DebugLog.d(TAG, "getScreenShotImage return null and takeScreenshot set bg")
        return takeScreenshot(App.sContext)
    }

    /**
     * Reads the roulette guide flag from secure settings, giving -1 when unset; the context must
     * not be null or the !! throws.
     */
    @JvmStatic
    fun getSpaceRouletteGuideShow(context: Context?): Int {
        return AbsSettingsValueProxy.getSecureIntValue(
            context!!, KEY_SPACE_ROULETTE_GUIDE, -1
        )
    }

    /**
     * Wraps the context in the given style only when it is not already in the platform style;
     * theme overlays are then applied to whichever context is returned, which is the caller's own
     * context when no wrap happened.
     */
    @JvmStatic
    fun getThemeContext(context: Context, style: Int): Context {
        var newContext = context
        if (!OplusContextUtil.isOplusStyle(context)) {
            newContext = ContextThemeWrapper(context, style)
        }
        COUIThemeOverlay.getInstance().applyThemeOverlays(newContext)
        return newContext
    }

    /**
     * 判断选中图片是否是侧边栏截屏
     */
    @JvmStatic
    fun isImagePathInSidebar(path: String?): Boolean {
        // True only for a .png path containing this app's package name with dots turned into
        // underscores; for package a.b.c, the path x/a_b_c_1.png matches.
        return path != null && path.endsWith(".png") && path.contains(
            App.sContext.packageName.replace(
                ".", "_"
            )
        )
    }

    /**
     * Uses the default locale's direction, not the resolved direction of any particular view.
     */
    @JvmStatic
    fun isLtr(): Boolean {
        return View.LAYOUT_DIRECTION_LTR == TextUtils.getLayoutDirectionFromLocale(
            Locale.getDefault()
        )
    }

    fun isRtl(): Boolean {
        return View.LAYOUT_DIRECTION_RTL == TextUtils.getLayoutDirectionFromLocale(
            Locale.getDefault()
        )
    }

    // 适配震动
    @JvmStatic
    fun performVibrate(context: Context, type: Int) {
        // Runs in a new scope on the Default dispatcher, so the call returns at once and the
        // vibration happens asynchronously.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                DebugLog.d(TAG, "performVibrate start type is  $type")

                // Nothing vibrates unless the haptic feedback setting reads exactly 1.
                if (CommonSettingsValueProxy.getHapticFeedbackState(App.sContext) != 1) {
                    DebugLog.d(
                        TAG,
                        "performVibrate",
                        "HapticFeedback switch is off"
                    )
                    return@launch
                }
                val vibrator =
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // Stops any ongoing vibration first, so quick repeated calls do not stack effects.
                vibrator.cancel()
                // Type 1 gives the stronger long-press pulse, type 2 the lighter scroll pulse, and
                // any other type only cancels.
                when (type) {
                    1 -> { // 适用于长按或单击的震动
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                VIBRATE_TIME.toLong(), VIBRATE_AMPLITUDE_LONG_PRESS
                            )
                        )
                    }

                    2 -> { // 适用于滚动的震动
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                VIBRATE_TIME.toLong(), VIBRATE_AMPLITUDE_SCROLL
                            )
                        )
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                DebugLog.e(TAG, "performVibrate: $e")
            }
        }
    }

    /**
     * Bounds of the current window metrics, used as both crop rect and output size below.
     */
    private fun screenRect(wm: WindowManager): Rect {
        return wm.currentWindowMetrics.bounds
    }

    /**
     * Captures the window bounds through the native screenshot call and returns a mutable
     * ARGB_8888 copy; a null window manager or null capture gives null.
     */
    private fun takeScreenShot(): Bitmap? {
        (App.sContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let { wm ->
            val rect = screenRect(wm)
            val bitmap = OplusSurfaceControlNative.screenshot(
                rect, rect.width(), rect.height(), -1, 0
            )
            if (bitmap == null) {
                DebugLog.e(TAG, "screenShotBitmap error bitmap is null")
                return null
            }
            val bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            // Asks the framework to prepare the copy for drawing before it is displayed.
            bmp.prepareToDraw()
            bitmap.recycle()
            return bmp
        } ?: return null
    }

    @JvmStatic
    fun setClipDate(clipDate: ClipData?) {
        mClipDate = clipDate
    }

    /**
     * Sets the drawable's bounds first so it fills the new bitmap; this changes the passed
     * drawable's bounds as a side effect.
     */
    fun createBitmap(drawable: Drawable, imageWidth: Int, imageHeight: Int): Bitmap {
        drawable.setBounds(0, 0, imageWidth, imageHeight)
        val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun setImageBitmap(
        packageName: String?,
        imageView: ImageView?,
        resolveInfo: ResolveInfo?,
        defaultDrawable: Drawable? = null,
    ) {
        // Loading runs in the io block and the view is touched only inside ui blocks, so the image
        // view is updated back on the UI side.
        io {
            val packageManager = App.sContext.packageManager
            var labelName: String? = ""
            var drawable: Drawable? = null
            // A resolve info takes precedence over packageName; with neither, drawable stays null
            // and the default drawable is used.
            if (resolveInfo != null) {
                val isDockPackage = resolveInfo.activityInfo?.packageName == "com.coloros.smartsidebar"
                // The dock package uses a bundled share icon and its own package name as label,
                // instead of what the package manager returns.
                if (isDockPackage) {
                    labelName = resolveInfo.activityInfo?.packageName ?: ""
                    drawable = App.sContext.getDrawable(R.drawable.ic_transfer_dock_share_default)
                } else {
                    labelName = getActivityLabel(App.sContext, resolveInfo)
                    drawable =
                        ImageLoadImpl.getRecommendIcon(resolveInfo.loadIcon(packageManager))
                    // Falls back to the activity icon when the recommended icon cannot be
                    // produced.
                    if (drawable == null) {
                        drawable = resolveInfo.activityInfo?.loadIcon(packageManager)
                    }
                }
            } else if (packageName != null) {
                if (packageName == "com.coloros.smartsidebar") {
                    drawable = App.sContext.getDrawable(R.drawable.ic_transfer_dock_share_default)
                    labelName = packageName
                } else {
                    drawable = EdgePanelUtils.getAppIcon(packageName)
                    labelName = packageName
                }
            }

            // Draws the icon with its label into an ICON_SIZE square bitmap; with no icon, the
            // default drawable is shown, and if that is null the view is left unchanged.
            if (drawable != null) {
                val loadLabelBitmap =
                    labelName?.let {
                        ImageLoadImpl.createBitmap(
                            it, drawable, ICON_SIZE.toInt(), ICON_SIZE.toInt(), true
                        )
                    }
                ui { imageView?.setImageBitmap(loadLabelBitmap) }
            } else {
                ui { defaultDrawable?.let { imageView?.setImageDrawable(it) } }
            }
        }
    }

    @JvmStatic
    fun setSpaceRouletteGuideShow(context: Context?, enable: Int) {
        // Stores the roulette guide flag in secure settings; the context must not be null or the
        // !! throws.
        AbsSettingsValueProxy.setSecureIntValue(
            context!!, KEY_SPACE_ROULETTE_GUIDE, enable
        )
    }

    /**
     * Tries the resolve info label, then the activity label, then the application label, returning
     * the first non-empty one.
     */
    fun getActivityLabel(context: Context, info: ResolveInfo?): String? {
        val pm: PackageManager = context.packageManager
        val appName = getAppOrActivityName(info, pm)
        return if (!TextUtils.isEmpty(appName)) {
            appName
        } else getApplicationLabel(context, info?.activityInfo)
    }

    fun getAppOrActivityName(info: ResolveInfo?, pm: PackageManager): String? {
        var label = info?.loadLabel(pm)?.toString()
        if (TextUtils.isEmpty(label)) {
            info?.activityInfo?.let { label = it.loadLabel(pm).toString() }
        }
        return label
    }

    fun getRenderThreadTid(): Int {
        // Synchronised on this object so concurrent callers run the reflective lookup one at a
        // time; any failure gives -1.
        val renderThreadTid = synchronized(this) {
            runCatching {
                val oplusActivityTaskManager = Class.forName("android.app.OplusActivityTaskManager")
                val method = oplusActivityTaskManager.getMethod(
                    "getRenderThreadTid", Int::class.java
                )
                val oplusActivityTaskManagerObj =
                    oplusActivityTaskManager.getDeclaredConstructor().newInstance()
                // Asks for the render thread of this process by passing its own pid.
                method.invoke(oplusActivityTaskManagerObj, Process.myPid()) as Int
            }.getOrElse {
                DebugLog.e(TAG, "getRenderThreadTid: getRenderThreadTid failed!")
                -1
            }
        }
        DebugLog.i(TAG, "getRenderThreadTid: mRenderThreadTid is $renderThreadTid")
        return renderThreadTid
    }

    fun setUxMode(uxState: Boolean) {
        DebugLog.d(TAG, "setUxMode , uxState= $uxState")
        runCatching {
            // true sends the UX state string and false sends 0; the calling thread is always
            // marked, so call this from the thread to change.
            val uxStates = if (uxState) "167772802" else "0"
            val renderTid = getRenderThreadTid()
            OplusUIFirstManager.getInstance().setUxThreadValue(
                Process.myPid(), Process.myTid(), uxStates
            )
            // The render thread is marked too, but only when its tid was found.
            if (renderTid != -1) {
                OplusUIFirstManager.getInstance()
                    .setUxThreadValue(Process.myPid(), renderTid, uxStates)
            }
        }.onFailure {
            DebugLog.e(TAG, "setUxMode error:", it)
        }
    }

    fun setUadMode(uxState: Boolean) {
        DebugLog.d(TAG, "setUadMode , uadState= $uxState")
        kotlin.runCatching {
            // true requests the system resource for EVENT_ID with an empty bundle and false
            // releases it, so calls are expected in matching pairs.
            if (uxState) {
                mOsenseResClient?.requestSysResource(EVENT_ID, Bundle())
                DebugLog.d(
                    TAG,
                    " setNewUxMode success pid " + android.os.Process.myPid()
                )
            } else {
                mOsenseResClient?.releaseSysResource(EVENT_ID)
                DebugLog.d(
                    TAG,
                    " setNewUxMode release ux pid " + android.os.Process.myPid()
                )
            }
        }.onFailure {
            DebugLog.e(TAG, " setNewUxMode ${it.message}")
        }
    }

    //手势条显示：桌面导航设置为三键导航
    fun isNavigationBarShow(): Boolean {
        // A missing setting reads as the virtual-key value, so the bar counts as shown when the
        // setting is unset.
        val navigationbarState = Settings.Secure.getInt(
            App.sContext.contentResolver, HIDE_NAV_ENABLE_KEY, NAV_STATE_VIRTUAL_KEY
        )
        return navigationbarState == NAV_STATE_VIRTUAL_KEY
    }

    //手势条隐藏：桌面导航设置为手势导航 + 手势条隐藏 + 隐藏侧边手势条
    fun isNavigationBarHide(): Boolean {
        val navigationbarState = Settings.Secure.getInt(
            App.sContext.contentResolver,
            HIDE_NAV_ENABLE_KEY,
            NAV_STATE_VIRTUAL_KEY
        )
        val hideValue = Settings.Secure.getInt(
            App.sContext.contentResolver,
            KEY_SWIPE_SIDE_GESTURE_BAR_TYPE,
            SWIPE_SIDE_GESTURE_BAR_TYPE_SUSPEND
        )
        DebugLog.i(
            TAG,
            "isNavigationBarHide  secureIndex value is $navigationbarState   " + "hideValue value is  $hideValue"
        )
        // Both conditions must hold: for example, navigation state 2 with hide value 1 gives true,
        // while state 2 with hide value 0, or state 0 with any hide value, gives false.
        return (navigationbarState != NAV_STATE_VIRTUAL_KEY) && hideValue == SWIPE_SIDE_GESTURE_BAR_TYPE_HIDE
    }
}

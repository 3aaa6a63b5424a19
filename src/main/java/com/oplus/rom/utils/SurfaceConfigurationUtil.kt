/*
 * Keeps process-wide screen state in a companion object: rotation, a fold or unfold status, a
 * tablet flag, and default density and dp sizes derived from the display's initial density and
 * base size. resetScreenConfiguration runs the steps in order. First refreshDisplayParameters
 * reads the window manager values and converts them to dp. Then resetScreenDpiAndDensity writes
 * those defaults into the Configuration it is given, and resetRotationAndFoldState records
 * rotation and fold state. The display read is cached in sCachedSize after its first success, and
 * only getDefaultDisplayDensity is synchronized.
 */
package com.oplus.rom.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Process
import android.os.UserHandle
import android.util.Log
import android.view.Surface
import android.view.WindowManager

import androidx.annotation.VisibleForTesting
import androidx.collection.SparseArrayCompat

import com.coui.appcompat.panel.COUINavigationBarUtil
import com.coui.responsiveui.config.UIConfig.Status
import com.oplus.compat.os.SystemPropertiesNative
import com.oplus.rom.App
import com.oplus.rom.ailoop.R

import kotlin.math.max
import kotlin.math.min

class SurfaceConfigurationUtil {

    companion object {
        private const val TAG = "SurfaceConfigurationUtil"
        /**
         * Last rotation stored by resetRotationAndFoldState; ROTATION_0 until then.
         */
        private var mRotation = Surface.ROTATION_0
        /**
         * Maps a base display width in pixels to the density that checkDensity forces for that
         * width; filled in init.
         */
        private val WIDTH_DENSITY = SparseArrayCompat<Int>()
        /**
         * Null until resetDisplayDensity succeeds; it stays null when reflection throws, so
         * getDefaultDisplayDensity retries on its next call.
         */
        private var sCachedSize: InitialSizes? = null

        /**
         * FOLD before any reset; afterwards the result of calculateStatus, which never returns
         * null although the type allows it.
         */
        private var mFoldState: Status? = Status.FOLD

        /**
         * Set by refreshDisplayParameters and copied into a Configuration by
         * resetScreenDpiAndDensity; they stay 0 until the first refresh, so an earlier copy writes
         * zero sizes.
         */
        private var mDefaultDensityDpi = 0
        private var mDefaultScreenWidthDpi = 0
        private var mDefaultScreenHeightDpi = 0
        /**
         * Smallest-width threshold in dp at or above which a non-fold device counts as a tablet.
         */
        private const val TABLET_SW = 650
        private var mIsTablet = false

        init {
            WIDTH_DENSITY.put(1080, 480)
            WIDTH_DENSITY.put(1440, 640)
        }

        // Reads the initial display density and base display size from the window manager service via reflection.
        private fun resetDisplayDensity(): InitialSizes {
            try {
                val wmg = Class.forName("android.view.WindowManagerGlobal")
                val getWMS = wmg.getMethod("getWindowManagerService")
                getWMS.isAccessible = true
                val wms: Any = getWMS.invoke(wmg)
                // The persisted property wins; only when it reads "0" is the window manager asked
                // for display 0's initial density, and a non-numeric value makes parseInt throw
                // into the catch.
                val sysDensity = SystemPropertiesNative.get(
                    "persist.sys.display.density", "0"
                )
                var densityInt = Integer.parseInt(sysDensity)
                if (densityInt == 0) {
                    val getInitialWindowDensity = wms.javaClass.getMethod(
                        "getInitialDisplayDensity",
                        Int::class.java
                    )
                    getInitialWindowDensity.isAccessible = true
                    densityInt = getInitialWindowDensity.invoke(
                        wms,
                        0
                    ) as Int
                }
                val getBaseDisplaySize = wms.javaClass.getMethod(
                    "getBaseDisplaySize",
                    Int::class.java,
                    Point::class.java
                )
                getBaseDisplaySize.isAccessible = true
                val point = Point()
                // getBaseDisplaySize fills the passed Point in place instead of returning it.
                getBaseDisplaySize.invoke(wms, 0, point)
                DebugLog.d(TAG, "sys density is: $densityInt")
                DebugLog.d(TAG, "sys screen size is: ${point.x} ${point.y}")
                sCachedSize = InitialSizes(densityInt, point.x, point.y)
                Log.d(TAG, "SmartSideBar resetDisplayDensity width: ${sCachedSize?.width} " +
                        "height: ${sCachedSize?.height} des ${sCachedSize?.density}")
                // checkDensity may overwrite the density on the cached object itself, so later
                // callers of getDefaultDisplayDensity see the corrected value.
                checkDensity(sCachedSize!!)
                return sCachedSize!!
            } catch (e: Throwable) {
                DebugLog.e(TAG, "getDefaultDisplayDensity", e)
            }
            // On failure a fresh InitialSizes is returned without caching, so every later call
            // repeats the reflection.
            return InitialSizes()
        }

        /**
         * Returns the shared cached instance itself, so a caller that changes its fields changes
         * the cache.
         */
        @Synchronized
        fun getDefaultDisplayDensity(): InitialSizes {
            if (sCachedSize != null) {
                return sCachedSize!!
            }
            return resetDisplayDensity()
        }

        @VisibleForTesting
        fun calculateStatus(configuration: Configuration): Status? {
            DebugLog.d(TAG, "CommonFeatureOption.sIsFoldScreen ${CommonFeatureOption.sIsFoldScreen}")
            var status: Status = Status.UNKNOWN
            when (configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    status = if (CommonFeatureOption.sIsFoldScreen &&
                        configuration.screenHeightDp >= 480) {
                        Status.UNFOLD
                    } else {
                        Status.FOLD
                    }
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    status = if (CommonFeatureOption.sIsFoldScreen &&
                        configuration.screenWidthDp >= 480) {
                        Status.UNFOLD
                    } else {
                        Status.FOLD
                    }
                }
                else -> {
                    DebugLog.d("ResponsiveUIConfig", "undefined orientation Status unknown !!! ")
                }
            }
            DebugLog.d(TAG, "resetRotationAndFoldState FoldState:$status")
            return status
        }

        @VisibleForTesting
        fun checkDensity(sizes: InitialSizes) {
            if (WIDTH_DENSITY.containsKey(sizes.width)) {
                if (sizes.density != WIDTH_DENSITY[sizes.width]!!) {
                    sizes.density = WIDTH_DENSITY[sizes.width]!!
                    DebugLog.w(TAG,
                        "checkDensity change resut density ${sizes.density} width ${sizes.width} " +
                            "height ${sizes.height}")
                }
            }
        }

        /**
         * On fold screens the rotation is forced to agree with orientation. Landscape with
         * ROTATION_0 or ROTATION_180 becomes ROTATION_90, and a non-landscape orientation with
         * ROTATION_90 or ROTATION_270 becomes ROTATION_0. Otherwise the given rotation is returned
         * unchanged, and mRotation is only logged, never updated here.
         */
        fun checkRotation(configuration: Configuration, rotation: Int, isFoldScreen: Boolean): Int {
            if (DebugLog.isDebuggable()) {
                DebugLog.d(TAG, "checkRotation mRotation=$mRotation orientation=${configuration.orientation}" +
                    " isFoldScreen=${isFoldScreen}")
            }
            if (isFoldScreen) {
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                        DebugLog.d(TAG, "checkRotation change ROTATION_90 fold")
                        return Surface.ROTATION_90
                    }
                } else if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                    DebugLog.d(TAG, "checkRotation change ROTATION_0 fold")
                    return Surface.ROTATION_0
                }
            }
            DebugLog.d(TAG, "checkRotation result Rotation: $rotation")
            return rotation
        }

        fun isLandScape(): Boolean {
            return App.sContext.resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE
        }

        fun isTablet(): Boolean {
            return mIsTablet
        }

        /**
         * Calls UserHandle.getUserId(uid) by reflection on the process uid; if that throws, the
         * result is 0.
         */
        fun getUserId(): Int {
            var userId = 0
            try {
                val getUserId = UserHandle::class.java.getMethod("getUserId", Int::class.java)
                userId = getUserId.invoke(UserHandle::class.java, Process.myUid()) as Int
            } catch (e: Throwable) {
                DebugLog.e(TAG, "getUserId", e)
            }
            return userId
        }

        fun getRotation(): Int {
            return mRotation
        }

        fun getFoldState(): Status? {
            return mFoldState
        }

        /**
         * Returns the largest of the status bar height, the navigation bar height and the
         * landscape panel margin dimension.
         */
        fun getTopOrBottomOffSet(): Int {
            return max(
                max(
                    StatusBarUtils.getStatusBarHeight(App.sContext.applicationContext),
                    StatusBarUtils.getNavigationBarHeight(App.sContext.applicationContext)
                ), ResourceUtil.getDimension(R.dimen.panel_vertical_margin_landscape)
            )
        }

        fun resetRotationAndFoldState(
            context: Context,
            configuration: Configuration,
            rotation: Int = -1
        ) {
            DebugLog.d(TAG, "resetRotationAndFoldState rotation = $rotation " +
                    "configuration = $configuration")
            var rotationWindow = rotation
            // -1 is the sentinel for no rotation supplied; the default display's current rotation
            // is read instead.
            if (rotationWindow == -1) {
                val wm: WindowManager =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val defaultDisplay = wm.defaultDisplay
                rotationWindow = defaultDisplay.rotation
            }
            mRotation = rotationWindow
            mFoldState = calculateStatus(configuration)
            // Fold screens are never tablets, whatever their smallest width.
            mIsTablet = !CommonFeatureOption.sIsFoldScreen && (configuration.smallestScreenWidthDp >= TABLET_SW)
        }

        fun refreshDisplayParameters(configuration: Configuration) {
            // Forces a fresh read so the next line sees new values; if that read fails but a cache
            // already exists, the old cached values are used.
            resetDisplayDensity()
            val (initialDisplayDensity, screenWidthPx, screenHeightPx) = getDefaultDisplayDensity()
            mDefaultDensityDpi = initialDisplayDensity
            // Pixels are converted with the default density, not the configuration's current one.
            val screenWidthDp = PixelDpUtil.castPixelToDp(
                screenWidthPx,
                mDefaultDensityDpi
            ).toInt()
            val screenHeightDp = PixelDpUtil.castPixelToDp(
                screenHeightPx,
                mDefaultDensityDpi
            ).toInt()

            val isLandScape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            DebugLog.d(TAG, "isLandScape:$isLandScape")
            // The base size is treated as portrait-ordered, so in landscape width and height are
            // swapped to follow the current orientation.
            if (isLandScape) {
                mDefaultScreenWidthDpi = screenHeightDp
                mDefaultScreenHeightDpi = screenWidthDp
            } else {
                mDefaultScreenWidthDpi = screenWidthDp
                mDefaultScreenHeightDpi = screenHeightDp
            }
        }

        fun resetScreenConfiguration() {
            // Order matters: the defaults must be refreshed before they are copied, and fold state
            // and tablet flag are then computed from the configuration after its sizes were
            // rewritten.
            val configuration = App.sContext.resources.configuration!!
            refreshDisplayParameters(configuration)
            resetScreenDpiAndDensity(configuration, App.sContext)
            resetRotationAndFoldState(App.sContext, configuration)
        }

        fun resetScreenDpiAndDensity(configuration: Configuration, context: Context) {
            DebugLog.d(TAG, "SmartSideBar resetScreenDpiAndDensity start")
            // Bar heights use the configuration's current density, read before densityDpi is
            // replaced with the default density below.
            val statusBarHeight =
                PixelDpUtil.castPixelToDp(
                    StatusBarUtils.getStatusBarHeight(context),
                    configuration.densityDpi
                ).toInt()
            val navBarHeight =
                PixelDpUtil.castPixelToDp(
                    StatusBarUtils.getNavigationBarHeight(context),
                    configuration.densityDpi
                ).toInt()
            configuration.screenWidthDp = mDefaultScreenWidthDpi
            // Example: a default height of 800 dp, a 24 dp status bar and a shown 48 dp navigation
            // bar give screenHeightDp 728.
            configuration.screenHeightDp = mDefaultScreenHeightDpi - statusBarHeight
            if (COUINavigationBarUtil.isNavigationBarShow(context)) {
                configuration.screenHeightDp = configuration.screenHeightDp - navBarHeight
            }
            // Smallest width comes from the full defaults, without the bar deductions made to the
            // height.
            configuration.smallestScreenWidthDp = min(mDefaultScreenWidthDpi, mDefaultScreenHeightDpi)
            configuration.densityDpi = mDefaultDensityDpi
            configuration.fontScale = 1.0f
            DebugLog.d(TAG, "SmartSideBar resetScreenDpiAndDensity end")
        }
    }
}

/*
 * Static helpers for the edge panel: package lookups (launcher activities, labels, icons,
 * versions, install state, manifest meta-data), OS version checks, redaction of package names and
 * text for logs, and foreground-window queries built on OplusActivityManager top-app lists plus
 * the split-screen and zoom-window managers. Package lookups share the lazily set static sPM,
 * filled by whichever method needs it first, from a passed context or App.sContext. Many methods
 * catch exceptions and return a fallback such as null, 0, false or "" instead of throwing.
 * Design-update reminders round-trip through SharePrefManager: resetToolDesignUpdateDefault stores
 * the -2 marker, the is* checks report true while it is stored, and the reset* methods overwrite
 * it with the tool's design version.
 */
package com.oplus.rom.utils;

import android.app.ActivityManager;
import android.app.OplusActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.OplusPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.UserHandle;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.MotionEvent;

import androidx.annotation.IntRange;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.app.OplusAppInfo;
import com.oplus.compat.content.pm.PackageManagerNative;
import com.oplus.compat.hardware.input.InputManagerNative;
import com.oplus.compat.os.SystemPropertiesNative;
import com.oplus.compat.os.UserHandleNative;
import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compat.view.WindowManagerNative;
import com.oplus.multiapp.OplusMultiAppManager;
import com.oplus.orms.OplusResourceManager;
import com.oplus.orms.info.OrmsSaParam;
import com.oplus.os.OplusBuild;
import com.oplus.rom.App;
import com.oplus.rom.beans.EntryBean;
import com.oplus.rom.permanent.repository.datafusion.SharePrefManager;
import com.oplus.splitscreen.OplusSplitScreenManager;
import com.oplus.theme.OplusConvertIcon;
import com.oplus.zoomwindow.OplusZoomWindowInfo;
import com.oplus.zoomwindow.OplusZoomWindowManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class EdgePanelUtils {

    private static final String TAG = "EdgePanelUtils";
    private static final String EMPTY = "empty";

    @IntRange(from = 0, to = 255)
    private static final int VIBRATE_AMPLITUDE = 238;

    /**
     * Pixels scrolled per unit of mouse-wheel axis value in handleMouseEvent, so one wheel notch
     * of 1.0 moves the list 20 px.
     */
    private static final float mVerticalScrollFactor = 1.0f * 20;
    /**
     * Cached PackageManager shared by every lookup below; it is assigned once, by whichever method
     * runs first, and reused after that.
     */
    private static PackageManager sPM;
    private static OplusPackageManager sOPM;
    private static final int VIBRATE_TIME = 50;
    private static final int NOTIFICATION_ID = 100;

    /**
     * Display ids at or above this value count as mirage displays in isAlreadyOpenedInTop.
     */
    private static final int MIRAGE_ID_BASE = 10000;
    private static final int OPLUS_OS_14_1 = 33;
    private static final int OPLUS_OS_13_1_1 = 28;
    private static final int OPLUS_OS_13_2 = 29;
    private static final int OPLUS_OS_12_2 = 25;
    private static final int OPLUS_OS_14_0 = 30;
    private static final int OPLUS_OS_16_0_0 = 37;
    /**
     * Equal to OPLUS_OS_14_1 (33), so is14P1andUpper is true for OS version values of 33 and up.
     */
    private static final int OS13_VERSION = OPLUS_OS_14_1;
    private static final int WINDOWING_MODE_SPLIT = 6;
    private static final int WINDOWING_MODE_ZOOM = 100;
    private static final String DESIGN_UPDATE_SHIMMER_SUFFIX = "_design_update_shimmer";
    private static final String DESIGN_UPDATE_DOT_SUFFIX = "_design_update_dot";
    /**
     * Marker stored under the design-update keys; while it is stored, the is*Remind checks report
     * that a reminder should show.
     */
    private static final int TOOL_UPDATE_DEFAULT_VERSION = -2;
    private static final int WINDOWING_MODE_HOVER = 115;
    private static final int WINDOWING_MODE_PARALLEL = 120;
    private static final String CALL_PKG_NAME = "com.coloros.smartsidebar";

    private static final int SDK_VERSION_R = 30;
    /**
     * Top activities whose class names appear here are skipped when
     * getScreenShotTopFullScreenAppInfo picks the top full-screen app.
     */
    private static final List<String> SCREEN_SHOT_ACTIVITY_BLACKLIST = List.of(
            "com.heytap.speechassist.home.settings.ui.GuideOpenServiceActivity"
    );

    public static boolean is16P1andLower(){
        // Compares the OS version from getOsVersion with 37; a device reporting 36 returns true
        // and one reporting 37 returns false.
        return getOsVersion() < OPLUS_OS_16_0_0;
    }

    public static boolean is14P1andUpper() {
        return getOsVersion() >= OS13_VERSION;
    }

    public static boolean isAtLeastR() {
        // Returns true unconditionally, whatever the device reports.
        return true;
    }

    public static boolean isColorOSPlatform15() {
        return OplusBuild.VERSION.SDK_VERSION >= 34;
    }

    public static boolean isLowerOS13P2() {
        return getOsVersion() < OPLUS_OS_13_2;
    }

    public static boolean isLowerOS14() {
        return getOsVersion() < OPLUS_OS_14_0;
    }

    public static boolean isOS13() {
        // The comparison is strict, so a device reporting exactly 25 returns false and one
        // reporting 26 returns true.
        return getOsVersion() > OPLUS_OS_12_2;
    }

    //首发API级别不低于33时视为新用户
    public static boolean isOS13NewUser() {
        try {
            // A missing property reads as the default 0, which fails the check below and gives
            // false.
            int firstApiLevel = SystemPropertiesNative.getInt("ro.product.first_api_level", 0);
            if (firstApiLevel < 33) {
                return false;
            }
            return true;
        } catch (UnSupportedApiVersionException e) {
            e.printStackTrace();
            // When the property cannot be read on this API level, the device is treated as a new
            // user.
            return true;
        }
    }

    public static int getOsVersion() {
        // Every version check in this class calls this, so each check also writes a debug log
        // line.
        int osVersion = OplusBuild.getOplusOSVERSION();
        DebugLog.d(TAG, "getOsVersion", "osVersion = " + osVersion);
        return osVersion;
    }

    /**
     * Resolves the package's MAIN/LAUNCHER entry activity; the result is null when the package has
     * none, for example a package without a launcher icon or one that is not installed.
     */
    public static ResolveInfo getResolveInfo(Context context, String pkgName) {
        if (sPM == null) {
            sPM = context.getApplicationContext().getPackageManager();
        }
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setPackage(pkgName);
        return sPM.resolveActivity(intent, 0);
    }

    /**
     * Takes the label from the ResolveInfo first and falls back to the activity's own label only
     * when the first label is empty.
     */
    public static String getAppOrActivityName(ResolveInfo info, PackageManager pm) {
        String target = String.valueOf(info.loadLabel(pm));
        if (TextUtils.isEmpty(target) && info.activityInfo != null) {
            target = String.valueOf(info.activityInfo.loadLabel(pm));
        }
        return target;
    }

    /**
     * Same launcher intent as getResolveInfo, but returns every matching activity instead of the
     * single best match.
     */
    public static List<ResolveInfo> getResolveInfoList(Context context, String pkgName) {
        if (sPM == null) {
            sPM = context.getApplicationContext().getPackageManager();
        }
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setPackage(pkgName);
        return sPM.queryIntentActivities(intent, 0);
    }

    /**
     * Returns 0 when the package is not found or the lookup throws, so callers cannot tell a
     * failed lookup from uid 0.
     */
    public static int getUidFromPkg(Context context, String pkgName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);
            return info.uid;
        } catch (Exception e) {
            DebugLog.e(TAG, "getUidFromPkg Exception = " + e.getMessage());
        }
        return 0;
    }

    /**
     * 应用图标，ColorOS主题下自适应图标会被包装
     */
    public static Drawable getAppIcon(String pkgName) {
        // Delegates to the private lookup, which returns null when the package's icon cannot be
        // loaded.
        return getThemedAppIcon(pkgName);
    }

    /**
     * Themes an icon the caller already has: under the ColorOS theme it asks for the UX icon and
     * wraps adaptive results in OplusAdaptiveIconDrawable; otherwise it renders the icon to a
     * bitmap through OplusConvertIcon. On any exception the input drawable is returned unchanged.
     */
    public static Drawable getRecommendIcon(String pkgName, Drawable drawable) {
        try {
            if (DataCache.isColorOSTheme()) {
                Drawable uxDrawable = PackageManagerNative.getUxIconDrawable(App.sContext.getPackageManager(), pkgName, drawable, false);
                if (uxDrawable instanceof AdaptiveIconDrawable) {
                    uxDrawable = new OplusAdaptiveIconDrawable((AdaptiveIconDrawable) uxDrawable);
                }
                return uxDrawable;
            } else {
                Bitmap bitmap = OplusConvertIcon.convertIconBitmap(drawable, App.sContext.getResources(), true);
                Drawable bitmapDrawable = new BitmapDrawable(App.sContext.getResources(), bitmap);
                return bitmapDrawable;
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "getRecommendIcon", e);
        }
        return drawable;
    }

    /**
     * Loads the icon from the package manager and, under the ColorOS theme only, wraps adaptive
     * icons in OplusAdaptiveIconDrawable; other icons and other themes return the raw icon.
     */
    private static Drawable getThemedAppIcon(String pkgName) {
        try {
            if (sPM == null) {
                sPM = App.sContext.getPackageManager();
            }
            Drawable origin = sPM.getApplicationIcon(pkgName);

            //大图标应用ColorOS主题
            if (DataCache.isColorOSTheme()) {
                if (DebugLog.isDebuggable()) {
                    DebugLog.d(TAG, "getThemedAppIcon", "use ColorOS theme, alias = " + formatPkgName(pkgName) + " width " + origin.getIntrinsicWidth() + " height " + origin.getIntrinsicHeight());
                }
                if (origin instanceof AdaptiveIconDrawable) {
                    origin = new OplusAdaptiveIconDrawable((AdaptiveIconDrawable) origin);
                }
            }
            return origin;
        } catch (Exception e) {
            DebugLog.e(TAG, "getThemedAppIcon Exception pkg = " + formatPkgName(pkgName));
            // Any failure, including a package that is not installed, gives null rather than a
            // placeholder icon.
            return null;
        }
    }

    /**
     * This overload does the opposite of getRecommendIcon's ColorOS branch: under the ColorOS
     * theme it returns the input untouched, and only third-party themes get the bitmap conversion.
     * On failure the input drawable comes back.
     */
    public static Drawable getThemedAppIcon(Drawable drawable, String pkgName) {
        try {
            if (DataCache.isColorOSTheme()) {
                if (DebugLog.isDebuggable()) {
                    DebugLog.d(TAG, "getThemedAppIcon", "use ColorOS theme, alias = " + formatPkgName(pkgName));
                }
                return drawable;
            } else {
                //大图标应用第三方主题
                if (DebugLog.isDebuggable()) {
                    DebugLog.d(TAG, "getThemedAppIcon", "use third-part theme, alias = " + formatPkgName(pkgName));
                }
                Bitmap bitmap = OplusConvertIcon.convertIconBitmap(drawable, App.sContext.getResources(), true);
                Drawable result = new BitmapDrawable(App.sContext.getResources(), bitmap);
                return result;
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "getThemedAppIcon", e);
        }
        return drawable;
    }

    /**
     * 原始应用图标，裁剪为圆角
     */
    private static Drawable getOriginAppIcon(Context context, String pkgName, int radiusPx) {
        // Loads the raw icon resource from the target package's own Resources, which skips any
        // theme substitution, then rounds its corners; any failure yields null.
        try {
            if (sPM == null) {
                sPM = context.getApplicationContext().getPackageManager();
            }
            ApplicationInfo appInfo = sPM.getApplicationInfo(pkgName, 0);
            Drawable origin = sPM.getResourcesForApplication(pkgName).getDrawable(appInfo.icon, null);
            return convertRoundedCorner(context, origin, radiusPx);
        } catch (Exception e) {
            DebugLog.e(TAG, "getOriginAppIcon", e);
        }
        return null;
    }

    /**
     * Reuses the bitmap of a BitmapDrawable directly; any other drawable is drawn onto a new
     * ARGB_8888 bitmap at its intrinsic size. A drawable without an intrinsic size (-1) makes
     * createBitmap throw, and getOriginAppIcon catches that and returns null.
     */
    private static Drawable convertRoundedCorner(Context context, Drawable origin, int radiusPx) {
        Bitmap target = null;
        if (origin instanceof BitmapDrawable) {
            target = ((BitmapDrawable) origin).getBitmap();
        } else {
            target = Bitmap.createBitmap(origin.getIntrinsicWidth(), origin.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            origin.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            origin.draw(canvas);
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), target);
        // Anti-aliasing keeps the rounded edge smooth once the corner radius is applied.
        drawable.getPaint().setAntiAlias(true);
        drawable.setCornerRadius(radiusPx);
        return drawable;
    }

    /**
     * Returns null when the context is null, the package name is empty, or the package is not
     * found; the log line is written in every case except a null context or empty name.
     */
    public static String getAppVersionName(Context context, String pkgName) {
        String appVersion = null;
        if (context != null && !TextUtils.isEmpty(pkgName)) {
            if (sPM == null) {
                sPM = context.getApplicationContext().getPackageManager();
            }
            PackageInfo packageInfo = null;
            try {
                packageInfo = sPM.getPackageInfo(pkgName, 0);
                if (packageInfo != null) {
                    appVersion = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                DebugLog.e(TAG, "getAppVersionName", e);
            }
            DebugLog.debugWithoutThreadName(TAG, "getAppVersionName " + pkgName + "versionName = " + appVersion);
        }
        return appVersion;
    }

    /**
     * Returns 0 for a null context, an empty name or a missing package. It reads the int
     * versionCode, and unlike the other lookups it fills sPM from the given context rather than
     * its application context.
     */
    public static int getAppVersion(Context context, String pkgName) {
        int appVersion = 0;
        if (context != null && !TextUtils.isEmpty(pkgName)) {
            if (sPM == null) {
                sPM = context.getPackageManager();
            }
            PackageInfo packageInfo = null;
            try {
                packageInfo = sPM.getPackageInfo(pkgName, 0);
                if (packageInfo != null) {
                    appVersion = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                DebugLog.e(TAG, "getAppVersion", e);
            }
            DebugLog.debugWithoutThreadName(TAG, "getAppVersion " + pkgName + "versionCode = " + appVersion);
        }
        return appVersion;
    }

    public static boolean checkThread() {
        // True only when called on the main (UI) thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isAppInstalled(Context context, String pkgName, boolean isClone) {
        boolean installed = false;
        if (context == null) {
            return false;
        }
        if (sPM == null) {
            sPM = context.getApplicationContext().getPackageManager();
        }
        // For a cloned app the result depends only on whether the package is in
        // OplusMultiAppManager's multi-app list for argument 0; the regular package lookup is not
        // consulted.
        if (isClone) {
            installed = OplusMultiAppManager.getInstance().getMultiAppList(0).contains(pkgName);
        } else {
            try {
                PackageInfo pkgInfo = sPM.getPackageInfo(pkgName, 0);
                if (pkgInfo != null) {
                    installed = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                DebugLog.d(TAG, "isAppInstalled", formatPkgName(pkgName) + " not found");
            }
        }
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "isAppInstalled", "result = " + installed + ", pkg:" + formatPkgName(pkgName) + ", isCloned:" + isClone);
        }
        return installed;
    }

    /**
     * Masks part of a package name for logs. "com.example.app" has dots at 3 and 11, so the middle
     * "example" is masked, giving "com.*****.app". "foo.bar" has one dot, so its first segment is
     * masked, giving "*****.bar". A name without dots comes back unchanged.
     */
    public static String formatPkgName(String pkg) {
        if (pkg == null) {
            return null;
        }
        String result = pkg;
        int firstIndex = pkg.indexOf(".");
        int secondIndex = pkg.indexOf(".", firstIndex + 1);
        if (firstIndex != -1 && secondIndex == -1) {
            String first = pkg.substring(0, firstIndex);
            if (first != null) {
                // String.replace swaps every occurrence of the segment, not just the first, so
                // "com.app.app" becomes "com.*****.*****".
                result = pkg.replace(first, "*****");
            }
        }
        if (secondIndex > firstIndex) {
            String mid = pkg.substring(firstIndex + 1, secondIndex);
            if (mid != null) {
                result = result.replace(mid, "*****");
            }
        }
        return result;
    }

    public static String formatIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Only the action and package are masked; the flags are logged as a plain integer.
        return "action = " + formatPkgName(intent.getAction()) + ", pkg = " + formatPkgName(intent.getPackage()) + ", flags = " + intent.getFlags();
    }

    /**
     * Keeps only the first and last characters of the trimmed text: "  hello " gives "h*****o",
     * "x" gives "x*****", and blank text gives the EMPTY marker.
     */
    public static String formatStringContent(String origin) {
        if (origin == null) {
            return null;
        }
        String result;
        String trim = origin.trim();
        int length = trim.length();
        if (trim.isEmpty()) {
            result = EMPTY;
        } else if (length > 1) {
            result = trim.charAt(0) + "*****" + trim.charAt(length - 1);
        } else {
            result = trim.charAt(0) + "*****";
        }
        return result;
    }

    /**
     * Marks a cloned app's alias by appending "#999" once: "com.a.b" becomes "com.a.b#999", and an
     * alias that already ends in "#999" or a non-clone alias stays the same.
     */
    public static String getAliasWithCloneChecked(String pkg, boolean isClone) {
        String result = pkg;
        try {
            if (isClone && pkg != null && !pkg.endsWith("#999")) {
                result = pkg + "#999";
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "getAliasWithCloneChecked", e);
        }
        return result;
    }

    public static void notifyFrequencyIncrease(String pkgName, int type) {
        // Reports the package and scene type to the resource manager; nothing happens when the
        // manager instance is null.
        OplusResourceManager orms = OplusResourceManager.getInstance(EdgePanelUtils.class);
        if (orms != null) {
            orms.ormsSetSceneAction(new OrmsSaParam("", pkgName, type));
        }
    }

    /**
     * Reads a boolean flag from the package's manifest meta-data. A package with no meta-data
     * makes info.metaData null, and the resulting exception is caught, so the result is false, the
     * same as a missing key or a missing package.
     */
    public static Boolean isMetaDataSupportByPackage(String pkgName, String metaDataKey) {
        boolean result = false;
        try {
            ApplicationInfo info = App.sContext.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            if (info != null) {
                result = info.metaData.getBoolean(metaDataKey);
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "isMetaDataSupportByPackage error", e);
        }
        DebugLog.d(TAG, "isMetaDataSupportByPackage = " + metaDataKey + " " + result);
        return result;
    }


    /**
     * Same lookup as isMetaDataSupportByPackage, but for an int value; a missing key, missing
     * meta-data or missing package all give 0.
     */
    public static int getMetaDataVersionByPackage(String pkgName, String metaDataKey) {
        int result = 0;
        try {
            ApplicationInfo info = App.sContext.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            if (info != null) {
                result = info.metaData.getInt(metaDataKey, 0);
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "getMetaDataVersionByPackage error", e);
        }
        DebugLog.d(TAG, "getMetaDataVersionByPackage = " + metaDataKey + " " + result);
        return result;
    }

    /**
     * Counts the network as usable only when the active network is reported available and its
     * capabilities say it is validated; a connection that is up but has not been validated returns
     * false.
     */
    public static boolean isNetworkAvailable() {
        DebugLog.d(TAG, "isNetworkAvailable");
        ConnectivityManager cm = (ConnectivityManager) App.sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            final Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities == null) {
                return false;
            }
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return true;
            }
        }
        return false;
    }

    public static String getCloudUrl() {
        // Assembles a host name from pieces: the middle segment is picked by the brand checks,
        // with the Realme check winning over the OnePlus check, and the remaining fallback
        // applying when neither matches.
        StringBuilder stringBuilder = new StringBuilder();
        String[] strArr = new String[3];
        strArr[0] = "cloud";
        strArr[1] = ".";
        strArr[2] = RealmeUtils.isRealmeBrand() ? "realme" : OneplusUtil.isOneplusBrand()? "heytap" : "oppo";
        for (String append : strArr) {
            stringBuilder.append(append);
        }
        stringBuilder.append(".c");
        stringBuilder.append("om");
        return stringBuilder.toString();
    }

    public static int getDefaultDisplayDensity() {
        int defaultDensity = -1;
        try {
            // Asks for the initial density of display 0; -1 means the query failed.
            defaultDensity = WindowManagerNative.getInitialDisplayDensity(0);
        } catch (Exception e) {
            DebugLog.e(TAG, "getDefaultDisplayDensity", e);
        }
        return defaultDensity;
    }

    public static void injectMotionEvent(MotionEvent event) {
        boolean result = false;
        // The injection result is only logged and never returned, so callers cannot tell whether
        // the event was delivered.
        try {
            //0: 异步注入
            result = InputManagerNative.injectInputEvent(event, 0);
        } catch (Exception e) {
            DebugLog.e(TAG, "injectMotionEvent", e);
        }
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "injectMotionEvent", "result = " + result + " event = " + event);
        }
    }

    /**
     * Returns the top activity's class name, or "" when there is none or the remote call fails.
     */
    public static String getTopActivity() {
        OplusActivityManager manager = new OplusActivityManager();
        String topActivity = "";
        try {
            ComponentName info = manager.getTopActivityComponentName();
            if (info != null) {
                topActivity = info.getClassName();
            }
        } catch (RemoteException e) {
            DebugLog.e(TAG, "getTopActivity", e);
        }
        return topActivity;
    }

    /**
     * Same query as getTopActivity, but returns the whole ComponentName, and null when there is
     * none or the call fails.
     */
    public static ComponentName getTopComponentName() {
        ComponentName component = null;
        OplusActivityManager manager = new OplusActivityManager();
        try {
            component = manager.getTopActivityComponentName();
        } catch (RemoteException e) {
            DebugLog.e(TAG, "getTopComponentName", e);
        }
        return component;
    }

    /**
     * Turns a pointer-device wheel event into a RecyclerView scroll, only when the list is idle.
     * The sign is flipped so wheel-up scrolls up: vScroll 1.0 gives allDy -20, which checks
     * canScrollVertically(-1) before scrolling. The cast comes before the negation, so vScroll
     * 0.04 truncates to 0 and scrollBy(0, 0) moves nothing.
     */
    public static boolean handleMouseEvent(MotionEvent event, RecyclerView recyclerview) {
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0 && event.getAction() == MotionEvent.ACTION_SCROLL && recyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            final float vScroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            if (vScroll != 0) {
                int allDy = (int) (vScroll * mVerticalScrollFactor) * -1;
                DebugLog.d(TAG, "onGenericMotionEvent", "delta = " + allDy);
                boolean canScrollSuc = recyclerview.canScrollVertically(allDy > 0 ? 1 : -1);
                if (canScrollSuc) {
                    recyclerview.scrollBy(0, allDy);
                }
            }
        }
        // Returns true for every event, including ones that did not scroll.
        return true;
    }

    public static void handleAppFromControlCenter(String alias) {
        // Resolves the uid first; an unknown package passes uid 0 on to the activity manager.
        int uid = getUidFromPkg(App.sContext, alias);
        DebugLog.d(TAG, "handleAppFromControlCenter ");
        handleAppFromControlCenterForQ(alias, uid);
    }

    private static void handleAppFromControlCenterForQ(String alias, int uid) {
        try {
            new OplusActivityManager().handleAppFromControlCenter(alias, uid);
        } catch (Exception e) {
            DebugLog.e(TAG, "handleAppFromControlCenter e " + e);
        }
    }

    /**
     * Calls the same handleAppFromControlCenter(String, int) through reflection on a class looked
     * up by name; any failure is logged and ignored.
     */
    private static void handleAppFromControlCenterDefault(String alias, int uid) {
        try {
            Class<?> clz = Class.forName("android.app.OppoActivityManager");
            Object obj = clz.getConstructor().newInstance();
            Method method = clz.getMethod("handleAppFromControlCenter", new Class[]{String.class, Integer.TYPE});
            method.invoke(obj, new Object[]{alias, uid});
        } catch (Exception e) {
            DebugLog.e(TAG, "handleAppFromControlCenter error: " + e.getMessage());
        }
    }

    /**
     * 查询应用的快捷方式
     *
     * @return 查询结果，失败时为null
     */
    public static ShortcutInfo query(String pkg, ArrayList<String> shortcutIds, UserHandle user) {
        // Returns null when AppPlatformUtils throws as well as when nothing matches.
        ShortcutInfo result = null;
        try {
            result = AppPlatformUtils.getShortcuts(pkg, shortcutIds, user);
        } catch (Exception e) {
            DebugLog.e(TAG, "Failed to query for shortcuts", e);
        }
        return result;
    }

    /**
     * Walks the display-0 top-app list in order and returns the first entry that is neither in
     * zoom mode nor showing a listed activity. If every entry is skipped, or the list is null, the
     * result is null.
     */
    public static ApplicationInfo getScreenShotTopFullScreenAppInfo() {
        List<OplusAppInfo> allTopAppInfos = getAllTopAppInfo();
        ApplicationInfo appInfo = null;
        if (allTopAppInfos != null) {
            for (OplusAppInfo info : allTopAppInfos) {
                ComponentName topActivity = info.topActivity;
                if (topActivity != null && SCREEN_SHOT_ACTIVITY_BLACKLIST.contains(topActivity.getClassName())) {
                    DebugLog.d(TAG, "TopFullScreenAppInfo white = " + topActivity.getClassName());
                    continue;
                }
                if (WINDOWING_MODE_ZOOM != info.windowingMode) {
                    appInfo = info.appInfo;
                    break;
                }
            }
        }
        DebugLog.d(TAG, "getTopAppInfo", "result: " + appInfo);
        return appInfo;
    }

    /**
     * Gives "" instead of null when no full-screen app is found, so callers can compare the result
     * without a null check.
     */
    public static String getScreenShotTopFullScreenPkg() {
        ApplicationInfo info = getScreenShotTopFullScreenAppInfo();
        String pkgName = info == null ? "" : info.packageName;
        DebugLog.d(TAG, "getTopPkg", "pkg: " + formatPkgName(pkgName));
        return pkgName;
    }

    /**
     * Same as getScreenShotTopFullScreenAppInfo but without the activity list filter: the first
     * non-zoom entry on display 0 wins.
     */
    public static ApplicationInfo getTopFullScreenAppInfo() {
        List<OplusAppInfo> allTopAppInfos = getAllTopAppInfo();
        ApplicationInfo appInfo = null;
        if (allTopAppInfos != null) {
            for (OplusAppInfo info : allTopAppInfos) {
                if (WINDOWING_MODE_ZOOM != info.windowingMode) {
                    appInfo = info.appInfo;
                    break;
                }
            }
        }
        DebugLog.d(TAG, "getTopAppInfo", "result: " + appInfo);
        return appInfo;
    }

    public static String getTopFullScreenPkg() {
        ApplicationInfo info = getTopFullScreenAppInfo();
        String pkgName = info == null ? "" : info.packageName;
        DebugLog.d(TAG, "getTopPkg", "pkg: " + formatPkgName(pkgName));
        return pkgName;
    }

    /**
     * Removes every entry not on display 0 from the list the manager returned and hands back that
     * same list. The result is null when the call fails or the manager returns null.
     */
    public static List<OplusAppInfo> getAllTopAppInfo() {
        List<OplusAppInfo> allTopAppInfos = null;
        try {
            allTopAppInfos = new OplusActivityManager().getAllTopAppInfos();
            if (allTopAppInfos != null) {
                allTopAppInfos.removeIf(info -> info.displayId != 0);
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "getAllTopAppInfo", e);
        }
        return allTopAppInfos;
    }

    public static List<String> getAllTopAppPackageList() {
        List<String> result = new ArrayList<>();
        List<OplusAppInfo> allTopAppInfos = getAllTopAppInfo();
        if (allTopAppInfos == null) {
            DebugLog.d(TAG, "getAllTopAppPackageName : result is null");
            return result;
        }
        // Assumes every remaining entry has a non-null appInfo; the order matches the top-app list
        // order.
        allTopAppInfos.forEach(info -> result.add(info.appInfo.packageName));
        DebugLog.d(TAG, "getAllTopAppPackageName : result size is : " + result.size());
        return result;
    }

    /**
     * Chooses which page counts as the front page. The given component is returned unchanged for
     * an empty list, when a display-0 entry is in split mode, or when split screen is active.
     * Otherwise the first display-0 entry in full-screen, hover or qualifying parallel mode
     * supplies its top activity. Entries in other modes are passed over, and the input is the
     * fallback.
     */
    public static ComponentName getFrontPageInfoForScene(List<OplusAppInfo> allTopAppInfos, ComponentName topComponentName) {
        if (allTopAppInfos == null || allTopAppInfos.isEmpty()) {
            return topComponentName;
        }
        try {
            for (int i = 0; i < allTopAppInfos.size(); i++) {
                OplusAppInfo info = allTopAppInfos.get(i);
                //只处理默认屏幕
                if (info == null || info.displayId != 0) {
                    continue;
                }
                // Checked on every display-0 entry before its mode, so an active split screen
                // makes the input win even if an earlier entry was in another mode.
                if (info.windowingMode == WINDOWING_MODE_SPLIT || isInMultiWindowMode()) {
                    return topComponentName;
                }
                int currentMode = info.windowingMode;
                //1: 全屏模式
                if (currentMode == 1 || currentMode == WINDOWING_MODE_HOVER
                        || (currentMode == WINDOWING_MODE_PARALLEL && isParallel(i, allTopAppInfos))) {
                    topComponentName = info.topActivity;
                    return topComponentName;
                }
            }
        } catch (Exception exception) {
            DebugLog.e(TAG, "getFrontPageInfoForScene", exception);
        }

        return topComponentName;
    }

    public static boolean isInMultiWindowMode() {
        boolean inSplitScreen = false;
        try {
            // Despite its name, this reports only the split-screen state; false also covers a
            // failed query.
            inSplitScreen = OplusSplitScreenManager.getInstance().isInSplitScreenMode();
        } catch (Exception exception) {
            DebugLog.e(TAG, "isInMultiWindowMode e=", exception);
        }
        return inSplitScreen;
    }

    public static boolean isSplitScreenMinimized() {
        boolean isMinimized = false;
        try {
            // Reads the minimized flag from the status bundle for this key; a null bundle or a
            // failed call gives false.
            Bundle status = OplusSplitScreenManager.getInstance().getSplitScreenStatus("splitScreenMinimizedChange");
            if (status != null) {
                isMinimized = status.getBoolean("isMinimized", false);
            }
        } catch (Exception exception) {
            DebugLog.e(TAG, "isSplitScreenMinimized e=", exception);
        }
        DebugLog.d(TAG, "isMinimized =" + isMinimized);
        return isMinimized;
    }

    public static boolean isTopAppZoomWindow() {
        boolean shown = false;
        try {
            // True only when a zoom window exists and is currently shown.
            OplusZoomWindowInfo info = OplusZoomWindowManager.getInstance().getCurrentZoomWindowState();
            if (info != null && info.windowShown) {
                shown = true;
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "isTopAppZoomWindow", e);
        }
        DebugLog.d(TAG, "isTopAppZoomWindow", "result: " + shown);
        return shown;
    }

    /**
     * Looks for the first top-app entry whose package and user match. The user is 999 for clones,
     * otherwise the current user. A match on display 0 returns true. A match on another display
     * returns false and, if a holder is given, records whether that display id is 10000 or more.
     * If nothing matches, the holder is left untouched.
     */
    public static boolean isAlreadyOpenedInTop(String packageName, boolean isClone, AtomicBoolean isMirageMode) {
        try {
            // Unlike getAllTopAppInfo, this list is not filtered to display 0, so matches on other
            // displays can set the mirage flag.
            final List<OplusAppInfo> allTopAppInfos = new OplusActivityManager().getAllTopAppInfos();
            if (allTopAppInfos == null || allTopAppInfos.size() <= 0) {
                DebugLog.w(TAG, "isAlreadyOpenedInTop: there is no top activity");
                return false;
            }
            int callingUser = isClone ? 999 : AppPlatformUtils.getCurrentUser();
            int count = allTopAppInfos.size();
            for (int i = 0; i < count; i++) {
                int infoUser = UserHandleNative.getUserId(allTopAppInfos.get(i).appInfo.uid);
                if ((allTopAppInfos.get(i) != null && TextUtils.equals(allTopAppInfos.get(i).appInfo.packageName, packageName))
                        && callingUser == infoUser) {
                    if (allTopAppInfos.get(i).displayId != 0) {
                        if (isMirageMode != null) {
                            isMirageMode.set(allTopAppInfos.get(i).displayId >= MIRAGE_ID_BASE);
                        }
                        return false;
                    } else {
                        if (DebugLog.isDebuggable()) {
                            DebugLog.d(TAG, "isAlreadyOpenedInTop", formatPkgName(packageName) + " is active, return!");
                        }
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "isAlreadyOpenedInTop", e);
        }
        return false;
    }

    /**
     * Decides from the first non-null entry whose mode is 1, parallel, 3 or 4: home is visible
     * only if that entry's package is the launcher. Entries in other modes are skipped, and an
     * empty or null list gives false.
     */
    public static boolean isHomeVisible(List<OplusAppInfo> appInfoList) {
        boolean isHomeVisible = false;
        if (appInfoList != null) {
            for (OplusAppInfo appInfo : appInfoList) {
                if (appInfo != null) {
                    if (appInfo.windowingMode != 1
                            && appInfo.windowingMode != WINDOWING_MODE_PARALLEL
                            && appInfo.windowingMode != 3
                            && appInfo.windowingMode != 4) {
                        continue;
                    }
                    isHomeVisible = appInfo.appInfo != null && Consts.PKG_LAUNCHER.equals(appInfo.appInfo.packageName);
                    DebugLog.d(TAG, "isHomeVisible = " + isHomeVisible);
                    break;
                }
            }
        }
        return isHomeVisible;
    }

    /**
     * A parallel entry qualifies when it is the last in the list or the entry after it is non-null
     * and not parallel. For [parallel, parallel], index 0 fails because the next entry is
     * parallel, and index 1 passes because it is last.
     */
    private static boolean isParallel(int index, List<OplusAppInfo> allTopAppInfos) {
        return (index + 1) == allTopAppInfos.size()
                || ((index + 1) < allTopAppInfos.size() && allTopAppInfos.get(index + 1) != null && allTopAppInfos.get(index + 1).windowingMode != WINDOWING_MODE_PARALLEL);
    }

    /**
     * @param entryBean 应用
     * @param bundle    传给自由窗查询的参数
     * @return true 标识支持自由窗
     */
    public static boolean isSupportZoomWindow(EntryBean entryBean, Bundle bundle) {
        try {
            // Clones are checked for user 999, other apps for the current user; any exception,
            // including a null bean, gives false.
            int user = entryBean.isCloned() ? 999 : AppPlatformUtils.getCurrentUser();
            return isSupportZoomWindow(entryBean.getPkg(), user, bundle);
        } catch (Exception e) {
            DebugLog.e(TAG, "isSupportZoomWindow", e);
            return false;
        }
    }

    public static boolean isSupportZoomWindow(String pkg) {
        try {
            int user = AppPlatformUtils.getCurrentUser();
            // Passes this app's package as the caller and no extra parameters.
            boolean isSupport = OplusZoomWindowManager.getInstance().isSupportZoomMode(pkg, user, CALL_PKG_NAME, null);
            if (DebugLog.isDebuggable()) {
                DebugLog.d(TAG, formatPkgName(pkg) + " isSupportZoomWindow : " + isSupport);
            }
            return isSupport;
        } catch (Exception e) {
            DebugLog.e(TAG, "isSupportZoomWindow", e);
            return false;
        }
    }

    public static boolean isSupportZoomWindow(String pkg, int user, Bundle bundle) {
        try {
            boolean isSupport = OplusZoomWindowManager.getInstance().isSupportZoomMode(pkg, user, CALL_PKG_NAME, bundle);
            if (DebugLog.isDebuggable()) {
                DebugLog.d(TAG, formatPkgName(pkg) + " isSupportZoomWindow : " + isSupport);
            }
            return isSupport;
        } catch (Exception e) {
            DebugLog.e(TAG, "isSupportZoomWindow", e);
            return false;
        }
    }

    /**
     * True only in screen-pinning lock-task mode, not in full lock-task mode.
     */
    public static boolean isActivityPinned(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean ret = false;
        if (am != null) {
            int state = am.getLockTaskModeState();
            DebugLog.d(TAG, "isActivityPinned", "state: " + state);
            ret = state == ActivityManager.LOCK_TASK_MODE_PINNED;
        }
        return ret;
    }

    /**
     * For a clone, the multi-app alias is preferred, and an empty alias falls back to the normal
     * label lookup.
     */
    public static String getAppName(Context context, String pkg, boolean isClone) {
        if (isClone) {
            String appName = OplusMultiAppManager.getInstance().getMultiAppAlias(pkg);
            if (TextUtils.isEmpty(appName)) {
                return getAppName(context, pkg);
            } else {
                return appName;
            }
        } else {
            return getAppName(context, pkg);
        }
    }


    /**
     * Prefers the launcher activity label and uses the application label only when there is no
     * launcher activity. getApplicationInfo throws for a missing package, so an uninstalled
     * package yields "" rather than null.
     */
    private static String getAppName(Context context, String pkg) {
        String title = null;
        try {
            if (sPM == null) {
                sPM = context.getApplicationContext().getPackageManager();
            }
            PackageItemInfo info = sPM.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            ResolveInfo resolveInfo = getResolveInfo(context, pkg);
            if (resolveInfo != null) {
                title = getAppOrActivityName(resolveInfo, sPM);
                DebugLog.d(TAG, "getAppName resolveInfo label = " + title);
            } else if (info != null) {
                title = info.loadLabel(sPM).toString();
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "getAppName", e);
        }
        return Optional.ofNullable(title).orElse("");
    }

    /**
     * True as soon as any launcher activity for the package has a package name; a package whose
     * launcher activities are all disabled resolves to none and returns false.
     */
    public static boolean isAppActivityEnable(Context context, String packageName) {
        List<ResolveInfo> resolveInfoList = getResolveInfoList(context, packageName);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            if (resolveInfo.activityInfo != null && resolveInfo.activityInfo.packageName != null) {
                return true;
            }
        }
        DebugLog.d(TAG, "isAppActivityEnable", "resolveInfo is null");
        return false;
    }

    /**
     * Applies only to entries of type 0 with a positive design version; storing that version
     * replaces the -2 marker, so isToolDesignUpdateDotRemind returns false afterwards.
     */
    public static void resetToolDesignUpdateDotRemind(final EntryBean bean) {
        if (bean != null && bean.getType() == 0) {
            if (bean.getDesignVersion() > 0) {
                SharePrefManager.INSTANCE.saveCountByKey(bean.getAlias() + DESIGN_UPDATE_DOT_SUFFIX,
                        bean.getDesignVersion());
            }
        }
    }

    public static void resetToolDesignUpdateShimmerRemind(final EntryBean bean) {
        if (bean != null && bean.getType() == 0) {
            if (bean.getDesignVersion() > 0) {
                SharePrefManager.INSTANCE.saveCountByKey(bean.getAlias() + DESIGN_UPDATE_SHIMMER_SUFFIX,
                        bean.getDesignVersion());
            }
        }
    }

    /**
     * Because the design version must be positive, the second condition always holds once the
     * first does. So the result is true exactly when the stored value is still the -2 marker; any
     * other stored value, including a real version, gives false.
     */
    public static boolean isToolDesignUpdateDotRemind(final EntryBean bean) {
        boolean result = false;
        if (bean != null && bean.getType() == 0) {
            if (bean.getDesignVersion() > 0) {
                int remind = SharePrefManager.INSTANCE.getCountByKey(bean.getAlias() + DESIGN_UPDATE_DOT_SUFFIX);
                if (remind == TOOL_UPDATE_DEFAULT_VERSION && remind < bean.getDesignVersion()) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Same rule as the dot check, but on the shimmer key: true only while the -2 marker is stored
     * for this alias.
     */
    public static boolean isToolDesignUpdateShimmerRemind(final EntryBean bean) {
        boolean result = false;
        if (bean != null && bean.getType() == 0) {
            if (bean.getDesignVersion() > 0) {
                int remind = SharePrefManager.INSTANCE.getCountByKey(bean.getAlias() + DESIGN_UPDATE_SHIMMER_SUFFIX);
                if (remind == TOOL_UPDATE_DEFAULT_VERSION && remind < bean.getDesignVersion()) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Writes the -2 marker under both keys, which makes both is*Remind checks return true for an
     * entry whose alias equals this package name. An empty name is ignored.
     */
    public static void resetToolDesignUpdateDefault(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        SharePrefManager.INSTANCE.saveCountByKey(packageName + DESIGN_UPDATE_DOT_SUFFIX, TOOL_UPDATE_DEFAULT_VERSION);
        SharePrefManager.INSTANCE.saveCountByKey(packageName + DESIGN_UPDATE_SHIMMER_SUFFIX, TOOL_UPDATE_DEFAULT_VERSION);
    }
}

/*
 * Builds share intents for a chosen target app and launches them, with helpers that turn shared
 * text into dial, calendar, map or deep-link launches. startShareApp is the main path: it fixes
 * the component and package, grants URI read access, may replace plain text with a value from
 * AppShareHelper, records an app weight, and then tries startSpecialApp before falling back to
 * startApp. startApp either launches as a given user on display 0 or opens a zoom window through
 * PageRoutUtils, and relaunches normally on two error codes. State is shared through
 * AppShareHelper (mInstance, mActionApp, lingLinkVo), which several methods read.
 */
package com.oplus.rom.share.utils

import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import android.text.TextUtils
import com.oplus.compat.content.IntentNative
import com.oplus.compat.os.UserHandleNative
import com.oplus.rom.App
import com.oplus.rom.beans.EntryBean
import com.oplus.rom.panelview.filecommon.util.UriPermissionUtil
import com.oplus.rom.share.bean.ComponentInfo
import com.oplus.rom.share.bean.PackagesInfo
import com.oplus.rom.utils.AppPlatformUtils
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.EdgePanelUtils
import com.oplus.rom.utils.io
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.jvm.JvmStatic

object SharePageUtils {
    const val PKG_CONTACTS = "com.android.contacts"
    const val PKG_CALCULATOR = "com.coloros.calculator"
    private const val TAG = "AppShareHelper"
    private const val EXTRA_START_MODE = "start_mode"
    private const val EXTRA_SOURCE = "source"
    private const val VALUE_START_MODE_FLOAT_WINDOW = "start_mode_float_window"
    private const val VALUE_FROM_START_SIDEBAR = "from_smart_sidebar"
    private const val ACTION_CONTACTS = "com.android.contacts.action.LIST_DEFAULT"
    private const val ACTION_CALCULATOR = "coloros.intent.action.CALCULATOR"
    private const val OPLUS_ACTION_CALCULATOR = "oplus.intent.action.CALCULATOR"
    private const val CALCULATOR_ZOOM_MATA_DATA = "calculator_zoom"

    /**
     * Rewrites a launcher intent for the contacts or calculator package into a direct action. For
     * any other package the intent is left untouched.
     */
    @JvmStatic
    private fun checkSpecialPackage(packageName: String, intent: Intent, bean: PackagesInfo) {
        if (packageName == PKG_CONTACTS) {
            intent.removeCategory(Intent.CATEGORY_LAUNCHER)
            intent.action = ACTION_CONTACTS
            return
        } else if (packageName == PKG_CALCULATOR) {
            val metaDataSupportZoom =
                EdgePanelUtils.isMetaDataSupportByPackage(PKG_CALCULATOR, CALCULATOR_ZOOM_MATA_DATA) == true
            // In this overload the system flag is a constant and only feeds the log, so the
            // calculator rewrite below runs whenever the package matches.
            val systemSupportZoom = false
            DebugLog.w(
                TAG, "checkSpecialPackage package=$packageName" +
                        " metaDataSupportZoom=$metaDataSupportZoom systemSupportZoom=$systemSupportZoom"
            )
            intent.removeCategory(Intent.CATEGORY_LAUNCHER)
            // The action is chosen by comparing EdgePanelUtils.getOsVersion() with the LOLLIPOP
            // code: above it the oplus action is used, otherwise the coloros one.
            intent.action = if (EdgePanelUtils.getOsVersion() > Build.VERSION_CODES.LOLLIPOP) {
                OPLUS_ACTION_CALCULATOR
            } else {
                ACTION_CALCULATOR
            }
            intent.putExtra(EXTRA_START_MODE, VALUE_START_MODE_FLOAT_WINDOW)
            intent.putExtra(EXTRA_SOURCE, VALUE_FROM_START_SIDEBAR)
            return
        }
    }

    /**
     * Same contacts handling as the PackagesInfo overload, but the calculator intent becomes a
     * float-window start only when the package meta-data or the zoom-window check for this bean
     * says no. When both support zoom, the intent is left as a plain launcher intent.
     */
    @JvmStatic
    private fun checkSpecialPackage(packageName: String, intent: Intent, bean: EntryBean) {
        if (packageName == PKG_CONTACTS) {
            intent.removeCategory(Intent.CATEGORY_LAUNCHER)
            intent.action = ACTION_CONTACTS
            return
        } else if (packageName == "com.coloros.calculator") {
            val metaDataSupportZoom =
                EdgePanelUtils.isMetaDataSupportByPackage(PKG_CALCULATOR, CALCULATOR_ZOOM_MATA_DATA) == true
            val systemSupportZoom = EdgePanelUtils.isSupportZoomWindow(bean,null)
            if (!metaDataSupportZoom || !systemSupportZoom) {
                intent.removeCategory(Intent.CATEGORY_LAUNCHER)
                intent.action = if (EdgePanelUtils.getOsVersion() > Build.VERSION_CODES.LOLLIPOP) {
                    OPLUS_ACTION_CALCULATOR
                } else {
                    ACTION_CALCULATOR
                }
                intent.putExtra(EXTRA_START_MODE, VALUE_START_MODE_FLOAT_WINDOW)
                intent.putExtra(EXTRA_SOURCE, VALUE_FROM_START_SIDEBAR)
            }
        }
    }



    /**
     * Builds an ACTION_SEND intent and hands it to startShareApp. With no image path the type is
     * text/plain. A path naming an existing regular file gives image/jpg plus a file Uri stream. A
     * path that does not exist leaves the type null, so startShareApp's text and image branches
     * both skip it.
     */
    @JvmStatic
    fun shareMsg(
        msgTitle: String?,
        msgText: String?,
        imgPath: String?,
        component: ComponentInfo
    ) {
        val intent = Intent("android.intent.action.SEND")
        if (TextUtils.isEmpty(imgPath)) {
            intent.type = "text/plain"
        } else {
            val file = File(imgPath)
            if (file.exists() && file.isFile) {
                intent.type = "image/jpg"
                val u = Uri.fromFile(file)
                intent.putExtra(Intent.EXTRA_STREAM, u)
            }
        }
        intent.setComponent(ComponentName(component.mPkgName, component.mIntent))
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
        intent.putExtra(Intent.EXTRA_TEXT, msgText)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startShareApp(intent, component)
    }
    /**
     * Launches on the io block as the user built from userId, pinned to display 0. Exceptions are
     * only logged, so callers get no failure signal.
     */
    @JvmStatic
    fun startActivity(intent: Intent, userId: Int) {
        io {
            try {
                val user = UserHandleNative.createUserHandle(userId)
                val bundle = ActivityOptions.makeBasic().setLaunchDisplayId(0).toBundle()
                App.sContext.startActivityAsUser(intent, bundle, user)
            } catch (e: Exception) {
                DebugLog.i(TAG, "startActivity" + e.toString())
            }
        }
    }
    /**
     * Opens the fixed navigation Uri above. setPackage limits resolution to the component's
     * package.
     */
    @JvmStatic
    fun startNavi(context: Context, component: ComponentInfo) {
        val uri = Uri.parse(
            "androidamap://navi?sourceApplication=appname&" +
                    "poiname=北京市&lat=36.547901&lon=104.258354&dev=1&style=2"
        )
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(component.mPkgName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        DebugLog.i(TAG, "startNavi：${component.mPkgName}")
        App.sContext.startActivity(intent)
    }
    /**
     * Order matters. The component and package are set first, URI grants come before the launch,
     * and the user id decides both the weight key and the launch user.
     */
    @JvmStatic
    fun startShareApp(intent: Intent, component: ComponentInfo) {
        DebugLog.i(TAG, "startNormalApp：${component.mPkgName}")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!TextUtils.isEmpty(component.mIntent)) {
            intent.component = ComponentName(component.mPkgName, component.mIntent)
        }
        intent.setPackage(component.mPkgName)
        IntentNative.setOplusFlags(intent, 2048)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Runs before any grant below, so every path through this method revokes first and then
        // grants for the current target.
        UriPermissionUtil.revokeUriPermissions()
        if (intent.action == Intent.ACTION_SEND) {
            val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (uri != null) {
                try {
                    UriPermissionUtil.grantUriPermissions(uri, component.mPkgName)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, App.sContext.contentResolver.getType(uri))
                } catch (e: Exception) {
                    // A failed single-stream grant aborts the whole share. No weight is recorded
                    // and nothing is launched.
                    DebugLog.e(TAG, "grantUriPermission error: ${e.message}")
                    return
                }
            }
        } else if (intent.action == Intent.ACTION_SEND_MULTIPLE) {
            val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            // Each non-null Uri is granted to the target package. Unlike the single-stream case,
            // failures here are not caught.
            if (uris != null && uris.size > 0) {
                val size = uris.size
                for (i in 0 until size) {
                    if (uris[i] != null) {
                        UriPermissionUtil.grantUriPermissions(uris[i], component.mPkgName)
                    }
                }
            }
        }
        // For plain text, AppShareHelper may supply an alternative text. It replaces EXTRA_TEXT
        // only when its appType equals the target package's app type.
        if (intent.type == "text/plain") {
            val nlpInfo = AppShareHelper.mInstance.getAIType(intent)
            if (nlpInfo != null) {
                DebugLog.i(TAG, "pkgType：${AppShareHelper.mInstance.getAppType(component.mPkgName)}")
                if (AppShareHelper.mInstance.getAppType(component.mPkgName) == nlpInfo.appType) {
                    intent.putExtra(Intent.EXTRA_TEXT, nlpInfo.data)
                }
            }
        }
        if (intent.type != null && intent.type!!.contains("image/")) {
            intent.setType("image/*")
        }
        // The launch user comes from the uid's decimal text. A uid such as 9990123 starts with
        // "999" and gives user 999; any other uid uses the current user.
        val currentUser: Int = if (component.uid.toString().startsWith("999")) {
            999
        } else {
            AppPlatformUtils.getCurrentUser()
        }
        val isCloned = currentUser == 999
        if (isCloned) {
            // Weights for user 999 are kept under a "999#"-prefixed key, separate from the same
            // package's normal weight.
            AppShareHelper.mInstance.addAppWeight("999#" + component.mPkgName)
        } else {
            AppShareHelper.mInstance.addAppWeight(component.mPkgName)
        }
        // startSpecialApp returns true when it has already launched or consumed the intent. Only
        // otherwise does the normal launch run.
        if (!startSpecialApp(intent, currentUser, isCloned)) {
            startApp(intent, currentUser, isCloned)
        }
    }

    /**
     * Reuses the share intent as a dial intent. The shared text becomes the subject, the text and
     * the tel: number, so a text of 12345 dials tel:12345.
     */
    fun callPhoneUI(intent: Intent) {
        val text = intent.getStringExtra(Intent.EXTRA_TEXT)
        intent.action = Intent.ACTION_DIAL
        intent.putExtra(Intent.EXTRA_SUBJECT, text)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.data = Uri.parse("tel:$text")
        App.sContext.startActivity(intent)
    }

    /**
     * Replaces the primary clip with the given text under a fixed label.
     */
    fun setClipboard(text: String?) {
        val cmb = App.sContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", text)
        cmb.setPrimaryClip(clipData)
    }

    /**
     * By Kotlin precedence the test reads: sidebar package, or (the listed package and cloned), or
     * no zoom-window support for this package and user. Any of these gives a plain launch.
     * Otherwise the intent goes through a zoom window.
     */
    fun startApp(intent: Intent, userId: Int, isCloned: Boolean) {
        if ("com.coloros.smartsidebar" == (intent.getPackage()) || ("com.tencent.mm" == intent
                .getPackage()) && isCloned || !EdgePanelUtils.isSupportZoomWindow(intent.getPackage(), userId,null)
        ) {
            startActivity(intent, userId)
        } else {
            // CLEAR_TASK is added for every package except the note package. That package gets it
            // only when it is not among the top app packages, so an open note task is kept.
            if ("com.coloros.note" != intent.getPackage()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else if (!EdgePanelUtils.getAllTopAppPackageList().contains("com.coloros.note")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            // The callback relaunches normally only for the not-exported and zoom-failed codes.
            // Other codes are only logged.
            PageRoutUtils.startActivityAsZoomWindow(
                intent,
                isCloned, true
            ) { errorCode ->
                DebugLog.i(TAG, "startActivityAsZoomWindow：$errorCode")
                // fall back to a normal launch when the zoom window could not be opened
                if (errorCode == PageRoutUtils.ERROR_CODE_ACTIVITY_NOT_EXPORT || errorCode == PageRoutUtils.ERROR_CODE_ZOOM_WINDOW_FAILED) {
                    startActivity(intent, userId)
                }
            }
        }
    }

    /**
     * Opens an insert-event screen whose begin and end are the same instant, parsed from
     * "yyyy-MM-dd HH:mm:ss". If parsing fails, the calendar keeps the time it was created with
     * (now), and the raw string still goes into the description.
     */
    fun startCalendar(time: String, title: String?) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar: Calendar = GregorianCalendar()
        try {
            val date = simpleDateFormat.parse(time)
            calendar.time = (date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val intent = Intent(Intent.ACTION_INSERT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = CalendarContract.Events.CONTENT_URI
        intent.putExtra(CalendarContract.Events.TITLE, title)
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            calendar.timeInMillis
        )
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            calendar.timeInMillis
        )
        intent.putExtra(CalendarContract.Events.DESCRIPTION, time)
        App.sContext.startActivity(intent)
    }

    /**
     * Switches the intent to ACTION_VIEW so its data Uri is opened, then uses the normal user and
     * zoom-window launch path.
     */
    fun startMapNavi(intent: Intent, userId: Int, isCloned: Boolean) {
        intent.action = Intent.ACTION_VIEW
        startApp(intent, userId, isCloned)
    }

    /**
     * Handles only plain-text ACTION_SEND. Checks run in a fixed order and the first match wins:
     * browser package, mapped action app, dialer or contacts, calendar, then token handling. A
     * true result means the caller must not launch again.
     */
    fun startSpecialApp(intent: Intent, userId: Int, isCloned: Boolean): Boolean {
        if (!(intent.type == "text/plain" && intent.action == Intent.ACTION_SEND)) {
            return false
        }
        val text = intent.getStringExtra(Intent.EXTRA_TEXT)
        var title = intent.getStringExtra(Intent.EXTRA_TITLE)
        val extra = intent.getStringExtra("TOKEN")
        val tokenname = intent.getStringExtra("tokenname")
        // An empty title falls back to the shared text, which startCalendar uses as the event
        // title.
        if (TextUtils.isEmpty(title)) {
            title = text
        }
        if ("com.android.chrome" == intent.getPackage()) {
            if (text != null) {
                // The shared text itself is used as the Uri to view. Null text leaves any existing
                // data in place.
                intent.data = Uri.parse(text)
            }
            startMapNavi(intent, userId, isCloned)
            return true
        }
        if (AppShareHelper.mActionApp[intent.getPackage()] != null) {
            intent.data = Uri.parse(AppShareHelper.mActionApp[intent.getPackage()].toString() + text)
            startMapNavi(intent, userId, isCloned)
            return true
        }
        if ("com.google.android.dialer" == intent.getPackage() || "com.android.contacts" == intent.getPackage()) {
            callPhoneUI(intent)
            return true
        }
        if ("com.coloros.calendar" == intent.getPackage() || "com.google.android.calendar" == intent.getPackage()) {
            // Returns true even when the text is null and nothing is launched, so the share is
            // still treated as handled.
            if (text != null) {
                startCalendar(text, title)
            }
            return true
        }
        // When lingLinkVo is set, its result decides the return value. The TOKEN extra check below
        // is reached only when lingLinkVo is null.
        if (AppShareHelper.lingLinkVo != null) {
            return startTokenLink(text, intent, tokenname)
        } else if (extra == "TOKEN" && intent.getPackage() == tokenname) {
            startTokenApp(text, intent)
            return true
        }
        return false
    }

    /**
     * Points the intent at an explicit activity for the listed packages; any other package keeps
     * its current component. The address is put on the clipboard before the ACTION_VIEW launch,
     * which uses plain startActivity rather than the per-user or zoom-window path.
     */
    fun startTokenApp(address: String?, intent: Intent) {
        when (intent.getPackage()) {
            "com.smile.gifmaker" -> {
                intent.setClassName("com.smile.gifmaker", "com.yxcorp.gifshow.HomeActivity")
            }
            "com.jingdong.app.mall" -> {
                intent.setClassName("com.jingdong.app.mall", "com.jingdong.app.mall.main.MainActivity")
            }
            "com.ss.android.ugc.aweme" -> {
                intent.setClassName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.splash.SplashActivity")
            }
            "com.taobao.taobao" -> {
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.welcome.Welcome")
            }
            "com.tmall.wireless" -> {
                intent.setClassName("com.tmall.wireless", "com.tmall.wireless.splash.TMSplashActivity")
            }
            "com.xunmeng.pinduoduo" -> {
                intent.setClassName("com.xunmeng.pinduoduo", "com.xunmeng.pinduoduo.ui.activity.MainFrameActivity")
            }
            else -> {
            }
        }
        setClipboard(address)
        intent.action = Intent.ACTION_VIEW
        App.sContext.startActivity(intent)
    }

    /**
     * Prefers the deep link when it is non-empty and the intent's package equals the first entry
     * of the platform package list. Otherwise it falls back to startTokenApp when the package
     * equals tokenname.
     */
    fun startTokenLink(address: String?, intent: Intent, tokenname: String?): Boolean {
        return try {
            if (!TextUtils.isEmpty(AppShareHelper.lingLinkVo?.deeplink) && intent.getPackage() == AppShareHelper.lingLinkVo?.platform?.appPackage?.get(0)) {
                intent.data = Uri.parse(AppShareHelper.lingLinkVo?.deeplink)
                intent.action = Intent.ACTION_VIEW
                // Clearing the component lets the deep-link Uri resolve among the package's own
                // activities instead of the share target set earlier.
                intent.component = null
                App.sContext.startActivity(intent)
                return true
            }
            if (intent.getPackage() == tokenname) {
                startTokenApp(address, intent)
                return true
            }
            false
        } catch (e: Exception) {
            DebugLog.i(TAG, "startTokenLink " + e.message)
            if (intent.getPackage() == tokenname) {
                startTokenApp(address, intent)
                return true
            }
            false
        }
    }

}

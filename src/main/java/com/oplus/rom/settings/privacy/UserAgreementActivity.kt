/*
 * Builds the user agreement page. initData probes whether the accessibility-assistant package can
 * handle a user-agreement action and records the answer in isExist. It then asks PrivacyNoteHelper
 * for the agreement strings, using isExist and the OS version. fillContent turns that list into a
 * title and text blocks inside the parent layout. Link taps arrive in onUrlClick as a type string
 * and lead to the helper app, to collecting the page text, or to a browser view; any string not
 * matched there is treated as the address itself.
 */
package com.oplus.rom.settings.privacy

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.coloros.commons.utils.LogUtils
import com.oplus.os.OplusBuild
import com.oplus.rom.App
import com.oplus.rom.panelview.transferdock.util.TransferDockUtil
import com.oplus.rom.settings.privacy.utils.PrivacyNoteHelper
import java.util.Locale

/**
 * 用户协议页面
 */
class UserAgreementActivity : PrivacyPolicyBaseActivity() {
    /**
     * Stays null until initData runs, and while it is null fillContent adds nothing.
     */
    private var privacyPolicyList: List<String>? = null
    private var urlMap: Map<String, String>? = null
    /**
     * Rewritten by every checkApplication call and read by initData and openSubtitleTransfer.
     */
    private var isExist = false
    /**
     * Guard for savePrivacyPolicy: it is set before the page text is gathered, and any call that
     * finds it set returns at once.
     */
    private var isSaving = false

    /**
     * 检查字幕转存应用是否存在
     */
    private fun checkApplication(): Intent? {
        // Setting the package together with the action limits resolveActivity to that one app's
        // handler.
        val intent = Intent(ACTION_SUBTITLE_TRANSFER).apply {
            `package` = PACKAGE_SUBTITLE_TRANSFER
        }
        // A null result means no activity in that package handles the action, so isExist becomes
        // false and the caller gets null.
        packageManager.resolveActivity(intent, 0) ?: run {
            isExist = false
            LogUtils.i(TAG, "openSubtitleTransfer failed info is null")
            return null
        }
        isExist = true
        LogUtils.i(TAG, "openSubtitleTransfer success info is exist")
        return intent
    }

    override fun initData() {
        // Called for its effect on isExist, which has to be current before the helper call below
        // reads it.
        checkApplication()
        val helper = PrivacyNoteHelper()

        // brand is the OplusOS version number, so the list can differ between OS versions and
        // between devices with or without the helper app.
        privacyPolicyList = helper.getUserAgreementList(this, brand, isExist)
    }

    override fun fillContent(parentView: LinearLayoutCompat?) {
        // Without a parent layout the page stays empty.
        parentView ?: return
        privacyPolicyList?.let {
            parentView.addTitle(it.getMessage(true))
            parentView.addText(
                styleCallback = { tv ->
                    tv.appendLine()
                    tv.appendHtmlText(it.getMessage())
                    tv.appendLine()
                    tv.appendHtmlText(it.getMessage())
                    tv.appendLine()
                }
            )
            // 依次追加其余82条协议正文
            parentView.addText(
                styleCallback = { tv ->
                    for (i in 0 until 82) {
                        tv.appendLine()
                        tv.appendHtmlText(it.getMessage())
                    }
                }
            )
        }
    }

    /**
     * 点击链接
     */
    @SuppressLint("IntentWithNullActionLaunch")
    override fun onUrlClick(type: String?) {
        // A null type is ignored.
        type ?: return
        when (type) {
            TYPE_URL_SUBTITLE_TRANSFER -> openSubtitleTransfer()
            // The web types pass the type string itself as the link, and openWebUrl opens it only
            // if TransferDockUtil.isUrlAvailable accepts it.
            TYPE_URL_FEEDBACK_OPPO -> openWebUrl(type)
            TYPE_URL_FEEDBACK_REALME -> openWebUrl(type)
            TYPE_URL_CLOUD_SERVICE -> openWebUrl(type)
            TYPE_URL_HUAN_TAI -> openWebUrl(type)
            TYPE_URL_VOICE -> openWebUrl(type)
            // Gathers text from the base activity's container view.
            TYPE_URL_DOWNLOAD -> savePrivacyPolicy(container)
            TYPE_URL_PUSH_PERSONAL_INFOR -> openWebUrl(type)
            TYPE_URL_PERSONAL_INFOR -> openBootRegPrivacy()
            else -> openWebUrl(type)
        }
    }

    private fun openBootRegPrivacy() {
    }

    /**
     * 汇总页面中的协议文本，同一时间只处理一次
     */
    @SuppressLint("NewApi")
    private fun savePrivacyPolicy(parentView: ViewGroup?) {
        LogUtils.i(TAG, "savePrivacyPolicy isSaving:$isSaving")
        if (isSaving) {
            return
        }
        isSaving = true
        if (parentView != null) {
            // Each TextView child adds its text followed by a newline; other children are skipped.
            val privacyPolicyString = StringBuffer()
            for (index in 0..parentView.childCount) {
                val childView = parentView.getChildAt(index)
                if (childView is TextView) {
                    privacyPolicyString.append(childView.getText())
                    privacyPolicyString.append("\n")
                }
            }
            val write = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + privacyPolicyList?.firstOrNull()
        }
    }

    /**
     * 打开字幕转存应用的用户协议
     */
    private fun openSubtitleTransfer() {
        // Calls checkApplication again before launching, which also refreshes isExist, so an app
        // removed after initData is not started.
        if (isExist) {
            checkApplication()?.let {
                startActivity(it)
            }
        }
    }

    /**
     * 打开网页链接
     */
    private fun openWebUrl(link: String) {
        var url = link
        // For the ip-policy link, any device language other than "zh" switches to the global page;
        // for example, an "en" locale gets the global path.
        if (("https://www.realme.com/legal/ip-policy" == url) && ("zh" != localInfo)) {
            url = "https://www.realme.com/global/legal/ip-policy"
        }
        if (TransferDockUtil.isUrlAvailable(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK is required because the launch goes through the application context, not
            // through this activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            App.sContext.startActivity(intent)
        }
    }

    /**
     * 获取当前语言
     */
    val localInfo: String
        get() {
            // Only the language code, such as "zh" or "en", without the region.
            val currentLocale = Locale.getDefault()
            return currentLocale.language
        }

    /**
     * 获取OplusOS版本
     */
    private val brand: Int
        get() = OplusBuild.getOplusOSVERSION()

    /**
     * Returns the last recorded result and does not run the package check again.
     */
    fun isExist(): Boolean {
        return isExist
    }

    fun setExist(exist: Boolean) {
        this.isExist = exist
    }

    companion object {

        /**
         * Together with the package below, names the helper app's agreement screen that
         * checkApplication looks up.
         */
        private const val ACTION_SUBTITLE_TRANSFER = "com.coloros.accessibilityassistant.USE_AGREEMENT"
        private const val PACKAGE_SUBTITLE_TRANSFER = "com.coloros.accessibilityassistant"

        /**
         * Type strings matched in onUrlClick; any other string is opened as a web address.
         */
        private const val TYPE_URL_SUBTITLE_TRANSFER = "url_subtitle_transfer"
        private const val TYPE_URL_FEEDBACK_OPPO = "url_feedback_oppo"
        private const val TYPE_URL_FEEDBACK_REALME = "url_feedback_realme"
        private const val TYPE_URL_CLOUD_SERVICE = "url_cloud_service"
        private const val TYPE_URL_HUAN_TAI = "url_huan_tai"
        private const val TYPE_URL_VOICE = "url_voice"
        private const val TAG = "UserAgreementActivity"
        private const val TYPE_URL_DOWNLOAD = "url_download"
        private const val TYPE_URL_PUSH_PERSONAL_INFOR = "url_push_personal_infor"
        private const val TYPE_URL_PERSONAL_INFOR = "url_personal_infor"

        private val isOneplusPrivacyAfterOS13 by lazy {
        }
    }
}

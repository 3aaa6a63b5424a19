/*
 * Shows a privacy policy screen and handles the links inside it. initData first checks whether a
 * companion agreement activity can be resolved, which sets isExist. It then loads the policy
 * strings and a label map from PrivacyNoteHelper, passing in isExist and the OS version.
 * fillContent writes those strings into the container, and onUrlClick maps each link key to one of
 * these actions: a browser view, an external activity, or saving the shown text to Downloads. Both
 * fields stay null until initData runs; fillContent then adds nothing, and the save snackbar falls
 * back to empty strings.
 */
package com.oplus.rom.settings.privacy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.coloros.commons.utils.LogUtils
import com.oplus.os.OplusBuild
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.panelview.transferdock.util.TransferDockUtil
import com.oplus.rom.settings.privacy.utils.ExternalHelper
import com.oplus.rom.settings.privacy.utils.MediaStoreHelper
import com.oplus.rom.settings.privacy.utils.PrivacyNoteHelper
import com.oplus.rom.utils.DebugLog

class PrivacyPolicyActivity : PrivacyPolicyBaseActivity() {
    /**
     * Policy strings from PrivacyNoteHelper, read by fillContent; the first entry also becomes the
     * saved file's name.
     */
    private var privacyPolicyList: List<String>? = null
    /**
     * Labels for the save snackbar, looked up under TYPE_SAVE_TO_FILE_MANAGER and
     * TYPE_GOTO_PREVIEW.
     */
    private var urlMap: Map<String, String>? = null
    /**
     * Set only by checkApplication; it is passed to getPrivacyPolicyList and gates
     * openSubtitleTransfer.
     */
    var isExist = false
    /**
     * True from the start of a save until the MediaStore callback runs; while true, further
     * download clicks return at once.
     */
    private var isSaving = false

    /**
     * Resolves an intent with an explicit package and flags 0, records the result in isExist, and
     * returns the intent only when an activity matches.
     */
    private fun checkApplication(): Intent? {
        val intent = Intent(ACTION_SUBTITLE_TRANSFER).apply { setPackage(PACKAGE_SUBTITLE_TRANSFER) }
        val info = packageManager.resolveActivity(intent, 0)
        if (info == null) {
            isExist = false
            LogUtils.i(TAG, "openSubtitleTransfer failed info is null")
            return null
        } else {
            isExist = true
            LogUtils.i(TAG, "openSubtitleTransfer success info is exist")
            return intent
        }
    }

    /**
     * OS version number from the build class, passed to PrivacyNoteHelper so the policy list can
     * depend on it.
     */
    private fun getBrand(): Int = OplusBuild.getOplusOSVERSION()

    private fun openBootRegPrivacy() {
    }

    /**
     * Resolves the intent again rather than reusing it, so nothing launches if the package no
     * longer resolves now.
     */
    private fun openSubtitleTransfer() {
        if (isExist) {
            val intent = checkApplication()
            if (intent != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * A null URL, or one that TransferDockUtil.isUrlAvailable rejects, is dropped without
     * feedback. NEW_TASK is needed because the launch goes through the application context, not
     * this activity.
     */
    private fun openWebUrl(url: String?) {
        if (url != null) {
            if (!TransferDockUtil.isUrlAvailable(url)) {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            App.sContext.startActivity(intent)
        }
    }

    /**
     * 保存隐私政策内容到外置存储器
     */
    @SuppressLint("NewApi")
    private fun savePrivacyPolicy(container: ViewGroup?) {
        // The log shows whether a click was ignored by the guard below.
        LogUtils.i(TAG, "savePrivacyPolicy isSaving:$isSaving")
        if (isSaving) return
        isSaving = true

        container?.also {
            // Joins the text of each TextView child with a newline after each one and skips other
            // views. For example, a title and two text blocks give three lines.
            val stringBuffer = StringBuffer()
            for (i in 0..it.childCount) {
                val view = it.getChildAt(i)
                if (view is TextView) {
                    stringBuffer.append(view.text)
                    stringBuffer.append("\n")
                }
            }

            // Target is the public Downloads directory, with the first policy string plus ".txt"
            // as the file name.
            val path = "${
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
            }/${privacyPolicyList?.firstOrNull()
                ?: ""}.txt"
            // The callback gets the inserted Uri, or null on failure, which showSnackBar reports.
            // isSaving is cleared only after the snackbar is shown.
            MediaStoreHelper.insertText(this, stringBuffer.toString(), path) { uri ->
                showSnackBar(it, uri)
                isSaving = false
            }
        }
    }

    /**
     * A null Uri shows the failure string. Otherwise the message and action label come from
     * urlMap, and the action opens the file manager filtered to text files.
     */
    private fun showSnackBar(parent: View, uri: Uri?) {
        if (uri == null) {
            SnackBarManager.show(
                SnackBarParams(
                    parent,
                    getString(R.string.transfer_dock_saving_failed)
                )
            )
            return
        }
        // Missing map entries become empty strings rather than null.
        val message = urlMap?.get(TYPE_SAVE_TO_FILE_MANAGER) ?: ""
        val txt = urlMap?.get(TYPE_GOTO_PREVIEW) ?: ""
        SnackBarManager.show(
            SnackBarParams(parent, message), txt
        ) { view ->
            ExternalHelper.jumpToFileManager(this, ExternalHelper.TYPE.TXT)
        }
    }

    /**
     * 打开设置隐私界面
     */
    private fun startPrivacyActivity() {
        // Builds an explicit intent for the statement page, with extra value 2 under
        // PRIVACY_POLICY_ACTIVITY_FLAG.
        val intent = Intent(PRIVACY_POLICY_ACTIVITY_INTENT)
        intent.putExtra(PRIVACY_POLICY_ACTIVITY_FLAG, 2)
        intent.setPackage(PACKAGE_PRIVACY)
        try {
            // Launches only when the package is installed and enabled. The surrounding try also
            // logs any exception thrown by startActivity.
            if (isAppEnabled(this, PACKAGE_PRIVACY)) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "startPrivacyActivity err = $e")
        }
    }

    /**
     * Starts from false and keeps it when getApplicationInfo throws, for example for a package
     * that is not installed. Otherwise it returns the package's enabled flag.
     */
    fun isAppEnabled(context: Context, pkgName: String): Boolean {
        var enabled = false
        try {
            val appInfo = context.packageManager.getApplicationInfo(pkgName, 0)
            enabled = appInfo.enabled
        } catch (e: Exception) {
        }
        return enabled
    }

    /**
     * Adds nothing when either the container or privacyPolicyList is null. Otherwise it adds a
     * title from getMessage(true), followed by three text blocks built from successive getMessage
     * calls.
     */
    override fun fillContent(container: LinearLayoutCompat?) {
        container?.also {
            privacyPolicyList?.also { policyTexts ->
                it.addTitle(policyTexts.getMessage(true))
                it.addText {
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                }
                it.addText(policyTexts.getMessage()) {
                    it.appendLine()
                    it.appendText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                }
                // This last block appends 34 HTML strings, each followed by a line break.
                it.addText(policyTexts.getMessage()) {
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                    it.appendHtmlText(policyTexts.getMessage())
                    it.appendLine()
                }
            }
        }
    }

    /**
     * checkApplication must run first, because the isExist it sets is passed to
     * getPrivacyPolicyList. The helper fills both fields in one step.
     */
    override fun initData() {
        checkApplication()

        PrivacyNoteHelper().also { helper ->
            privacyPolicyList = helper.getPrivacyPolicyList(this, getBrand(), isExist)
            urlMap = helper.getPrivacyPolicyMap(this)
        }
    }

    @SuppressLint("IntentWithNullActionLaunch")
    override fun onUrlClick(url: String?) {
        // Logs the raw key before dispatch, including null.
        Log.i(TAG, "onUrlClick: $url")

        url?.also {
            // Keys are compared with the companion constants. TYPE_URL_DOWNLOAD saves the
            // container inherited from the base class. Any unmatched value is treated as a real
            // URL and goes to openWebUrl, where isUrlAvailable decides whether it opens.
            when (url) {
                // 打开字幕传输使用协议
                TYPE_URL_SUBTITLE_TRANSFER -> openSubtitleTransfer()

                // 打开TYPE_URL_FEEDBACK_OPPO反馈页面
                TYPE_URL_FEEDBACK_OPPO -> openWebUrl(it)

                // 打开云服务网址
                TYPE_URL_CLOUD_SERVICE -> openWebUrl(it)

                // 打开BootRegPrivacy隐私政策
                TYPE_URL_PERSONAL_INFOR_FOR_SPACE_ROULETTE -> startPrivacyActivity()

                // 打开欢太相关网址
                TYPE_URL_HUAN_TAI -> openWebUrl(it)

                // 打开Voice地址
                TYPE_URL_VOICE -> openWebUrl(it)

                // 打开相关反馈页面
                TYPE_URL_FEEDBACK_REALME -> openWebUrl(it)

                // 保存到本地
                TYPE_URL_DOWNLOAD -> savePrivacyPolicy(container)

                // 打开推送个人信息页面
                TYPE_URL_PUSH_PERSONAL_INFOR -> openWebUrl(it)

                TYPE_URL_PERSONAL_INFOR -> openBootRegPrivacy()
                else -> openWebUrl(it)
            }
        }
    }

    /**
     * The TYPE_URL_ values are link keys matched in onUrlClick, and TYPE_SAVE_TO_FILE_MANAGER and
     * TYPE_GOTO_PREVIEW are keys into urlMap.
     */
    companion object {
        private const val TAG = "PrivacyPolicyActivity"

        private const val TYPE_URL_PERSONAL_INFOR = "url_personal_infor"
        private const val TYPE_URL_PERSONAL_INFOR_FOR_SPACE_ROULETTE = "space_roulette"
        private const val TYPE_URL_PUSH_PERSONAL_INFOR = "url_push_personal_infor"
        private const val TYPE_URL_SUBTITLE_TRANSFER = "url_subtitle_transfer"
        private const val TYPE_URL_FEEDBACK_OPPO = "url_feedback_oppo"
        private const val TYPE_URL_FEEDBACK_REALME = "url_feedback_realme"
        private const val TYPE_URL_CLOUD_SERVICE = "url_cloud_service"
        private const val TYPE_URL_HUAN_TAI = "url_huan_tai"
        private const val TYPE_URL_VOICE = "url_voice"
        private const val TYPE_URL_DOWNLOAD = "url_download"
        /**
         * This action and PACKAGE_SUBTITLE_TRANSFER together form the intent that checkApplication
         * resolves.
         */
        private const val ACTION_SUBTITLE_TRANSFER =
            "com.coloros.accessibilityassistant.USE_AGREEMENT"
        private const val PACKAGE_SUBTITLE_TRANSFER = "com.coloros.accessibilityassistant"
        private const val TYPE_SAVE_TO_FILE_MANAGER = "save_to_file_manager"
        private const val TYPE_GOTO_PREVIEW = "goto_preview"
        /**
         * Action, extra key and package used by startPrivacyActivity. PACKAGE_PRIVACY is also
         * checked by isAppEnabled before launch.
         */
        private const val PRIVACY_POLICY_ACTIVITY_INTENT = "com.coloros.bootreg.activity.statementpage"
        private const val PRIVACY_POLICY_ACTIVITY_FLAG = "statement_intent_flag"
        public const val PACKAGE_PRIVACY = "com.coloros.bootreg"
        private val isOneplusPrivacyAfterOS13 by lazy {
        }
    }
}

/*
 * Shows a confirmation dialog for reverting the AI summary agreement. Choosing to revert turns the
 * AI notification switch off if it is on, then tells the optional callback. The callback field is
 * set only by the two-argument constructor. Each call builds a new dialog and stores it in
 * rollBackPrivateDialog, so its button handlers dismiss that stored dialog.
 */
package com.oplus.rom.privacy

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.coui.appcompat.dialog.COUIAlertDialogBuilder
import com.coui.appcompat.statement.COUILinkMovementMethod
import com.oplus.rom.R
import com.oplus.rom.settings.SettingSPUtil

/**
 * 隐私相关：一句话总结回退通知开关弹窗确认
 */
open class AiPlannerPrivacyPolicyManager {
    companion object {
        const val TAG = "AigcPrivacyPolicyManager"
        private const val PRIVACY_CALLBACK = "privacyCallback"
        private const val METHOD_ON_CLICK_AUTHORIZE_BTN = "onClickAuthorizeBtn"

        /**
         * Possible values of checkPrivacyContinue, which starts at CHECK_DO_NOTHING.
         */
        const val CHECK_DO_NOTHING = -1
        const val CHECK_CONTINUE = 0
        const val CHECK_FINISH = 1
    }
    var mContext: Context
    private var mRawContext: Context
    /**
     * May be null; reverting then still turns the switch off but notifies no one.
     */
    private var mCallback:AigcPermittedCallback? = null
    private var firstOpenCardInstructionsDialog: AlertDialog? = null
    private var firstOpenCardInstructionsBuilder: COUIAlertDialogBuilder? = null
    private var rollBackPrivateDialog: AlertDialog? = null
    private var userPlanDialog: AlertDialog? = null
    private var mIsClickAddPhone = false
    private var checkPrivacyContinue = CHECK_DO_NOTHING
    private var fromType = 0

    constructor(context : Context) {
        checkPrivacyContinue = CHECK_DO_NOTHING
        mContext = context
        mRawContext = context
    }

    /**
     * Runs the one-argument constructor first, so both contexts are set before the callback is
     * stored.
     */
    constructor(context : Context,callback: AigcPermittedCallback?) : this(context) {
        mCallback = callback
    }

    interface AigcPermittedCallback {
        fun doCancel()
        fun doAfterPermitted(isFinished: Boolean = false)
    }

    /**
     * Writes the setting only when it is currently on, then calls back with isFinished.
     */
    private fun onPrivacyDialogDismiss(checkContinue: Int, fromType: Int, isFinished:Boolean) {
        if (SettingSPUtil.getAiNotificationSwitch() == SettingSPUtil.SWITCH_ON) {
            SettingSPUtil.setAiNotificationSwitch(SettingSPUtil.SWITCH_OFF)
        }
        mCallback?.doAfterPermitted(isFinished)
    }

    fun showRollBackSubtitlePrivacyDialog() {
        val builder: COUIAlertDialogBuilder = COUIAlertDialogBuilder(mContext)
        builder.setTitle(mContext.getString(R.string.ai_summary_agreement_revert))
        builder.setMessage(mContext.getString(R.string.ai_summary_rollback_private_dialog_message)
                + mContext.getString(R.string.ai_summary_rollback_private_dialog_added_message))
        builder.setPositiveButton(R.string.ai_summary_not_rollback
        ) { dialogInterface: DialogInterface?, which: Int -> rollBackPrivateDialog?.dismiss() }
        builder.setNegativeButton(
            R.string.ai_summary_rollback_and_return
        ) { dialogInterface: DialogInterface?, which: Int ->
            rollBackPrivateDialog?.setOnDismissListener(null)
            rollBackPrivateDialog?.dismiss()
            // Passes false, so the callback receives doAfterPermitted(false).
            onPrivacyDialogDismiss(CHECK_FINISH, fromType, false)
        }
        rollBackPrivateDialog = builder.create()
        if (mContext !is Activity) {
            // 非 Activity 上下文时以系统弹窗类型显示
            rollBackPrivateDialog?.window?.setType(2314)
        }
        rollBackPrivateDialog?.show()

        // Tapping outside no longer closes the dialog, so the user has to pick a button.
        rollBackPrivateDialog?.setCanceledOnTouchOutside(false)
        // The message view is looked up after show(), when the dialog's views exist; if it is not
        // found, the link step is skipped.
        val message = rollBackPrivateDialog?.findViewById<TextView>(android.R.id.message)
        if (message != null) {
            // Lets links in the message text respond to taps.
            message.movementMethod = COUILinkMovementMethod
        }
    }
}

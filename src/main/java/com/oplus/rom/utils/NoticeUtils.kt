/*
 * Builds the privacy statement text so that tapping its title opens the system statement page, and
 * applies shared settings to statement bottom sheet dialogs. Each tap is debounced through one
 * timestamp shared by every span. An accepted tap reports ONCLICK_PRIVACY_EVENT to the caller,
 * then launches the page and clears the notice held by NoticeManager.
 */
package com.oplus.rom.utils

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.coui.appcompat.panel.COUIBottomSheetDialog
import com.coui.appcompat.statement.COUIStatementClickableSpan
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import kotlin.math.abs

/**
 * 以下为隐私声明专用工具
 */
object NoticeUtils {
    private const val TAG = "NoticeUtils"
    private const val ACTION_STATEMENT_PAGE = "com.coloros.bootreg.activity.statementpage"
    private const val STATEMENT_INTENT_FLAG = "statement_intent_flag"
    private const val STATEMENT_PRIVACY_POLICY = 2
    private const val TIME_INTERVAL = 500L
    /**
     * Time of the last accepted tap across all spans built here; rejected taps leave it unchanged.
     */
    private var lastClickTime = 0L

    const val ONCLICK_PRIVACY_EVENT = 2

    /**
     * 处理隐私声明 spannable字符串
     */
    @JvmStatic
    fun createSpannableString(
        context: Context,
        fullText: String,
        onDialogEventCallBack: ((Int) -> Unit)? = null,
    ): SpannableStringBuilder {
        return SpannableStringBuilder(fullText).apply {
            // 收集需要高亮的文本（提取公共部分）
            val hotTextList = buildList {
                add(App.sContext.getString(R.string.coloros_ep_privacy_title)) // 统一处理
            }

            // 统一处理所有高亮文本
            hotTextList.forEachIndexed { index, hotText ->
                val start = fullText.indexOf(hotText)
                val end = start + hotText.length

                if (start < 0 || end > fullText.length) {
                    DebugLog.e(TAG, "return for index is illegal")
                    // Leaves the whole apply block, so the text comes back unstyled and any later
                    // entries are skipped.
                    return@apply
                }

                setSpan(
                    object : COUIStatementClickableSpan(context) {
                        override fun onClick(widget: View) {
                            // 防重复点击
                            if (abs(System.currentTimeMillis() - lastClickTime) < TIME_INTERVAL) {
                                DebugLog.d(TAG, "duplicate click...")
                                return
                            }
                            lastClickTime = System.currentTimeMillis()

                            // The caller hears the event before the page opens, so it still gets
                            // it if the launch fails.
                            onDialogEventCallBack?.invoke(ONCLICK_PRIVACY_EVENT)

                            // 跳转隐私声明页面
                            runCatching { startPrivacyPolicyActivity() }
                                .onFailure { DebugLog.e(TAG, "getStatementSequence : exception = $it") }
                        }
                    },
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    @JvmStatic
    fun setDialogCommonAttributes(dialog: COUIBottomSheetDialog?) {
        if (CommonFeatureOption.isFlipDevice() && !ResourceUtil.isPortrait) {
            // For example, a 2000 px wide screen gives a 1400 px wide dialog.
            dialog?.setWidth((WindowUtil.getScreenWidth() * 0.7).toInt())
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.behavior?.isDraggable = false
        //去掉弹窗的拖拽条
        val view = dialog?.dragableLinearLayout?.dragView
        view?.visibility = View.GONE
        dialog?.apply {
            window?.apply {
                // 系统级窗口类型
                setType(2314)
            }

            val parent = contentView?.parent
            if (parent is ViewGroup) {
                // Only the top padding is replaced; start, end and bottom keep their current
                // values.
                parent.setPaddingRelative(
                    parent.paddingStart,
                    App.sContext.resources.getDimensionPixelOffset(
                        R.dimen.color_margin_M11
                    ),
                    parent.paddingEnd,
                    parent.paddingBottom
                )
            }
        }
    }

    /**
     * 启动隐私声明界面的私有方法
     */
    @JvmStatic
    private fun startPrivacyPolicyActivity() {
        Intent(ACTION_STATEMENT_PAGE).also { intent ->
            intent.putExtra(STATEMENT_INTENT_FLAG, STATEMENT_PRIVACY_POLICY)
            // Needed because the activity is started from the application context rather than from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.sContext.startActivity(intent)
        }
        // Runs only if startActivity returns normally; if it throws, the notice stays shown.
        NoticeManager.removeAllNotice()
    }
}

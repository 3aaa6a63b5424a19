/*
 * Drives one summary card through SeedlingTool: it starts the card in a "generating" state, can
 * refresh that state, switches it to a success or failure layout, and can end it. The card handle
 * is read from AIPlannerCardProvider.card, so every update method does nothing to the card while
 * that field is null. Outcome and progress flags live as mutable fields on the singleton and are
 * written by these methods and readable by any caller. Success and failure go through
 * executeWithDelayIfNeeded, so the final layout appears no sooner than one second after
 * createDefSeedlingCard stamped cardCreateTime. Each path that finishes the flow sets isFinish,
 * settles isSuccessStatus and calls BindServiceManager.destroy().
 */
package com.oplus.rom.aiplanner

import android.annotation.SuppressLint
import android.content.Context
import com.oplus.pantanal.seedling.bean.CancelPanelActionConfigEnum
import com.oplus.pantanal.seedling.bean.PanelActionEnum
import com.oplus.pantanal.seedling.bean.SeedlingIntent
import com.oplus.pantanal.seedling.bean.SeedlingIntentFlagEnum
import com.oplus.pantanal.seedling.intent.IIntentResultCallBack
import com.oplus.pantanal.seedling.update.SeedlingCardOptions
import com.oplus.pantanal.seedling.util.SeedlingTool
import com.oplus.rom.R
import com.oplus.rom.aiplanner.manager.BindServiceManager
import com.oplus.rom.aiplanner.rensalia.AIPlannerConstants.Response.ResponseCode
import com.oplus.rom.aiplanner.seedling.AIPlannerCardProvider
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog
import kotlinx.coroutines.delay
import org.json.JSONObject

object AIPlannerSeedlingHelper {
    private const val TAG = "AIPlannerSeedlingHelper"
    private const val INTENT_ACTION_DETAIL_EVENT = "nativeapp://oplus.intent.action.AI_PLANNER_SUMMARY"
    private const val CARD_ACTION = "pantanal.intent.business.app.AI_NOTIFY_BRIEF"
    /**
     * Values for requestResult: NONE is set by createDefSeedlingCard and cancelSeedlingImm,
     * SUCCESS by seedlingSuccess, FAIL by seedlingFail.
     */
    const val FORMAT_NONE = 0L
    const val FORMAT_SUCCESS = 2L
    const val FORMAT_FAIL = 4L

    var requestResult = FORMAT_NONE
    /**
     * isSuccessStatus and isFinish are set together whenever a flow ends; createDefSeedlingCard
     * clears only isSuccessStatus, and only when it sends a new card.
     */
    var isSuccessStatus = false
    var isFinish = true
    /**
     * Written by seedlingFail and read later by getSeedlingFailCustomData to choose the failure
     * text, so it must be set before that payload is built.
     */
    var errorCode = 5


    /**
     * 创建快捷小卡生成中的数据
     *
     * @param context 应用上下文
     * @return JSONObject 返回一个包含所有需要显示字段的JSON对象
     */
    private fun createCustomData(context: Context): JSONObject {
        val capsuleTitle = context.getString(R.string.ai_summary_generating)
        // The same "generating" string is used for both the capsule title and the card title.
        val aiSummaryTitle = capsuleTitle
        val content = context.getString(R.string.ai_summary_generating_info)

        val jsonObject = JSONObject()
        // show_check_button and show_fail are both false here, which marks this payload as the
        // in-progress layout.
        jsonObject.put("capsule_icon", "{{\$r('images.star_icon')}}")
        jsonObject.put("show_icon", true)
        jsonObject.put("show_capsule_title", true)
        jsonObject.put("capsule_title", capsuleTitle)
        jsonObject.put("ai_brief_card_title", aiSummaryTitle)
        jsonObject.put("content", content)
        jsonObject.put("show_content", true)
        jsonObject.put("show_check_button", false)
        jsonObject.put("show_fail", false)
        return jsonObject
    }

    /**
     * 创建快捷小卡的默认数据
     *
     * @param context 应用上下文
     * @return JSONObject 返回一个以 initData 包装生成中数据的JSON对象
     */
    private fun createDefSeedlingData(context: Context): JSONObject {
        // The initData wrapper is used only for the START intent; updates in seedlingProcessAnim
        // send the unwrapped payload.
        return JSONObject().apply {
            put("initData", createCustomData(context))
        }
    }

    /**
     * 取消快捷小卡
     *
     * @param context 应用上下文
     *
     * 该方法负责取消当前的快捷小卡，恢复默认状态
     */
    fun cancelSeedlingImm(context: Context) {
        DebugLog.d(TAG, "[cancelSeedlingImm]")
        // Reset synchronously, before the coroutine starts; the END intent and the flag reset run
        // later inside the coroutine.
        requestResult = FORMAT_NONE
        CoroutineUtils.runInCoroutineScope {
            // END with the same CARD_ACTION and no data targets the card that
            // createDefSeedlingCard started.
            val seedlingIntent = SeedlingIntent(
                System.currentTimeMillis(),
                CARD_ACTION,
                SeedlingIntentFlagEnum.END
            )
            SeedlingTool.sendSeedling(context, seedlingIntent, object : IIntentResultCallBack {
                override fun onIntentResultCodeCallBack(
                    action: String,
                    flag: Int,
                    resultCode: Int
                ) {
                    DebugLog.d(TAG, "[cancelSeedlingImm] resultCode:$resultCode")
                }
            })
            // The flags are reset as soon as sendSeedling returns, without waiting for the
            // callback, which only logs the result code.
            isFinish = true
            isSuccessStatus = false
            BindServiceManager.destroy()
        }
    }

    /**
     * Minimum time in milliseconds between card creation and showing a success or failure layout.
     */
    private const val MIN_CREATE_TO_SUCCESS_DELAY: Long = 1000
    /**
     * Starts at 0, so before any card is created the delta in executeWithDelayIfNeeded is large
     * and actions run at once.
     */
    var cardCreateTime = 0L
    /**
     * How long the failure panel stays expanded before seedlingFail sends the collapsed version.
     */
    private const val SHRINK_SEEDLING_DELAY: Long = 4000

    /**
     * 创建默认快捷小卡状态
     *
     * @param context 应用上下文
     * @param block 启动后续流程
     *
     * 该方法初始化快捷小卡，设置默认状态
     * 如果小卡已存在，则不创建新卡片，直接执行 block
     */
    fun createDefSeedlingCard(context: Context, block: () -> Unit) {
        // Stamped even when a card already exists, so results that follow an existing card are
        // still held back for the minimum delay.
        cardCreateTime = System.currentTimeMillis()
        requestResult = FORMAT_NONE

        // block is invoked only in this branch; the new-card branch sends the START intent and
        // returns without calling it.
        if (AIPlannerCardProvider.card != null) {
            DebugLog.w(TAG, "[createDefSeedlingCard] card already created, do nothing")
            block.invoke()
        } else {
            DebugLog.d(TAG, "[createDefSeedlingCard] create new card")
            val seedlingData = createDefSeedlingData(context)
            val options = SeedlingCardOptions().apply {
                milestone = true
                grade = 4
            }
            val seedlingIntent = SeedlingIntent(
                System.currentTimeMillis(),
                CARD_ACTION,
                SeedlingIntentFlagEnum.START,
                null,
                seedlingData,
                options
            )
            SeedlingTool.sendSeedling(context, seedlingIntent, object : IIntentResultCallBack {
                override fun onIntentResultCodeCallBack(
                    action: String,
                    flag: Int,
                    resultCode: Int
                ) {
                    DebugLog.d(TAG, "[createDefSeedlingCard] resultCode:$resultCode")
                }
            })
            // Cleared right after sending, not in the callback.
            isSuccessStatus = false
        }
    }

    /**
     * 按需延迟执行
     *
     * @param delayAction 需要执行的操作
     *
     * 如果距离卡片创建不足 MIN_CREATE_TO_SUCCESS_DELAY，则在协程中延迟补足剩余时间后再执行
     * 否则立即执行
     */
    fun executeWithDelayIfNeeded(delayAction: () -> Unit) {
        // Example: card created at 10000, now 10300, so delta is 300, which falls in 1..999, and
        // the action waits 700 ms. A delta of 0 (same millisecond), a negative delta, or a delta
        // of 1000 or more runs the action immediately on the caller's thread.
        val delta = System.currentTimeMillis() - cardCreateTime
        if (delta in 1..<MIN_CREATE_TO_SUCCESS_DELAY) {
            DebugLog.d(TAG, "[executeWithDelayIfNeeded] delay execution due to recent card creation")
            // On this path the caller returns before the action runs.
            CoroutineUtils.runInCoroutineScope {
                delay(MIN_CREATE_TO_SUCCESS_DELAY - delta)
                delayAction.invoke()
            }
        } else {
            delayAction.invoke()
        }
    }

    /**
     * 处理快捷小卡生成失败的情况
     *
     * @param context 应用上下文
     * @param errorCode 错误码
     *
     * 该方法用于在快捷小卡生成过程中失败的情况进行处理
     * 包括更新状态、清除缓存数据、显示错误信息等操作
     *
     */
    fun seedlingFail(context: Context, errorCode: Int) {
        // Stored before the delay; the text is chosen from this field when the delayed action
        // runs, so a later call in between changes which message is shown.
        this.errorCode = errorCode
        executeWithDelayIfNeeded {
            // The result flag is set and the cache is cleared even when no card exists.
            requestResult = FORMAT_FAIL
            BindServiceManager.clearCacheData(false)

            val card = AIPlannerCardProvider.card
            DebugLog.d(TAG, "[seedlingFail]")
            if (card == null) {
                DebugLog.d(TAG, "[seedlingFail] card is null")
                return@executeWithDelayIfNeeded
            }
            // The same failure payload is sent twice; only the options differ between the two
            // updates.
            val customData = getSeedlingFailCustomData(context)
            // The first update asks to show the panel with remindType 13; sliding the panel
            // dismisses it, and an outside click does nothing.
            val options = SeedlingCardOptions().apply {
                milestone = true
                requestShowPanel = true
                grade = 4
                remindType = 13
                panelActionConfigMap = mapOf(
                    PanelActionEnum.PANEL_SLIDE to CancelPanelActionConfigEnum.Disappear,
                    PanelActionEnum.OUTSIDE_CLICK to CancelPanelActionConfigEnum.NoAction
                )
            }
            SeedlingTool.updateAllCardData(card, customData, options)
            // After SHRINK_SEEDLING_DELAY, the same data is resent with requestShowPanel false and
            // remindType 12. Only then are the flags settled, so isFinish stays unchanged for
            // those four seconds.
            CoroutineUtils.runInCoroutineScope {
                delay(SHRINK_SEEDLING_DELAY)
                val options2 = SeedlingCardOptions().apply {
                    milestone = true
                    requestShowPanel = false
                    grade = 4
                    remindType = 12
                    panelActionConfigMap = mapOf(
                        PanelActionEnum.PANEL_SLIDE to CancelPanelActionConfigEnum.Disappear,
                        PanelActionEnum.OUTSIDE_CLICK to CancelPanelActionConfigEnum.NoAction
                    )
                }
                SeedlingTool.updateAllCardData(card, customData, options2)
                isFinish = true
                isSuccessStatus = false
                BindServiceManager.destroy()

            }
        }
    }


    /**
     * 展示快捷小卡的加载动画
     *
     * @param context 应用上下文
     */
    fun seedlingProcessAnim(context: Context) {
        DebugLog.d(TAG, "[seedlingProcessAnim]")
        val card = AIPlannerCardProvider.card
        if (card == null) {
            DebugLog.d(TAG, "[seedlingProcessAnim] card is null")
            return
        }
        DebugLog.d(TAG, "[seedlingProcessAnim] update card")
        // Reuses the unwrapped "generating" payload with the same options as the START intent,
        // which returns the card to its in-progress look.
        val customData = createCustomData(context)
        val options = SeedlingCardOptions().apply {
            milestone = true
            grade = 4
        }
        SeedlingTool.updateAllCardData(card, customData, options)

    }

    /**
     * 获取快捷小卡生成失败时的自定义数据
     *
     * @param context 应用上下文
     * @return JSONObject 返回一个包含失败信息的JSON对象
     */
    fun getSeedlingFailCustomData(context: Context): JSONObject {
        // Declared var because FUNCTION_REMOVAL replaces this title below.
        var aiSummaryTitle = context.getString(R.string.ai_summary_error_generate_fail)
        // Both network codes share one message; any code not listed gets the generic retry-later
        // text.
        val content = when (errorCode) {
            ResponseCode.ERROR_CODE_NETWORK -> context.getString(R.string.ai_summary_error_network)
            ResponseCode.ERROR_CODE_SENSITIVE -> context.getString(R.string.ai_summary_error_rejection)
            ResponseCode.ERROR_CODE_NO_NETWORK -> context.getString(R.string.ai_summary_error_network)
            ResponseCode.ERROR_CODE_UN_SUPPORT_LANGUAGE -> context.getString(R.string.ai_summary_error_notification_fail)
            ResponseCode.IMAGE3_FAILED -> context.getString(R.string.ai_summary_error_low_notification_v2)
            ResponseCode.FUNCTION_REMOVAL -> context.getString(R.string.ai_summary_not_currently_available_desc)
            else -> context.getString(R.string.ai_summary_error_retry_later)
        }
        if (errorCode == ResponseCode.FUNCTION_REMOVAL) {
            // The title string is formatted with the feature title as its argument.
            aiSummaryTitle = context.getString(R.string.ai_summary_not_currently_available_title, context.getString(R.string.ai_summary_title))
        }

        // No check button or deeplink keys are set; show_fail true with the icon and capsule title
        // hidden selects the failure layout.
        val jsonObject = JSONObject().apply {
            put("capsule_icon", "{{\$r('images.fail_brief_icon')}}")
            put("show_capsule_title", false)
            put("ai_brief_card_title", aiSummaryTitle)
            put("content", content)
            put("show_content", true)
            put("show_fail", true)
            put("show_icon", false)
        }
        return jsonObject
    }

    /**
     * 生成快捷小卡的成功自定义数据
     *
     * @param context 应用上下文
     * @return JSONObject 返回一个包含成功信息的JSON对象
     *
     * This function creates a JSONObject that contains the success message and other necessary information
     */
    fun getSeedlingSuccessCustomData(context: Context): JSONObject {
        val aiSummaryTitle = context.getString(R.string.ai_summary_generated)
        val checkBtnText = context.getString(R.string.ai_summary_card_seedling_view_text)
        val capsuleTitle = context.getString(R.string.card_button_text_check)
        val topTips = context.resources.getStringArray(R.array.ai_summary_top_tips)
        // The stored index is clamped into the array: with three tips, 7 becomes 2 and -1 becomes
        // 0. If the array is empty, coerceIn(0, -1) throws IllegalArgumentException.
        val randomIndex = SettingSPUtil.getSummaryRandomIndex().coerceIn(0, topTips.size - 1)
        val content = topTips[randomIndex]
        // This is the only payload that shows the check button and carries deeplink_uri, pointing
        // at INTENT_ACTION_DETAIL_EVENT.
        val dataMap =
            mapOf(
                "capsule_icon" to "{{\$r('images.brief_icon')}}",
                "show_icon" to false,
                "show_capsule_title" to true,
                "capsule_title" to capsuleTitle,
                "ai_brief_card_title" to aiSummaryTitle,
                "content" to content,
                "show_content" to true,
                "show_check_button" to true,
                "check_button_text" to checkBtnText,
                "show_fail" to false,
                "deeplink_uri" to INTENT_ACTION_DETAIL_EVENT,
            )
        return JSONObject(dataMap)
    }

    /**
     * 处理快捷小卡生成成功的情况
     *
     * @param context 应用上下文
     *
     * 该方法用于处理快捷小卡生成成功后的逻辑
     * 包括更新卡片数据、显示成功信息等操作
     *
     */
    @SuppressLint("LongMethod")
    fun seedlingSuccess(context: Context) {
        // Set before the delay, unlike in seedlingFail, so readers during the wait already see
        // SUCCESS.
        requestResult = FORMAT_SUCCESS
        executeWithDelayIfNeeded {
            val card = AIPlannerCardProvider.card
            DebugLog.d(TAG, "[seedlingSuccess]")
            if (card == null) {
                DebugLog.d(TAG, "[seedlingSuccess] card is null")
                return@executeWithDelayIfNeeded
            }
            val customData = getSeedlingSuccessCustomData(context)
            // No panelActionConfigMap is given, and remindType 12 matches the collapsed failure
            // update.
            val options = SeedlingCardOptions().apply {
                milestone = true
                requestShowPanel = true
                grade = 4
                remindType = 12
            }
            SeedlingTool.updateAllCardData(card, customData, options)
            // Success ends in a single update, with no delayed collapse step, so the flags are
            // settled right after it.
            isFinish = true
            isSuccessStatus = true

            BindServiceManager.destroy()
        }
    }
}

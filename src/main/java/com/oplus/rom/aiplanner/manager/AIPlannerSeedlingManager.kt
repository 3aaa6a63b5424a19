package com.oplus.rom.aiplanner.manager

import com.oplus.rom.R
import com.oplus.rom.aiplanner.AIPlannerSeedlingHelper
import com.oplus.rom.aiplanner.ToastUtil
import com.oplus.rom.aiplanner.seedling.AIPlannerCardProvider
import com.oplus.rom.utils.DebugLog
import org.json.JSONArray

/**
 * The summary run the user starts (summary page, notification). Its progress and result go to the seedling card
 * while the host shows one; without a card the result is posted as a notification, as for an automatic run.
 */
object AIPlannerSeedlingManager : BaseAIPlannerManager() {

    override val tag: String = "AIPlannerSeedlingManager"

    override fun isAuto(): Boolean = false

    override fun isStartUpload(): Boolean {
        if (engine != null || !AIPlannerSeedlingHelper.isFinish) {
            DebugLog.i(tag, "[start] AIPlanner is working, return")
            ToastUtil.show(R.string.ai_summary_error_generating)
            return false
        }
        return true
    }

    override fun onStart() {
        DebugLog.d(tag, "[onStart]")
        AIPlannerSeedlingHelper.isFinish = false
        AIPlannerSeedlingHelper.createDefSeedlingCard(context) {
            AIPlannerSeedlingHelper.seedlingProcessAnim(context)
        }
    }

    override fun onSuccess(notices: Int, data: JSONArray?) {
        if (AIPlannerCardProvider.card != null) {
            AIPlannerSeedlingHelper.seedlingSuccess(context)
        } else {
            AIPlannerAutoPushManager.sendSummarySuccessNotification(notices)
            AIPlannerSeedlingHelper.isFinish = true
            destroy()
        }
        BindServiceManager.clearCacheData(true)
    }

    override fun onFailure(errorCode: Int, refuseCode: Int) {
        if (AIPlannerCardProvider.card != null) {
            // clears the server's cache itself
            AIPlannerSeedlingHelper.seedlingFail(context, errorCode)
        } else {
            AIPlannerAutoPushManager.handleErrorCode(errorCode)
            AIPlannerSeedlingHelper.isFinish = true
            destroy()
            BindServiceManager.clearCacheData(false)
        }
    }
}

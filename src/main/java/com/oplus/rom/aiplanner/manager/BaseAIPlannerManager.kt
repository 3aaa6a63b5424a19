/*
 * Runs an AI planner engine on behalf of subclasses, which supply the tag, the auto or manual mode
 * and the result handlers. Every start is gated by a RensaLia readiness check. On success,
 * checkOnStart records the start time, arms a timeout and calls onStart, while startUpload builds
 * an engine and hands it the summary bytes. The engine callback saves results to settings
 * preferences, or reports failures to tracking and resets lastStartTimes. The shared job and
 * engine fields are cleared by destroy, which the timeout also calls.
 */
package com.oplus.rom.aiplanner.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.oplus.rom.R
import com.oplus.rom.RomApplication
import com.oplus.rom.aiplanner.AIPlannerSeedlingHelper
import com.oplus.rom.aiplanner.CoroutineUtils
import com.oplus.rom.aiplanner.ListSpUtils
import com.oplus.rom.aiplanner.rensalia.AIPlannerCallback
import com.oplus.rom.aiplanner.rensalia.AIPlannerEngine
import com.oplus.rom.aiplanner.rensalia.RensaLiaUtil
import com.oplus.rom.aiplanner.design.IAIPlannerManager
import com.oplus.rom.aiplanner.track.AIPlannerTrackHelper
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog
import java.util.Calendar
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray

abstract class BaseAIPlannerManager : IAIPlannerManager {

    abstract val tag: String

    val context: Context by lazy {
        RomApplication.getInstance()
    }

    companion object {
        const val START_INTERVAL = 10 * 1000L
        /**
         * 140 * 1000 = 140000 ms, so the timer waits 140 seconds before tearing down.
         */
        private const val HOOK_TIMEOUT = 140 * 1000L
    }

    private var job: Job? = null

    /**
     * Epoch millis of the last successful readiness check; set back to 0 whenever the check or the
     * engine reports failure.
     */
    var lastStartTimes = 0L

    override fun checkOnStart(): Boolean {
        var isRensaLiaReady = false
        RensaLiaUtil.checkRensaLiaBase(RomApplication.getInstance()) { isSuccess, _ ->
            isRensaLiaReady = isSuccess
            if (isSuccess) {
                lastStartTimes = System.currentTimeMillis()
                // The timer is armed before onStart, so the subclass start already runs under the
                // timeout.
                hookAIPlanner()
                onStart()
            } else {
                lastStartTimes = 0L
            }
        }
        // The flag is only updated inside the callback, so this returns true only if the callback
        // ran before checkRensaLiaBase returned; otherwise it stays false.
        return isRensaLiaReady
    }



    override fun startUpload(summaryData: ByteArray?) {
        RensaLiaUtil.checkRensaLiaBase(RomApplication.getInstance()) { isSuccess, _ ->
            if (isSuccess) {
                startAIPlanner(summaryData)
            } else {
                lastStartTimes = 0L
            }
        }

    }

    // Tears the planner down if it has not finished within HOOK_TIMEOUT.
    fun hookAIPlanner() {
        // Cancelling the previous timer first keeps at most one pending, so a second call restarts
        // the full 140 s window.
        job?.cancel()
        job = CoroutineUtils.ioScope.launch(Dispatchers.Default) {
            runCatching {
                DebugLog.d(tag, "[hookAIPlanner] start timer")
                // Cancelling the job makes delay throw CancellationException, which runCatching
                // catches, so a cancelled timer logs onFailure and skips the teardown.
                delay(HOOK_TIMEOUT)
                DebugLog.d(tag, "[hookAIPlanner] timer end ,start destroy")
                destroy()
                AIPlannerSeedlingHelper.isFinish = true
                BindServiceManager.clearCacheData(false)
                DebugLog.d(tag, "[hookAIPlanner] end")
            }.onFailure {
                DebugLog.d(tag, "[hookAIPlanner] onFailure")
            }
        }
    }

    var engine: AIPlannerEngine? = null

    override fun destroy() {
        engine?.destroy()
        engine = null
        // When called from the timer itself, this cancels the running coroutine, but the lines
        // after destroy() there have no suspension point, so they still run.
        job?.cancel()
        job = null
    }

    abstract fun isAuto(): Boolean
    abstract fun onSuccess(notices: Int, data: JSONArray?)
    abstract fun onFailure(errorCode: Int, refuseCode: Int)
    abstract fun onStart()

    fun isInternetAvailable(context: Context): Boolean {
        val manager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false with no active network or no capabilities for it.
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // A network that is connected but not validated counts as offline.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun statisticUpload(errorCode: Int, refuseCode: Int) {
        runCatching {
            AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_upload", params = HashMap<String, String>().apply {
                // "1" marks auto runs and "0" manual ones; runCatching keeps tracking errors out
                // of the engine callback.
                put("upload_type", if (isAuto()) "1" else "0")
                put("error_code", "$errorCode")
                put("refused_type", "$refuseCode")
            })
        }
    }

    override fun startAIPlanner(summaryData: ByteArray?) {
        engine = AIPlannerEngine(isAuto(), object : AIPlannerCallback {
            override fun onFailure(errorCode: Int, refuseCode: Int) {
                DebugLog.d(tag, "[onFailure] errorCode = $errorCode, refuseCode = $refuseCode")
                this@BaseAIPlannerManager.onFailure(errorCode, refuseCode)
                statisticUpload(errorCode, refuseCode)
                lastStartTimes = 0L
            }

            override fun onSuccess(notices: Int, data: JSONArray?) {
                DebugLog.d(tag, "[onSuccess] notices = $notices")
                // takeIf drops a stored 0, so on the first success the old time stays untouched;
                // otherwise the previous new time moves into the old slot before being
                // overwritten.
                val oldTime = SettingSPUtil.getNewAIPlannerTime().takeIf { it > 0 }
                oldTime?.let {
                    SettingSPUtil.setOldAIPlannerTime(oldTime)
                }
                SettingSPUtil.setNewAIPlannerTime(Calendar.getInstance().timeInMillis)
                // Null data is stored as an empty string.
                SettingSPUtil.setSummaryData(data?.toString() ?: "")
                // The index falls in 0 until the tip array size; an empty array makes nextInt
                // throw IllegalArgumentException.
                SettingSPUtil.setSummaryRandomIndex(
                    Random.nextInt(
                        context.resources.getStringArray(R.array.ai_summary_top_tips).size
                    )
                )
                ListSpUtils.clearAllPreferences()
                // The subclass is notified only after every preference has been written.
                this@BaseAIPlannerManager.onSuccess(notices, data)
            }
        })
        engine?.processSummary(summaryData)
    }
}

/*
 * Adapts the SDK AIPlanner2Client to IAIPlanner2Client, building it lazily and catching any
 * exception from each call so it is logged rather than thrown.
 */
package com.oplus.rom.aiplanner.rensalia.client

import android.content.Context
import com.oplus.aiunit.meowai.client.AIPlanner2Client
import com.oplus.aiunit.meowai.result.AIPlanner2SummaryResult
import com.oplus.rom.utils.DebugLog

class PlannerClient(private val context: Context) : IAIPlanner2Client {

    companion object {
        private const val TAG = "PlannerClient"
    }

    /**
     * Built on the first call of any method, even stop or destroy; if construction throws,
     * runCatching catches it and the next call tries again.
     */
    private val client: AIPlanner2Client by lazy {
        AIPlanner2Client(context)
    }

    override fun processSummary(
        summaryData: ByteArray,
        jsonString: String?
    ): AIPlanner2SummaryResult? {
        return kotlin.runCatching {
            client.processSummary(summaryData, jsonString)
        }.onFailure {
            DebugLog.e(TAG, "processSummary", it)
        }.getOrNull()
    }

    override fun stop() {
        kotlin.runCatching {
            client.stop()
        }.onFailure {
            DebugLog.e(TAG, "stop", it)
        }
    }

    override fun destroy() {
        kotlin.runCatching {
            client.destroy()
        }.onFailure {
            DebugLog.e(TAG, "destroy", it)
        }
    }
}

/*
 * Lets callers run, stop and destroy a planner summary client through one contract.
 */
package com.oplus.rom.aiplanner.rensalia.client

import com.oplus.aiunit.meowai.result.AIPlanner2SummaryResult

interface IAIPlanner2Client {
    fun processSummary(summaryData: ByteArray, jsonString: String?): AIPlanner2SummaryResult?
    fun stop()
    fun destroy()
}

/*
 * Contract for a planner manager: checking on start, gating an upload, starting with optional
 * summary bytes, and teardown.
 */
package com.oplus.rom.aiplanner.design

interface IAIPlannerManager {
    fun checkOnStart(): Boolean

    fun destroy()

    fun isStartUpload(): Boolean

    fun startAIPlanner(summaryData: ByteArray?)

    fun startUpload(summaryData: ByteArray?)
}

package com.oplus.aiunit.meowai.result

/**
 * AI Planner2 摘要 Result
 *
 */
class AIPlanner2SummaryResult {

    /* 算法返回的 json 结果 */
    var jsonStr: String? = null

    companion object {
    }

    override fun toString(): String {
        // Prints the raw algorithm JSON; null when none was set.
        return "AIPlanner2SummaryResult, jsonStr=$jsonStr"
    }
}

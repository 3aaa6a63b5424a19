package com.oplus.aiunit.meowai.result

/**
 * AI Planner2 日程 Result
 *
 */
class AIPlanner2ScheduleResult {

    /* 算法返回的 json 结果 */
    var jsonStr: String? = null

    companion object {
    }

    /**
     * Prints the raw algorithm JSON; null when none was set.
     */
    override fun toString(): String {
        return "AIPlanner2ScheduleResult{" +
                "jsonStr=$jsonStr" +
                '}'
    }
}

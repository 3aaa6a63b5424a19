package com.oplus.aiunit.meowai.result

/**
 * AI Planner Result
 *
 */
class AIPlannerResult {

    /* 算法返回的 json 结果 */
    var jsonStr: String? = null

    companion object {
    }

    override fun toString(): String {
        // Prints the raw algorithm JSON; null when none was set.
        return "AIPlannerResult{" +
                "jsonStr=$jsonStr" +
                '}'
    }
}

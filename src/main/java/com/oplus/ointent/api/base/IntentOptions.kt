/*
 * Holds the switches for one detection request, each with a default value; addDisabled grows the
 * disabled set and clone produces a separate object with the same values.
 */
package com.oplus.ointent.api.base

import com.oplus.ointent.api.config.IntentType

class IntentOptions {

    companion object {
        /**
         * A single shared instance with mutable fields, so changing a field here changes it for
         * every user of DEFAULT_OPTIONS.
         */
        val DEFAULT_OPTIONS = IntentOptions()
    }

    /**
     * 是否优化文本
     * 默认开启优化
     */
    var optimize: Boolean = true

    /**
     * 禁用正则类型
     */
    var disabled: Array<IntentType>? = null

    /**
     * 是否开启单次检测，默认 false
     */
    var enableOnce: Boolean = false

    /**
     * 是否开启二次检测功能，默认 true
     */
    var fullTokenSecondDetect: Boolean = true

    /**
     * 增强中文语言过滤
     */
    var enhanceLanZHFilter: Boolean = true

    /**
     * 是否过滤货币符号，默认不过滤
     */
    var currencyRateFilterSymbols: Boolean = false

    /**
     * With nothing disabled yet, outDisabled is stored as given; otherwise both arrays are merged
     * in order with duplicates dropped, e.g. [A, B] plus [B, C] gives [A, B, C].
     */
    fun addDisabled(outDisabled: Array<IntentType>) {
        if (disabled == null) {
            disabled = outDisabled
        } else {
            val disabledList = arrayListOf<IntentType>()
            disabled?.forEach {
                if (!disabledList.contains(it)) {
                    disabledList.add(it)
                }
            }
            outDisabled.forEach {
                if (!disabledList.contains(it)) {
                    disabledList.add(it)
                }
            }
            disabled = disabledList.toTypedArray()
        }
    }

    fun clone(): IntentOptions {
        val options = IntentOptions()
        options.optimize = optimize
        // The array reference is shared between both objects, not copied.
        options.disabled = disabled
        options.enableOnce = enableOnce
        options.fullTokenSecondDetect = fullTokenSecondDetect
        options.enhanceLanZHFilter = enhanceLanZHFilter
        options.currencyRateFilterSymbols = currencyRateFilterSymbols
        return options
    }

    override fun toString(): String {
        return "IntentOptions(optimize = $optimize, disabled = ${disabled.contentToString()}, enableOnce = $enableOnce, " + "fullTokenSecondDetect = $fullTokenSecondDetect, enhanceLanZHFilter = $enhanceLanZHFilter, currencyRateFilterSymbols = $currencyRateFilterSymbols)"
    }

}

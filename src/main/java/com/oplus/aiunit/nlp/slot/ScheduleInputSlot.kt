package com.oplus.aiunit.nlp.slot

import com.oplus.aiunit.core.base.AIContext

/**
 * 日程输入指针，用于设置输入的文本。
 *
 *
 */
class ScheduleInputSlot(aiContext: AIContext) : NlpInputSlot(aiContext) {
    /**
     * 设置要解析的日程文本。
     *
     * @param originText 日程文本。
     * @param parsedText 解析后的文本。
     */
    fun setScheduleText(originText: String, parsedText: String) {
        // The original and parsed texts both go as custom params, and the slot value carries the
        // parsed text.
        setCustomParam("nlp_schedule_original_text", originText)
        setCustomParam("nlp_schedule_parsed_text", parsedText)
        // 不解析时间表达式
        setCustomParam("enable_schedule", "false")
        value = parsedText
    }

    /**
     * 设置要解析的日程文本。
     *
     * @param text 日程文本。
     */
    fun setScheduleText(text: String) {
        // The single-text form uses the same string as both the original and the parsed text.
        setScheduleText(text, text)
    }

    /**
     * 设置解析后的日程文本和是否启用时间表达式解析。
     *
     * @param text 解析后的文本。
     * @param enableSchedule 是否解析时间表达式。
     */
    fun setScheduleValue(text: String, enableSchedule: Boolean) {
        // Unlike setScheduleText, this does not set nlp_schedule_original_text.
        setCustomParam("nlp_schedule_parsed_text", text)
        setCustomParam("enable_schedule", enableSchedule.toString())
        value = text
    }

    companion object
}

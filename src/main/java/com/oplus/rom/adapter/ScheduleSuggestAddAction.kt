/*
 * A function object that asks the adapter to add one suggestion. The click action hands it to the
 * calendar permission check alongside the denied callback.
 */
package com.oplus.rom.adapter

import com.oplus.rom.data.CardData
import com.oplus.rom.data.SuggestScheduleData

internal class ScheduleSuggestAddAction(
    private val adapter: SummaryRecycleViewAdapter,
    private val suggestScheduleData: SuggestScheduleData,
    private val cardData: CardData,
    private val aiSuggestIndex: Int
) : () -> Unit {
    override fun invoke() {
        adapter.addCalendarEventOrTodo(suggestScheduleData, cardData, aiSuggestIndex)
    }
}

/*
 * Refreshes a card's suggestion list after an add by calling findScheduleList with false, while
 * the ignore action passes true.
 */
package com.oplus.rom.adapter

import com.oplus.rom.data.CardData
import com.oplus.rom.data.SuggestScheduleData

internal class AddCalendarEventOrTodoWithContext(
    private val adapter: SummaryRecycleViewAdapter,
    private val cardData: CardData,
    private val aiSuggestIndex: Int,
    private val suggestScheduleData: SuggestScheduleData
) {
    fun invokeSuspend() {
        adapter.findScheduleList(cardData, aiSuggestIndex, suggestScheduleData.uuid, false)
    }
}

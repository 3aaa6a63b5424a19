/*
 * Dismisses a suggestion. It stores an ignored flag under the card's package and uuid, refreshes
 * the list with the flag true, and records the click.
 */
package com.oplus.rom.adapter

import com.oplus.rom.aiplanner.ListSpUtils
import com.oplus.rom.data.CardData
import com.oplus.rom.data.SuggestScheduleData

internal class ScheduleSuggestIgnoreAction(
    private val cardData: CardData,
    private val suggestScheduleData: SuggestScheduleData,
    private val adapter: SummaryRecycleViewAdapter,
    private val aiSuggestIndex: Int
) : () -> Unit {
    override fun invoke() {
        ListSpUtils.saveScheduleIgnored(cardData.pkg, suggestScheduleData.uuid, true)
        adapter.findScheduleList(cardData, aiSuggestIndex, suggestScheduleData.uuid, true)
        // Ignore clicks use action code "0" where adds use "1", and they always report true.
        adapter.statisticClick(cardData.pkg, suggestScheduleData.eventType, "0", suggestScheduleData.uuid, true)
    }
}

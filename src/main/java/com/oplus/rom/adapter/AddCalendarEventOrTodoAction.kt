/*
 * Adds a suggested item to the calendar or the task list. A non-null insert result triggers three
 * steps: the card's suggestion list is refreshed on the main thread, the addition is stored, and a
 * successful click is reported. A null result reports a failed click. A thrown error reports a
 * failed click and is also logged.
 */
package com.oplus.rom.adapter

import com.oplus.rom.aiplanner.ListSpUtils
import com.oplus.rom.aiplanner.manager.ScheduleDataHelper
import com.oplus.rom.aiplanner.manager.TasksDataHelper
import com.oplus.rom.data.CardData
import com.oplus.rom.data.SuggestScheduleData
import com.oplus.rom.utils.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddCalendarEventOrTodoAction(
    private val suggestScheduleData: SuggestScheduleData,
    private val cardData: CardData,
    private val adapter: SummaryRecycleViewAdapter,
    private val aiSuggestIndex: Int
) {
    /**
     * This suspends, and the insert runs on the caller's dispatcher. Only the list refresh is
     * switched to Main.
     */
    suspend fun invokeSuspend() {
        val result = runCatching {
            // event type 0 is a calendar event, anything else a task
            if (suggestScheduleData.eventType == 0) {
                ScheduleDataHelper.addEventDirectly(suggestScheduleData)
            } else {
                TasksDataHelper.addTask(suggestScheduleData)
            }
        }
        
        val insertResult = result.getOrNull()
        // Success needs a non-null insertResult; a null result is counted as a failed add and is
        // not persisted.
        if (result.isSuccess && insertResult != null) {
            // The refresh touches the adapter's views, so it runs on Main. The save and the
            // statistic after it run back on the caller's context.
            withContext(Dispatchers.Main) {
                AddCalendarEventOrTodoWithContext(adapter, cardData, aiSuggestIndex, suggestScheduleData)
                    .invokeSuspend()
            }
            ListSpUtils.saveScheduleAddition(cardData.pkg, suggestScheduleData.uuid, true)
            adapter.statisticClick(cardData.pkg, suggestScheduleData.eventType, "1", suggestScheduleData.uuid, true)
        } else if (result.isSuccess) {
            adapter.statisticClick(cardData.pkg, suggestScheduleData.eventType, "1", suggestScheduleData.uuid, false)
        }

        // This only has a value when the insert threw, which neither branch above handles.
        // Example: addTask throws, so isSuccess is false, and only this block reports false and
        // logs.
        result.exceptionOrNull()?.let {
            adapter.statisticClick(cardData.pkg, suggestScheduleData.eventType, "1", suggestScheduleData.uuid, false)
            DebugLog.e("SummaryRecycleViewAdapter", "add event error: ${it.message}")
        }
    }
}

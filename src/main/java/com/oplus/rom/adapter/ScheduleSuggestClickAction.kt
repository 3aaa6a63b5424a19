/*
 * Handles a tap on a suggestion's add button. Tasks are added at once. Calendar events go through
 * the runtime permission check for WRITE_CALENDAR, with an add callback and a denied callback.
 */
package com.oplus.rom.adapter

import android.Manifest
import com.oplus.rom.data.CardData
import com.oplus.rom.data.SuggestScheduleData
import com.oplus.rom.settings.RuntimePermissionAlert
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.view.SuggestScheduleView

internal class ScheduleSuggestClickAction(
    private val suggestScheduleData: SuggestScheduleData,
    private val adapter: SummaryRecycleViewAdapter,
    private val suggestView: SuggestScheduleView,
    private val cardData: CardData,
    private val aiSuggestIndex: Int
) : () -> Unit {
    override fun invoke() {
        // calendar events need the calendar write permission first, tasks don't
        if (suggestScheduleData.eventType == 0) {
            // This is read once into a local so the null check and the call see the same value.
            // When it is null, the tap only logs a warning and nothing is added.
            val runtimePermissionAlert: RuntimePermissionAlert? = adapter.runtimePermissionAlert
            if (runtimePermissionAlert != null) {
                runtimePermissionAlert.checkSelfPermission(
                    arrayOf(Manifest.permission.WRITE_CALENDAR),
                    false,
                    ScheduleSuggestAddAction(adapter, suggestScheduleData, cardData, aiSuggestIndex),
                    ScheduleSuggestPermissionDeniedAction
                )
            } else {
                DebugLog.w("SummaryRecycleViewAdapter", "runtimePermissionAlert is null")
            }
        } else {
            adapter.addCalendarEventOrTodo(suggestScheduleData, cardData, aiSuggestIndex)
        }
    }
}

/*
 * The denied-permission callback for calendar adds only logs a warning; nothing is added.
 */
package com.oplus.rom.adapter

import com.oplus.rom.utils.DebugLog

internal object ScheduleSuggestPermissionDeniedAction : () -> Unit {
    override fun invoke() {
        DebugLog.w("SummaryRecycleViewAdapter", "addCalendarEventOrTodo: permission denied")
    }
}

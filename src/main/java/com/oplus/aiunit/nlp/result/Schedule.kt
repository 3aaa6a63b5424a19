/*
 * Groups ScheduleItem entries; as a data class, equality compares itemList.
 */
package com.oplus.aiunit.nlp.result

data class Schedule(
    val itemList: List<ScheduleItem>,
)

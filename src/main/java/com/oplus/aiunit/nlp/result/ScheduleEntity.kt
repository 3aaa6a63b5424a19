/*
 * Groups ScheduleEntityItem entries; as a data class, equality compares itemList.
 */
package com.oplus.aiunit.nlp.result

data class ScheduleEntity(
    val itemList: List<ScheduleEntityItem>,
)

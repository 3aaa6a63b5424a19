/*
 * Plain holder that ScheduleOutputSlot.getResult fills with parsed entities, schedules and the
 * query; every field starts null.
 */
package com.oplus.aiunit.nlp.result

/**
 * 日程结果
 */
class ScheduleResult() {
    /**
     * 解析出的实体列表。
     */
    var entityList: List<ScheduleEntity>? = null
    /**
     * 解析出的日程数据列表。
     */
    var scheduleList: List<Schedule>? = null
    /**
     * 场景查询。
     */
    var query: String? = null

    override fun toString(): String {
        return "ScheduleResult(entityList: $entityList, query: $query)"
    }
}

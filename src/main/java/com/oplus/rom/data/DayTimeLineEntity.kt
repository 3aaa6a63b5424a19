/*
 * One coloured block on a day timeline, spanning mStartHour to mEndHour, with the day's other
 * blocks nested in mOtherTmeEntity.
 */
package com.oplus.rom.data

class DayTimeLineEntity {
    var mMillis: Long = 0// 时间戳，毫秒为单位
    var mStartHour: Float = 0f// 当前时间块占据时间轴的开始时间（单位：小时）
    var mEndHour: Float = 0f// 当前时间块占据时间轴的结束时间（单位：小时)
    var mColorArr: IntArray = intArrayOf()// 当前时间块的颜色数组
    var mPercentArr: FloatArray = floatArrayOf()// 当前块的颜色所占比例数组
    var mOtherTmeEntity: MutableList<DayTimeLineEntity> = mutableListOf() // 若当天有多个时间块，则用来临时存储当天其余的时间块
    var isEmptyLine: Boolean = false
    var isSelect = false//是否选中
}

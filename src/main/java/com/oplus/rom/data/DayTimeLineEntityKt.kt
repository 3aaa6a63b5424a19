/*
 * Gives the plain DayTimeLineEntity class a copy helper; JvmName fixes the Java facade name.
 */
@file:JvmName("DayTimeLineEntityKt")

package com.oplus.rom.data

// 复制时间块；颜色数组、比例数组和其余时间块列表均为新的副本
fun DayTimeLineEntity.copy(): DayTimeLineEntity = DayTimeLineEntity().also {
    it.mMillis = mMillis
    it.mStartHour = mStartHour
    it.mEndHour = mEndHour
    it.mColorArr = mColorArr.copyOf()
    it.mPercentArr = mPercentArr.copyOf()
    // The list is new, but its elements are shared, so edits to a nested block show in both.
    it.mOtherTmeEntity = mutableListOf<DayTimeLineEntity>().also { arr ->
        arr.addAll(mOtherTmeEntity)
    }
    it.isEmptyLine = isEmptyLine
    it.isSelect = isSelect
}

package com.oplus.aiunit.vision.result.layout

import android.graphics.RectF
import com.oplus.aiunit.vision.TextBuilder

/**
 * @param labelId 类型id
 * @param rect 框坐标，左上右下格式
 * @param area 框面积
 * @param filterIf 后处理过滤标志位
 * @param subBoxIds item对应的子框id列表
 * @param score 分类得分
 * @param height 框高度
 * @param width 框宽度
 */
data class BoxItem(
        val labelId: Int,
        val rect: RectF,
        val area: Double,
        val filterIf: Boolean,
        val subBoxIds: MutableList<Int>,
        val score: Double,
        val height: Double,
        val width: Double
) {
        /**
         * Hand-written so every field appears in declaration order. subBoxIds is a mutable list
         * inside a data class, so changing it also changes equals and hashCode.
         */
        override fun toString(): String {
                return TextBuilder
                        .start("BoxItem(labelId=").append(labelId)
                        .append(", rect=").append(rect)
                        .append(", area=").append(area)
                        .append(", filterIf=").append(filterIf)
                        .append(", subBoxIds=").append(subBoxIds)
                        .append(", score=").append(score)
                        .append(", height=").append(height)
                        .append(", width=").append(width)
                        .append(')')
                        .toString()
        }
}

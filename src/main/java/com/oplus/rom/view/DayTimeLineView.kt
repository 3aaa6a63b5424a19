/*
 * Draws a horizontal day timeline of hour ranges, with hour labels below it, and reports which
 * segment was tapped. initTimeData stores the caller's ranges in mCacheTimeData and reads the
 * 24-hour setting. onMeasure then runs buildTimeData to fill mTimeData with merged slots and grey
 * gap segments, and sizes each hour from that result. onDraw and getClickedDateIndex both walk
 * mTimeData with the same width formula, so drawing and hit testing stay in step only after a
 * measure pass. onTouchEvent records the touch point and whether the gesture stayed vertically
 * still, and onClick turns that point into a segment index for the listener.
 */
package com.oplus.rom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.oplus.rom.R
import com.oplus.rom.data.DayTimeLineEntity
import com.oplus.rom.data.copy
import com.oplus.rom.utils.DebugLog
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Works as its own click listener, so onClick relies on touchX and isClick that onTouchEvent set
 * earlier in the same gesture.
 */
class DayTimeLineView : View, View.OnClickListener {
    companion object {
        const val TAG = "DayTimeLineView"
        /**
         * Hour whose label is PM in 12-hour mode; labels above it are printed minus 12.
         */
        const val MID_HOUR = 12
        const val INTERVAL_NUM = 2
        /**
         * A label span above this many hours shows text only on every INTERVAL_NUM-th hour.
         */
        const val SHOULD_INTERVAL_SHOW_ITEMS = 12
        const val DEFAULT_ALPHA = 0.54f

        const val DEFAULT_START_HOUR = 9
        const val DEFAULT_END_HOUR = 18
        const val MAX_START_HOUR = 24
        const val MIN_START_HOUR = 0
        const val ONE_HOUR_MINUTE = 60
        /**
         * Vertical drag distance in pixels beyond which a gesture no longer counts as a click.
         */
        const val MIN_OFFSET_Y = 50F
        const val NO_VALUE = -1
    }

    private val mHourHorizontalMargin = context.resources.getDimension(R.dimen.dp_2)
    private val mHourAndAMMargin = context.resources.getDimension(R.dimen.dp_4)
    /**
     * Label spacing per hour: usable width divided by the timeline span, without the gaps between
     * segments.
     */
    private var mHourWidth = 0.0F
    /**
     * Bar width per hour after the gaps between segments are taken out, so bars plus gaps fill the
     * usable width exactly.
     */
    private var mHourWidthExceptSpacing = 0.0F
    private val mHourHeight = context.resources.getDimension(R.dimen.dp_6)
    private val mHourCornerRadius = context.resources.getDimension(R.dimen.dp_3)
    private val mHourVerticalMarginTop = context.resources.getDimension(R.dimen.dp_10)
    private val mHourRect = RectF()
    private val mTimeLineEmptyColor = context.getColor(com.support.appcompat.R.color.coui_color_container4)

    private val mHourVerticalMargin = context.resources.getDimension(R.dimen.dp_4)
    private val mHourBottomMargin = context.resources.getDimension(R.dimen.dp_8)
    private val mTimeLinePaint = Paint()
    private val mTimePaint = TextPaint()
    private var mTimeTextHeight = 0.0F
    /**
     * Offset from a text row's vertical centre to its baseline, used to centre labels on a
     * computed middle line.
     */
    private var mTimeTextBaseLineDiff = 0.0F
    private val mTimeTextSize = context.resources.getDimension(R.dimen.dp_10)
    private val mTimeTextColor = context.getColor(com.support.appcompat.R.color.coui_color_label_secondary)
    /**
     * Horizontal inset applied on both sides to bars, labels and hit testing.
     */
    private var mTimeLinePadding = 0.0F
    /**
     * Segments that are actually drawn and hit-tested, rebuilt by buildTimeData on every measure
     * that has cached data.
     */
    private val mTimeData = ArrayList<DayTimeLineEntity>()
    /**
     * Caller's raw ranges; buildTimeData works on copies of them.
     */
    private val mCacheTimeData = ArrayList<DayTimeLineEntity>()
    private val amText = context.resources.getString(R.string.time_line_am)
    private val pmText = context.resources.getString(R.string.time_line_pm)

    var themeColor = context.getColor(com.support.appcompat.R.color.coui_color_primary_blue)

    var mOnTimeLineClickListener: OnTimeLineClickListener? = null

    val mIsRtl = context.resources.getBoolean(R.bool.calendar_rtl)
    private var is24HourFormat = true
    private var isClick = true
    var touchY = 0.0f
    var touchX = 0.0f
    constructor(context: Context) : super(context) {
        initData()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initData()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initData()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initData()
    }

    private fun initData() {
        mTimePaint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            style = Paint.Style.FILL
            textSize = mTimeTextSize
            color = mTimeTextColor
        }
        val fontMetrics: Paint.FontMetrics = mTimePaint.fontMetrics
        mTimeTextHeight = fontMetrics.bottom - fontMetrics.top
        // Half the ascent-to-descent height minus the descent gives the distance from the middle
        // of the text to its baseline.
        mTimeTextBaseLineDiff = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent

        mTimeLinePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = themeColor
        }
    }

    /**
     * Turns mCacheTimeData into mTimeData in three passes: stretch short slots and merge overlaps,
     * insert empty gaps and pad to at least 9 to 18, then make a span over 12 hours even. Example:
     * 10–10.5, 10.3–11 and 14–15 merge to 10–11 and 14–15. They then become empty 9–10, 10–11,
     * empty 11–14, 14–15 and empty 15–18, a span of 9 hours. Called only when mCacheTimeData is
     * non-empty, because last() would throw.
     */
    private fun buildTimeData(minContinueHour: Float) {
        // The last entry's end, rounded up to a whole hour, caps how far a stretched slot may
        // reach; 20.5 gives 21.
        var maxHour = if (mCacheTimeData.last().mEndHour.toInt() < mCacheTimeData.last().mEndHour) {
            mCacheTimeData.last().mEndHour.toInt() + 1
        } else {
            mCacheTimeData.last().mEndHour.toInt()
        }
        maxHour = max(maxHour, DEFAULT_END_HOUR)
        val recalculateTimeData = ArrayList<DayTimeLineEntity>()
        var preTimeSlot: DayTimeLineEntity? = null
        var lastEndTime = -1f
        for (dayLine in mCacheTimeData) {
            var allDayLine = dayLine.copy()
            // Stretches a slot shorter than minContinueHour, shifting it back if it passes
            // maxHour. For example, 17.99–18.0 with minimum 0.06 and cap 18 becomes 17.94–18.
            if (allDayLine.mEndHour - allDayLine.mStartHour < minContinueHour) {
                allDayLine.mEndHour = allDayLine.mStartHour + minContinueHour
                if (allDayLine.mEndHour > maxHour) {
                    val extra = allDayLine.mEndHour - maxHour
                    allDayLine.mEndHour = maxHour.toFloat()
                    allDayLine.mStartHour -= extra
                }
            }
            // Overlap is judged against the largest end seen so far, in list order; an overlapping
            // slot widens the previous kept slot and passes on its selection.
            if (allDayLine.mStartHour > lastEndTime) {
                recalculateTimeData.add(allDayLine)
                preTimeSlot = allDayLine
            } else {
                preTimeSlot?.let { it.mEndHour = max(it.mEndHour, allDayLine.mEndHour) }
                if (allDayLine.isSelect) {
                    preTimeSlot?.isSelect = true
                }
            }
            lastEndTime = max(lastEndTime, allDayLine.mEndHour)
        }

        mTimeData.clear()

        var lastTop = 0.0f
        for (dayLine in recalculateTimeData) {
            if (mTimeData.isEmpty()) {
                // 如果时间线比默认开始时间还早
                var topHour = dayLine.mStartHour.toInt().toFloat()
                // The timeline never starts later than DEFAULT_START_HOUR; an earlier first slot
                // starts at its own whole hour.
                if (topHour > DEFAULT_START_HOUR) {
                    topHour = DEFAULT_START_HOUR.toFloat()
                }
                if (topHour != dayLine.mStartHour) {
                    mTimeData.add(buildEmptyTimeLine(topHour, dayLine.mStartHour, dayLine))
                }
                mTimeData.add(dayLine)
                lastTop = dayLine.mEndHour
            } else if (dayLine.mStartHour > lastTop) {
                mTimeData.add(buildEmptyTimeLine(lastTop, dayLine.mStartHour, dayLine))
                mTimeData.add(dayLine)
                lastTop = dayLine.mEndHour
            } else {
                mTimeData.add(dayLine)
                lastTop = dayLine.mEndHour
            }
        }

        if (mTimeData.isNotEmpty()) {
            // 如果时间线比默认结束时间还晚
            var mEndHour = mTimeData.last().mEndHour
            var topHour = mEndHour.toInt().toFloat()
            // The end is padded to at least DEFAULT_END_HOUR, or otherwise rounded up to the next
            // whole hour, with an empty tail.
            if (topHour < DEFAULT_END_HOUR) {
                topHour = DEFAULT_END_HOUR.toFloat()
            } else if (topHour < mEndHour) {
                topHour++
            }
            if (topHour != mEndHour) {
                mTimeData.add(
                    buildEmptyTimeLine(
                        mEndHour,
                        topHour,
                        mTimeData.last()
                    )
                )
            }

            // 如果总时间超过12小时，则每个时间点可能不会全部显示，会两小时间隔显示，那么时间轴的时间跨度也需要一个偶数时间
            // 计算时间轴显示的时间跨度
            mEndHour = mTimeData.last().mEndHour
            val hours = mEndHour - mTimeData.first().mStartHour
            val totalHours = hours.toInt()
            // An odd span over 12 hours is made even by one hour so two-hour labels land on both
            // ends. Usually the tail grows, for example 7–20 gains empty 20–21. If that would pass
            // 24, the head grows instead: empty 9–11 plus 11–24 becomes 8–11 plus 11–24, a span of
            // 16.
            if (totalHours > SHOULD_INTERVAL_SHOW_ITEMS) {
                if (totalHours % INTERVAL_NUM != 0) {
                    val diff = totalHours % INTERVAL_NUM
                    var topBottomDiff = 0
                    var bottomDiff = 0
                    if (mEndHour + diff > MAX_START_HOUR) {
                        topBottomDiff = MAX_START_HOUR - mEndHour.toInt()
                        bottomDiff = diff - topBottomDiff
                    } else {
                        topBottomDiff = diff
                    }
                    if (topBottomDiff != 0) {
                        if (mTimeData.last().isEmptyLine) {
                            mTimeData.last().mEndHour += topBottomDiff
                        } else {
                            mTimeData.add(
                                buildEmptyTimeLine(
                                    mTimeData.last().mEndHour,
                                    mTimeData.last().mEndHour + topBottomDiff,
                                    mTimeData.last()
                                )
                            )
                        }
                    }
                    if (bottomDiff != 0) {
                        if (mTimeData.first().isEmptyLine) {
                            mTimeData.first().mStartHour -= bottomDiff
                        } else {
                            mTimeData.add(
                                0,
                                buildEmptyTimeLine(
                                    mTimeData.first().mStartHour - bottomDiff,
                                    mTimeData.first().mStartHour,
                                    mTimeData.first()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a grey, non-selectable gap segment that keeps the millis of the neighbouring segment.
     */
    private fun buildEmptyTimeLine(
        startTime: Float, endTime: Float,
        timeEntity: DayTimeLineEntity
    ): DayTimeLineEntity {
        return DayTimeLineEntity().also {
            it.mMillis = timeEntity.mMillis
            it.mStartHour = startTime
            it.mEndHour = endTime
            it.mColorArr = intArrayOf(mTimeLineEmptyColor)
            it.mPercentArr = floatArrayOf(1.0f)
            it.isEmptyLine = true
        }
    }

    /**
     * Lays segments out left to right: each starts after the previous one's width plus
     * mHourHorizontalMargin. The last one is stretched or clipped to the right inset so rounding
     * never leaves a gap or overflows.
     */
    private fun drawLeftToRightTimeLine(canvas: Canvas) {
        var left = mTimeLinePadding
        for (dayLine in mTimeData.withIndex()) {
            if (dayLine.index > 0) {
                left += (mTimeData[dayLine.index - 1].mEndHour - mTimeData[dayLine.index - 1].mStartHour) * mHourWidthExceptSpacing + mHourHorizontalMargin
            }
            var right = ((dayLine.value.mEndHour - dayLine.value.mStartHour) * mHourWidthExceptSpacing + left)
            if (dayLine.index == mTimeData.size - 1) {
                // 最后一条时间线，确保不超界
                right = width - mTimeLinePadding
            }
            if (right > width - mTimeLinePadding) {
                right = width - mTimeLinePadding
            }
            drawTimeLine(canvas, left, right, dayLine.value)
        }
    }

    /**
     * Mirror of the left-to-right layout: the first segment sits at the right edge and the last is
     * pinned to the left inset.
     */
    private fun drawRightToLeftTimeLine(canvas: Canvas) {
        var right = width - mTimeLinePadding
        for (dayLine in mTimeData.withIndex()) {
            if (dayLine.index > 0) {
                right -= (mTimeData[dayLine.index - 1].mEndHour - mTimeData[dayLine.index - 1].mStartHour) * mHourWidthExceptSpacing + mHourHorizontalMargin
            }
            var left = (right - (dayLine.value.mEndHour - dayLine.value.mStartHour) * mHourWidthExceptSpacing)
            if (dayLine.index == mTimeData.size - 1) {
                // 最后一条时间线，确保不超界
                left = mTimeLinePadding
            }
            if (left < mTimeLinePadding) {
                left = mTimeLinePadding
            }
            drawTimeLine(canvas, left, right, dayLine.value)
        }
    }

    private fun drawTimeLine(
        canvas: Canvas,
        startX: Float,
        endX: Float,
        timeEntity: DayTimeLineEntity,
        isOtherFrom: Boolean = false
    ) {
        // The bar's top depends on the 12-hour setting through lineTop.
        mHourRect.set(startX, lineTop, endX, lineTop + mHourHeight)
        // Setting color also resets alpha from that colour, so the dimming below does not compound
        // across segments.
        mTimeLinePaint.color = if (timeEntity.isEmptyLine) mTimeLineEmptyColor else themeColor
        if (!timeEntity.isEmptyLine && !timeEntity.isSelect) {
            // Unselected data segments are drawn at 54% of full opacity; selected and empty
            // segments stay opaque.
            mTimeLinePaint.alpha = (mTimeLinePaint.alpha * DEFAULT_ALPHA).toInt()
        }
        canvas.drawRoundRect(mHourRect, mHourCornerRadius, mHourCornerRadius, mTimeLinePaint)
    }

    /**
     * Draws one label per whole hour from the first start to the last end, inclusive. In
     * right-to-left mode hours run in descending order, so index 0, the leftmost position, holds
     * the latest hour.
     */
    private fun drawHourText(canvas: Canvas) {
        var preHour = if (mTimeData.isNotEmpty()) {
            mTimeData.first().mStartHour.toInt()
        } else {
            return
        }

        var endHour = mTimeData.last().mEndHour.toInt()
        val baseline =
            lineTop + mHourHeight + mHourVerticalMargin + mTimeTextHeight / 2 + mTimeTextBaseLineDiff
        // The label count is timeDif + 1, with index 0 at the left inset and index timeDif near
        // the right inset. For 9 to 18, timeDif is 9 and ten labels are drawn.
        val timeDif = endHour - preHour
        val isInterval = timeDif > SHOULD_INTERVAL_SHOW_ITEMS
        if (mIsRtl) {
            var i = 0
            while (endHour >= preHour) {
                drawOneHour(i, timeDif, isInterval, canvas, endHour, baseline)
                i++
                --endHour
            }
        } else {
            var i = 0
            while (preHour <= endHour) {
                drawOneHour(i, timeDif, isInterval, canvas, preHour, baseline)
                i++
                ++preHour
            }
        }
    }

    /**
     * Draws one hour label at index * mHourWidth from the left inset, plus the AM or PM marker
     * above the bar in 12-hour mode.
     */
    private fun drawOneHour(
        index: Int,
        timeDif: Int,
        isInterval: Boolean,
        canvas: Canvas,
        hour: Int,
        baseline: Float
    ) {

        val verticalBaseline = mHourVerticalMarginTop + mTimeTextHeight / 2 + mTimeTextBaseLineDiff
        if (!is24HourFormat) {
            var horizontal = mTimeLinePadding
            var noonStr = ""
            // AM marks the earliest hour: at the left edge in left-to-right mode, or at the right
            // edge when that hour is the last index in right-to-left mode. PM sits above hour 12.
            if (index == 0 && !mIsRtl) {
                noonStr = amText
            } else if (index == timeDif && mIsRtl) {
                noonStr = amText
                horizontal = width - mTimeLinePadding
            } else if (hour == MID_HOUR) {
                noonStr = pmText
                horizontal += index * mHourWidth
            }
            if (noonStr.isNotEmpty()) {
                mTimePaint.textAlign = if (mIsRtl) Paint.Align.RIGHT else Paint.Align.LEFT
                canvas.drawText(noonStr, horizontal, verticalBaseline, mTimePaint)
            }

        }

        // Edge labels are aligned inward so their text stays inside the view; middle labels are
        // centred on their hour.
        if (index == 0) {
            mTimePaint.textAlign = Paint.Align.LEFT
        } else if (index < timeDif) {
            mTimePaint.textAlign = Paint.Align.CENTER
        } else {
            mTimePaint.textAlign = Paint.Align.RIGHT
        }

        // Alignment is set before this check, but in interval mode odd indexes draw nothing. With
        // a span of 16, labels appear only at indexes 0, 2 and so on up to 16.
        if (isInterval && index % INTERVAL_NUM != 0) {
            return
        }
        var hourText = hour.toString()
        // Only hours above 12 are shifted, so 12 stays 12 and 0 stays 0.
        if (!is24HourFormat && hour > MID_HOUR) {
            hourText = (hour - MID_HOUR).toString()
        }
        canvas.drawText(
            hourText,
            index * mHourWidth + mTimeLinePadding,
            baseline,
            mTimePaint
        )
    }

    /**
     * In 12-hour mode the bar sits one text row plus a margin lower, leaving room for the AM and
     * PM markers.
     */
    val lineTop : Float
        get() = if (!is24HourFormat) {
            mHourVerticalMarginTop + mTimeTextHeight + mHourAndAMMargin
        } else mHourVerticalMarginTop

    /**
     * Returns the index in mTimeData under x, or NO_VALUE outside the insets. Each segment's range
     * includes the gap after it. With no padding, widths of 100 and margin 2, x = 101 falls in
     * index 0 and x = 103 in index 1.
     */
    fun getClickedDateIndex(x: Float): Int {
        if (x < mTimeLinePadding) {
            return NO_VALUE
        }
        if (x > width - mTimeLinePadding) {
            return NO_VALUE
        }
        if (mIsRtl) {
            var right = width - mTimeLinePadding
            for (dayLine in mTimeData.withIndex()) {
                right -= (dayLine.value.mEndHour - dayLine.value.mStartHour) * mHourWidthExceptSpacing + mHourHorizontalMargin
                if (x >= right) {
                    return dayLine.index
                }
            }
        } else {
            var left = mTimeLinePadding
            for (dayLine in mTimeData.withIndex()) {
                left += (dayLine.value.mEndHour - dayLine.value.mStartHour) * mHourWidthExceptSpacing + mHourHorizontalMargin
                if (x <= left) {
                    return dayLine.index
                }
            }
        }
        return NO_VALUE
    }

    /**
     * Reads the 24-hour setting on each call. With an empty list only the cache is cleared: no
     * layout is requested and mTimeData keeps its previous segments.
     */
    fun initTimeData(timeData: List<DayTimeLineEntity>) {
        is24HourFormat = DateFormat.is24HourFormat(context)
        mCacheTimeData.clear()
        mCacheTimeData.addAll(timeData)
        if (mCacheTimeData.isNotEmpty()) {
            requestLayout()
        }
    }

    override fun onClick(v: View?) {
        DebugLog.d(TAG, "onClick=$isClick touchX=$touchX touchY=$touchY")
        // A gesture that drifted vertically is ignored.
        if (!isClick) {
            DebugLog.w(TAG, "onClick isClick false.")
            return
        }
        val clickedDateIndex = getClickedDateIndex(touchX)
        if (clickedDateIndex != NO_VALUE) {
            val timeEntity = mTimeData[clickedDateIndex]
            // Empty gap segments cannot be selected, but the listener is still told about them.
            if (!timeEntity.isEmptyLine) {
                timeEntity.isSelect = true
                invalidate()
            }
            mOnTimeLineClickListener?.onTimeLineClick(timeEntity)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mIsRtl) {
            drawRightToLeftTimeLine(canvas)
        } else {
            drawLeftToRightTimeLine(canvas)
        }
        drawHourText(canvas)
    }

    /**
     * Width comes from the measure spec. Height is the sum of top margin, one label row, bar
     * height and bottom margins, plus one more row in 12-hour mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (width > 0) {
            if (mCacheTimeData.isNotEmpty()) {
                val start = min(mCacheTimeData.first().mStartHour.toInt(), DEFAULT_START_HOUR)
                val end = mCacheTimeData.last().mEndHour
                val hour = if (end.toInt() < end) end.toInt() + 1 else end.toInt()
                val hours = max(hour, DEFAULT_END_HOUR)

                // Divides the usable width by the hour span. For example, width 1000 with no
                // padding over 9 to 18 gives about 111.1 per hour. This first value only sizes the
                // slots in buildTimeData; the final one is computed below.
                mHourWidth =
                    (width - 2 * mTimeLinePadding) / (hours - start)

                // The minimum slot length in hours makes a short slot at least as wide as the bar
                // is tall; bar height 6 with an hour width of 100 gives 0.06 hours.
                buildTimeData(mHourHeight / mHourWidth)

                // The final widths use the padded span. Width 1000, no padding, a span of 9, three
                // segments and a margin of 2 give an mHourWidth of about 111.1 and an
                // mHourWidthExceptSpacing of 996 / 9, about 110.7.
                val span = mTimeData.last().mEndHour - mTimeData.first().mStartHour
                mHourWidth = (width - 2 * mTimeLinePadding) / span
                mHourWidthExceptSpacing = (width - (2 * mTimeLinePadding) - (mTimeData.size - 1) * mHourHorizontalMargin) / span
            }

            var height = (mHourVerticalMarginTop + mTimeTextHeight + mHourHeight + mHourVerticalMargin + mHourBottomMargin)
            if (!is24HourFormat) {
                height += (mTimeTextHeight + mHourAndAMMargin)
            }
            setMeasuredDimension(width, height.toInt())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture starts as a click candidate at the down position.
                touchX = event.x
                touchY = event.y
                isClick = true
            }

            MotionEvent.ACTION_UP -> {
                // Up updates touchX, so onClick hit-tests the point where the finger lifted.
                touchX = event.x
                touchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                if (isClick) {
                    // Once the vertical distance from the down point passes MIN_OFFSET_Y, the
                    // gesture stays a non-click until the next down.
                    isClick = abs(event.y - touchY) <= MIN_OFFSET_Y
                }
            }
        }
        // Returns super's result so the normal click handling still runs and can call onClick.
        return super.onTouchEvent(event)
    }

    interface OnTimeLineClickListener {
        fun onTimeLineClick(timeEntity: DayTimeLineEntity)
    }
}

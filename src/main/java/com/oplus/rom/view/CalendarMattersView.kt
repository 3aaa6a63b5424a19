/*
 * Renders one ArrangeEvent as a schedule or to-do row. setData keeps the event and sends schedule
 * items (type 1) to dealWithSchedule and task items (type 0) to dealWithTasks, then caps the
 * title's lines by the expand flag. The click listener reads the kept event to choose a target:
 * schedule items open the calendar at their start time, and every other type sends the to-do
 * action intent. All clock text comes from timeMillsToDate, which returns an empty string when
 * formatting throws.
 */
package com.oplus.rom.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.coui.appcompat.textview.COUITextView
import com.oplus.rom.R
import com.oplus.rom.aiplanner.FastClickUtil
import com.oplus.rom.data.ArrangeEvent
import com.oplus.rom.utils.DebugLog

@SuppressLint("ViewConstructor")
class CalendarMattersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    companion object {
        const val TAG = "CalendarMattersView"
        // 默认日历名称
        const val OPLUS_COUNTDOWN_DEFAULT_CALENDAR = "oplus_countdown_default_calendar"
        const val OPLUS_ANNIVERSARY_DEFAULT_CALENDAR = "oplus_anniversary_default_calendar"
        const val OPLUS_NEW_BIRTHDAY_DEFAULT_CALENDAR =
            "oplus_new_birthday_default_calendar"

        // 类型账户

        const val LOCAL_ACCOUNT = "local account"
        /**
         * Matched together with OPLUS_NEW_BIRTHDAY_DEFAULT_CALENDAR in dealWithSchedule, so events
         * from this account get the birthday icon, text and tint.
         */
        const val BIRTHDAY_ACCOUNT = "birthday@localhost"

        // 最大显示2行
        const val MAX_LINE = 2

        // 任务
        const val ARRANGE_EVENT_TYPE_TASKS = 0

        // 日程
        const val ARRANGE_EVENT_TYPE_SCHEDULE = 1

        // 标星
        const val STAR = 1
    }

    /**
     * Set by setData and read by the click listener; while it is null a click starts nothing.
     */
    var arrangeEvent: ArrangeEvent? = null

    var illustrate: COUITextView? = null
    var leftView: View? = null
    var title: COUITextView? = null
    var flagViw: ImageView? = null
    var ivItemScheduleType: ImageView? = null

    /**
     * Indexed by ArrangeEvent.color in dealWithTasks; an index outside 0..11, such as 12 or -1,
     * makes getOrNull return null, so the first entry is used.
     */
    val leftColorList = arrayListOf(
        R.color.todo_circle_color_CC615A,
        R.color.todo_circle_color_CC7F3D,
        R.color.todo_circle_color_C29427,
        R.color.todo_circle_color_99BA58,
        R.color.todo_circle_color_43A84E,
        R.color.todo_circle_color_329DA8,
        R.color.todo_circle_color_3D98CC,
        R.color.todo_circle_color_5C93E5,
        R.color.todo_circle_color_7E72E5,
        R.color.todo_circle_color_A466CC,
        R.color.todo_circle_color_D27AD2,
        R.color.todo_circle_color_D17BA5
    )

    /**
     * Holds one entry per entry of leftColorList, in the same order.
     */
    val bgColorList = arrayListOf(
        R.color.todo_bg_color_CC615A,
        R.color.todo_bg_color_CC7F3D,
        R.color.todo_bg_color_C29427,
        R.color.todo_bg_color_99BA58,
        R.color.todo_bg_color_43A84E,
        R.color.todo_bg_color_329DA8,
        R.color.todo_bg_color_3D98CC,
        R.color.todo_bg_color_5C93E5,
        R.color.todo_bg_color_7E72E5,
        R.color.todo_bg_color_A466CC,
        R.color.todo_bg_color_D27AD2,
        R.color.todo_bg_color_D17BA5
    )

    init {
        // 构造方法调用 inflate 方法来布置布局文件
        LayoutInflater.from(context).inflate(R.layout.layout_schedule_todo, this, true)
        illustrate = findViewById(R.id.tv_item_schedule_describe)
        leftView = findViewById(R.id.iv_item_schedule_left)
        title = findViewById(R.id.tv_item_schedule_title)
        flagViw = findViewById(R.id.iv_item_schedule_flag)
        ivItemScheduleType = findViewById(R.id.iv_item_schedule_type)
        setOnClickListener {
            // Clicks for which FastClickUtil.isFastClick returns true are dropped before any
            // intent is built.
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            // startActivity throws ActivityNotFoundException when no app handles the intent, so
            // failures are logged instead of crashing the host.
            try {
                arrangeEvent?.let {
                    if (it.type == ARRANGE_EVENT_TYPE_SCHEDULE) {
                        context.startActivity(jumpToCalendarDate(it.startTime))
                    } else {
                        val intent = Intent(SuggestScheduleView.CALENDAR_TODO_ACTION)
                        intent.putExtra(SuggestScheduleView.CALENDAR_TODO_KEY, SuggestScheduleView.PAGE_TYPE_TODO)
                        // NEW_TASK is required when starting an activity from a non-Activity
                        // context; CLEAR_TASK also clears the task the target opens in.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(intent)
                    }
                }
            } catch (e: Throwable) {
                DebugLog.e(TAG, "click error", e)
            }
        }
    }


    /**
     * 刷新UI方法
     *
     * @param arrangeEvent 数据源
     * @param isExpand     是否展开
     */
    fun setData(arrangeEvent: ArrangeEvent, isExpand: Boolean) {
        this.arrangeEvent = arrangeEvent
        // A type other than 0 or 1 updates only the stored event and the line cap, so the child
        // views keep whatever an earlier call rendered.
        if (arrangeEvent.type == ARRANGE_EVENT_TYPE_SCHEDULE) {
            dealWithSchedule(arrangeEvent)
        } else if (arrangeEvent.type == ARRANGE_EVENT_TYPE_TASKS) {
            dealWithTasks(arrangeEvent)
            // dealWithSchedule makes this icon visible, so a view first bound to a schedule and
            // then reused for a task must hide it again.
            ivItemScheduleType?.visibility = View.GONE
        }
        if (isExpand) {
            // Int.MAX_VALUE lifts the line limit, so an expanded title shows all of its text.
            title?.maxLines = Int.MAX_VALUE
        } else {
            title?.maxLines = MAX_LINE
        }
    }

    /**
     * 任务的UI样式刷新
     *
     * @param data 数据源
     */
    private fun dealWithTasks(data: ArrangeEvent) {
        title?.text = data.content
        // For example, color 3 picks the fourth tint, while color 20 falls back to the first.
        val todoCircleColor = leftColorList.getOrNull(data.color) ?: leftColorList[0]
        bgColorList.getOrNull(data.color) ?: bgColorList[0]
        // The drawable is set again before tinting, so the tint is applied to a fresh background
        // and not one left from an earlier binding.
        leftView?.setBackgroundResource(R.drawable.shape_rectangle_blue)
        leftView?.background?.setTint(context.resources.getColor(todoCircleColor))
        // A doTime of 0 is treated as having no time, so the description line is hidden.
        if (data.doTime == 0L) {
            illustrate?.visibility = GONE
        } else {
            // All-day items show the today label or the tomorrow label, depending on isToday.
            // Other items show only the clock time in both cases, for example "14:30".
            var time: String = if (data.isToday) {
                (if (data.isAllDay) context.resources.getString(R.string.todo_group_today) else timeMillsToDate(
                    data.doTime
                ))
            } else {
                if (data.isAllDay) context.resources.getString(R.string.tomorrow) else timeMillsToDate(
                    data.doTime
                )
            }
            illustrate?.text = time
            illustrate?.visibility = VISIBLE
        }
        // The flag is set in both branches so that a reused view does not keep a star from its
        // previous item.
        if (data.star == STAR) {
            flagViw?.visibility = VISIBLE
        } else {
            flagViw?.visibility = GONE
        }
    }

    /**
     * 处理日程、生日、倒数日、纪念日分别设置类型图标和文案
     *
     * @param data 数据源
     */
    private fun dealWithSchedule(data: ArrangeEvent) {
        // Undoes the task styling: the background drawable is reset, the star flag is hidden, and
        // the description and type icon are shown.
        leftView?.setBackgroundResource(R.drawable.shape_rectangle_blue)
        title?.text = data.title
        flagViw?.visibility = GONE
        illustrate?.visibility = VISIBLE
        ivItemScheduleType?.visibility = VISIBLE
        // The calendar name alone chooses the icon, label and tint. Birthday, countdown and
        // anniversary calendars get fixed text, and anything else shows time and location.
        when (data.calendarName) {
            OPLUS_NEW_BIRTHDAY_DEFAULT_CALENDAR, BIRTHDAY_ACCOUNT -> {
                ivItemScheduleType?.setImageResource(R.drawable.birthday_event_icon)
                illustrate?.text = resources.getString(R.string.birthday_title)
                leftView?.background?.setTint(resources.getColor(R.color.calendar_color_2))
            }

            OPLUS_COUNTDOWN_DEFAULT_CALENDAR -> {
                ivItemScheduleType?.setImageResource(R.drawable.count_down_event_icon)
                // Countdown rows always read the countdown label, then " · ", then the today
                // label, whatever the event's time.
                illustrate?.text =
                    resources.getString(R.string.countdown_title) + " · " + resources.getString(
                        R.string.todo_group_today
                    )
                leftView?.background?.setTint(resources.getColor(R.color.calendar_color_4))
            }

            OPLUS_ANNIVERSARY_DEFAULT_CALENDAR -> {
                ivItemScheduleType?.setImageResource(R.drawable.anniversary_event_icon)
                illustrate?.text = resources.getString(R.string.anniversary_title)
                leftView?.background?.setTint(resources.getColor(R.color.calendar_color_3))
            }

            else -> {
                leftView?.background?.setTint(resources.getColor(R.color.summary_color_schedule))
                // Plain calendar events have no type icon, so it is hidden.
                ivItemScheduleType?.visibility = GONE
                val timeStr = buildTimeString(data)
                val location = data.location
                // When timeStr is empty, only the location is shown. Otherwise the two are joined
                // by one space, for example "09:00 - 10:00 Room 2".
                illustrate?.text = if (timeStr.isEmpty()) location else "$timeStr $location"
            }
        }
    }

    /**
     * Returns the all-day label, or the start and end clock times joined by " - ". Dates are never
     * included.
     */
    private fun buildTimeString(data: ArrangeEvent): String {
        val timeStr: String
        if (data.isAllDay) {
            timeStr = resources.getString(R.string.ai_summary_time_allday)
        } else {
            val startTimeStr = timeMillsToDate(data.startTime)
            val endTimeStr = timeMillsToDate(data.endTime)
            timeStr = "$startTimeStr - $endTimeStr"
        }
        return timeStr
    }

    private fun jumpToCalendarDate(timeInMillis: Long): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri =
            Uri.parse("content://com.android.calendar/time/").buildUpon()
                .appendPath("$timeInMillis").build()

        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        return intent
    }

    @SuppressLint("SimpleDateFormat")
    private fun timeMillsToDate(timeStamp: Long): String {
        var timeStr = ""
        try {
            // FORMAT_SHOW_TIME alone asks only for the time of day, in the device's 12- or 24-hour
            // style.
            timeStr = DateUtils.formatDateTime(context, timeStamp, DateUtils.FORMAT_SHOW_TIME)
        } catch (t: Throwable) {
            // 格式化失败时返回空字符串
        }
        return timeStr
    }

}

/*
 * Shows one suggested calendar event or to-do item as a card, inflating its layout once in init
 * and caching the child views in nullable fields. Callers pass a SuggestScheduleData to
 * setSuggestScheduleData, which branches on eventType (0 is an event, any other value a to-do) to
 * fill the title, time text, stripe color and button visibility, then wires the add and ignore
 * buttons to the caller's callbacks. A tap on the card opens the calendar app when the item is
 * already added, and otherwise goes to onItemClickListener. All three click paths drop taps that
 * FastClickUtil reports as too fast.
 */
package com.oplus.rom.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.coui.appcompat.contextutil.COUIContextUtil
import com.coui.appcompat.textview.COUITextView
import com.coui.appcompat.textviewcompatutil.COUITextViewCompatUtil
import com.oplus.rom.R
import com.oplus.rom.aiplanner.FastClickUtil
import com.oplus.rom.aiplanner.widget.TagTextSpan
import com.oplus.rom.data.SuggestScheduleData
import com.oplus.rom.utils.DebugLog
import java.util.Calendar

/**
 * @ClassName        SuggestScheduleView
 * @Description      建议时间/待办详情界面
 */
@SuppressLint("ViewConstructor")
class SuggestScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    var scheduleItem: ConstraintLayout? = null
    var line: ConstraintLayout? = null
    /**
     * Set only by setSuggestScheduleData; while it is null, a card tap goes straight to
     * onItemClickListener.
     */
    var aiSuggestData: SuggestScheduleData? = null
    var ivItemSuggestLeft: View? = null
    var titleView: TextView? = null
    var timeView: COUITextView? = null
    var addView: COUITextView? = null
    var ignoreView: COUITextView? = null
    /**
     * The add and ignore callbacks run only after setSuggestScheduleData has attached the button
     * listeners; a null callback makes the tap do nothing.
     */
    var onAddClickListener: (() -> Unit)? = null
    var onIgnoreClickListener: (() -> Unit)? = null
    var onItemClickListener: ((View) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_suggest_schedule, this, true)
        scheduleItem = findViewById(R.id.cl_item_suggess_schedule)
        line = findViewById(R.id.suggest_line)
        ivItemSuggestLeft = findViewById(R.id.iv_item_suggest_left)
        titleView = findViewById(R.id.tv_item_suggest_title)
        timeView = findViewById(R.id.tv_item_suggest_time)
        addView = findViewById(R.id.tv_item_suggest_add)
        ignoreView = findViewById(R.id.tv_item_suggest_ignore)

        COUITextViewCompatUtil.setPressRippleDrawable(addView)
        COUITextViewCompatUtil.setPressRippleDrawable(ignoreView)
        // An added item with eventType 0 opens the calendar at its start date, and any other added
        // item opens the calendar's to-do page. runCatching catches a failing startActivity, which
        // is logged and then ignored.
        setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            aiSuggestData?.let { item ->
                if (item.isAddition) {
                    runCatching {
                        if (item.eventType == 0) {
                            context.startActivity(
                                jumpToCalendarDate(
                                    item.startYear,
                                    item.startMonth,
                                    item.startDay
                                )
                            )
                        } else {
                            val intent = Intent(CALENDAR_TODO_ACTION)
                            intent.putExtra(CALENDAR_TODO_KEY, PAGE_TYPE_TODO)
                            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is
                            // not an Activity, and CLEAR_TASK clears any existing task of the
                            // target before it starts.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(intent)
                        }
                    }.onFailure { e ->
                        DebugLog.e(TAG, "startActivity error", e)
                    }
                    // Added items stop here, so they never reach onItemClickListener; items not
                    // yet added fall through to it.
                    return@setOnClickListener
                }
            }
            onItemClickListener?.invoke(this)
        }
    }

    /**
     * @param year
     * @param month
     * @param day
     * @return intent
     * @description 创建跳转到日历指定日期的Intent
     */
    private fun jumpToCalendarDate(year: Int, month: Int, day: Int): Intent {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so startMonth 3 becomes Calendar month 2 (March). Hour,
        // minute and second are set to 0 in the default time zone, but milliseconds keep the value
        // from getInstance.
        calendar[year, month - 1, day, 0, 0] = 0
        val startMillis = calendar.timeInMillis
        val intent = Intent(Intent.ACTION_VIEW)
        // The view URI is CALENDAR_URL with the start time in epoch milliseconds added as the last
        // path segment.
        val builder = Uri.parse(CALENDAR_URL).buildUpon()
        builder.appendPath(startMillis.toString())
        intent.data = builder.build()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return intent
    }

    /**
     * Gives events a blue stripe. An added event hides both buttons, puts its title in the time
     * line and shows a fixed "added" string as the title. An event not yet added gets a tagged
     * title and a time range.
     */
    private fun parseScheduleData(aiSuggestData: SuggestScheduleData) {
        timeView?.visibility = VISIBLE
        ivItemSuggestLeft?.setBackgroundResource(R.drawable.shape_rectangle_blue)
        val backData = ivItemSuggestLeft?.background
        backData
            ?.setTint(resources.getColor(R.color.summary_color_schedule))
        if (aiSuggestData.isAddition) {
            addView?.visibility = GONE
            ignoreView?.visibility = GONE
            timeView?.text = aiSuggestData.title
            titleView?.text = context.getString(R.string.ai_summary_schedule_add)
        } else {
            addView?.visibility = VISIBLE
            ignoreView?.visibility = VISIBLE
            titleView?.let { tagTextViewItemTypeState(it, aiSuggestData.title, 1) }
            // Only true counts as all day; both null and false build the time range.
            val splitTime: String = if (aiSuggestData.allDay == true) {
                context.getString(R.string.ai_summary_time_allday)
            } else {
                // For example, month 3, day 5, 9:05 to 10:30 gives "3/5 09:05 - 10:30". Month and
                // day are not zero-padded.
                val day = "${aiSuggestData.startMonth}/${aiSuggestData.startDay}"
                val startTime = "${getTime(aiSuggestData.startHour)}:${getTime(aiSuggestData.startMinute)}"
                val endTime = "${getTime(aiSuggestData.endHour)}:${getTime(aiSuggestData.endMinute)}"
                "$day $startTime - $endTime"
            }
            timeView?.text = splitTime
        }
    }

    /**
     * Same layout as parseScheduleData, but for to-dos, which have no time line until they are
     * added.
     */
    private fun parseTodoData(aiSuggestData: SuggestScheduleData) {
        if (aiSuggestData.isAddition) {
            titleView?.text = context.getString(R.string.ai_summary_todo_add)
            addView?.visibility = GONE
            ignoreView?.visibility = GONE
            timeView?.visibility = VISIBLE
            timeView?.text = aiSuggestData.title
        } else {
            titleView?.let { tagTextViewItemTypeState(it, aiSuggestData.title, 0) }
            addView?.visibility = VISIBLE
            ignoreView?.visibility = VISIBLE
            timeView?.visibility = GONE
        }
        // The yellow stripe is set after the branch, so it applies whether the to-do is added or
        // not.
        ivItemSuggestLeft?.setBackgroundResource(R.drawable.shape_rectangle_yellow)
        val backData = ivItemSuggestLeft?.background
        backData
            ?.setTint(resources.getColor(R.color.color_type_todo))
    }

    /**
     * @param time
     * @return time
     * @description 解析小时或分钟数
     */
    @SuppressLint("DefaultLocale")
    fun getTime(time: Int): String {
        // Pads to at least two digits using the default locale: 7 gives "07", and 123 stays "123".
        return "%02d".format(time)
    }

    /**
     * @param aiSuggestData
     * @description 构建View
     */
    fun setSuggestScheduleData(aiSuggestData: SuggestScheduleData) {
        this.aiSuggestData = aiSuggestData
        // This sets the content that the card click handler in init reads later.
        if (aiSuggestData.eventType == 0) {
            parseScheduleData(aiSuggestData)
        } else {
            parseTodoData(aiSuggestData)
        }
        // Each call replaces the earlier button listeners. The callbacks are read when a tap
        // happens, so they can be assigned before or after this call.
        addView?.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            onAddClickListener?.invoke()
        }
        ignoreView?.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            onIgnoreClickListener?.invoke()
        }
    }

    /**
     *
     * @Description:        设置类型样式
     */
    fun tagTextViewItemTypeState(textView: TextView, mainTitle: String, titleType: Int) {
        // Appends a type label after the title and styles only that label with a TagTextSpan. A
        // titleType of 0 picks the to-do label and color, and any other value picks the event
        // ones.
        val spannableStrBuilder = SpannableStringBuilder()
        spannableStrBuilder.append(mainTitle)
        val typeTitle = context.getString(
            if (titleType == 0) R.string.ai_summary_settings_todo_title
            else R.string.ai_summary_settings_events_title
        )
        spannableStrBuilder.append(typeTitle)

        // The span covers exactly the appended label. For example, a title "Meet" with a
        // 2-character label gives the range 4 to 6.
        val typefaceSpanStartIndex = spannableStrBuilder.length - typeTitle.length
        val typefaceSpanEndIndex = spannableStrBuilder.length
        val color =
            if (titleType == 0) textView.context.getColor(R.color.color_type_todo)
            else textView.context.getColor(R.color.color_type_event)
        val colorFg = COUIContextUtil.getAttrColor(
            textView.context, com.support.appcompat.R.attr.couiColorLabelOnColor
        )

        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the end of the label would also take the
        // tag style.
        spannableStrBuilder.setSpan(
            TagTextSpan(
                STATUS_TEXT_SIZE, STATUS_TEXT_PADDING, STATUS_TEXT_RADIUS, colorFg, color
            ), typefaceSpanStartIndex, typefaceSpanEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        textView.text = spannableStrBuilder
    }

    companion object {
        const val TAG = "SuggestScheduleView"

        const val CALENDAR_TODO_ACTION = "oplus.intent.calendar.HOME_PAGE"
        const val CALENDAR_TODO_KEY = "page_type"
        const val PAGE_TYPE_TODO = 4

        const val CALENDAR_URL = "content://com.android.calendar/time/"

        /**
         * Size, padding and radius passed to TagTextSpan for the type label; their units are
         * whatever TagTextSpan expects.
         */
        const val STATUS_TEXT_SIZE = 10
        const val STATUS_TEXT_PADDING = 3
        const val STATUS_TEXT_RADIUS = 4
    }
}

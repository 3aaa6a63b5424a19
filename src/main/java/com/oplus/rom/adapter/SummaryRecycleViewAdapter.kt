/*
 * Drives a RecyclerView summary screen from a flat list of CardData, picking one of five row
 * layouts from each card's sceneType: a head, section titles, a calendar card, message or office
 * cards, and a closing hint. Binding builds the message and office cards' contents in code,
 * passing each text through Markdown into HTML spans and adding reply panels, dividers and
 * schedule or text suggestions. The calendar card groups up to five arranged events under today,
 * tomorrow and to-do headings in a nested EventRecycleViewAdapter, and an animated arrow folds or
 * unfolds that list. Reply and suggestion callbacks write results back into the matching CardData
 * in itemList and redraw that row through notifyItem, so setData must have supplied the cards
 * first.
 */
package com.oplus.rom.adapter

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coui.appcompat.textview.COUITextView
import com.oplus.rom.R
import com.oplus.rom.aiplanner.FastClickUtil
import com.oplus.rom.aiplanner.ListSpUtils
import com.oplus.rom.aiplanner.manager.ScheduleDataHelper
import com.oplus.rom.aiplanner.track.AIPlannerTrackHelper
import com.oplus.rom.circlemenuview.FloatingUtils
import com.oplus.rom.data.ArrangeEvent
import com.oplus.rom.data.CardData
import com.oplus.rom.data.ReplyViewData
import com.oplus.rom.data.SuggestScheduleData
import com.oplus.rom.data.SuggestTextData
import com.oplus.rom.data.SummarySocialData
import com.oplus.rom.settings.RuntimePermissionAlert
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.view.AiReplyView
import com.oplus.rom.view.DayTimeLineView
import com.oplus.rom.view.SuggestScheduleView
import com.oplus.rom.view.SummaryDividers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/**
 * The context inflates every row and builds views. The lifecycle scope runs schedule additions off
 * the main thread. The permission alert, which may be null, is only handed on to
 * ScheduleDataHelper.addSchedule.
 */
class SummaryRecycleViewAdapter(
    val context: Context,
    val lifecycleScope: LifecycleCoroutineScope,
    val runtimePermissionAlert: RuntimePermissionAlert?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Values compared against CardData.cardType and aiSuggest entries: A_1002 makes a card
         * show its whole summary as one Markdown block, and A_1003 marks a suggestion slot as a
         * schedule suggestion rather than a text suggestion.
         */
        const val A_1003 = "A_1003"
        const val A_1004 = "A_1004"
        const val A_1002 = "A_1002"
        const val A_1001 = "A_1001"

        /**
         * sceneType values that getItemViewType maps to row layouts; S_1001 and S_1002 also choose
         * the header format in dealCardTopInfo. Any other sceneType falls through to the
         * message/office layout.
         */
        const val H_1001 = "HEAD_1001"
        const val T_1001 = "TITLE_1001"
        const val S_1001 = "S_1001"
        const val S_1002 = "S_1002"
        const val S_1003 = "S_1003"
        const val C_1001 = "CALENDER_1001"
        const val B_1001 = "BOTTOM_1001"
        /**
         * Cap on how many arranged events parserScheduleData looks at; entries after the fifth are
         * dropped before grouping.
         */
        const val LIMIT_COUNT = 5
        /**
         * View-type ids returned by getItemViewType and handled by onCreateViewHolder and
         * onBindViewHolder; these five must stay distinct.
         */
        const val HEAD_VIEW_TYPE = 1
        const val CALENDER_TYPE = 2
        const val TITLE_TYPE = 3
        const val S_1 = 1
        const val S_2 = 2
        const val S_3 = 3
        const val SOCIAL_OFFICE_OTHER_TYPE = 4
        const val SUMMARY_BOTTOM = 5
        const val TAG = "SummaryRecycleViewAdapter"
        const val ROTATION_0 = 0f
        const val ROTATION_180 = 180f
        /**
         * Length of the arrow rotation, in milliseconds; the calendar list only switches between
         * folded and expanded when this animation ends.
         */
        const val DURATION_TIME = 200L
        /**
         * Number of schedule rows kept while the calendar card is folded, and the size at or below
         * which the expand arrow is hidden.
         */
        const val SUMMARY_CALENDER_FOLD = 2
    }

    /**
     * Backing list owned by this adapter. setData replaces its contents, and the find* methods and
     * the calendar arrow change its CardData objects in place before redrawing the row.
     */
    private val itemList = mutableListOf<CardData>()
    /**
     * Called with the whole card when a message/office card, or a schedule suggestion inside it,
     * is tapped. Stays null until setOnItemClickListener is called, and taps do nothing until
     * then.
     */
    private var mOnItemClickListener: ((cardData: CardData) -> Unit)? = null
    /**
     * Called when a single message line is tapped, with that line's id, time and jump URL; a null
     * jump URL is passed as an empty string.
     */
    private var mOnItemMessageClickListener: ((cardData: CardData, id: String?, time: String?, jumpUrl: String) -> Unit)? =
        null

    /**
     * Margins are turned into pixels once, when the adapter is built, and reused on every bind.
     */
    private val marginCard12 =
        context.resources.getDimensionPixelSize(R.dimen.margin_card_12)

    private val marginCard16 =
        context.resources.getDimensionPixelSize(R.dimen.margin_card_16)

    private val marginCard8 =
        context.resources.getDimensionPixelSize(R.dimen.margin_card_8)

    private val margin32 =
        context.resources.getDimensionPixelSize(R.dimen.dp_32)

    private val margin44 =
        context.resources.getDimensionPixelSize(com.oplus.rom.ailoop.R.dimen.dp44)

    //系统是否显示导航栏
    private val isNavigationBarShow by lazy {
        // Reads the framework boolean config_showNavigationBar by name from the system resources.
        // getIdentifier returns 0 when no such resource exists, and the resId > 0 check then makes
        // the result false. Because of lazy, this runs once per adapter.
        val resources = Resources.getSystem()
        val resId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        resId > 0 && resources.getBoolean(resId)
    }

    /**
     * Holder for message and office cards. message, textSuggest and scheduleSuggest are containers
     * that the adapter clears and fills again on every bind.
     */
    class SocialOfficeOtherHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconApp: ImageView? = null
        var appName: COUITextView? = null
        var suggestLayout: ConstraintLayout? = null
        var message: LinearLayout? = null
        var textSuggest: LinearLayout? = null
        var scheduleSuggest: LinearLayout? = null

        init {
            iconApp = view.findViewById(R.id.iv_office_other_title)
            appName = view.findViewById(R.id.tv_office_email)
            suggestLayout = view.findViewById(R.id.office_other_suggest)
            message = view.findViewById(R.id.ll_email_message)
            textSuggest = view.findViewById(R.id.ll_text_suggest)
            scheduleSuggest = view.findViewById(R.id.ll_schedule_suggest)

        }
    }

    class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cardTitle: COUITextView? = null

        init {
            cardTitle = view.findViewById(R.id.tv_office_other_title)
        }
    }

    class HeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvHeadTitle: COUITextView? = null
        var tvHeadSubtitle: COUITextView? = null

        init {
            tvHeadTitle = view.findViewById(R.id.tv_head_title)
            tvHeadSubtitle = view.findViewById(R.id.tv_head_subtitle)
        }
    }


    /**
     * Holder for the calendar card. mattersView gets a fresh EventRecycleViewAdapter on each bind,
     * and timeLineFrame is resized to fit dayTimeLineView after layout.
     */
    class CalendarHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cardTitle: COUITextView? = null
        var tvTodayArrange: COUITextView? = null
        var iconApp: ImageView? = null
        var ivExpandCalendar: ImageView? = null
        var mattersView: RecyclerView? = null
        var dayTimeLineView: DayTimeLineView? = null
        var timeLineFrame: FrameLayout? = null

        init {
            cardTitle = view.findViewById(R.id.tv_calender_title)
            tvTodayArrange = view.findViewById(R.id.tv_today_arrange)
            iconApp = view.findViewById(R.id.iv_calender_title)
            ivExpandCalendar = view.findViewById(R.id.iv_expand_calendar)
            mattersView = view.findViewById(R.id.ll_schedule_todo)
            dayTimeLineView = view.findViewById(R.id.view_day_time_line)
            timeLineFrame = view.findViewById(R.id.fl_time_line)
        }
    }

    class BottomHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvBottom: TextView? = null

        init {
            // The hint is set once, when the holder is created, because its text comes from a
            // fixed string resource; binding only changes its bottom margin.
            tvBottom = view.findViewById<TextView?>(R.id.tv_explanation)?.apply {
                val text = view.context.resources.getString(R.string.picture3d_editor_text_generic_ai_generation_hint_realme_next)
                this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    /**
     * Item ids are the positions themselves, so an id follows the slot, not the card, when items
     * move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list, such as -1 when onBindViewHolder checks the row above the
        // first card, give the message/office type instead of throwing.
        return if (itemList.getOrNull(position) == null) {
            SOCIAL_OFFICE_OTHER_TYPE
        } else {
            val cardType = itemList[position].sceneType
            return when (cardType) {
                T_1001 -> {
                    TITLE_TYPE
                }

                H_1001 -> {
                    HEAD_VIEW_TYPE
                }

                C_1001 -> {
                    CALENDER_TYPE
                }

                B_1001 -> {
                    SUMMARY_BOTTOM
                }

                else -> {
                    SOCIAL_OFFICE_OTHER_TYPE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is computed again from the card instead of from the holder, and each
        // branch checks or casts the holder to the class that onCreateViewHolder made for that
        // type.
        val cardData = itemList[position]
        val type = getItemViewType(position)
        when (type) {
            HEAD_VIEW_TYPE -> {
                if (holder is HeadViewHolder) {
                    holder.apply {
                        tvHeadTitle?.text = cardData.headTitle
                        tvHeadSubtitle?.text = cardData.headSubTitle
                    }
                }
            }

            TITLE_TYPE -> {
                if (holder is TitleHolder) {
                    holder.cardTitle?.text = cardData.cardTile
                }
            }

            CALENDER_TYPE -> {
                parserCalenderData(holder, cardData, position)
            }

            SOCIAL_OFFICE_OTHER_TYPE -> {
                // A card placed right after a section title gets the smaller marginCard8 top gap,
                // and every other card gets marginCard12. The first row has nothing above it
                // (position -1 maps to the message/office type), so it gets marginCard12.
                val topMargin = if (getItemViewType(position - 1) == TITLE_TYPE) {
                    marginCard8
                } else {
                    marginCard12
                }
                val itemView = holder.itemView
                // RecyclerView item layout params extend MarginLayoutParams, so this cast holds
                // for views the RecyclerView has attached. The params must be assigned back so the
                // new margin triggers a layout.
                val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = topMargin
                itemView.layoutParams = params
                parserSocialOfficeOtherData(holder, cardData)
            }
            SUMMARY_BOTTOM -> {
                if (holder is BottomHolder) {
                    holder.tvBottom?.let {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        // The closing hint sits higher (margin32) when the system shows a
                        // navigation bar, and uses margin44 when it does not.
                        params.bottomMargin = if (isNavigationBarShow) margin32 else margin44
                        it.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Each view type inflates its own layout without attaching it to parent; the RecyclerView
     * attaches it. Unknown types fall back to the message/office card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CALENDER_TYPE -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_calendar_card, parent, false)
                CalendarHolder(view)
            }

            TITLE_TYPE -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_ai_planner_summary_title_item, parent, false)
                TitleHolder(view)
            }

            HEAD_VIEW_TYPE -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_ai_planner_summary_head_view_item, parent, false)
                HeadViewHolder(view)
            }

            SOCIAL_OFFICE_OTHER_TYPE -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_office_socicl_other_card, parent, false)
                SocialOfficeOtherHolder(view)
            }

            SUMMARY_BOTTOM -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_bottom, parent, false)
                BottomHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_office_socicl_other_card, parent, false)
                SocialOfficeOtherHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Copies the given cards into itemList, so later changes to the caller's list do not reach the
     * adapter, and then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<CardData>) {
        this.itemList.clear()
        this.itemList.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(
        listener: (cardData: CardData) -> Unit
    ) {
        this.mOnItemClickListener = listener
    }

    fun setOnItemMessageClickListener(
        listener: (cardData: CardData, id: String?, time: String?, jumpUrl: String) -> Unit
    ) {
        this.mOnItemMessageClickListener = listener
    }

    /**
     * 刷新数据
     */
    internal fun notifyItem(position: Int) {
        // notifyItemChanged throws IllegalStateException when it is called while RecyclerView is
        // computing a layout or scrolling. Here any throwable is logged and the redraw is skipped.
        try {
            notifyItemChanged(position)
        } catch (e: Throwable) {
            DebugLog.e(TAG, "notifyItemChanged erro: ${e.message}")
        }
    }

    /**
     * 改变已读和回复的状态更新UI
     */
    fun findSocialList(cardData: CardData, uuid: String, isReply: Boolean, isFail: Boolean) {
        // Every card with the same pkg and sceneType is searched, and in each one the first
        // message with the given uuid gets its isReply flag set. The row is redrawn only when
        // isFail is false; otherwise only the data changes, and the row shows it the next time it
        // is bound.
        itemList.forEachIndexed { index, item ->
            if (item.pkg == cardData.pkg && item.sceneType == cardData.sceneType) {
                item.summarySocialList?.firstOrNull { it.uuid == uuid }?.let {
                    it.isReply = isReply
                    if (!isFail) {
                        notifyItem(index)
                    }
                }
            }
        }
    }

    /**
     * Same lookup as above, but driven by the reply view's post callback using ids alone, and it
     * always redraws each matching row.
     */
    fun findSocialList(pkg: String, uuid: String, sceneType: String, isReply: Boolean) {
        itemList.forEachIndexed { index, item ->
            if (item.pkg == pkg && item.sceneType == sceneType) {
                item.summarySocialList?.firstOrNull { it.uuid == uuid }?.let {
                    it.isReply = isReply
                    notifyItem(index)
                }
            }
        }
    }

    /**
     * 改变日程建议已忽略、已添加的状态
     */
    fun findScheduleList(cardData: CardData, index: Int, uuid: String, isIgnoreOrAdd: Boolean) {
        // index picks the suggestion slot that dealWithSuggest passed on: 0 targets
        // suggestScheduleList and anything else targets suggestScheduleList2. When isIgnoreOrAdd
        // is true, the entry with that uuid is removed by building a new mutable list. When it is
        // false, the entry stays in the list and is only marked as added. Either way each matching
        // card's row is redrawn.
        itemList.forEachIndexed { i, item ->
            if (item.pkg == cardData.pkg && item.sceneType == cardData.sceneType) {
                if (index == 0) {
                    if (isIgnoreOrAdd) {
                        item.suggestScheduleList =
                            item.suggestScheduleList?.filterTo(mutableListOf()) { it.uuid != uuid }
                    } else {
                        item.suggestScheduleList?.firstOrNull { it.uuid == uuid }
                            ?.setAddition(true)
                    }
                    notifyItem(i)
                } else {
                    if (isIgnoreOrAdd) {
                        item.suggestScheduleList2 =
                            item.suggestScheduleList2?.filterTo(mutableListOf()) { it.uuid != uuid }
                    } else {
                        item.suggestScheduleList2?.firstOrNull { it.uuid == uuid }
                            ?.setAddition(true)
                    }
                    notifyItem(i)
                }
            }
        }
    }

    private fun processEventData(
        holder: CalendarHolder,
        eventAdapter: EventRecycleViewAdapter,
        cardData: CardData
    ) {
        // A new LinearLayoutManager is set on each bind. Nested scrolling is turned off so the
        // inner event list does not scroll on its own inside the outer list.
        holder.mattersView?.apply {
            adapter = eventAdapter
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }

        // With no timeline entries, the "today arrange" label and the timeline frame are removed
        // from layout completely.
        if (cardData.dayTimeLineEntity.isNullOrEmpty()) {
            holder.tvTodayArrange?.visibility = View.GONE
            holder.timeLineFrame?.visibility = View.GONE
        } else {
            //可见
            holder.tvTodayArrange?.visibility = View.VISIBLE
            holder.timeLineFrame?.visibility = View.VISIBLE
            cardData.dayTimeLineEntity?.let {
                holder.dayTimeLineView?.run {
                    initTimeData(it)
                    // Runs after the next layout pass, when width is known. If the view still has
                    // zero height it has not been laid out and is skipped. Otherwise it is
                    // measured at its exact current width with unbounded height, and the enclosing
                    // FrameLayout is given that measured height so the frame fits the whole
                    // timeline.
                    post {
                        if (height == 0) return@post
                        measure(
                            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        (parent as? FrameLayout)?.let { frame ->
                            val layoutParams = frame.layoutParams
                            layoutParams.height = measuredHeight
                            frame.layoutParams = layoutParams
                        }
                    }
                }
            }
        }
    }


    /**
     * Fills the calendar card: the app icon, the timeline, the grouped schedule list, the fold
     * arrow, and a tap on the card that opens the calendar app. Each bind creates a new
     * EventRecycleViewAdapter, and the click listeners below capture that instance.
     */
    private fun parserCalenderData(holder: RecyclerView.ViewHolder, cardData: CardData, position: Int) {
        (holder as CalendarHolder).apply {
            iconApp?.let { FloatingUtils.setImageBitmap(cardData.pkg, it, null) }

            //日历日程
            val eventAdapter = EventRecycleViewAdapter(context)
            processEventData(this, eventAdapter, cardData)         //处理时间轴
            // Stays an empty list when the card has no arranged events, so the checks for arrow
            // visibility and folding work with zero rows.
            var scheduleData = mutableListOf<Any>()
            cardData.arrangeEvents?.let {
                scheduleData = parserScheduleData(cardData.arrangeEvents)
            }
            cardTitle?.text =
                context.getString(R.string.ai_summary_permissions_calendar)
            //滑动规则对应的处理
            ivExpandCalendar?.visibility =
                if ((scheduleData.isNullOrEmpty() || scheduleData.size <= SUMMARY_CALENDER_FOLD)
                    && cardData.dayTimeLineEntity.isNullOrEmpty()
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Expanded cards show the arrow at 0 degrees and folded cards show it at 180, matching
            // the end angles of the click animation below.
            if (cardData.isExpand) {
                ivExpandCalendar?.rotation = ROTATION_0
                ivExpandCalendar?.contentDescription =
                    context.getString(R.string.games_label_expand)
            } else {
                ivExpandCalendar?.rotation = ROTATION_180
                ivExpandCalendar?.contentDescription =
                    context.getString(R.string.games_label_fold)
            }
            refreshCalendarList(cardData, eventAdapter, scheduleData)

            //点击小箭头
            ivExpandCalendar?.setOnClickListener {
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                // Rotates toward the angle of the opposite state. Only when the animation ends is
                // isExpand flipped, the card written back at the position captured at bind time,
                // and the nested list rebuilt, so the rows change after the arrow has finished
                // turning.
                it.animate().rotation(if (cardData.isExpand) ROTATION_180 else ROTATION_0)
                    .setDuration(DURATION_TIME)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            cardData.isExpand = !cardData.isExpand
                            itemList[position] = cardData
                            refreshCalendarList(cardData, eventAdapter, scheduleData)
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    .start()
            }

            //跳转至日历
            itemView.setOnClickListener {
                // Ignores rapid repeat taps, then asks the package manager for the calendar app's
                // launch intent and starts it. Any throwable from resolving or starting the
                // activity is logged and not passed on.
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                try {
                    val intent =
                        context.packageManager.getLaunchIntentForPackage("com.oplus.calendar")
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    DebugLog.e(TAG, "startActivity error", e)
                }
            }
        }
    }
    //上报统计
    internal fun statisticClick(
        pkgName: String,
        eventType: Int,
        clickType: String,
        eventId: String,
        result: Boolean
    ) {
        val trackMap = HashMap<String, String>()
        trackMap["app_pkg_name"] = pkgName
        trackMap["event_type"] = eventType.toString()
        trackMap["click_type"] = clickType
        trackMap["event_id"] = eventId
        trackMap["result_type"] = if (result) "1" else "0"
        AIPlannerTrackHelper.onCommon(
            eventId = "ai_planner_summary_detail_event_click",
            params = trackMap
        )
    }

    /**
     * Fills a message/office card. The three containers are cleared first because holders are
     * recycled; without this, views from the card previously bound to this holder would pile up.
     * After the header is set, A_1002 cards show their summary as one Markdown block and all other
     * cards show one entry per social message, then the suggestions are added and a tap on the
     * card goes to mOnItemClickListener.
     */
    private fun parserSocialOfficeOtherData(
        holder: RecyclerView.ViewHolder, cardData: CardData
    ) {
        (holder as SocialOfficeOtherHolder).apply {
            val pkg = cardData.pkg
            message?.removeAllViews()
            scheduleSuggest?.removeAllViews()
            textSuggest?.removeAllViews()
            dealCardTopInfo(this, cardData, cardData.appName)
            if (cardData.cardType == A_1002) {
                val summaryOther = cardData.summary
                val text = summaryOther.toString().trim()
                val textView = COUITextView(context).apply {
                    setTextAppearance(context, R.style.TextAppearanceLarge)
                    parserToMarkdown(this, text)
                    setTextColor(context.getColor(com.support.appcompat.R.color.coui_color_label_primary))
                }
                message?.addView(textView)
            } else {
                dealWithSocialCardContent(this, cardData)
            }
            dealWithSuggest(this, cardData)
            holder.itemView.apply {
                setOnClickListener {
                    if (FastClickUtil.isFastClick()) return@setOnClickListener
                    mOnItemClickListener?.invoke(cardData)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun dealCardTopInfo(
        holder: SocialOfficeOtherHolder, cardData: CardData, appName: String
    ) {
        // For S_1001 cards that are not A_1002, the header joins the app name, a middle dot, the
        // plural people count and the plural message count, separated by spaces. S_1002 cards that
        // are not A_1002 show the app name, a middle dot and the plural email count. Every other
        // case shows just the app name.
        if (cardData.sceneType.equals(S_1001)) {
            if (cardData.cardType == A_1002) {
                holder.appName?.text = appName
            } else {
                // getQuantityString picks the plural form from the count and also formats that
                // count into the string, which is why the same number is passed twice.
                val quantityString: String = context.resources.getQuantityString(
                    R.plurals.ai_summary_people, cardData.peopleNumber, cardData.peopleNumber
                )
                val notifyStr: String = context.resources.getQuantityString(
                    R.plurals.ai_summary_msg, cardData.noticeNumber, cardData.noticeNumber
                )
                val stringBuilder = StringBuilder(appName)
                stringBuilder.append(" ").append("\u00B7")
                stringBuilder.append(" ").append(quantityString).append(" ").append(notifyStr)
                holder.appName?.text = stringBuilder.toString()
            }
        } else if (cardData.sceneType.equals(S_1002)) {
            if (cardData.cardType == A_1002) {
                holder.appName?.text = appName
            } else {
                val quantityString: String = context.resources.getQuantityString(
                    R.plurals.ai_summary_email, cardData.noticeNumber, cardData.noticeNumber
                )
                holder.appName?.text = "$appName \u00B7 $quantityString"
            }
        } else {
            holder.appName?.text = appName
        }

        // The icon is looked up from pkg with the 999# marker removed, and the bundled default
        // launcher drawable is passed along as well.
        holder.iconApp?.apply {
            val iconName = cardData.pkg
            FloatingUtils.setImageBitmap(
                iconName?.getAppName(),
                this,
                null,
                resources.getDrawable(R.drawable.ic_default_launcher, null)
            )
        }
    }

    /**
     * Builds one text view per social message into holder.message. Cards without a
     * summarySocialList get no message rows. For each entry the order is: its text, then an
     * optional reply view, then a divider unless it is the last entry.
     */
    private fun dealWithSocialCardContent(holder: SocialOfficeOtherHolder, cardData: CardData) {
        val summaryOtherList = cardData.summarySocialList ?: return

        summaryOtherList.forEachIndexed { index, summaryOtherModel ->
            val textView = COUITextView(context).apply {
                setTextAppearance(context, R.style.TextAppearanceLarge)
                if (summaryOtherModel.title.isNullOrEmpty()) {
                    parserToMarkdown(this, (summaryOtherModel.text?.trim() ?: ""))
                    setTextColor(context.getColor(com.support.appcompat.R.color.coui_color_label_primary))
                } else {
                    // A titled entry becomes "<b>title: </b>text" before the Markdown step. The
                    // renderer keeps this inline HTML, so Html.fromHtml shows the title and colon
                    // in bold in front of the text.
                    val text = StringBuilder().append("<b>").append(summaryOtherModel.title.trim())
                        .append(": </b>").append(summaryOtherModel.text?.trim()).toString()
                    setTextColor(context.getColor(com.support.appcompat.R.color.coui_color_label_primary))
                    parserToMarkdown(this, text)
                }
            }.apply {
                // The first entry keeps its default layout params with no top gap. Later entries
                // get a marginCard12 gap above them.
                if (index > 0) {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, marginCard12, 0, 0)
                    }
                }
                setOnClickListener {
                    if (FastClickUtil.isFastClick()) return@setOnClickListener
                    mOnItemMessageClickListener?.invoke(
                        cardData, summaryOtherModel.id, summaryOtherModel.time, summaryOtherModel.jumpUrl ?: ""
                    )
                }
            }
            holder.message?.addView(textView)
            addReplyView(holder, summaryOtherList, index, cardData)
            addLineView(holder, summaryOtherList, index)
        }
    }


    /**
     * Adds the three-choice reply view under a message only when smart reply is on for it, a reply
     * payload exists and it has not been replied to yet. After a reply sets isReply and the row is
     * redrawn, the view is no longer added.
     */
    private fun addReplyView(
        holder: SocialOfficeOtherHolder, summaryOtherList: List<SummarySocialData>, index: Int, cardData: CardData
    ) {
        val summaryOtherModel = summaryOtherList.getOrNull(index) ?: return
        //是否支持智能回复，且有回复内容、尚未回复
        if (summaryOtherModel.autoReplyButton && summaryOtherModel.autoReply != null
            && !summaryOtherModel.isReply
        ) {
            // Always exactly three choices; a missing choice becomes an empty string, so the list
            // keeps positions 0 to 2.
            val replyList: List<String> = listOf(
                summaryOtherModel.autoReply!!.firstText?.trim() ?: "",
                summaryOtherModel.autoReply!!.secondText?.trim() ?: "",
                summaryOtherModel.autoReply!!.thirdText?.trim() ?: ""
            )
            val replyViewData = ReplyViewData().apply {
                reply = ArrayList(replyList)
                time = summaryOtherModel.time
                pkg = cardData.pkg
                id = summaryOtherModel.id
                sceneType = cardData.sceneType
                uuid = summaryOtherModel.uuid
            }
            val replyView = AiReplyView(context).apply {
                setReplyViewData(replyViewData)
                //去回复
                onReplyClickListener = { isReplySuccess ->
                    findSocialList(cardData, summaryOtherModel.uuid, true, isReplySuccess)
                    ListSpUtils.saveIntelligentReply(
                        cardData.pkg,
                        summaryOtherModel.uuid,
                        true
                    )
                }
                // Takes the ids from the returned ReplyViewData, not from the captured card, and
                // marks the matching message as replied. A null payload is ignored.
                onPostListener = { data ->
                    data?.let {
                        findSocialList(it.pkg, it.uuid, it.sceneType, true)
                    }
                }
            }
            holder.message?.addView(replyView)
        }
    }

    /**
     * Adds a divider after every entry except the last; for example, three messages get dividers
     * after the first and the second.
     */
    private fun addLineView(
        holder: SocialOfficeOtherHolder, summaryOtherList: List<SummarySocialData>, index: Int
    ) {
        if (index < summaryOtherList.size - 1) {
            val line = SummaryDividers(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, marginCard16, 0, 0)
                }
            }
            holder.message?.addView(line)
        }
    }

    /**
     * Same row layout as dealWithSocialCardContent but read from summaryOfficeList, with no reply
     * views; the title check uses isNotEmpty on the title, and the divider rule is written inline.
     */
    private fun dealWithOfficeCardContent(holder: SocialOfficeOtherHolder, cardData: CardData) {
        val summaryOtherList = cardData.summaryOfficeList ?: return
        summaryOtherList.forEachIndexed { index, summaryOtherModel ->
            val textView = COUITextView(context).apply {
                setTextAppearance(context, R.style.TextAppearanceLarge)
                if (summaryOtherModel.title.isNotEmpty()) {
                    val text =
                        StringBuilder().append("<b>").append(summaryOtherModel.title.trim())
                            .append(": </b>").append(summaryOtherModel.text?.trim()).toString()
                    setTextColor(context.getColor(com.support.appcompat.R.color.coui_color_label_primary))
                    parserToMarkdown(this, text)
                } else {
                    parserToMarkdown(this, summaryOtherModel.text?.trim() ?: "")
                    setTextColor(context.getColor(com.support.appcompat.R.color.coui_color_label_primary))
                }
            }.apply {
                if (index > 0) {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, marginCard12, 0, 0)
                    }
                }
                setOnClickListener {
                    if (FastClickUtil.isFastClick()) return@setOnClickListener
                    mOnItemMessageClickListener?.invoke(
                        cardData,
                        summaryOtherModel.id,
                        summaryOtherModel.time,
                        (summaryOtherModel.jumpUrl?: ""),
                    )
                }
            }
            holder.message?.addView(textView)
            if (index < summaryOtherList.size - 1) {
                val line = SummaryDividers(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, marginCard16, 0, 0)
                    }
                }
                holder.message?.addView(line)
            }
        }
    }

    /**
     * The suggestion area is hidden only when all four suggestion lists are null or empty.
     * Otherwise up to two slots are filled, in aiSuggest order. The first slot is always filled,
     * from the schedule list when aiSuggest[0] has type A_1003 and from the text list when it has
     * any other type or aiSuggest is missing. The second slot is filled the same way from the "2"
     * lists only when aiSuggest has at least two entries.
     */
    private fun dealWithSuggest(holder: SocialOfficeOtherHolder, cardData: CardData) {
        if (cardData.suggestScheduleList.isNullOrEmpty() && cardData.suggestScheduleList2.isNullOrEmpty()
            && cardData.suggestTextList.isNullOrEmpty() && cardData.suggestTextList2.isNullOrEmpty()
        ) {
            holder.suggestLayout?.visibility = View.GONE
        } else {
            holder.suggestLayout?.visibility = View.VISIBLE
            val aiSuggest = cardData.aiSuggest
            val aiSuggestFirst = aiSuggest?.getOrNull(0)
            if (aiSuggestFirst?.cardType == A_1003) {
                dealScheduleSuggest(cardData, 0, cardData.suggestScheduleList, holder)
            } else {
                dealTextSuggest(cardData.suggestTextList, holder)
            }
            if ((aiSuggest?.size ?: 0) > 1) {
                val aiSuggestSecond = aiSuggest?.getOrNull(1)
                if (aiSuggestSecond?.cardType == A_1003) {
                    dealScheduleSuggest(cardData, 1, cardData.suggestScheduleList2, holder)
                } else {
                    dealTextSuggest(cardData.suggestTextList2, holder)
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun dealScheduleSuggest(
        cardData: CardData, aiSuggestIndex: Int, aiSuggestList: List<SuggestScheduleData>?,
        holder: SocialOfficeOtherHolder
    ) {
        // Adds one SuggestScheduleView per suggestion into scheduleSuggest. The ignore and add
        // handlers get this adapter and the slot index, and findScheduleList uses that index to
        // decide which list to change.
        aiSuggestList ?: return
        for (suggestData in aiSuggestList) {
            val suggestView = SuggestScheduleView(context).apply {
                setSuggestScheduleData(suggestData)
                onItemClickListener = {
                    mOnItemClickListener?.invoke(cardData)
                }
                onIgnoreClickListener =
                    ScheduleSuggestIgnoreAction(cardData, suggestData, this@SummaryRecycleViewAdapter, aiSuggestIndex)
                onAddClickListener =
                    ScheduleSuggestClickAction(suggestData, this@SummaryRecycleViewAdapter, this, cardData, aiSuggestIndex)
            }
            holder.scheduleSuggest?.addView(suggestView)
        }
    }

    /**
     * Each text suggestion is shown as a divider inset by marginCard8 on both sides, followed by
     * its Markdown-rendered text with marginCard12 on all four sides. A null list adds nothing.
     */
    private fun dealTextSuggest(
        aiSuggestList: List<SuggestTextData>?, holder: SocialOfficeOtherHolder
    ) {
        if (aiSuggestList == null ) return
        for (suggestData in aiSuggestList) {
            val suggestLine = SummaryDividers(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(marginCard8, 0, marginCard8, 0)
                }
            }
            holder.textSuggest?.addView(suggestLine)
            val textSuggestView = COUITextView(context).apply {
                setTextAppearance(context, R.style.TextAppearanceLarge)
                setTextColor(context.getColor(com.support.appcompat.R.color.coui_color_label_primary))
                parserToMarkdown(this, (suggestData.text?.trim() ?: ""))
            }.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(marginCard12, marginCard12, marginCard12, marginCard12)
                }
            }
            holder.textSuggest?.addView(textSuggestView)
        }
    }


    /**
     * Runs ScheduleDataHelper.addSchedule on the IO dispatcher inside the lifecycle scope, so the
     * work is cancelled when that lifecycle is destroyed. It receives this adapter and the slot
     * index along with the suggestion and its card.
     */
    internal fun addCalendarEventOrTodo(
        suggestScheduleData: SuggestScheduleData?, cardData: CardData, aiSuggestIndex: Int
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            ScheduleDataHelper.addSchedule(suggestScheduleData, cardData, runtimePermissionAlert, this@SummaryRecycleViewAdapter, aiSuggestIndex)
        }
    }

    /**
     * Parses the text as CommonMark, renders it to HTML and turns that into spans. trim then drops
     * the trailing line breaks that the closing paragraph tags leave. A new parser and renderer
     * are built on every call, and if any step throws, the error is logged and the text view keeps
     * its previous text.
     */
    private fun parserToMarkdown(textView: TextView, text: String) {
        try {
            val parser = Parser.builder().build()
            val document = parser.parse(text)
            val renderer = HtmlRenderer.builder().build()
            val htmlText: String = renderer.render(document)
            val spanned: Spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            textView.text = spanned.trim()
        } catch (e: Throwable) {
            DebugLog.e(TAG, "parserToMarkdown error: $e")
        }
    }

    /**
     * Builds the calendar card's rows as a mix of heading strings and ArrangeEvent objects. Type-1
     * events are dated by startTime and all others by doTime. Only the first LIMIT_COUNT events
     * are considered, and the three groupings are independent, so an event that passes more than
     * one test appears under each heading it passes, and one that passes none is left out.
     */
    private fun parserScheduleData(arrangeList: List<ArrangeEvent>?): MutableList<Any> {
        if (arrangeList.isNullOrEmpty()) return mutableListOf()
        val scheduleDataSource = arrangeList.take(LIMIT_COUNT)


        val todayEvents = scheduleDataSource.groupBy { it ->
            it.let {
                ScheduleDataHelper.isToday(
                    if (it.type == 1)
                        it.startTime
                    else
                        it.doTime
                )
            }
        }

        val tomorrowEvents = scheduleDataSource.groupBy { it ->
            it.let {
                ScheduleDataHelper.isTomorrow(
                    if (it.type == 1)
                        it.startTime
                    else
                        it.doTime
                )
            }
        }


        // A to-do is any event whose type is not 1 and whose doTime is exactly 0.
        val todoEvents = scheduleDataSource.groupBy { item ->
            when {
                item.type == 1 -> false
                item.doTime == 0L -> true
                else -> false
            }
        }
        val todayItems = todayEvents[true]
        val tomorrowItems = tomorrowEvents[true]
        val todoItems = todoEvents[true]
        // Each group with items adds its heading and then its events, in the order today,
        // tomorrow, to-do. For example, two events today and one tomorrow give [today heading, e1,
        // e2, tomorrow heading, e3], which is 5 entries.
        val combinedList = mutableListOf<Any>()
        if (!todayItems.isNullOrEmpty()) {
            combinedList.add(context.getString(R.string.todo_group_today))
            combinedList.addAll(todayItems)

        }
        if (!tomorrowItems.isNullOrEmpty()) {
            combinedList.add(context.getString(R.string.tomorrow))
            combinedList.addAll(tomorrowItems)
        }
        if (!todoItems.isNullOrEmpty()) {
            combinedList.add(context.getString(R.string.ai_summary_settings_todo_title))
            combinedList.addAll(todoItems)
        }

        return combinedList
    }

    /**
     * Removes every occurrence of the 999# marker when the string starts with it; other strings
     * are returned unchanged.
     */
    private fun String.getAppName(): String? {
        return if (this.startsWith("999#")) {
            this.replace("999#", "")
        } else {
            this
        }
    }

    /**
     * Expanded cards show the full grouped list with the extra flag set to true. Folded cards that
     * have a timeline show no list rows at all, so only the timeline is visible. Folded cards
     * without a timeline show the first SUMMARY_CALENDER_FOLD entries; for example, [today
     * heading, e1, e2] is cut to [today heading, e1].
     */
    internal fun refreshCalendarList(
        cardData: CardData, eventAdapter: EventRecycleViewAdapter, scheduleData: List<Any?>,
    ) {
        if (cardData.isExpand) {
            eventAdapter.setData(scheduleData, true)
        } else if (!cardData.dayTimeLineEntity.isNullOrEmpty()) {
            eventAdapter.setData(emptyList())
        } else {
            eventAdapter.setData(scheduleData.take(SUMMARY_CALENDER_FOLD))
        }
    }

}

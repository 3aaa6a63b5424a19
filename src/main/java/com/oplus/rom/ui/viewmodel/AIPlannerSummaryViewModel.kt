/*
 * Builds the card list for an AI summary screen from a JSON card list in settings storage plus
 * upcoming calendar events and tasks, and publishes it through summaryLiveData. loadSummary does
 * all the work on the IO dispatcher. It merges and sorts events, turns today's events into hour
 * ranges for a timeline, then adds a head card, an optional calendar card, grouped summary cards
 * each led by a title card, and a bottom card. Per-item state such as ignored suggestions,
 * additions and replies is read from ListSpUtils by package and uuid. Any failure posts an empty
 * list instead.
 */
package com.oplus.rom.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oplus.rom.R
import com.oplus.rom.RomApplication
import com.oplus.rom.aiplanner.ListSpUtils
import com.oplus.rom.aiplanner.MetaDataUtils
import com.oplus.rom.aiplanner.manager.AIPlannerAutoPushManager
import com.oplus.rom.aiplanner.manager.ScheduleDataHelper
import com.oplus.rom.aiplanner.manager.TasksDataHelper
import com.oplus.rom.data.ArrangeEvent
import com.oplus.rom.data.CardData
import com.oplus.rom.data.DayTimeLineEntity
import com.oplus.rom.data.SuggestScheduleData
import com.oplus.rom.data.SuggestTextData
import com.oplus.rom.data.SummarySocialData
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.EdgePanelUtils
import com.oplus.rom.utils.jsonToBean
import com.oplus.rom.utils.toJson
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIPlannerSummaryViewModel : ViewModel() {
    private val _summaryLiveData = MutableLiveData<List<CardData>>()
    /**
     * The public property is the same mutable object as the private one; loadSummary fills it with
     * postValue because it runs off the main thread.
     */
    val summaryLiveData: MutableLiveData<List<CardData>> = _summaryLiveData

    companion object {
        /**
         * Caps how many of the merged events are passed to the timeline step, counted in merge
         * order before the final re-sort.
         */
        private const val MAX_COUNT = 5
        private const val TAG = "AIPlannerSummaryViewModel"
        const val CALENDAR_PACKAGE_NAME: String = "com.oplus.calendar"
        /**
         * All-day events span hour 9 to hour 18 on the timeline, whatever their stored times.
         */
        private const val ALL_DAY_START = 9f
        private const val ALL_DAY_END = 18f
        /**
         * Turns minutes into a fraction of an hour, so 14:30 becomes 14 + 30/60 = 14.5.
         */
        private const val MINUTE_TIME = 60f
        private const val MAX_LIST_COUNT = 6
    }

    /**
     * Only the first two aiSuggest entries are read; the first fills suggestScheduleList or
     * suggestTextList, the second the matching "2" fields. Data is serialized with toJson and
     * parsed back with jsonToBean to get a typed list; null data or a null parse result leaves the
     * fields unchanged.
     */
    private fun analysisAISuggest(cardData: CardData) {
        cardData.aiSuggest?.getOrNull(0)?.also outside@{
            // Entries of card type "A_1003" are parsed as schedule suggestions; every other type
            // is parsed as text suggestions below.
            it.takeIf { it.cardType == "A_1003" }?.also {
                it.data?.toJson()?.also { list ->
                    list.jsonToBean<List<SuggestScheduleData>>()?.also { scheduleDatas ->
                        val newList: MutableList<SuggestScheduleData> = ArrayList()
                        // Suggestions stored as ignored for this package and uuid are dropped, so
                        // a dismissed suggestion stays hidden on every reload.
                        scheduleDatas.forEach { scheduleData ->
                            if (!ListSpUtils.getScheduleIgnored(
                                    cardData.pkg, scheduleData.uuid
                                )
                            ) {
                                newList.add(scheduleData)
                            }
                        }
                        // Each kept suggestion gets its stored addition value, looked up by the
                        // same package and uuid pair.
                        newList.forEach { scheduleData ->
                            scheduleData.addition =
                                ListSpUtils.getScheduleAddition(cardData.pkg, scheduleData.uuid)
                        }
                        cardData.suggestScheduleList = newList
                    }
                }
            }
            // takeUnless is the exact inverse of the takeIf above, so exactly one of the two
            // branches runs for an entry.
            it.takeUnless { it.cardType == "A_1003" }?.also {
                it.data?.toJson()?.also { list ->
                    list.jsonToBean<List<SuggestTextData>>()?.also { suggestTextData ->
                        cardData.suggestTextList = suggestTextData
                    }
                }
            }
        }

        // Same parsing as for the first entry, written into the second set of fields.
        cardData.aiSuggest?.getOrNull(1)?.also outside@{
            it.takeIf { it.cardType == "A_1003" }?.also {
                it.data?.toJson()?.also { list ->
                    list.jsonToBean<List<SuggestScheduleData>>()?.also { scheduleDatas ->
                        val newList: MutableList<SuggestScheduleData> = ArrayList()
                        scheduleDatas.forEach { scheduleData ->
                            if (!ListSpUtils.getScheduleIgnored(
                                    cardData.pkg, scheduleData.uuid
                                )
                            ) {
                                newList.add(scheduleData)
                            }
                        }
                        newList.forEach { scheduleData ->
                            scheduleData.addition =
                                ListSpUtils.getScheduleAddition(cardData.pkg, scheduleData.uuid)
                        }
                        cardData.suggestScheduleList2 = newList
                    }
                }
            }
            it.takeUnless { it.cardType == "A_1003" }?.also {
                it.data?.toJson()?.also { list ->
                    list.jsonToBean<List<SuggestTextData>>()?.also { suggestTextData ->
                        cardData.suggestTextList2 = suggestTextData
                    }
                }
            }
        }
    }

    /**
     * groupBy on a Boolean splits the cards into true and false groups, and only the true group
     * ("S_1001") is used. With no matching cards nothing is appended, not even the title card;
     * otherwise a "TITLE_1001" card comes first, then the matching cards in their stored order.
     */
    private fun analysisSummarySocial(summaryList: List<CardData>, list: MutableList<CardData>) {
        summaryList.groupBy { it.sceneType == "S_1001" }
            .also outside@{
                it[true]?.takeIf { it.isNotEmpty() }?.also {
                    CardData().also { cardData ->
                        cardData.sceneType = "TITLE_1001"
                        cardData.cardTile =
                            RomApplication.getInstance().getString(R.string.ai_summary_social)
                        list.add(cardData)
                    }

                    it.forEach {
                        it.appName = getAppName(it.pkg)
                        // Only "A_1001" cards have their summary parsed; each parsed item gets the
                        // stored intelligent reply for its package and uuid.
                        if (it.cardType == "A_1001") {
                            it.summary?.toJson()?.also { json ->
                                json.jsonToBean<List<SummarySocialData>>()?.also { summarySocialData ->
                                    summarySocialData.forEach { socialData ->
                                        socialData.reply = ListSpUtils.getIntelligentReply(
                                            it.pkg, socialData.uuid
                                        )
                                    }
                                    it.summarySocialList = summarySocialData
                                }
                            }
                        }
                        // Every matching card, whatever its card type, also has its suggestions
                        // parsed before it is appended.
                        analysisAISuggest(it)
                        list.add(it)

                    }

                }
            }
    }

    /**
     * Same steps as the social group, for scene "S_1002" with the office title; its cards land
     * after the social ones because of the call order in analysisSummary.
     */
    private fun analysisSummaryOffice(summaryList: List<CardData>, list: MutableList<CardData>) {
        summaryList.groupBy { it.sceneType == "S_1002" }
            .also outside@{
                it[true]?.takeIf { it.isNotEmpty() }?.also {
                    CardData().also { cardData ->
                        cardData.sceneType = "TITLE_1001"
                        cardData.cardTile =
                            RomApplication.getInstance().getString(R.string.ai_summary_office)
                        list.add(cardData)
                    }

                    it.forEach {
                        it.appName = getAppName(it.pkg)
                        if (it.cardType == "A_1001") {
                            it.summary?.toJson()?.also { json ->
                                json.jsonToBean<List<SummarySocialData>>()?.also { summarySocialData ->
                                    summarySocialData.forEach { socialData ->
                                        socialData.reply = ListSpUtils.getIntelligentReply(
                                            it.pkg, socialData.uuid
                                        )
                                    }
                                    it.summarySocialList = summarySocialData
                                }
                            }
                        }
                        analysisAISuggest(it)
                        list.add(it)
                    }

                }
            }
    }

    /**
     * Cards of scene "S_1003" get a title, an app name and suggestion parsing but no summary
     * parsing, even when their card type is "A_1001".
     */
    private fun analysisSummaryOther(summaryList: List<CardData>, list: MutableList<CardData>) {
        summaryList.groupBy { it.sceneType == "S_1003" }
            .also outside@{
                it[true]?.takeIf { it.isNotEmpty() }?.also {
                    CardData().also { cardData ->
                        cardData.sceneType = "TITLE_1001"
                        cardData.cardTile =
                            RomApplication.getInstance().getString(R.string.ai_summary_other)
                        list.add(cardData)
                    }
                    it.forEach {
                        it.appName = getAppName(it.pkg)
                        analysisAISuggest(it)
                        list.add(it)
                    }
                }
            }
    }


    /**
     * Sets isToday on every event passed in, using startTime for type 1 and doTime otherwise. Only
     * type 1 events that fall today produce a DayTimeLineEntity with fractional start and end
     * hours.
     */
    private fun analysisTimeLineEntitys(
        summaryList: List<ArrangeEvent>, dayTimeLineEntitys: MutableList<DayTimeLineEntity>
    ) {
        // Any exception stops the loop without logging; entries added before it stay in the output
        // list.
        kotlin.runCatching {
            // One Calendar instance is reused for every start and end conversion, so each read
            // sets timeInMillis first.
            Calendar.getInstance().also { calendar ->
                summaryList.forEach { arrangeEvent ->
                    arrangeEvent.isToday =
                        ScheduleDataHelper.isToday(if (arrangeEvent.type == 1) arrangeEvent.startTime else arrangeEvent.doTime)
                    if (arrangeEvent.type == 1 && arrangeEvent.isToday) {
                        val startHour: Float
                        val endHour: Float
                        if (arrangeEvent.isAllDay) {
                            startHour = ALL_DAY_START
                        } else {
                            calendar.timeInMillis = arrangeEvent.startTime
                            // For example, a start at 09:45 gives 9 + 45 / 60 = 9.75.
                            startHour =
                                (calendar[Calendar.HOUR_OF_DAY] + calendar[Calendar.MINUTE] / MINUTE_TIME)
                        }

                        if (arrangeEvent.isAllDay) {
                            endHour = ALL_DAY_END
                        } else {
                            calendar.timeInMillis = arrangeEvent.endTime
                            endHour =
                                (calendar[Calendar.HOUR_OF_DAY] + calendar[Calendar.MINUTE] / MINUTE_TIME)
                        }
                        DebugLog.d(
                            TAG,
                            "analysisTimeLineEntitys: ${arrangeEvent.startTime} - ${arrangeEvent.endTime} - ${startHour} - ${endHour}"
                        )
                        DayTimeLineEntity().apply {
                            mStartHour = startHour
                            mEndHour = endHour
                        }.also {
                            dayTimeLineEntitys.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the name shown on a card from its package string through EdgePanelUtils.
     */
    private fun getAppName(pkg: String): String {
        var packageName = pkg
        var special = false
        // A "999#" prefix is stripped and passed on as a flag to the lookup
        if (packageName.startsWith("999#")) {
            // replace removes every occurrence of "999#" in the string, not only the leading one.
            packageName = packageName.replace("999#", "")
            special = true
        }
        return EdgePanelUtils.getAppName(RomApplication.getInstance(), packageName, special)

    }

    /**
     * Picks one tip from the string array using a stored index clamped to the array bounds, so a
     * stored 7 with five tips gives index 4 and a negative value gives 0. An empty array makes
     * coerceIn throw, which loadSummary's runCatching turns into an empty list.
     */
    private fun getHeadTitle(): String {
        return RomApplication.getInstance().resources
            .getStringArray(R.array.ai_summary_top_tips).let {
                it[SettingSPUtil.getSummaryRandomIndex().coerceIn(0, it.size - 1)]
            }
    }


    /**
     * Formats the span between the stored old and new times; the year is left out when both times
     * fall in the same calendar year.
     */
    private fun getSubTitle(): String {
        val oldTime = SettingSPUtil.getOldAIPlannerTime()
        val newTime = SettingSPUtil.getNewAIPlannerTime()
        val oldCalendar = Calendar.getInstance().also { it.time = Date(oldTime) }
        val newCalendar = Calendar.getInstance().also { it.time = Date(newTime) }
        val dateFormat = if (oldCalendar[Calendar.YEAR] == newCalendar[Calendar.YEAR]) {
            "MM.dd HH:mm"
        } else {
            "yyyy.MM.dd HH:mm"
        }
        // run on AIPlannerAutoPushManager makes timeMillsToDate resolve as its member inside the
        // block.
        return AIPlannerAutoPushManager.run {
            timeMillsToDate(oldCalendar, dateFormat) + " - " + timeMillsToDate(newCalendar, dateFormat)
        }
    }

    // All-day events are moved to the start of their day, others keep their time
    private fun isAllDay(allDay: Boolean, startTime: Long): Long {
        var newStartTime = startTime
        // Only used as a sort key, so the event keeps its real time; an all-day event sorts before
        // the timed events of its own day.
        if (allDay) {
            Calendar.getInstance().also {
                it.timeInMillis = startTime
                it.set(Calendar.HOUR_OF_DAY, 0)
                it.set(Calendar.MINUTE, 0)
                it.set(Calendar.SECOND, 0)
                it.set(Calendar.MILLISECOND, 0)
                newStartTime = it.timeInMillis
            }
        }
        return newStartTime
    }

    /**
     * Entry point for the screen; each call starts a new coroutine and posts a freshly built list.
     */
    fun loadSummary() {
        viewModelScope.launch {
            // Settings reads and event queries run on the IO dispatcher, which is why results go
            // out through postValue rather than setValue.
            withContext(Dispatchers.IO) {
                // The outer runCatching turns any uncaught error into a posted empty list.
                kotlin.runCatching {
                    val summaryList: MutableList<CardData> = ArrayList()
                    val summaryData = SettingSPUtil.getSummaryData()
                    val list = summaryData.jsonToBean<List<CardData>>()
                    // A null or empty stored list yields an empty result, with no head or bottom
                    // card, which is still posted as a success.
                    if (list.isNullOrEmpty()) {
                        DebugLog.w(TAG, "summary list null")
                    } else {
                        DebugLog.d(TAG, "summary list size: ${list.size}")
                        arrayListOf<ArrangeEvent>().also { arrangeScheduletlist ->
                            arrayListOf<DayTimeLineEntity>().also { dayTimeLineEntitys ->
                                kotlin.runCatching {
                                    val arrangeEvents = ScheduleDataHelper.fetch24HourEventsToList()
                                    arrangeEvents?.takeIf { it.isNotEmpty() }?.also {
                                        // Calendar events are sorted by startTime here; tasks are
                                        // appended after them unsorted.
                                        arrangeScheduletlist.addAll(it.sortedBy { it.startTime })
                                    }
                                    DebugLog.d(TAG, "arrangeScheduletlist:" + arrangeEvents?.size)
                                }.onFailure {
                                    DebugLog.e(TAG, "Schedule fetch24HourEventsToList error: ${it.message}")
                                }

                                kotlin.runCatching {
                                    // Tasks are fetched only when MetaDataUtils.isSupportTask is
                                    // true.
                                    if (MetaDataUtils.isSupportTask) {
                                        val arrangeEvents = TasksDataHelper.fetch24HourEventsToList()
                                        DebugLog.d(
                                            TAG,
                                            "arrangeTaskslist:" + arrangeEvents?.size
                                        )
                                        arrangeEvents?.takeIf { it.isNotEmpty() }?.also {
                                            arrangeScheduletlist.addAll(it)
                                        }
                                    } else {
                                        DebugLog.w(TAG, "not support task")
                                    }
                                }.onFailure {
                                    DebugLog.e(TAG, "todo fetch24HourEventsToList error: ${it.message}")
                                }

                                // Only the first MAX_COUNT events in this merged order get isToday
                                // set and can reach the timeline; later calendar events and tasks
                                // are skipped.
                                analysisTimeLineEntitys(
                                    arrangeScheduletlist.take(MAX_COUNT), dayTimeLineEntitys
                                )

                                // The head card is always the first item when the stored list is
                                // not empty.
                                CardData().also { cardData ->
                                    cardData.sceneType = "HEAD_1001"
                                    cardData.headTitle = getHeadTitle()
                                    cardData.headSubTitle = getSubTitle()
                                    summaryList.add(cardData)
                                }

                                if (arrangeScheduletlist.isNotEmpty()) {
                                    // Re-sorts for display: type 1 by startTime and others by
                                    // doTime, with all-day items moved to midnight. A doTime of 0
                                    // maps to Long.MAX_VALUE so items without a time go last, and
                                    // sortBy is stable, so ties keep their earlier order.
                                    arrangeScheduletlist.sortBy {
                                        if (it.type == 1) isAllDay(
                                            it.isAllDay,
                                            it.startTime
                                        )
                                        else if (it.doTime == 0L) Long.MAX_VALUE
                                        else isAllDay(it.isAllDay, it.doTime)
                                    }
                                    // 获取当前时间来判断是否是新的一天来更新记录是否折叠的数据
                                    val localDate = AIPlannerAutoPushManager.timeMillsToDate(
                                        Calendar.getInstance(), "yyyyMMdd"
                                    )
                                    // When the stored day string differs from today's, the stored
                                    // day is updated and the expand flag is reset to true, so the
                                    // calendar card opens expanded on the first load of each day.
                                    if (localDate != SettingSPUtil.getQueryLastDay()) {
                                        DebugLog.d(TAG, "date: $localDate")
                                        SettingSPUtil.setQueryLastDay(localDate)
                                        SettingSPUtil.setCalendarIsExpand(true)
                                    }
                                    // The calendar card is added only when at least one event was
                                    // fetched.
                                    CardData().also {
                                        it.sceneType = "CALENDER_1001"
                                        it.arrangeEvents = arrangeScheduletlist
                                        // Timeline entries are ordered by end hour, not start
                                        // hour.
                                        it.dayTimeLineEntity =
                                            dayTimeLineEntitys.sortedBy { it.mEndHour }
                                        it.pkg = CALENDAR_PACKAGE_NAME
                                        var isExpand = SettingSPUtil.getCalendarIsExpand()
                                        DebugLog.d(TAG, "isExpand: $isExpand")
                                        it.isExpand = isExpand

                                        it.appName = EdgePanelUtils.getAppName(
                                            RomApplication.getInstance(),
                                            CALENDAR_PACKAGE_NAME,
                                            false
                                        )
                                        summaryList.add(it)
                                    }
                                }
                                // Summary cards follow the head card and the calendar card, if
                                // any.
                                analysisSummary(list, summaryList)


                                // The bottom card is always last when the stored list is not
                                // empty.
                                CardData().also { cardData ->
                                    cardData.sceneType = "BOTTOM_1001"
                                    summaryList.add(cardData)
                                }
                            }
                        }
                    }
                    // This list is the runCatching result that onSuccess posts.
                    summaryList
                }.onSuccess {
                    _summaryLiveData.postValue(it)
                }.onFailure {
                    DebugLog.e(TAG, "fetchSummary error: ", it)
                    _summaryLiveData.postValue(
                        emptyList()
                    )
                }
            }
        }
    }

    /**
     * Appends the groups in a fixed order: social ("S_1001"), office ("S_1002"), other ("S_1003");
     * cards of any other scene type are never added.
     */
    private fun analysisSummary(
        summaryList: List<CardData>, list: MutableList<CardData>
    ) {
        analysisSummarySocial(summaryList, list)
        analysisSummaryOffice(summaryList, list)
        analysisSummaryOther(summaryList, list)
    }
}

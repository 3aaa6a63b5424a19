/*
 * Reads and writes the device calendar through CalendarContract. The write path turns a
 * SuggestScheduleData into start and end milliseconds and inserts an event into the first calendar
 * the user may write to. The read paths return upcoming events either as a JSON array of formatted
 * strings or as a list of ArrangeEvent. Both paths check READ_CALENDAR first and return null when
 * it is not granted. The read paths share queryEvent, which appends rows to a list the caller
 * owns, and they bound their windows by the current time plus NEXT_TIME. isToday and isTomorrow
 * classify a millisecond timestamp by calendar day in the default time zone.
 */
package com.oplus.rom.aiplanner.manager

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.oplus.rom.RomApplication
import com.oplus.rom.adapter.AddCalendarEventOrTodoAction
import com.oplus.rom.adapter.SummaryRecycleViewAdapter
import com.oplus.rom.data.CardData
import com.oplus.rom.data.ArrangeEvent
import com.oplus.rom.data.SuggestScheduleData
import com.oplus.rom.settings.RuntimePermissionAlert
import com.oplus.rom.settings.SettingSPUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ScheduleDataHelper {
    private const val TAG = "ScheduleDataHelper"

    private const val HOUR_OF_DAY = 23
    private const val MINUTE = 59
    /**
     * 24 h × 60 min × 60 s × 1000 ms gives 86,400,000 ms, and the Long operand makes the product a
     * Long.
     */
    private const val NEXT_TIME = 24 * 60 * 60 * 1000L

    /**
     * Adds a suggestion from the summary page: an event to the calendar, a to-do to the tasks, then marks it added
     * in the list. The calendar permission was asked for by the tap (ScheduleSuggestClickAction); without it
     * nothing is added.
     */
    suspend fun addSchedule(
        suggestScheduleData: SuggestScheduleData?,
        cardData: CardData,
        runtimePermissionAlert: RuntimePermissionAlert?,
        adapter: SummaryRecycleViewAdapter,
        aiSuggestIndex: Int
    ) {
        // A null suggestion adds nothing; otherwise the work goes to AddCalendarEventOrTodoAction
        // for this card, adapter and index.
        suggestScheduleData ?: return
        AddCalendarEventOrTodoAction(suggestScheduleData, cardData, adapter, aiSuggestIndex).invokeSuspend()
    }

    /**
     * Converts the suggestion's date fields into local milliseconds and inserts the event. Returns
     * the new event row id, or null when READ_CALENDAR is missing, when no writable calendar
     * exists or when the insert yields no uri.
     */
    @SuppressLint("MissingPermission")
    fun addEventDirectly(suggestScheduleData: SuggestScheduleData): Long? {
        val permission = ContextCompat.checkSelfPermission(
            RomApplication.getInstance(),
            android.Manifest.permission.READ_CALENDAR
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val contentResolver: ContentResolver? =
            RomApplication.getInstance().contentResolver
        // One calendar instance is reused, so seconds and milliseconds are shared by start and end
        val calendar = Calendar.getInstance()
        // Calendar months count from 0, so a startMonth of 3 is set as 2 (MARCH). Calendar is
        // lenient, so out-of-range values roll over; for example, day 32 of January becomes
        // February 1.
        val startTime = calendar.apply {
            set(Calendar.YEAR, suggestScheduleData.startYear)
            set(Calendar.MONTH, suggestScheduleData.startMonth - 1)
            set(Calendar.DATE, suggestScheduleData.startDay)
            set(Calendar.HOUR_OF_DAY, suggestScheduleData.startHour)
            set(Calendar.MINUTE, suggestScheduleData.startMinute)
        }.timeInMillis

        // startTime was already taken as a plain Long, so overwriting the same instance here
        // leaves it unchanged.
        val endTime = calendar.apply {
            set(Calendar.YEAR, suggestScheduleData.endYear)
            set(Calendar.MONTH, suggestScheduleData.endMonth - 1)
            set(Calendar.DATE, suggestScheduleData.endDay)
            set(Calendar.HOUR_OF_DAY, suggestScheduleData.endHour)
            set(Calendar.MINUTE, suggestScheduleData.endMinute)
        }.timeInMillis
        return addEventDirectly(
            contentResolver = contentResolver!!,
            title = suggestScheduleData.title,
            beginTime = startTime,
            endTime = endTime,
            location = suggestScheduleData.location,
            allDay = suggestScheduleData.allDay
        )
    }

    /**
     * Inserts one Events row into the first writable calendar, using the default time zone id as
     * EVENT_TIMEZONE. Returns the id from the inserted uri, or null when no calendar qualifies or
     * the insert returns null.
     */
    fun addEventDirectly(
        contentResolver: ContentResolver,
        title: String,
        beginTime: Long,
        endTime: Long,
        location: String?,
        allDay: Boolean
    ): Long? {
        val calendarId = getFirstWritableCalendarId(contentResolver)
        if (calendarId == null) {
            return null
        }

        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, beginTime)
            put(CalendarContract.Events.DTEND, endTime)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // A null or empty location puts no EVENT_LOCATION value at all.
            if (!location.isNullOrEmpty()) {
                put(CalendarContract.Events.EVENT_LOCATION, location)
            }
            put(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0)
        }

        val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        // The returned event uri ends in the row id, so a uri ending in /42 gives 42.
        return uri?.lastPathSegment?.toLong()
    }

    /**
     * Runs one query on Events and appends each row to the caller's list as an ArrangeEvent with
     * type 1, so repeated calls accumulate rather than replace. A null title or calendar name
     * becomes "unknown", and a null location becomes empty. The indices come from getColumnIndex,
     * so every column read below must be in the caller's projection. A null cursor adds nothing,
     * and use closes the cursor even if reading throws.
     */
    private fun queryEvent(
        contentResolver: ContentResolver,
        projection: Array<String>,
        selection: String,
        selectionArgs: Array<String>,
        sortOrder: String,
        events: MutableList<ArrangeEvent>
    ) {
        contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idIndex = cursor.getColumnIndex(CalendarContract.Events._ID)
            val titleIndex = cursor.getColumnIndex(CalendarContract.Events.TITLE)
            val startIndex = cursor.getColumnIndex(CalendarContract.Events.DTSTART)
            val endIndex = cursor.getColumnIndex(CalendarContract.Events.DTEND)
            val locationIndex = cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)
            val calendarNameIndex = cursor.getColumnIndex("calendar_displayName")
            val allDayIndex = cursor.getColumnIndex(CalendarContract.Events.ALL_DAY)

            // Rewinding to -1 makes the first moveToNext land on row 0, whatever position the
            // cursor had.
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                val title = cursor.getString(titleIndex) ?: "unknown"
                val startTime = cursor.getLong(startIndex)
                val endTime = cursor.getLong(endIndex)
                val location = cursor.getString(locationIndex) ?: ""
                val calendarName = cursor.getString(calendarNameIndex) ?: "unknown"
                // Only the exact value 1 counts as all-day.
                val allDay = cursor.getInt(allDayIndex) == 1

                val event = ArrangeEvent(
                    id = id,
                    isAllDay = allDay,
                    type = 1,
                    title = title,
                    startTime = startTime,
                    endTime = endTime,
                    location = location,
                    calendarName = calendarName
                )
                events.add(event)
            }
        }
    }

    /**
     * Picks a calendar whose access level is contributor or higher. No sort order is passed, so
     * the choice follows the provider's row order. Returns null when nothing matches, the cursor
     * is null or the _ID column is absent.
     */
    fun getFirstWritableCalendarId(contentResolver: ContentResolver): Long? {
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL
        )

        val selection = "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?"
        val selectionArgs = arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString())

        contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                if (idIndex != -1) {
                    return cursor.getLong(idIndex)
                }
            }
        }
        return null
    }

    @SuppressLint("SimpleDateFormat")
    private fun timeMillsToDate(timeStamp: Long): String = runCatching {
        SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(timeStamp))
    }.getOrDefault("")

    /**
     * Returns events whose DTSTART lies between now and now + NEXT_TIME, with both ends included,
     * earliest first. Each event becomes a JSON object with title, formatted start_time and
     * end_time, and location. Unlike fetch24HourEventsToList, all-day events get no separate
     * window here, and the schedule switch is not read.
     */
    @Throws(JSONException::class)
    @SuppressLint("MissingPermission")
    fun fetch24HourEvents(): JSONArray? {
        val permission = ContextCompat.checkSelfPermission(
            RomApplication.getInstance(),
            android.Manifest.permission.READ_CALENDAR
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val arr = mutableListOf<ArrangeEvent>()
        val contentResolver =
            RomApplication.getInstance().contentResolver
        val projection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.EVENT_LOCATION,
            "calendar_displayName",
            CalendarContract.Events.ALL_DAY
        )
        val selection = "dtstart >= ? AND dtstart <= ? "
        val currentTimeMillis = System.currentTimeMillis()
        val currentTime = currentTimeMillis.toString()
        // Bounds go in as strings because selectionArgs are strings; for example, now = 1000 gives
        // "1000" and "86401000".
        val next24HourTime = (currentTimeMillis + NEXT_TIME).toString()
        queryEvent(contentResolver, projection, selection, arrayOf(currentTime, next24HourTime), "dtstart ASC", arr)
        return JSONArray().apply {
            arr.forEach {
                put(JSONObject().apply {
                    put("title",it.title)
                    put("start_time",timeMillsToDate(it.startTime))
                    put("end_time",timeMillsToDate(it.endTime))
                    // location is never null here, because queryEvent already replaced null with
                    // an empty string.
                    put("location",it.location)
                })
            }
        }
    }

    /**
     * Returns upcoming events as ArrangeEvent, earliest first. Returns null when READ_CALENDAR is
     * missing or the schedule switch reads 0.
     */
    @SuppressLint("MissingPermission")
    fun fetch24HourEventsToList(): List<ArrangeEvent>? {
        val permission = ContextCompat.checkSelfPermission(
            RomApplication.getInstance(),
            android.Manifest.permission.READ_CALENDAR
        )
        if (permission != PackageManager.PERMISSION_GRANTED || SettingSPUtil.getScheduleSwitch() == 0) {
            return null
        }

        val arr = mutableListOf<ArrangeEvent>()
        val contentResolver =
            RomApplication.getInstance().contentResolver
        val projection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.EVENT_LOCATION,
            "calendar_displayName",
            CalendarContract.Events.ALL_DAY
        )

        val currentTimeMillis = System.currentTimeMillis()

        // Local midnight at the start of the current day.
        val todayStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        // Adds two calendar days to today's midnight, giving midnight of the day after tomorrow.
        // add handles month and year ends.
        val twoDaysLater = Calendar.getInstance().apply {
            timeInMillis = todayStart
            add(Calendar.DAY_OF_MONTH, 2)
        }.timeInMillis

        val currentTime = currentTimeMillis.toString()
        val next24HourTime = (currentTimeMillis + NEXT_TIME).toString()
        // All-day rows match if DTSTART falls on today or tomorrow, measured from today's midnight
        // with the upper bound excluded, so an all-day event from earlier today still shows. Timed
        // rows match only if they start within the next 24 hours, with both ends included. The
        // four arguments fill the placeholders in that order.
        val selection = """
        (${CalendarContract.Events.DTSTART} >= ? AND ${CalendarContract.Events.DTSTART} < ? AND ${CalendarContract.Events.ALL_DAY} = 1)
        OR 
        (${CalendarContract.Events.DTSTART} >= ? AND ${CalendarContract.Events.DTSTART} <= ? AND ${CalendarContract.Events.ALL_DAY} = 0)
    """.trimIndent()

        queryEvent(
            contentResolver,
            projection,
            selection,
            arrayOf(
                todayStart.toString(),
                twoDaysLater.toString(),
                currentTime,
                next24HourTime
            ),
            "dtstart ASC",
            arr
        )
        return arr
    }

    /**
     * Compares day, month and year of begin with the current moment in the default time zone,
     * ignoring time of day. Checking the day alone would wrongly match the same day number in
     * other months.
     */
    fun isToday(begin: Long): Boolean {
        val targetCalendar = Calendar.getInstance().apply { timeInMillis = begin }
        val currentCalendar = Calendar.getInstance()

        return targetCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH) &&
                targetCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) &&
                targetCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
    }

    /**
     * True only for begin in [tomorrow 00:00, day after tomorrow 00:00) local time. For example,
     * at 23:30 today, a begin 45 minutes later counts as tomorrow.
     */
    fun isTomorrow(begin: Long): Boolean {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // After the add, tomorrowStart holds tomorrow's midnight and dayAfterTomorrowStart the
        // midnight after it. Cloning keeps each boundary independent.
        val tomorrowStart = calendar.clone() as Calendar
        tomorrowStart.add(Calendar.DAY_OF_MONTH, 1)

        val dayAfterTomorrowStart = tomorrowStart.clone() as Calendar
        dayAfterTomorrowStart.add(Calendar.DAY_OF_MONTH, 1)

        return begin >= tomorrowStart.timeInMillis && begin < dayAfterTomorrowStart.timeInMillis
    }
}

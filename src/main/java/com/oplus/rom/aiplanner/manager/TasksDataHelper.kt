/*
 * Reads and writes to-do rows in the content provider at CONTENT_URI, using the column names
 * declared below. addTask inserts one all-day task built from a SuggestScheduleData through a
 * single-operation batch, returning the batch results or null on any failure.
 * fetch24HourEventsToList collects unfinished tasks that are due soon, plus unfinished tasks
 * without a start time. It turns them into ArrangeEvent entries of type 0 through the private
 * queryEvent. It returns null when READ_CALENDAR is missing or the to-do switch reads 0.
 */
package com.oplus.rom.aiplanner.manager

import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentResolver
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.oplus.rom.RomApplication
import com.oplus.rom.data.ArrangeEvent
import com.oplus.rom.data.SuggestScheduleData
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID

object TasksDataHelper {
    private const val TAG = "TasksDataHelper"
    @JvmStatic
    val CONTENT_URI: Uri = Uri.parse("content://com.oplus.task/tasks")
    /**
     * applyBatch addresses the provider by this authority, which is the same one carried by
     * CONTENT_URI, the target of the operations.
     */
    private const val AUTHORITY = "com.oplus.task"
    const val TASK_ID = "_id"
    const val FORCE_REMINDER = "force_reminder"
    const val TASK_ALLDAY = "allDay"
    const val TASK_DTSTART = "dtstart"
    const val FINISH_TIME = "finish_time"
    const val GLOBAL_ID = "global_id"
    const val TASK_CONTENT = "content"
    const val TIMEZONE = "timezone"
    const val TASK_RRULE = "rrule"
    const val TASK_STAR = "star"
    const val TASK_COLOR = "color"

    private const val HOUR_OF_DAY = 23
    private const val MINUTE = 59
    private const val NEXT_TIME = 24 * 60 * 60 * 1000L
    private const val COLOR_DEFAULT = 2

    /**
     * Appends each task row to the caller's list as an ArrangeEvent of type 0 with content, star,
     * repeat rule, color and dtstart as doTime. Null content and rrule become empty strings. A
     * null cursor adds nothing, and every column read must be in the projection.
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
            CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idIndex = cursor.getColumnIndex(TASK_ID)
            val taskContentIndex = cursor.getColumnIndex(TASK_CONTENT)
            val taskStarIndex = cursor.getColumnIndex(TASK_STAR)
            val rruleIndex = cursor.getColumnIndex(TASK_RRULE)
            val startIndex = cursor.getColumnIndex(TASK_DTSTART)
            val colorIndex = cursor.getColumnIndex(TASK_COLOR)
            val allDayIndex = cursor.getColumnIndex(TASK_ALLDAY)

            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                val content = cursor.getString(taskContentIndex) ?: ""
                val star = cursor.getInt(taskStarIndex)
                val rrule = cursor.getString(rruleIndex) ?: ""
                val startTime = cursor.getLong(startIndex)
                val color = cursor.getInt(colorIndex)
                val allDay = cursor.getInt(allDayIndex) == 1

                val event = ArrangeEvent(
                    id = id,
                    isAllDay = allDay,
                    type = 0,
                    content = content,
                    star = star,
                    rule = rrule,
                    doTime = startTime,
                    color = color
                )
                events.add(event)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun timeMillsToDate(timeStamp: Long): String = runCatching {
        SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(timeStamp))
    }.getOrDefault("")

    /**
     * Builds the task with allDay 1, no forced reminder, the default color, a star that follows
     * redFlagState, and a fresh random GLOBAL_ID. Adding the same suggestion twice therefore
     * creates two distinct rows. No dtstart or finish_time is put, so unless the provider fills
     * them, the row matches the undated branch of fetch24HourEventsToList. Any exception is logged
     * and turned into null.
     */
    fun addTask(scheduleData: SuggestScheduleData): Array<ContentProviderResult>? = runCatching {
        val operations = mutableListOf<ContentProviderOperation>()
        val values = ContentValues().apply {
            put(TASK_CONTENT, scheduleData.title)
            put(TIMEZONE, TimeZone.getDefault().id)
            put(FORCE_REMINDER, 0)
            put(TASK_ALLDAY, 1)
            put(TASK_STAR,if (scheduleData.redFlagState) 1 else 0)
            put(TASK_COLOR, COLOR_DEFAULT)
            put(GLOBAL_ID, UUID.randomUUID().toString())
        }
        val operation = ContentProviderOperation
            .newInsert(CONTENT_URI)
            .withValues(values)
            .build()

        operations.add(operation)
        val contentResolver = RomApplication.getInstance().contentResolver
        // applyBatch takes an ArrayList, so the list is copied into one. The single result carries
        // the inserted row's uri.
        contentResolver.applyBatch(AUTHORITY, ArrayList(operations))
    }.onFailure {
        DebugLog.e("addTask",it.message.toString())
    }.getOrNull()

    /**
     * Returns only unfinished tasks, meaning finish_time is NULL or 0, ordered by dtstart
     * ascending.
     */
    @SuppressLint("MissingPermission")
    fun fetch24HourEventsToList(): List<ArrangeEvent>? {
        val permission = ContextCompat.checkSelfPermission(
            RomApplication.getInstance(),
            android.Manifest.permission.READ_CALENDAR
        )
        // 需要读取日历的权限且待办开关开启
        val todoSwitchOpen = SettingSPUtil.getTodoSwitch() != 0
        if (permission != PackageManager.PERMISSION_GRANTED || !todoSwitchOpen) {
            return null
        }

        val arr = mutableListOf<ArrangeEvent>()
        val contentResolver =
            RomApplication.getInstance().contentResolver
        val projection = arrayOf(
            TASK_ID,
            TASK_CONTENT,
            TASK_STAR,
            TASK_RRULE,
            TASK_ALLDAY,
            TASK_DTSTART,
            TASK_COLOR
        )

        val currentTimeMillis = System.currentTimeMillis()

        val todayStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        val twoDaysLater = Calendar.getInstance().apply {
            timeInMillis = todayStart
            add(Calendar.DAY_OF_MONTH, 2)
        }.timeInMillis

        val currentTime = currentTimeMillis.toString()
        val next24HourTime = (currentTimeMillis + NEXT_TIME).toString()
        // There are three branches: all-day tasks starting from today's midnight up to but not
        // including midnight two days later; timed tasks starting within the next 24 hours, both
        // ends included; and tasks with no dtstart. The four arguments fill the first two branches
        // in order, and the undated branch takes none. For example, at 22:00 a timed task at 21:00
        // tomorrow matches, while one at 23:00 tomorrow does not.
        val selection = """
        ($TASK_DTSTART >= ? AND $TASK_DTSTART < ? AND $TASK_ALLDAY = 1 AND ($FINISH_TIME is NULL OR $FINISH_TIME = 0))
        OR 
        ($TASK_DTSTART >= ? AND $TASK_DTSTART <= ? AND $TASK_ALLDAY = 0 AND ($FINISH_TIME is NULL OR $FINISH_TIME = 0))
        OR 
        (($TASK_DTSTART is NULL OR $TASK_DTSTART == 0) AND ($FINISH_TIME is NULL OR $FINISH_TIME = 0))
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
            "$TASK_DTSTART ASC",
            arr
        )
        return arr
    }
}

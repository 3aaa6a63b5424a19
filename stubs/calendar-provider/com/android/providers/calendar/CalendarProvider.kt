// Stand-in for the calendar provider (package com.android.providers.calendar, authority com.android.calendar),
// another program: the calendars and events of CalendarContract on SQLite, enough to list and add events.
package com.android.providers.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.CalendarContract

/** Calendars and Events; an event row is read with its calendar's display name and access level. */
class CalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        db = Db(context!!)
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = db.readableDatabase.query(table(uri, VIEW_EVENTS), projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Accepts any values in this stub, unlike the platform calendar provider, which rejects an
        // event that lacks dtstart, calendar_id or eventTimezone.
        val id = db.writableDatabase.insertOrThrow(table(uri, TABLE_EVENTS), null, values)
        context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        db.writableDatabase.update(table(uri, TABLE_EVENTS), values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        db.writableDatabase.delete(table(uri, TABLE_EVENTS), selection, selectionArgs)

    /**
     * Gives null for every uri in this stub, unlike the platform provider, which answers with the
     * event and calendar MIME types.
     */
    override fun getType(uri: Uri): String? = null

    /**
     * The appended id is matched but never applied, so calendars/5 or events/5 touches every row,
     * where the platform provider acts on that row alone.
     */
    private fun table(uri: Uri, events: String) = when (matcher.match(uri)) {
        CALENDARS -> TABLE_CALENDARS
        EVENTS -> events
        else -> throw IllegalArgumentException("unknown uri $uri")
    }

    private class Db(context: Context) : SQLiteOpenHelper(context, "calendar_provider.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE_CALENDARS (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_displayName TEXT, " +
                    "calendar_access_level INTEGER DEFAULT ${CalendarContract.Calendars.CAL_ACCESS_OWNER})")
            db.execSQL("CREATE TABLE $TABLE_EVENTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, " +
                    "dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, eventLocation TEXT, allDay INTEGER DEFAULT 0)")
            db.execSQL("CREATE VIEW $VIEW_EVENTS AS SELECT $TABLE_EVENTS.*, calendar_displayName, calendar_access_level " +
                    "FROM $TABLE_EVENTS LEFT JOIN $TABLE_CALENDARS ON $TABLE_EVENTS.calendar_id = $TABLE_CALENDARS._id")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    companion object {
        const val AUTHORITY = CalendarContract.AUTHORITY
        private const val TABLE_CALENDARS = "Calendars"
        private const val TABLE_EVENTS = "Events"
        private const val VIEW_EVENTS = "view_events"
        private const val CALENDARS = 1
        private const val EVENTS = 2
        private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(AUTHORITY, "calendars", CALENDARS)
            addURI(AUTHORITY, "calendars/#", CALENDARS)
            addURI(AUTHORITY, "events", EVENTS)
            addURI(AUTHORITY, "events/#", EVENTS)
        }
    }
}

// Stand-in for the to-do app's tasks provider (content://com.oplus.task/tasks), another program: the tasks on SQLite.
package com.oplus.task

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri

/** One table, tasks; dtstart and finish_time are null or 0 when not set. */
class TaskProvider : ContentProvider() {
    private lateinit var db: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        db = Db(context!!)
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = db.readableDatabase.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.writableDatabase.insertOrThrow(TABLE, null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        db.writableDatabase.update(TABLE, values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        db.writableDatabase.delete(TABLE, selection, selectionArgs)

    override fun getType(uri: Uri): String? = null

    private class Db(context: Context) : SQLiteOpenHelper(context, "task_provider.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, star INTEGER DEFAULT 0, " +
                    "rrule TEXT, allDay INTEGER DEFAULT 0, dtstart INTEGER, finish_time INTEGER, color INTEGER DEFAULT 0, " +
                    "timezone TEXT, force_reminder INTEGER DEFAULT 0, global_id TEXT)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    companion object {
        const val AUTHORITY = "com.oplus.task"
        private const val TABLE = "tasks"
    }
}

/*
 * Keeps one SQLite table, created on first open, with one row per content URI.
 * insertFileUriTableItem flattens a FileUriTableItem into such a row and overwrites any earlier
 * row for the same URI.
 */
package com.oplus.rom.provider

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The database of the files handed to OplusFileContentManagerServiceEx: one FileUriTable row per
 * content URI given out, read by ContentFileDumpProvider and purged by the service.
 */
class OplusDragDatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_NAME (fileUri TEXT PRIMARY KEY, fileName TEXT, fileSize INTEGER, " +
                    "filePath TEXT, packageName TEXT, timestamp INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade drops the table with all its rows and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    fun insertFileUriTableItem(item: FileUriTableItem) {
        val values = ContentValues().apply {
            put("fileUri", item.fileInfo.fileUri)
            put("fileName", item.fileInfo.fileName)
            put("fileSize", item.fileInfo.fileSize)
            put("filePath", item.fileInfo.filePath)
            put("packageName", item.packageName)
            // The item carries the time as text, and toLong() turns it into the INTEGER column:
            // "1500" is stored as 1500, while a non-numeric string throws NumberFormatException
            // before anything is written.
            put("timestamp", item.timestamp.toLong())
        }
        writableDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        private const val DATABASE_NAME = "oplus_drag.db"
        private const val DATABASE_VERSION = 1
        const val TABLE_NAME = "FileUriTable"
    }
}

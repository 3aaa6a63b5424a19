/*
 * Reads an XML configuration stored in a content provider row chosen by filter name, and sets a
 * public flag when that XML declares a high enough version. checkRecentFileRecycleRusVersion
 * drives the flow: parserCorrelationLaunchXmlVersion asks getRusFileContentFromProvider for the
 * XML text, then pull-parses it for the first version element. Any failure along the way logs and
 * yields null, so the flag keeps its previous value, which starts as false.
 */
package com.oplus.rom.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.oplus.rom.App
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import kotlin.jvm.JvmStatic

/**
 * RUS 配置读取工具类
 */
object RusUtil {

    private const val TAG = "RusUtil"

    private const val COLUMN_NAME_XML = "xml"
    private const val CORRELATION_LAUNCH_CONFIG_FILE = "sys_startup_v3_config_list"
    private const val RUS_VERSION_FOR_RECENT_FILE_RECYCLE = 2024051401

    /**
     * Written only by checkRecentFileRecycleRusVersion, and only after a version string has been
     * read and converted to an integer.
     */
    var isRecentFileRecycleSupportedByRus = false
    private val CONTENT_URI = Uri.parse("content://com.nearme.romupdate.provider.db/update_list")

    @JvmStatic
    fun checkRecentFileRecycleRusVersion() {
        parserCorrelationLaunchXmlVersion()?.let {
            runInCatch {
                // toInt throws on text that isn't a plain integer, including surrounding
                // whitespace, so the flag is assigned only after a clean conversion; a version
                // equal to or above the threshold gives true.
                isRecentFileRecycleSupportedByRus = it.toInt() >= RUS_VERSION_FOR_RECENT_FILE_RECYCLE
                DebugLog.d(TAG, "isRecentFileRecycleSupported rus version:$it")
            }
        }
    }

    @JvmStatic
    private fun getRusFileContentFromProvider(context: Context, filterName: String): String? {
        val projection = arrayOf(COLUMN_NAME_XML)
        var cursor: Cursor? = null
        var result: String? = null
        try {
            // Rows are matched where the filtername column equals filterName, and only the first
            // matching row is read.
            cursor = context.contentResolver.query(
                CONTENT_URI,
                projection,
                "filtername=\"$filterName\"",
                null,
                null,
            )
            if (cursor != null && cursor.moveToFirst()) {
                // If the xml column were absent, getColumnIndex returns -1 and getString throws;
                // the catch below logs it and result stays null.
                result = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_XML))
                DebugLog.d(TAG, "getRusFileContentFromProvider success")
            } else {
                DebugLog.d(TAG, "getRusFileContentFromProvider file is null !!!  filterName=$filterName")
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "getRusFileContentFromProvider", e)
        } finally {
            // Closing in finally releases the cursor even when reading the column throws.
            cursor?.close()
        }
        return result
    }

    @JvmStatic
    private fun parserCorrelationLaunchXmlVersion(): String? {
        val fileContent = getRusFileContentFromProvider(App.sContext, CORRELATION_LAUNCH_CONFIG_FILE)
        // Null or blank content skips parsing entirely.
        if (fileContent.isNullOrBlank()) {
            return null
        }
        return try {
            val factory = XmlPullParserFactory.newInstance()
            val parser = factory.newPullParser().apply {
                setInput(StringReader(fileContent))
            }

            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        // 解析版本标签
                        if (parser.name == "version") {
                            // Returns straight out of the whole function, so the first version
                            // start tag wins at any nesting depth and later ones are never read.
                            parser.nextText()?.let { return it }
                        }
                    }
                    else -> {
                        // 忽略结束标签等其他标签
                    }
                }

                eventType = parser.next()
            }

            // Reached when the document ends without a version tag.
            null
        } catch (e: Exception) {
            DebugLog.e(TAG, "parserCorrelationLaunchXmlVersion: ${e.message}")
            null
        }
    }
}

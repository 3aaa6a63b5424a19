/*
 * Converts TimeX time expressions into epoch milliseconds and parses small numeric values from
 * text. formatTimeX splits each expression into date and time with getDateAndTimeFromTimeX and
 * fills unknown fields from a second expression or the current clock. It then resolves year-week
 * dates through getRoughHour and getRoughWeekTime, expands period codes such as AF with
 * replaceTimeShortcut, and parses the result. computeMultiplier, getCurHourMinute and
 * parseHourMinute stand alone and share no state with it.
 */
package com.oplus.ointent.api.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Pattern
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object Utils {
    private const val TAG = "Utils"
    private const val WEEK_REGEX = "^\\d+-(w|W)\\d+"
    private const val TIME_REGEX = "^\\d+:\\d+"
    private const val DATE_REGEX = "yyyy-MM-dd"
    private const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val YEAR_REPLACE = "XXXX"
    private const val MONTH_OR_DAY_TIME_REPLACE = "XX"
    private const val EM_HOUR = 2
    private const val MO_HOUR = 9
    private const val MI_HOUR = 12
    private const val DT_HOUR = 11
    private const val AF_HOUR = 15
    private const val NI_HOUR = 19
    private const val EV_HOUR = 22

    private val WEEK_PATTERN = Pattern.compile(WEEK_REGEX)
    private val TIME_PATTERN = Pattern.compile(TIME_REGEX)
    private val DATE_PATTERN = Pattern.compile(DATE_REGEX)

    /**
     * 格式化TimeX类型的数据为确切的时间戳
     *
     * @param timex 输入的TimeX文本时间
     * @param specificTimeX 若timex里无日期或时间，以specificTimeX内的日期或时间为准（如“|XXXX-12-10T15:00|2019-10-1T17:00”）
     * @return 文本时间对应的时间戳
     */
    @JvmStatic
    @JvmOverloads
    fun formatTimeX(timex: String?, specificTimeX: String? = null): Long {
        // This value is the result when timex is null or when any step below throws.
        var time: Long = System.currentTimeMillis() //默认为当前时间
        if (timex == null) {
            return time
        }

        // The current date and time are read once and supply every field the expression leaves
        // out.
        val calendar = Calendar.getInstance()
        val y: Int = calendar.get(Calendar.YEAR)
        val m: Int = calendar.get(Calendar.MONTH) + 1
        val d: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val hh: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val mm: Int = calendar.get(Calendar.MINUTE)
        val ss: Int = calendar.get(Calendar.SECOND)

        //截取出日期和时间
        val (dateX: String, timeX: String) = getDateAndTimeFromTimeX(timex) //分割出日期和时间
        var timeXDate = dateX
        var timeXTime = timeX
        // Only the missing half comes from specificTimeX. With timex "XXXX-12-10" and
        // specificTimeX "2019-10-1T17:00", the date stays XXXX-12-10 and the time becomes 17:00.
        if (timeXDate.isEmpty() || timeXTime.isEmpty()) {
            val (specificDate, specificTime) = getDateAndTimeFromTimeX(specificTimeX)
            if (timeXDate.isEmpty()) timeXDate = specificDate
            if (timeXTime.isEmpty()) timeXTime = specificTime
        }

        try {
            var yearString: String
            var monthString: String
            var dayString: String
            if (timeXDate.isEmpty()) { //为空取默认值（当前日期）
                yearString = "$y"
                monthString = "$m"
                dayString = "$d"
            } else {
                val splitDates: List<String> = timeXDate.split("-") //分割出年月日
                val splitResult: Array<String> =
                    arrayOf(
                        y.toString(),
                        m.toString(),
                        d.toString()
                    ) //默认值（年、月、日，依次是今年、这个月、这天）
                splitDates.forEachIndexed(action = fun(index: Int, v: String) {
                    // The placeholders XXXX and XX keep the current value, and parts past the
                    // third are dropped. For example, on 2024-03-04, "XXXX-12-10" gives
                    // "2024-12-10" and "2024-W10" gives "2024-W10-4".
                    if (v.isNotEmpty() && v != YEAR_REPLACE && v != MONTH_OR_DAY_TIME_REPLACE && index < 3) {
                        splitResult[index] = v
                    }
                })
                yearString = splitResult[0]
                monthString = splitResult[1]
                dayString = splitResult[2]
            }
            timeXDate = "$yearString-$monthString-$dayString"

            var hourString: String
            var minuteString: String
            var secondString: String
            if (timeXTime.isEmpty()) { //为空取默认值（当前时分秒）
                hourString = "$hh"
                minuteString = "$mm"
                secondString = "$ss"
            } else {
                val splitTime: List<String> = timeXTime.split(":") //分割出时分秒
                val splitResult: Array<String> =
                    arrayOf(
                        hh.toString(),
                        mm.toString(),
                        ss.toString()
                    ) //默认值（时、分、秒，依次是当前时、分、秒）
                splitTime.forEachIndexed(action = fun(index: Int, v: String) {
                    // Only XX counts as a placeholder here, so "15:00" at second 42 becomes
                    // "15:00:42". A code such as AF stays in the hour slot for
                    // replaceTimeShortcut.
                    if (v.isNotEmpty() && v != MONTH_OR_DAY_TIME_REPLACE && index < 3) {
                        splitResult[index] = v
                    }
                })
                hourString = splitResult[0]
                minuteString = splitResult[1]
                secondString = splitResult[2]
            }
            timeXTime = "$hourString:$minuteString:$secondString"

            //处理第几周的换算
            if (timeXDate.contains("W", true)) {
                val matcher = WEEK_PATTERN.matcher(timeXDate)
                if (matcher.find()) {
                    val weekFormat = matcher.group()
                    val yearAndWeek: List<String> = weekFormat.replace("W", "", true).split("-")
                    val yearW = yearAndWeek[0].toInt()
                    val weekW = yearAndWeek[1].toInt()
                    val hourW = getRoughHour(timeXTime)
                    val rightDateCal = getRoughWeekTime(yearW, weekW, hourW)
                    timeXDate = yearW.toString() + "-" + (rightDateCal.get(Calendar.MONTH) + 1).toString()  + "-" + rightDateCal.get(Calendar.DAY_OF_MONTH).toString()
                }
            }

            //处理 凌晨、早上等情况的折算换算
            timeXTime = replaceTimeShortcut(timeXTime)

            // Numeric fields accept one or two digits, so "2024-3-4 9:00:00" parses. A parse
            // failure throws and is logged, which leaves the current time as the result.
            val sdf = SimpleDateFormat(TIME_FORMAT)
            val date = sdf.parse("$timeXDate $timeXTime")
            if (date != null) {
                val convertedCal = Calendar.getInstance()
                convertedCal.time = date
                time = convertedCal.timeInMillis
            }
        } catch (e: Exception) {
            IntentLog.e(TAG, "formatTimeX $timex failed! $e")
        }
        if (IntentLog.isDebugMode()) {
            val calendar2 = Calendar.getInstance()
            calendar2.timeInMillis = time
            IntentLog.d(
                TAG,
                "formatTimeX $timex -> " + SimpleDateFormat(TIME_FORMAT).format(calendar2.time)
            )
        } else {
            IntentLog.d(TAG, "formatTimeX $timex -> $time")
        }
        return time
    }

    /**
     * 根据文本中的中文数量单位计算倍数
     *
     * @param numStr 需要计算倍数的文本，如 "三百",
     * @return 倍数转换，输入"三百" 输出 100
     */
    @JvmStatic
    fun computeMultiplier(numStr: String): Int {
        // Units multiply together, so "三百" gives 100 and "三十万" gives 10 × 10000 = 100000. Each
        // unit counts once however often it appears, and text with no unit gives 1.
        var scale = 1
        if (numStr.contains("十")) {
            scale *= 10
        }
        if (numStr.contains("百")) {
            scale *= 100
        }
        if (numStr.contains("千")) {
            scale *= 1000
        }
        if (numStr.contains("万")) {
            scale *= 10000
        }
        if (numStr.contains("亿")) {
            scale *= 100000000
        }

        return scale
    }

    @JvmStatic
    fun getCurHourMinute(): Int {
        val curCalendar = Calendar.getInstance()
        // Returns minutes since midnight, so 14:30 gives 870.
        return ((curCalendar.get(Calendar.HOUR_OF_DAY) * 60) + curCalendar.get(Calendar.MINUTE))
    }

    private fun getDateAndTimeFromTimeX(timex: String?): Pair<String, String> {

        // Returns two empty strings for null or empty input, which formatTimeX treats as fields to
        // fill from elsewhere.
        if (timex == null || timex.isEmpty()) {
            return Pair("", "")
        }

        //截取出日期和时间
        val timeXClean = timex.replace("TimeX", "")
            .replace("Time", "")
            .replace("Date", "")
            .replace("|", "")
            .replace(" ", "")
        // TimeX is removed before Time so that no stray X remains. "|XXXX-12-10T15:00|" becomes
        // "XXXX-12-10T15:00" and splits at T into date and time. With no T, the whole text is the
        // date.
        val splitTimeX: List<String> = timeXClean.split("T") //分割出日期和时间
        val timeXDate = if (splitTimeX.isNotEmpty()) splitTimeX[0] else ""
        val timeXTime = if (splitTimeX.size > 1) splitTimeX[1] else ""
        return Pair(timeXDate, timeXTime)
    }

    private fun replaceTimeShortcut(timeXTime: String) :String {
        var times = timeXTime
        // Codes are checked in a fixed order, and only the first code found is replaced,
        // case-insensitively, by a full clock time.
        if (timeXTime.contains("EM", true)) { //凌晨
            times = timeXTime.replace("EM", "2:00:00", true)
        } else if (timeXTime.contains("MO", true)) { //早上
            times = timeXTime.replace("MO", "9:00:00", true)
        } else if (timeXTime.contains("MI", true)) { //中午
            times = timeXTime.replace("MI", "12:00:00", true)
        } else if (timeXTime.contains("AF", true)) { //下午
            times = timeXTime.replace("AF", "15:00:00", true)
        } else if (timeXTime.contains("NI", true)) { //晚上
            times = timeXTime.replace("NI", "19:00:00", true)
        } else if (timeXTime.contains("EV", true)) { //傍晚
            times = timeXTime.replace("EV", "22:00:00", true)
        } else if (timeXTime.contains("DT", true)) { //白天
            times = timeXTime.replace("DT", "11:00:00", true)
        }
        return times
    }

    private fun getRoughHour(word: String): Int {
        // Maps a period code to an hour in the same order as replaceTimeShortcut and falls back to
        // DT_HOUR. formatTimeX uses it only for year-week dates.
        return if (word.contains("EM", true)) { //凌晨
            EM_HOUR
        } else if (word.contains("MO", true)) { //早上
            MO_HOUR
        } else if (word.contains("MI", true)) { //中午
            MI_HOUR
        } else if (word.contains("AF", true)) { //下午
            AF_HOUR
        } else if (word.contains("NI", true)) { //晚上
            NI_HOUR
        } else if (word.contains("EV", true)) { //傍晚
            EV_HOUR
        } else if (word.contains("DT", true)) { //白天
            DT_HOUR
        } else {
            DT_HOUR
        }
    }

    private fun getRoughWeekTime(year: Int, week: Int, hour: Int): GregorianCalendar {
        IntentLog.d(TAG, "getRoughWeekTime year = $year week = $week hour = $hour")

        // Starts from the current instant and moves it to 1 January of the given year; the
        // time-of-day fields are reset below.
        val curCal = GregorianCalendar()

        curCal.set(GregorianCalendar.YEAR, year)
        curCal.set(GregorianCalendar.MONTH, 0)
        curCal.set(GregorianCalendar.DAY_OF_MONTH, 1)

        val mosCal = curCal.clone() as GregorianCalendar

        // Week 1 is the week that starts on 1 January, not an ISO week, so week 10 lands 63 days
        // later.
        val day = 7 * (week - 1)

        mosCal.add(GregorianCalendar.DAY_OF_MONTH, day)

        mosCal.firstDayOfWeek = GregorianCalendar.MONDAY

        mosCal.set(GregorianCalendar.HOUR_OF_DAY, hour)
        mosCal.set(GregorianCalendar.MINUTE, 0)
        mosCal.set(GregorianCalendar.SECOND, 0)

        return mosCal
    }

    @JvmStatic
    fun parseHourMinute(time: String) : Int {
        try {
            // Whitespace is stripped first, so " 8 : 05" gives 8 × 60 + 5 = 485. Seconds are
            // ignored, and a missing minute or a non-numeric field throws and gives -1.
            val parseTime: List<String> = time.replace(Regex("\\s"), "").split(":")
            return (parseTime[0].toInt() * 60) + parseTime[1].toInt()
        } catch (e: Exception) {
            // 解析失败时返回 -1
        }
        return -1
    }
}

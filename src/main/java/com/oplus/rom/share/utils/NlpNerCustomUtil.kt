/*
 * Pulls a date-time and web addresses out of free English text. getDateInfo is the entry point. It
 * first tries absolute date patterns through getYearInfo, falls back to relative phrases through
 * getWeekDetail and getWeekDistance, reads a clock time or day-part word through getTimeInfo, and
 * joins date and time as text on an NlpNerEntity. The three pattern lists are filled once when the
 * object initializes and are scanned in list order, where the first match wins. Each list position
 * is tied to a branch that reorders the captured groups. isURL works on its own and returns the
 * first URL-like substring.
 */
package com.oplus.rom.share.utils

import com.oplus.rom.rensalia.protocol.nlp.NlpNerEntity
import com.oplus.rom.utils.DebugLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Pattern

@Suppress("ComplexMethod")
object NlpNerCustomUtil {

    private val TAG = "NlpDateUtil"
    /**
     * The scheme and the www prefix are optional, so a bare host like "example.com" matches. The
     * path part also accepts spaces, so words that follow the host are taken into the match.
     */
    private val URL_PATTERN: Pattern =
        Pattern.compile("(?:http(s)?://)?(?:www\\.)?[a-zA-Z0-9\\.-]+\\.[a-zA-Z]{2,6}([\\/\\w \\.-]*)*/?")
    /**
     * Order in each list is the match priority, and each position is tied to an index branch in
     * getYearInfo, getTimeInfo or getWeekDetail. Inserting a pattern shifts the meaning of every
     * later branch. The lists are public and mutable.
     */
    val datePatterns = ArrayList<String>()
    val timePatterns = ArrayList<String>()
    val weekPatterns = ArrayList<String>()
    init {
        // The month-first form is listed before day-first, so an ambiguous "03/04/2024" becomes
        // "2024-03-04". Day-first only wins when the first number is over 12, as in "25/12/2024".
        // Days and months need two digits in every numeric form.
        datePatterns.add("(0[1-9]|1[0-2])/(0[1-9]|[12][0-9]|3[01])/([0-9]{4})")
        datePatterns.add("(0[1-9]|[12][0-9]|3[01])/(0[1-9]|1[0-2])/([0-9]{4})")
        datePatterns.add("([0-9]{4})-(0[1-9]|1[0-2])-(0[1-9]|[12][0-9]|3[01])")
        datePatterns.add("(Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec) (0[1-9]|[12][0-9]|3[01]), ([0-9]{4})")
        datePatterns.add("(January|February|March|April|May|June|July|August|September|October|November|December) (0[1-9]|[12][0-9]|3[01]), ([0-9]{4})")
        datePatterns.add("(0[1-9]|[12][0-9]|3[01]) (January|February|March|April|May|June|July|August|September|October|November|December) ([0-9]{4})")
        datePatterns.add("(Monday|Tuesday|Wednesday|Thursday|Friday|Saturday|Sunday), (January|February|March|April|May|June|July|August|September|October|November|December) (0[1-9]|[12][0-9]|3[01]), ([0-9]{4})")
        datePatterns.add("([0-9]{4})/(0[1-9]|1[0-2])/(0[1-9]|[12][0-9]|3[01])")
        // getYearInfo prepends "20" to this two-digit year, so "05-Jan-24" becomes "2024-01-05".
        datePatterns.add("(0[1-9]|[12][0-9]|3[01])-(Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec)-([0-9]{2})")
        // This form has no separators, so "03042024" reads as "2024-03-04".
        datePatterns.add("(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])([0-9]{4})")

        // Forms with seconds come before minute-only ones, and AM/PM forms come before 24-hour
        // ones. Otherwise a shorter pattern would catch "3:15:20 PM" as "3:15" and lose its
        // seconds or its PM shift. The three capital letters after the marker are matched but
        // dropped.
        timePatterns.add("(1[0-2]|0?[1-9]):([0-5][0-9]):([0-5][0-9]) ([AP]M) [A-Z]{3}")
        timePatterns.add("(1[0-2]|0?[1-9])(0[0-9]|[1-5][0-9])(0[0-9]|[1-5][0-9])([AP]M)")
        timePatterns.add("(1[0-2]|0?[1-9]):([0-5][0-9]):([0-5][0-9]) ([AP]M)")
        timePatterns.add("(1[0-2]|0?[1-9]):([0-5][0-9]):([0-5][0-9])([AP]M)")
        timePatterns.add("(1[0-2]|0?[1-9]):([0-5][0-9]):([0-5][0-9]) ([AP]M)")
        timePatterns.add("(2[0-3]|[01]?[0-9]):([0-5][0-9]):([0-5][0-9])")
        timePatterns.add("(2[0-3]|[01]?[0-9])\\.(0[0-9]|[1-5][0-9])\\.(0[0-9]|[1-5][0-9])")
        // The lookarounds keep this six-digit form from matching inside a longer digit run, so
        // "093000" becomes "09:30:00".
        timePatterns.add("(?<![0-9])([01]?[0-9])(0[0-9]|[1-5][0-9])(0[0-9]|[1-5][0-9])(?![0-9])")
        timePatterns.add("(1[0-2]|0?[1-9]):([0-5][0-9]) ([AP]M)")
        timePatterns.add("(1[0-2]|0?[1-9]):([0-5][0-9])([AP]M)")
        timePatterns.add("(2[0-3]|[01]?[0-9]):([0-5][0-9])")
        timePatterns.add("(2[0-3]|[01]?[0-9])\\.(0[0-9]|[1-5][0-9])")
        // Each word here is mapped to a fixed clock time by the one-argument timeToNum. AM/PM
        // markers in the patterns above match only in uppercase.
        timePatterns.add("(morning|noon|afternoon|evening|night|Morning|Noon|Afternoon|Evening|Night|tonight|Tonight)")

        // Qualified phrases come before bare ones. "next Friday" must reach the first pattern to
        // keep its qualifier, and "the day after tomorrow" must be tried before "tomorrow". "next
        // weekend" must come before "next week", which would otherwise match its first nine
        // characters.
        weekPatterns.add("(next|Next|This|this) (Monday|Tuesday|Wednesday|Thursday|Friday|Saturday|Sunday)")
        weekPatterns.add("(Monday|Tuesday|Wednesday|Thursday|Friday|Saturday|Sunday)")
        weekPatterns.add("(the|The) (day|Day) (after|After) (tomorrow|Tomorrow)")
        weekPatterns.add("(tomorrow|Tomorrow)")
        weekPatterns.add("(next|Next|This|this) (weekend|Weekend)")
        weekPatterns.add("(next|Next|This|this) (week|Week)")
        weekPatterns.add("(next|Next|This|this) (month|Month)")
    }

    /**
     * Returns null for null input, or when neither a date nor a time is found. Otherwise title
     * holds the input and text holds the date and the time joined by a space. For "Meet next
     * Friday at 3:15 PM", no absolute date matches, so text is that Friday's date followed by
     * "15:15:00".
     */
    @JvmStatic
    fun getDateInfo(string: String?): NlpNerEntity? {
        string ?: return null
        val dateEntity = NlpNerEntity(0, 0, "")
        dateEntity.title = string

        var dateInfo = getYearInfo(string)
        DebugLog.i(TAG, "isDate dateInfo：$dateInfo")
        val timeInfo = getTimeInfo(string)
        DebugLog.i(TAG, "isDate timeInfo：$timeInfo")

        // Relative phrases are only consulted when no absolute date matched, so "01/02/2024
        // tomorrow" keeps "2024-01-02".
        if (dateInfo.isEmpty()) {
            dateInfo = getWeekDetail(string)
            DebugLog.i(TAG, "isDate getWeekDetail：$dateInfo")
        }
        if (timeInfo.isNotEmpty()) {
            if (dateInfo.isNotEmpty()) {
                dateEntity.text = "$dateInfo $timeInfo"
            } else {
                // A time without a date is placed on today's date in the default time zone.
                val cal = GregorianCalendar()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                dateInfo = dateFormat.format(cal.time)
                dateEntity.text = "$dateInfo $timeInfo"
            }
        } else if (dateInfo.isNotEmpty()) {
            // A date without a time is pinned to midnight.
            dateEntity.text = "$dateInfo 00:00:00"
        } else {
            return null
        }
        return dateEntity
    }

    /**
     * Maps a day-part word from the last time pattern to a fixed clock time. It covers exactly the
     * words that pattern matches, in lowercase and capitalized form, and returns an empty string
     * for anything else.
     */
    fun timeToNum(str: String): String {
        return when (str) {
            "morning" -> "09:00:00"
            "Morning" -> "09:00:00"
            "noon" -> "12:00:00"
            "Noon" -> "12:00:00"
            "afternoon" -> "13:00:00"
            "Afternoon" -> "13:00:00"
            "evening" -> "18:00:00"
            "Evening" -> "18:00:00"
            "tonight" -> "22:00:00"
            "Tonight" -> "22:00:00"
            "night" -> "22:00:00"
            "Night" -> "22:00:00"
            else -> ""
        }
    }

    /**
     * Converts an hour to 24-hour form, so "3" with PM becomes "15". Any other marker returns
     * the hour as matched, except "12", which becomes "00".
     */
    fun timeToNum(str: String, time: String): String {
        return if (str == "PM") {
            val hour = time.toInt()
            // 12 PM is already noon in 24-hour form
            if (hour == 12) time else (hour + 12).toString()
        } else {
            if (time.toInt() == 12) "00" else time
        }
    }

    /**
     * Converts the first matching time pattern. 12-hour forms go through timeToNum for the PM
     * shift, 24-hour forms are joined as matched, and minute-only forms get ":00" seconds. Hours
     * are not zero-padded, so "9:05 AM" yields "9:05:00". Returns an empty string when nothing
     * matches.
     */
    @Suppress("ComplexMethod")
    fun getTimeInfo(string: String): String {
        for ((index, pattern) in timePatterns.withIndex()) {
            val m: Pattern = Pattern.compile(pattern)
            val matcher = m.matcher(string)
            if (matcher.find()) {
                if (index == 0) {
                    // Group 4 is the AM/PM marker and group 1 is the hour, so "10:30:45 PM EST"
                    // gives "22:30:45".
                    return timeToNum(matcher.group(4), matcher.group(1)) + ":" + matcher.group(2) + ":" + matcher.group(3)
                } else if (index == 1) {
                    return timeToNum(matcher.group(4), matcher.group(1)) + ":" + matcher.group(2) + ":" + matcher.group(3)
                } else if (index == 2) {
                    return timeToNum(matcher.group(4), matcher.group(1)) + ":" + matcher.group(2) + ":" + matcher.group(3)
                } else if (index == 3) {
                    return timeToNum(matcher.group(4), matcher.group(1)) + ":" + matcher.group(2) + ":" + matcher.group(3)
                } else if (index == 4) {
                    return timeToNum(matcher.group(4), matcher.group(1)) + ":" + matcher.group(2) + ":" + matcher.group(3)
                } else if (index == 5) {
                    return matcher.group(1) + ":" + matcher.group(2) + ":" + matcher.group(3)
                } else if (index == 6) {
                    return matcher.group(1) + ":" + matcher.group(2) + ":" + matcher.group(3)
                } else if (index == 7) {
                    return matcher.group(1) + ":" + matcher.group(2) + ":" + matcher.group(3)
                } else if (index == 8) {
                    // In minute-only 12-hour forms the marker is group 3, so "3:15 PM" gives
                    // "15:15:00".
                    return timeToNum(matcher.group(3), matcher.group(1)) + ":" + matcher.group(2) + ":00"
                } else if (index == 9) {
                    return timeToNum(matcher.group(3), matcher.group(1)) + ":" + matcher.group(2) + ":00"
                } else if (index == 10) {
                    return matcher.group(1) + ":" + matcher.group(2) + ":00"
                } else if (index == 11) {
                    return matcher.group(1) + ":" + matcher.group(2) + ":00"
                } else if (index == 12) {
                    return timeToNum(matcher.group(1))
                } else {
                    DebugLog.i(TAG, "getTimeInfo：" + string + " - " + matcher.group())
                }
            }
        }
        return ""
    }

    /**
     * Turns the first matching relative phrase into a type code and a qualifier for
     * getWeekDistance. Any match yields a date string, and no match yields an empty string.
     */
    @Suppress("ComplexMethod")
    fun getWeekDetail(string: String): String {
        for ((index, pattern) in weekPatterns.withIndex()) {
            val m: Pattern = Pattern.compile(pattern)
            val matcher = m.matcher(string)
            if (matcher.find()) {
                if (index == 0) {
                    // An empty type code sends getWeekDistance to weekday resolution. A "This" or
                    // "this" qualifier acts like no qualifier, since only "next" and "Next" are
                    // checked.
                    return getWeekDistance("", matcher.group(1), matcher.group(2))
                } else if (index == 1) {
                    return getWeekDistance("", "", matcher.group(1))
                } else if (index == 2) {
                    return getWeekDistance("1", "", matcher.group(1))
                } else if (index == 3) {
                    return getWeekDistance("2", "", matcher.group(1))
                } else if (index == 4) {
                    return getWeekDistance("3", matcher.group(1), matcher.group(2))
                } else if (index == 5) {
                    return getWeekDistance("4", matcher.group(1), matcher.group(2))
                } else if (index == 6) {
                    return getWeekDistance("5", matcher.group(1), matcher.group(2))
                }
            }
        }
        return ""
    }

    /**
     * Returns the date as yyyy-MM-dd for a relative expression. [type] "1" is the day after
     * tomorrow, "2" tomorrow, "3" the weekend, "4" the week, "5" the month; any other type
     * resolves the weekday name in [weekday].
     */
    @Suppress("ComplexMethod")
    fun getWeekDistance(type: String, qualifier: String, weekday: String): String {
        // Offsets are counted from now in the default time zone. Calendar numbers weekdays from
        // Sunday=1 through Saturday=7.
        val cal = GregorianCalendar()
        val dayOfWeek = cal[Calendar.DAY_OF_WEEK]
        var day = 0
        if (type == "1") {
            day = 2
        } else if (type == "2") {
            day = 1
        } else if (type == "3") {
            // Counts days until Saturday. On a Wednesday (4) that is 3, and "next weekend" adds 7
            // to make 10. On a Saturday, a plain "weekend" resolves to today.
            day = 7 - dayOfWeek
            if (day < 0 || qualifier == "next" || qualifier == "Next") {
                day += 7
            }
        } else if (type == "4") {
            // "Next week" resolves to the coming Monday: 1 day from Sunday (1), 7 from Monday (2),
            // and -2 + 7 = 5 from Wednesday (4). "This week" stays on today.
            day = if (qualifier == "next" || qualifier == "Next") {
                if (Calendar.MONDAY - dayOfWeek <= 0) {
                    Calendar.MONDAY - dayOfWeek + 7
                } else {
                    Calendar.MONDAY - dayOfWeek
                }
            } else {
                0
            }
        } else if (type == "5") {
            // Jumps to the first day of next month. On the 28th of a 30-day month that is 30 - 28
            // + 1 = 3 days.
            day = if (qualifier == "next" || qualifier == "Next") {
                val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
                cal.getActualMaximum(Calendar.DAY_OF_MONTH) - dayOfMonth + 1
            } else {
                0
            }
        } else {
            // Counts days to the named weekday in the current week, adding 7 when that day has
            // already passed or the qualifier is "next". From Thursday (5), "Monday" gives 2 - 5 +
            // 7 = 4, "Friday" gives 1 and "next Friday" gives 8. Naming today's weekday without a
            // qualifier returns today.
            day = when (weekday) {
                "Monday" -> {
                    if (Calendar.MONDAY - dayOfWeek < 0 || qualifier == "next" || qualifier == "Next") {
                        Calendar.MONDAY - dayOfWeek + 7
                    } else {
                        Calendar.MONDAY - dayOfWeek
                    }
                }
                "Tuesday" -> {
                    if (Calendar.TUESDAY - dayOfWeek < 0 || qualifier == "next" || qualifier == "Next") {
                        Calendar.TUESDAY - dayOfWeek + 7
                    } else {
                        Calendar.TUESDAY - dayOfWeek
                    }
                }
                "Wednesday" -> {
                    if (Calendar.WEDNESDAY - dayOfWeek < 0 || qualifier == "next" || qualifier == "Next") {
                        Calendar.WEDNESDAY - dayOfWeek + 7
                    } else {
                        Calendar.WEDNESDAY - dayOfWeek
                    }
                }
                "Thursday" -> {
                    if (Calendar.THURSDAY - dayOfWeek < 0 || qualifier == "next" || qualifier == "Next") {
                        Calendar.THURSDAY - dayOfWeek + 7
                    } else {
                        Calendar.THURSDAY - dayOfWeek
                    }
                }
                "Friday" -> {
                    if (Calendar.FRIDAY - dayOfWeek < 0 || qualifier == "next" || qualifier == "Next") {
                        Calendar.FRIDAY - dayOfWeek + 7
                    } else {
                        Calendar.FRIDAY - dayOfWeek
                    }
                }
                "Saturday" -> {
                    if (Calendar.SATURDAY - dayOfWeek < 0 || qualifier == "next" || qualifier == "Next") {
                        Calendar.SATURDAY - dayOfWeek + 7
                    } else {
                        Calendar.SATURDAY - dayOfWeek
                    }
                }
                "Sunday" -> {
                    if (Calendar.SUNDAY - dayOfWeek < 0 || qualifier == "next" || qualifier == "Next") {
                        Calendar.SUNDAY - dayOfWeek + 7
                    } else {
                        Calendar.SUNDAY - dayOfWeek
                    }
                }
                else -> if (qualifier == "next" || qualifier == "Next") 7 else 0
            }
        }

        // add rolls over month and year boundaries, so every offset lands on a real calendar date.
        cal.add(Calendar.DATE, day)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(cal.time)
    }

    /**
     * Reorders the groups of the first matching date pattern into yyyy-MM-dd, converting month
     * names through monthToNum. Returns an empty string when nothing matches.
     */
    @Suppress("ComplexMethod")
    fun getYearInfo(string: String): String {
        for ((index, pattern) in datePatterns.withIndex()) {
            val m: Pattern = Pattern.compile(pattern)
            val matcher = m.matcher(string)
            if (matcher.find()) {
                if (index == 0) {
                    return matcher.group(3) + "-" + matcher.group(1) + "-" + matcher.group(2)
                } else if (index == 1) {
                    return matcher.group(3) + "-" + matcher.group(2) + "-" + matcher.group(1)
                } else if (index == 2) {
                    return matcher.group(1) + "-" + matcher.group(2) + "-" + matcher.group(3)
                } else if (index == 3) {
                    return matcher.group(3) + "-" + monthToNum(matcher.group(1)) + "-" + matcher.group(2)
                } else if (index == 4) {
                    return matcher.group(3) + "-" + monthToNum(matcher.group(1)) + "-" + matcher.group(2)
                } else if (index == 5) {
                    return matcher.group(3) + "-" + monthToNum(matcher.group(2)) + "-" + matcher.group(1)
                } else if (index == 6) {
                    return matcher.group(4) + "-" + monthToNum(matcher.group(2)) + "-" + matcher.group(3)
                } else if (index == 7) {
                    return matcher.group(1) + "-" + matcher.group(2) + "-" + matcher.group(3)
                } else if (index == 8) {
                    return "20" + matcher.group(3) + "-" + monthToNum(matcher.group(2)) + "-" + matcher.group(1)
                } else if (index == 9) {
                    return matcher.group(3) + "-" + matcher.group(1) + "-" + matcher.group(2)
                } else {
                    DebugLog.i(TAG, "getYearInfo：" + string + " - " + matcher.group())
                }
            }
        }
        return ""
    }

    /**
     * Returns the first URL-like substring, or an empty string for null input or no match.
     */
    fun isURL(input: String?): String {
        input ?: return ""
        val matcher = URL_PATTERN.matcher(input)
        if (matcher.find()) {
            return matcher.group()
        }
        return ""
    }

    /**
     * Accepts three-letter and full English month names in capitalized form and returns the
     * two-digit month. "May" serves both forms. Any other input, including lowercase, gives an
     * empty string.
     */
    @Suppress("ComplexMethod")
    fun monthToNum(str: String): String {
        return when (str) {
            "Jan" -> "01"
            "Feb" -> "02"
            "Mar" -> "03"
            "Apr" -> "04"
            "May" -> "05"
            "Jun" -> "06"
            "Jul" -> "07"
            "Aug" -> "08"
            "Sep" -> "09"
            "Oct" -> "10"
            "Nov" -> "11"
            "Dec" -> "12"
            "January" -> "01"
            "February" -> "02"
            "March" -> "03"
            "April" -> "04"
            "June" -> "06"
            "July" -> "07"
            "August" -> "08"
            "September" -> "09"
            "October" -> "10"
            "November" -> "11"
            "December" -> "12"
            else -> ""
        }
    }
}

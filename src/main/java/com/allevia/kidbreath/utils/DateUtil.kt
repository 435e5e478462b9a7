/*
 * Top-level date helpers that turn a date string, a Date or the current time into formatted week,
 * month and year boundaries, calendar fields, weekday labels, durations and ages. Most functions
 * build a fresh Calendar from Calendar.getInstance(), move one field, and format the result with a
 * new SimpleDateFormat, so no calendar or formatter is shared between calls. The private DF
 * pattern is the default for both parsing and output. Where a dateFormat is passed with a date
 * string, it must match that string, because one pattern is used both to read and to write. Parse
 * failures propagate as ParseException everywhere except getDayOfWeek.
 */
package com.allevia.kidbreath.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 获取当前日期
 */
fun getCurrentDate(dateFormat: String? = null): String {
    // Formats with Locale("TR") rather than the default locale used elsewhere, so a pattern with
    // month or weekday names comes out in that locale; getDayOfWeek feeds this string back into a
    // default-locale parser.
    val cal = Calendar.getInstance()
    val af = dateFormat ?: DF
    val sf = SimpleDateFormat(af, Locale("TR"))
    return sf.format(cal.time)
}

/**
 * 获取date 所在周的周一
 */
fun getMonday(dateStr: String? = null, date: Date? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    // dateStr wins over date, and today is used only when both are null. The today fallback uses
    // the current Date directly, so it does not depend on dateFormat.
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    // Setting DAY_OF_WEEK moves within the calendar week defined by the default locale's
    // firstDayOfWeek, which is not set to Monday here, so the Monday returned for a Sunday input
    // depends on that locale; time of day is kept but the date-only pattern drops it.
    cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取date所在周的周日
 */
fun getSunday(dateStr: String? = null, date: Date? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    // Uses the same locale week as getMonday; the result is the Sunday of that calendar week, not
    // necessarily the Sunday after the input.
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取date所在周的下一个周日
 */
fun getNextSunday(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
    // Seven days past the week's Sunday, so the input's own week is skipped entirely.
    cal.add(Calendar.DAY_OF_MONTH, 7)
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取date所在周的下一个周一
 */
fun getNextMonday(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
    // With a Sunday-first locale week, Sunday plus 8 lands on the next week's Monday; with a
    // Monday-first week the Sunday is already the week's end, so adding 8 reaches the Monday two
    // weeks later.
    cal.add(Calendar.DAY_OF_MONTH, 8)
    return SimpleDateFormat(dateFormat).format(cal.time)
}


/**
 * 截取date所在周的周一和周日
 */
fun getMondayNextSunday(dateStr: String?=null, date: Date? = null, dateFormat: String =DF): Pair<String, String> {
    // Parses the input twice, once per half; the pair runs from this week's Monday to the Sunday
    // seven days after this week's Sunday.
    return getMonday(dateStr,date, dateFormat) to getNextSunday(dateStr, date,dateFormat)
}
/**
 * 截取date所在周的周日和周六
 */
fun getSundaySaturday(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): Pair<String, String> {
    // Pairs the Sunday and Saturday of the same locale week; with a Sunday-first week these are
    // the week's start and end.
    return getSunday(dateStr, date,dateFormat) to getSaturday(dateStr,date, dateFormat)
}

/**
 * 获取date对应的前一周的周日
 */
fun getPreSunday(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
    // Stepping WEEK_OF_YEAR back by one moves exactly seven days, also across a year boundary,
    // since add() carries into YEAR.
    cal.add(Calendar.WEEK_OF_YEAR, -1)
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取date对应的所在周的周六
 */
fun getSaturday(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    cal[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取date所在周的下一个周六
 */
fun getNextSaturday(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    cal[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
    cal.add(Calendar.DAY_OF_MONTH, 7)
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取date所在月的第一天
 */
fun getFirstDayOfMonth(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    // Only DATE changes, so month and year stay those of the input; the time of day is carried
    // along but dropped by date-only patterns.
    cal[Calendar.DATE] = 1
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取date所在月的最后一天
 */
fun getLastDayOfMonth(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    // getActualMaximum reads the length of the input's own month, e.g. 29 for February of a leap
    // year and 28 otherwise.
    cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取年的第一天
 *
 * @param year  默认取当前年
 */
fun getFirstDayOfYear(year:Int = Calendar.getInstance()[Calendar.YEAR], dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    // Only year, month and date are replaced and the time of day stays that of now, so the output
    // is January 1 of year in the given pattern.
    cal[Calendar.YEAR] = year
    cal[Calendar.MONTH] = Calendar.JANUARY
    cal[Calendar.DATE] = 1
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取年的最后一天
 */
fun getLastDayOfYear(year:Int=Calendar.getInstance()[Calendar.YEAR], dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    cal[Calendar.YEAR] = year
    cal[Calendar.MONTH] = Calendar.DECEMBER
    // December always has 31 days, so a fixed 31 needs no getActualMaximum.
    cal[Calendar.DATE] = 31
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 获取date所表示的日期在一年中是第几周
 */
fun getWhichWeekOfYear(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): Int {
    val cal = Calendar.getInstance()
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    // Set after the time so that week fields are recomputed with Monday as first day; minimal days
    // in the first week still come from the default locale, so days in late December can report
    // week 1.
    cal.firstDayOfWeek = Calendar.MONDAY
    return cal[Calendar.WEEK_OF_YEAR]
}

/**
 * 获取date所表示的日期在一年中公有几周
 */
fun getWeekCount(dateStr: String?=null, date: Date? = null, dateFormat: String = DF): Int {
    val cal = Calendar.getInstance()
    cal.firstDayOfWeek = Calendar.MONDAY
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: date ?: Date()
    cal.time = d
    // Kotlin's two-index set calls Calendar.set(year, month, date), moving to December 31 of the
    // parsed year; getActualMaximum then returns that year's last week number, usually 52 or 53.
    cal[cal[Calendar.YEAR], Calendar.DECEMBER] = 31
    return cal.getActualMaximum(Calendar.WEEK_OF_YEAR)
}

/**
 * 得到某一年周的开始时间
 */
fun getWeekStartDate(year: Int, weekNumber: Int, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    //以周一为首日
    cal.firstDayOfWeek = Calendar.MONDAY
    //年份
    cal[Calendar.YEAR] = year
    //把日历设置为第weekNumber周
    cal[Calendar.WEEK_OF_YEAR] = weekNumber
    // Set after WEEK_OF_YEAR so the calendar resolves the date from week and weekday; weeks count
    // Monday first, so this is the week's Monday.
    cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
    return SimpleDateFormat(dateFormat).format(cal.time)
}

/**
 * 得到某一年周的结束时间
 */
fun getWeekEndDate(year: Int, weekNumber: Int, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    //以周一为首日
    cal.firstDayOfWeek = Calendar.MONDAY
    //年份
    cal[Calendar.YEAR] = year
    //把日历设置为第weekNumber周
    cal[Calendar.WEEK_OF_YEAR] = weekNumber
    // Sunday is the last day of a Monday-first week, so this ends the same week that
    // getWeekStartDate starts.
    cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
    return SimpleDateFormat(dateFormat).format(cal.time)
}


/**
 * 从一个日期时间获取年
 */
fun getYearFromDate(dateStr: String? = null, dateFormat: String = DF): Int {
    val cal = Calendar.getInstance()
    //以周一为首日
    cal.firstDayOfWeek = Calendar.MONDAY
    // Unlike the week helpers, these take only a string and fall back to now when it is null.
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: Date()
    cal.time = d
    return cal[Calendar.YEAR]
}

/**
 * 从一个日期时间获取月
 */
fun getMonthFromDate(dateStr: String? = null, dateFormat: String = DF): Int {
    val cal = Calendar.getInstance()
    //以周一为首日
    cal.firstDayOfWeek = Calendar.MONDAY
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: Date()
    cal.time = d
    // Calendar.MONTH is zero-based, so a March date reads 2 and returns 3; getMonthOneDayWeek and
    // getMonthMaxDay take the zero-based form instead.
    return cal[Calendar.MONTH]+1
}

/**
 * 从一个日期时间获取日
 */
fun getDayFromDate(dateStr: String? = null, dateFormat: String = DF): Int {
    val cal = Calendar.getInstance()
    //以周一为首日
    cal.firstDayOfWeek = Calendar.MONDAY
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: Date()
    cal.time = d
    return cal[Calendar.DATE]
}

/**
 * 从一个日期时间获取日 星期几
 */
fun getDayOfWeekFromDate(dateStr: String? = null, dateFormat: String = DF): String {
    val cal = Calendar.getInstance()
    //以周一为首日
    cal.firstDayOfWeek = Calendar.MONDAY
    val d = dateStr?.let { SimpleDateFormat(dateFormat).parse(it) } ?: Date()
    cal.time = d
    // DAY_OF_WEEK numbers Sunday as 1 and Saturday as 7 regardless of firstDayOfWeek, so
    // subtracting 1 indexes the Sunday-first array.
    val dayOfWeek: Int = cal[Calendar.DAY_OF_WEEK]
    val weeks = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    return weeks[dayOfWeek - 1]
}

/**
 * Gives the same labels as getDayOfWeekFromDate but always parses with DF and swallows parse
 * errors: the exception is printed and an empty string is returned.
 */
fun getDayOfWeek(dateStr: String = getCurrentDate()): String {
    val sdf = SimpleDateFormat(DF)
    try {
        val date: Date = sdf.parse(dateStr)
        val c = Calendar.getInstance()
        c.time = date
        when (c[Calendar.DAY_OF_WEEK]) {
            1 -> {
                return "周日"
            }
            2 -> {
                return "周一"
            }
            3 -> {
                return "周二"
            }
            4 -> {
                return "周三"
            }
            5 -> {
                return "周四"
            }
            6 -> {
                return "周五"
            }
            7 -> {
                return "周六"
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * The extension and formatTime(Long) would both compile to a static formatTime(long) in this
 * file's class, so the extension gets a distinct JVM name; Kotlin callers still write
 * value.formatTime().
 */
@JvmName("formatTimeOf")
fun Long.formatTime(): String = formatTime(this)

fun formatTime(time:Long):String{
    // Converts milliseconds to minutes:seconds with no hour field: 125000 gives 2 minutes and 5000
    // ms, i.e. 02:05, and 3725000 gives 62:05. The sub-second remainder is truncated.
    return String.format("%02d:%02d",time/(1000*60),(time%(1000*60))/1000)
}

fun formatTime(sec:Int):String{
    // Takes seconds: 125 gives 125/60 = 2 and 125%60 = 5, formatted as 02:05.
    return String.format("%02d:%02d",sec/60,sec%60)
}


/**
 * 取月1号的星期
 */
fun getMonthOneDayWeek(year: Int,month: Int):Int{
    // month is zero-based as in Calendar; set(year, month, 1) keeps the current time of day, and
    // the result runs from 1 for Sunday to 7 for Saturday.
    val c = Calendar.getInstance()
    c[year, month] = 1
    return c[Calendar.DAY_OF_WEEK]
}
/**
 * 取月最大天数
 */
fun getMonthMaxDay(year: Int,month: Int):Int{
    val c = Calendar.getInstance()
    // month is zero-based here, e.g. 1 for February.
    c[Calendar.YEAR] = year
    c[Calendar.MONTH] = month
    // 置为1号，避免当前日期超出目标月天数时滚到下个月
    c[Calendar.DATE] = 1
    return c.getActualMaximum(Calendar.DATE);
}

fun getAgeFromNow(dateStr: String): Int {
    // Parses with DF and no try, so a malformed string throws ParseException to the caller.
    val sdf = SimpleDateFormat(DF)
    val birthday = sdf.parse(dateStr)
    val today = Date()
    val c1 = Calendar.getInstance()
    c1.time = birthday
    val c2 = Calendar.getInstance()
    c2.time = today
    // Example: born in month 5 on day 20 and checked ten years later in month 5 on day 19 gives
    // 10, then the same-month, earlier-day branch lowers it to 9.
    var age = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)
    // 还没到本年的生日则减一岁
    if (c2.get(Calendar.MONTH) < c1.get(Calendar.MONTH) ||
            c2.get(Calendar.MONTH) == c1.get(Calendar.MONTH) &&
            c2.get(Calendar.DAY_OF_MONTH) < c1.get(Calendar.DAY_OF_MONTH)) {
        age--
    }
    // A birth date in the future gives a negative difference, which is clamped to 0.
    if (age < 0) {
        return 0
    }
    return age
}

/**
 * Shared default pattern for parsing and formatting throughout the file; being private, it is
 * reachable only from this file.
 */
private const val DF = "yyyy-MM-dd"

/*
 * Turns epoch timestamps, ISO date-time strings and Durations into display text. Number.formatTime
 * renders in a fixed zone, String.formatTime parses and then delegates to it, and both return ""
 * on any failure. getTimeFormatText picks a shorter pattern the closer a Date is to now, using the
 * device's default zone. toCountDown prints a Duration as a clock, and toMoment treats a Duration
 * as time since the epoch and prints how long ago that was.
 */
package com.talbetor.commonhttp.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * One zone shared by both formatTime overloads, so their output does not follow the device zone.
 */
private val zoneId by lazy {
    ZoneId.of("Asia/Shanghai")
}

/**
 * @Description: 时间戳转换成字符串
 */
fun Number.formatTime(
    isMilli: Boolean = false,
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): String {
    // isMilli picks how the number is read: 1500 as millis is 1.5 seconds, as seconds it is 25
    // minutes; a bad pattern or out-of-range instant yields "".
    return try {
        LocalDateTime.ofInstant(
            if (isMilli) Instant.ofEpochMilli(toLong()) else Instant.ofEpochSecond(toLong()),
            zoneId
        ).format(DateTimeFormatter.ofPattern(pattern))
    } catch (e: Exception) {
        ""
    }
}

/**
 * 时间戳或日期时间字符串转换成指定格式的字符串
 */
fun String.formatTime(
    isTimestamp: Boolean = true,
    isMilli: Boolean = false,
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): String {
    return try {
        if (isTimestamp) {
            // A non-numeric string makes toLong throw, which the catch below turns into "".
            toLong().formatTime(isMilli, pattern)
        } else {
            // Without a pattern argument, parse accepts only ISO-8601 local date-time text with a
            // 'T' between date and time.
            LocalDateTime.parse(this).format(DateTimeFormatter.ofPattern(pattern))
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * 根据日期距今的远近（今天、本周、今年、更早）选择显示格式
 */
fun Date?.getTimeFormatText(): String {
    if (this == null) return ""
    val locale = Locale.CHINA
    // Midnight today, in the default zone and locale that Calendar.getInstance uses.
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    // Midnight of the Sunday in the current Calendar week; which Sunday that is depends on the
    // default locale's first day of week.
    val weekStart = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val yearStart = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_YEAR, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val todayMillis = today.timeInMillis
    val weekStartMillis = weekStart.timeInMillis
    val yearStartMillis = yearStart.timeInMillis
    val time = this.time
    // Checks run from the oldest bound, so the first match wins: before this year shows date and
    // time, before this week shows month/day and time, earlier this week shows the weekday name
    // and time, today shows only HH:mm.
    return when {
        time < yearStartMillis -> String.format(locale, "%1\$tD %1\$tR", this)
        time < weekStartMillis -> String.format(locale, "%1\$tm/%1\$td %1\$tR", this)
        time < todayMillis -> String.format(locale, "%1\$tA %1\$tR", this)
        else -> String.format(locale, "%tR", this)
    }
}

fun Duration.toCountDown(): String {
    // Hours are not wrapped at 24: 3725 seconds gives "01:02:05", 26 hours gives "26:00:00".
    return toComponents { hours, minutes, seconds, _ ->
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}

fun Duration.toMoment():String{
    // The receiver is taken as an instant since the epoch, so the difference is the elapsed time
    // up to now.
    val duration=System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS) - this
    // The two whens must pick matching branches: 400 days gives "1年前", 45 days "1个月前", 10 days
    // "1周前", 3 days "3天前". Under a minute, or a future time, returns "刚刚" from the whole function.
    return duration.toComponents { days, hours, minutes, _, _ ->
        "${
            when {
                days > 365 -> "${days / 365}"
                days > 30 -> "${days / 30}个月"
                days > 7 -> "${days / 7}周"
                days > 0 -> "$days"
                hours > 0 -> "$hours"
                minutes > 0 -> "$minutes"
                else -> return "刚刚"
            }
        }${
            when {
                days > 365 -> "年前"
                days > 7 -> "前"
                days > 0 -> "天前"
                hours > 0 -> "小时前"
                minutes > 0 -> "分钟前"
                else -> return "刚刚"
            }
        }"
    }
}

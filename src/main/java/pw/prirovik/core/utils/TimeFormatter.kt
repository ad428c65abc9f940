package pw.prirovik.core.utils

import kotlin.math.roundToLong
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime

object TimeFormatter {
    /**
     * In the device's time zone: "HH:mm" for today, "<yesterdayLabel>, HH:mm" for yesterday,
     * "dd.MM.yyyy" for anything older. An instant at or before the epoch means "unknown" and gives "".
     */
    fun format(instant: Instant, yesterdayLabel: String): String {
        if (instant.toEpochMilliseconds() <= 0) return ""
        val tz = TimeZone.currentSystemDefault()
        val dateTime = instant.toLocalDateTime(tz)
        val today = Clock.System.now().toLocalDateTime(tz).date
        val time = "${two(dateTime.hour)}:${two(dateTime.minute)}"
        return when (dateTime.date) {
            today -> time
            today.minus(DatePeriod(days = 1)) -> "$yesterdayLabel, $time"
            else -> "${two(dateTime.day)}.${two(dateTime.month.number)}.${dateTime.year}"
        }
    }

    /**
     * Whole seconds as "m:ss", or "h:mm:ss" from one hour on.
     */
    fun formatDuration(seconds: Number): String {
        val total = seconds.toLong().coerceAtLeast(0)
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) "$h:${two(m)}:${two(s)}" else "$m:${two(s)}"
    }

    /**
     * "512 B", then KB, MB and GB (1024 each) with one decimal, e.g. "1.5 MB".
     */
    fun formatFileSize(bytes: Number): String {
        val b = bytes.toLong()
        if (b < 1024) return "$b B"
        val units = listOf("KB", "MB", "GB")
        var value = b / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return "${(value * 10).roundToLong() / 10.0} ${units[unit]}"
    }

    private fun two(n: Number) = n.toString().padStart(2, '0')
}

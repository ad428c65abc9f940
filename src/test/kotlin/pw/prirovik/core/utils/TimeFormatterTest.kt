/*
 * Checks TimeFormatter's three formats: timestamps relative to today in the system time zone,
 * durations given in seconds, and byte sizes in powers of 1024.
 */
package pw.prirovik.core.utils

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatterTest {
    private val tz = TimeZone.currentSystemDefault()
    /**
     * Builds an instant from a local date and time in the zone the formatter is expected to use.
     */
    private fun at(date: LocalDate, hour: Int, minute: Int) = LocalDateTime(date, LocalTime(hour, minute)).toInstant(tz)

    @Test
    fun formatsTodayYesterdayOlderAndUnknown() {
        val today = Clock.System.now().toLocalDateTime(tz).date
        // Today shows only HH:mm, and yesterday prefixes the label passed in. Older dates use
        // dd.MM.yyyy, and the epoch itself counts as unknown and gives an empty string.
        assertEquals("09:05", TimeFormatter.format(at(today, 9, 5), "Yesterday"))
        assertEquals("Вчера, 23:40", TimeFormatter.format(at(today.minus(DatePeriod(days = 1)), 23, 40), "Вчера"))
        assertEquals("05.03.2020", TimeFormatter.format(at(LocalDate(2020, 3, 5), 8, 7), "Yesterday"))
        assertEquals("", TimeFormatter.format(Instant.fromEpochMilliseconds(0), "Yesterday"))
    }

    @Test
    fun formatsDurationsFromIntAndLongSeconds() {
        // Durations print as m:ss, so 65 s is 1:05. 3725 s is 1 h 2 min 5 s, so an hour field
        // appears, and negative input clamps to 0:00.
        assertEquals("0:00", TimeFormatter.formatDuration(0))
        assertEquals("1:05", TimeFormatter.formatDuration(65))
        assertEquals("1:02:05", TimeFormatter.formatDuration(3725L))
        assertEquals("0:00", TimeFormatter.formatDuration(-3L))
    }

    @Test
    fun formatsFileSizesInBinaryUnits() {
        // Below 1024 the count stays in bytes. 1536 / 1024 = 1.5 KB, 5 MiB shows as 5.0 MB, and
        // 2_469_606_195 / 1024³ ≈ 2.30 gives 2.3 GB, always with one decimal.
        assertEquals("1023 B", TimeFormatter.formatFileSize(1023))
        assertEquals("1.5 KB", TimeFormatter.formatFileSize(1536))
        assertEquals("5.0 MB", TimeFormatter.formatFileSize(5 * 1024 * 1024))
        assertEquals("2.3 GB", TimeFormatter.formatFileSize(2_469_606_195L))
    }
}

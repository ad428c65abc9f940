/*
 * Formats timestamped developer log lines and passes them to writeLog. Two profiling helpers build
 * on it: profileBlock times a block and logs only slow runs, and RecompositionLogger counts how
 * often a composable is composed. Timestamps use the system's current time zone.
 */
package pw.prirovik.core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime

object DevLogger {
    const val ENABLED = true
    /**
     * Integer arithmetic gives 3000 * 4 = 12000, then 12000 / 3 = 4000.
     */
    const val MAX_LOG_LINES = 3000 * 4 / 3

    val SPAM_FILTERS = listOf(
        "ViewRootImplStubImpl",
        "onAnimationUpdate",
        "Choreographer",
        "OpenGLRenderer",
        "Recreate new EGLImage since dataspace changed"
    )

    fun log(
        prefix: String,
        message: String = ""
    ) {
        val datetime = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())

        // Month and day are zero-padded to two digits, so month 3 prints as "03".
        val date = "${datetime.year}-" +
                "${datetime.month.number.toString().padStart(2, '0')}-" +
                datetime.day.toString().padStart(2, '0')

        val time = "${datetime.hour.toString().padStart(2, '0')}:" +
                "${datetime.minute.toString().padStart(2, '0')}:" +
                datetime.second.toString().padStart(2, '0')

        val finalMessage = buildString {
            append(date)
            append(" ")
            append(time)
            append(": ")
            append(prefix)
            // A blank message drops the second separator, so log("X") yields "<date> <time>: X".
            if (message.isNotBlank()) {
                append(": ")
                append(message)
            }
        }

        writeLog(finalMessage)
    }
}

fun <T> profileBlock(
    tag: String,
    block: () -> T
): T {
    val startTime = Clock.System.now().toEpochMilliseconds()
    // If block throws, the exception propagates and nothing is logged.
    val result = block()
    val duration = Clock.System.now().toEpochMilliseconds() - startTime
    // Runs of 3 ms or less are not logged; a 4 ms run logs "tag took 4 ms".
    if (duration > 3) {
        DevLogger.log(
            "PROFILER",
            "$tag took $duration ms"
        )
    }
    return result
}

@Composable
fun RecompositionLogger(tag: String) {
    // The remembered IntArray keeps the count across recompositions, and changing it does not
    // trigger another recomposition.
    val compositionCount = remember { intArrayOf(0) }
    // Runs after every successful composition of this component
    SideEffect {
        compositionCount[0] += 1
        DevLogger.log("PROFILER", "$tag recomposed ${compositionCount[0]} times")
    }
}

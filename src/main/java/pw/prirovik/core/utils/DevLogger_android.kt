/*
 * Sends debug messages to logcat under a fixed tag. getLogData, on the IO dispatcher, dumps this
 * process's logcat, drops lines that match any DevLogger.SPAM_FILTERS entry, and returns the last
 * 4000 lines as bytes.
 */
package pw.prirovik.core.utils

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun writeLog(message: String) {
    Log.d("PriroVikDevLog", message)
}

suspend fun getLogData(): ByteArray? = withContext(Dispatchers.IO) {
    try {
        // The -d flag dumps the current buffer and exits, so the read loop ends; --pid keeps only
        // this app's lines.
        val process = Runtime.getRuntime().exec("logcat -d -v time --pid=${android.os.Process.myPid()}")
        val reader = BufferedReader(InputStreamReader(process.inputStream))
        val logLines = mutableListOf<String>()
        var line: String?
        try {
            while (reader.readLine().also { line = it } != null) {
                if (DevLogger.SPAM_FILTERS.none { line!!.contains(it) }) {
                    logLines.add(line!!)
                }
            }
        } finally {
            reader.close()
            process.destroy()
        }

        val maxLines = 4000
        val truncatedString = logLines.takeLast(maxLines).joinToString("\n")
        // Returns null when no text is left after filtering; an exception returns its message as
        // bytes instead of null.
        if (truncatedString.isBlank()) {
            null
        } else {
            truncatedString.toByteArray()
        }
    } catch (e: Exception) {
        "Failed to retrieve Android logs: ${e.message}".toByteArray()
    }
}

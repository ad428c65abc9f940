/*
 * Runs an update check, logging and swallowing any exception so failures never reach the caller.
 */
package unnamed

import pw.prirovik.core.utils.DevLogger
import pw.prirovik.updater.data.UpdateRepository

suspend fun foregroundUpdateCheck() {
    try {
        UpdateRepository.checkForUpdates()
    } catch (e: Exception) {
        DevLogger.log("UPDATER", "Foreground update check failed: ${e.message}")
    }
}

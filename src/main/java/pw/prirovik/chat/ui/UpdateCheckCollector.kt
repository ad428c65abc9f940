package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.updater.data.UpdateRepository

/**
 * Collects the drawer-open signal and triggers an update check when the
 * drawer opens; failures are logged rather than propagated.
 */
internal object UpdateCheckCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Closing emits false and is ignored, so only drawer openings trigger a check.
        if (!value) return
        try {
            UpdateRepository.checkForUpdates()
        } catch (e: Exception) {
            // Logging instead of rethrowing keeps collection alive for later openings.
            DevLogger.log("UPDATER", "Drawer update check failed: ${e.message}")
        }
    }
}

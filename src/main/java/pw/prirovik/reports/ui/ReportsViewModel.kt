/*
 * Exposes the repository's report list as a state flow and starts server syncs, throttling manual
 * ones with a one-minute cooldown. Creation runs a silent sync. A later user refresh either shows
 * a wait notice or fetches. After a successful fetch it announces success in the language stored
 * in app preferences.
 */
package pw.prirovik.reports.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Clock
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.getLocalizedStrings
import pw.prirovik.reports.data.Report
import pw.prirovik.reports.data.ReportsRepository
import pw.prirovik.reports.data.ReportsRepositoryProvider

class ReportsViewModel(
    private val repository: ReportsRepository = ReportsRepositoryProvider.getInstance()
) : ViewModel() {

    /**
     * Keeps collecting upstream for 5 seconds after the last subscriber leaves, and starts as an
     * empty list.
     */
    val reports = repository.getReportsFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    /**
     * Epoch millis of the last finished fetch; 0 lets the first manual refresh through.
     */
    private var lastSyncTime = 0L
    private val syncCooldownMs = 60_000L

    init {
        refresh(silent = true)
    }

    fun refresh(silent: Boolean = false) {
        viewModelScope.launch {
            val now = Clock.System.now().toEpochMilliseconds()
            
            // Manual refreshes within the cooldown only show a wait notice
            if (!silent && now - lastSyncTime < syncCooldownMs) {
                val lang = getAppPreferences().getString("lang").firstOrNull() ?: "ru"
                val strings = getLocalizedStrings(lang)
                SnackbarManager.show(strings.pleaseWait)
                return@launch
            }

            val success = repository.fetchReportsFromServer()
            // Stamped whether or not the fetch succeeded, so a failed fetch also starts the
            // cooldown: a fetch ending at 10_000 blocks manual refreshes until 70_000.
            lastSyncTime = Clock.System.now().toEpochMilliseconds()
            if (success && !silent) {
                val lang = getAppPreferences().getString("lang").firstOrNull() ?: "ru"
                val strings = getLocalizedStrings(lang)
                SnackbarManager.show(strings.syncSuccess)
            }
        }
    }

    fun retryReport(report: Report) {
        repository.retryReport(report)
    }
}

/*
 * Loads one report by its id once, at creation, and exposes it as a read-only state flow that
 * stays null until the repository answers.
 */
package pw.prirovik.reports.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pw.prirovik.reports.data.Report
import pw.prirovik.reports.data.ReportsRepository
import pw.prirovik.reports.data.ReportsRepositoryProvider

class ReportDetailViewModel(
    private val reportId: String,
    private val repository: ReportsRepository = ReportsRepositoryProvider.getInstance()
) : ViewModel() {

    private val _report = MutableStateFlow<Report?>(null)
    val report = _report.asStateFlow()

    init {
        viewModelScope.launch {
            _report.value = repository.getReportById(reportId)
        }
    }

    fun retry() {
        // Does nothing while the report is still loading or was not found, because the value is
        // null then.
        _report.value?.let { repository.retryReport(it) }
    }
}

package pw.prirovik.reports.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.prirovik.reports.data.ReportsRepository
import pw.prirovik.reports.data.ReportsRepositoryProvider

class CreateReportViewModel(
    private val repository: ReportsRepository = ReportsRepositoryProvider.getInstance(),
) : ViewModel() {
    fun submitReport(
        category: String,
        description: String,
        images: List<ByteArray>,
        onSuccess: () -> Unit,
    ) {
        // onSuccess runs only if createReport returns without throwing, and neither runs once
        // viewModelScope is cancelled on clear.
        viewModelScope.launch {
            val buildVersion = "0.7.90"
            repository.createReport(category, description, buildVersion, imageBytesList = images)
            onSuccess()
        }
    }
}

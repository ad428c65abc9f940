/*
 * Sends a new report through the repository on a coroutine tied to the ViewModel's lifetime,
 * adding the build's app version.
 */
package pw.prirovik.reports.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.prirovik.BuildConfig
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
        viewModelScope.launch {
            // If createReport throws, onSuccess is skipped.
            repository.createReport(category, description, BuildConfig.APP_VERSION, imageBytesList = images)
            onSuccess()
        }
    }
}

/*
 * Declares storage access for reports: one flow of every report to observe, suspend lookups and
 * per-id updates, and a bulk clear.
 */
package pw.prirovik.reports.data

import kotlinx.coroutines.flow.Flow

interface ReportDao {
    fun getAllReportsFlow(): Flow<List<Report>>

    suspend fun getFailedReports(): List<Report>

    suspend fun getReportById(id: String): Report?

    suspend fun insert(report: Report)

    suspend fun insertAll(reports: List<Report>)

    suspend fun updateStatus(id: String, status: ReportStatus)

    suspend fun updateReadStatus(id: String, isRead: Boolean)

    suspend fun clearAll()
}

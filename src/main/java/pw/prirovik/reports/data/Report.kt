/*
 * Serializable record of one report; unless the caller says otherwise, a new report starts in
 * SENDING status, with no local images and unread by an admin.
 */
package pw.prirovik.reports.data

import kotlinx.serialization.Serializable

@Serializable
data class Report(
    val id: String,
    val category: String,
    val targetId: Int,
    val targetType: Int,
    val description: String,
    val version: String,
    val localImagePaths: List<String> = emptyList(),
    val status: ReportStatus = ReportStatus.SENDING,
    val createdAt: Long,
    val isReadByAdmin: Boolean = false
)

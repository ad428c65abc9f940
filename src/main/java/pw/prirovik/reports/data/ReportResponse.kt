/*
 * Holds one report decoded from JSON by kotlinx.serialization, mapping snake_case keys onto
 * camelCase properties.
 */
package pw.prirovik.reports.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is absent.
 */
@Serializable
data class ReportResponse(
    val id: String,
    val category: String,
    @SerialName("target_id") val targetId: Int,
    @SerialName("target_type") val targetType: Int,
    val description: String,
    val version: String,
    val read: Boolean,
    @SerialName("created_at") val createdAt: String,
)

/*
 * Serializable record whose only required field is hasUpdate; when decoding, the other four fall
 * back to empty strings or false if absent.
 */
package pw.prirovik.updater.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateResponse(
    val hasUpdate: Boolean,
    val latestVersion: String = "",
    val downloadUrl: String = "",
    val releaseNotes: String = "",
    val isMandatory: Boolean = false
)

/*
 * A serializable request body that carries a list of attachment ID strings.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class DeleteUploadsRequest(
    val attachmentIds: List<String>
)

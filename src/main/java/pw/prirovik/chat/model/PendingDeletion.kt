/*
 * Serializable record of a message to delete and whether deletion covers everyone.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class PendingDeletion(val messageId: String, val deleteForAll: Boolean)

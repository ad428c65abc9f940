/*
 * Serializable holder for a single message id, kept as a string rather than a number.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class UnpinMessageRequest(val messageId: String)

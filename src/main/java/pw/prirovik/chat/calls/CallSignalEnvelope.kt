/*
 * Serializable record that addresses an opaque string payload from one user's device to a specific
 * device of another user.
 */
package pw.prirovik.chat.calls

import kotlinx.serialization.Serializable

@Serializable
data class CallSignalEnvelope(
    val senderId: Int,
    val senderDeviceId: String,
    val targetUserId: Int,
    val targetDeviceId: String,
    val payload: String
)

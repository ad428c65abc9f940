/*
 * A serializable presence update holding an id, a Short status and an Instant.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class PresenceEventData(
    val id: Int,
    val status: Short,
    val ts: Instant,
)

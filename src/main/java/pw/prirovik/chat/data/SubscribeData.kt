/*
 * Serializable wrapper around one list of integer user ids; its JSON key is userIDs by default.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class SubscribeData(val userIDs: List<Int>)

/*
 * Serializable reply pairing a room id with an integer relation value.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class MembershipUpdateResponse(val roomId: Int, val relation: Int)

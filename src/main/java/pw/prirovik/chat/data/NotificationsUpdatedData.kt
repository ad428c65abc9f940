/*
 * Serializable payload carrying an integer id, a type string and an alarms flag.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsUpdatedData(val id: Int, val type: String, val alarms: Boolean)

/*
 * Serializable payload pairing an integer id and type string with note text.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class NoteRequest(val id: Int, val type: String, val note: String)

/*
 * Brings the locally stored pinned messages for one contact into line with the server's list. A
 * GET asks for pins by room or by user, and the body is decoded. Stored pins whose ids the server
 * no longer reports are deleted, then every server pin is inserted. Any failure is logged and
 * swallowed, so callers never see an exception.
 */
package pw.prirovik.chat.data

import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.decodeFromString
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.PinnedMessage
import pw.prirovik.core.network.appJson
import pw.prirovik.core.utils.DevLogger

internal class PinnedMessageSync(
    private val repository: ChatRepository,
    private val contact: Contact
) {
    suspend fun sync() {
        try {
            val response: HttpResponse = repository.client.get("/get-pinned-messages") {
                // A positive roomId marks a room chat, so the room id is sent; zero or a negative
                // value falls back to the contact's user id.
                if (contact.roomId > 0) {
                    parameter("room_id", contact.roomId)
                } else {
                    parameter("user_id", contact.userId)
                }
            }

            if (!response.status.isSuccess()) {
                throw Exception("sendMessage server returned ${response.status.value}:${response.bodyAsText()}")
            }

            val bodyText = response.bodyAsText().trim()
            // A literal null or a blank body counts as no pins, so the server returning nothing
            // clears every stored pin below.
            val pinnedNetworkMessages: List<NetworkPinnedMessage> = if (bodyText == "null" || bodyText.isEmpty()) {
                emptyList()
            } else {
                appJson.decodeFromString<List<NetworkPinnedMessage>>(bodyText)
            }

            // Only the first emission of the DAO flow is taken, as a snapshot; a flow that ends
            // without emitting gives an empty list.
            val currentDbPinned = repository.messageDao.getPinnedMessagesForContact(contact.id).firstOrNull() ?: emptyList()

            val serverPinId = pinnedNetworkMessages.map { it.id }.toSet()
            // Pins are matched by pin id: stored pins 1 and 2 against server pins 2 and 3 delete
            // pin 1, then insert both 2 and 3.
            val toDelete = currentDbPinned.filter { it.pin.id !in serverPinId }

            toDelete.forEach { removeRecord ->
                repository.messageDao.deletePinnedMessage(removeRecord.pin.messageId, contact.id)
            }

            pinnedNetworkMessages.forEach { networkMsg ->
                repository.messageDao.insertPinnedMessage(
                    PinnedMessage(
                        id = networkMsg.id,
                        messageId = networkMsg.messageId,
                        contactId = contact.id,
                        isGlobal = networkMsg.global,
                        pinnedAt = networkMsg.pinnedAt
                    )
                )
            }
        } catch (e: Exception) {
            // An exception from the request, the decoding or a DAO call stops the sync at that
            // step, and deletes already made are not undone.
            DevLogger.log("PIN SYNC ERROR: Exception caught -> ${e::class.simpleName}: ${e.message}")
        }
    }
}

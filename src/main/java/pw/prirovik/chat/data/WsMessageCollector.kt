/*
 * Routes each incoming WebSocket message to a ChatRepository handler chosen by its type string,
 * passing only the data payload. Chat, contact, presence and note events each have their own
 * handler. Nine call-signaling types share a single handler. An "error" message is shown to the
 * user as a long snackbar, and any unlisted type is ignored without error. As a FlowCollector, it
 * receives its messages when a flow of WSMsg is collected into it.
 */
package pw.prirovik.chat.data

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.core.utils.SnackbarDuration
import pw.prirovik.core.utils.SnackbarManager

internal class WsMessageCollector(
    private val repository: ChatRepository
) : FlowCollector<WSMsg> {
    /**
     * Flow collection calls emit once per message and waits for it to return, so handlers run one
     * at a time, in the order messages arrive.
     */
    override suspend fun emit(msg: WSMsg) {
        when (msg.type) {
            "message" -> repository.handleIncomingMessage(msg.data)
            "message-pinned" -> repository.handleMessagePinned(msg.data)
            "message-unpinned" -> repository.handleMessageUnpinned(msg.data)
            "reaction" -> repository.handleIncomingReaction(msg.data)
            "removed-reaction" -> repository.handleRemovedReaction(msg.data)
            "messages-deleted" -> repository.handleMessagesDeleted(msg.data)
            "messages-cleared" -> repository.handleMessagesCleared(msg.data)
            "messages-got-read" -> repository.handleMessagesGotRead(msg.data)
            "presence" -> repository.handlePresence(msg.data)
            "append-contact" -> repository.handleAppendContact(msg.data)
            "notifications-updated" -> repository.handleNotificationsUpdated(msg.data)
            "contact-removed" -> repository.handleContactRemoved(msg.data)
            "contact-blocked" -> repository.handleContactBlocked(msg.data)
            "membership-updated" -> repository.handleMembershipUpdated(msg.data)
            "note-updated" -> repository.handleNoteUpdated(msg.data)
            "offer", "answer", "candidate", "video-toggled", "request-offer", "end", "answered-elsewhere", "ping-offer", "busy" -> {
                // The call-signal handler gets only msg.data, not the type string that selected
                // this branch.
                repository.handleIncomingCallSignal(msg.data)
            }
            "error" -> {
                // The raw error payload goes straight into the snackbar text, prefixed with "WS
                // Error: ".
                SnackbarManager.show(
                    "WS Error: ${msg.data}",
                    duration = SnackbarDuration.Long
                )
            }
            else -> {
            }
        }
    }
}

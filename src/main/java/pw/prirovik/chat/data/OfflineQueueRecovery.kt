/*
 * Retries work left over from offline use once the connection comes back, and is called with each
 * new connection state. It acts only on Connected: it first syncs pending deletions, waits three
 * seconds, then resends each pending message for the stored user ID. Each resend goes through
 * retryMessage with the contact found from the message's chat ID.
 */
package pw.prirovik.chat.data

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.DevLogger

internal class OfflineQueueRecovery(
    private val repository: ChatRepository
) {
    suspend operator fun invoke(state: ConnectionState) {
        if (state is ConnectionState.Connected) {
            try {
                repository.syncPendingDeletions()

                // Three-second pause after syncing deletions and before any message is resent.
                delay(3000)

                // With no stored user ID, recovery stops here, after deletions are already synced.
                val myId = getAppPreferences().getInt("userID").firstOrNull() ?: return

                val stuckMessages = repository.messageDao.getPendingMessages(myId)
                if (stuckMessages.isNotEmpty()) {
                    DevLogger.log("AUTO-RECOVERY", "Found ${stuckMessages.size} stuck messages. Pushing to queue...")
                    for (msg in stuckMessages) {
                        // A room message with roomId 7 maps to "r_7"; with roomId 0 or below it
                        // maps to "u_" plus receiverId, such as "u_42".
                        val chatId = if (msg.roomId > 0) "r_${msg.roomId}" else "u_${msg.receiverId}"
                        // Messages whose contact is missing are skipped and stay pending.
                        val contact =
                            repository.contactDao.getContactById(chatId) ?: continue

                        repository.retryMessage(msg.id, contact)
                        // Spaces resends 150 ms apart instead of sending them all at once.
                        delay(150)
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is logged and rethrown.
                DevLogger.log("AUTO-RECOVERY", "Recovery paused due to network disconnect.")
                // This catch must come before the Exception catch, because CancellationException
                // is itself an Exception and would otherwise be swallowed.
                throw e
            } catch (e: Exception) {
                // Other errors end this pass without being rethrown.
                DevLogger.log("AUTO-RECOVERY", "Failed to process offline queue: ${e.message}")
            }
        }
    }
}

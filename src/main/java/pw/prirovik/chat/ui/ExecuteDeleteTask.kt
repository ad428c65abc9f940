/*
 * Deletes failed messages one by one, deletes the rest in one batch call using deleteForAll, then
 * leaves selection mode.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.data.MessageWithRelations

internal class ExecuteDeleteTask(
    private val failedMsgs: List<MessageWithRelations>,
    private val normalIds: List<String>,
    private val model: ChatWallViewModel,
    private val deleteForAll: Boolean
) {
    suspend fun run() {
        for (msg in failedMsgs) model.repository.deleteFailedMessage(msg)
        if (normalIds.isNotEmpty()) model.repository.deleteMessages(normalIds, deleteForAll)
        model.exitSelectionMode()
    }
}

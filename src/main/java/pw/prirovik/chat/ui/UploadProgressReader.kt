package pw.prirovik.chat.ui

import androidx.compose.runtime.State
import pw.prirovik.chat.data.MessageWithRelations

/**
 * Provides upload progress for a message
 *
 * @param uploadProgressMapState The map providing upload progress for each message.
 * @param item The message whose upload progress is read.
 */
internal class UploadProgressReader(
    private val uploadProgressMapState: State<Map<String, Float>>,
    private val item: MessageWithRelations,
) : () -> Float {
    /**
     * A message with no map entry reads as 0f, the same as not started.
     */
    override fun invoke(): Float = uploadProgressMapState.value[item.message.id] ?: 0f
}

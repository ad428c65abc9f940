package pw.prirovik.chat.data

import io.ktor.client.content.ProgressListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import pw.prirovik.chat.model.Message
import pw.prirovik.core.utils.DevLogger

private class UploadProgressListener(
    private val lastEmittedProgress: Ref.FloatRef,
    private val repository: ChatRepository,
    private val localMessage: Message
) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // An unknown or zero length reports no progress and avoids dividing by zero.
        if (contentLength != null && contentLength > 0) {
            val progress = bytesSentTotal.toFloat() / contentLength
            // Emits only after at least 2 points of progress, or at completion, so fifty updates
            // at most.
            if (progress - lastEmittedProgress.element >= 0.02f || progress >= 1.0f) {
                lastEmittedProgress.element = progress
                repository.uploadProgressFlow.update { currentMap ->
                    currentMap + (localMessage.id to progress)
                }
                DevLogger.log("UPLOAD_WORKER", "Background Message ${localMessage.id}: $bytesSentTotal/$contentLength bytes sent")
            }
        }
    }
}

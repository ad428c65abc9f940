/*
 * Reports one message's upload progress into the repository's progress flow, throttled to steps of
 * at least 2 percent.
 */
package pw.prirovik.chat.data

import io.ktor.client.content.ProgressListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pw.prirovik.chat.model.Message
import pw.prirovik.core.utils.DevLogger

/**
 * lastEmittedProgress is passed in as a shared reference, so the last reported fraction persists
 * between calls.
 */
internal class UploadProgressListener(
    private val lastEmittedProgress: Ref.FloatRef,
    private val repository: ChatRepository,
    private val localMessage: Message
) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // An unknown or zero length reports nothing.
        if (contentLength != null && contentLength > 0) {
            val progress = bytesSentTotal.toFloat() / contentLength
            // Example: after 0.10, a progress of 0.115 is skipped and 0.121 is emitted, and
            // reaching 1.0 always emits.
            if (progress - lastEmittedProgress.element >= 0.02f || progress >= 1.0f) {
                lastEmittedProgress.element = progress
                repository.uploadProgressFlow.update {
                    it + (localMessage.id to progress)
                }
                DevLogger.log("UPLOAD", "Message ${localMessage.id}: $bytesSentTotal/$contentLength bytes sent ($progress)")
            }
        }
    }
}

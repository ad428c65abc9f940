/*
 * Press handler for a hold-to-record mic button: a press starts recording, and on release the hold
 * time decides the outcome. A hold under one second shows a hint and cancels the recorder once a
 * full second has passed since the press. A longer hold that ends in a normal release stops the
 * recording, adds it as an attachment and sends it, while a cancelled gesture discards it.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.core.utils.AudioRecorder
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.AppStrings

internal class MicPressHandler(
    private val audioRecorder: AudioRecorder,
    private val strings: AppStrings,
    private val scope: CoroutineScope,
    private val isRecording: MutableState<Boolean>,
    private val onAddAttachments: (List<PendingAttachment>) -> Unit,
    private val onSend: (String) -> Unit,
    private val hasAutoCapitalized: MutableState<Boolean>,
) {
    /**
     * Delayed cancel left by a too-short hold; a new press joins it first, so that cancel cannot
     * hit the new recording.
     */
    private var pendingCancel: Job? = null
    suspend fun PressGestureScope.invoke(offset: Offset) {
        isRecording.value = true
        pendingCancel?.join()
        audioRecorder.startRecording()

        // Record start time to check if user held for long enough
        val startTime = Clock.System.now().toEpochMilliseconds()
        // Suspends until the pointer lifts, and returns false when the gesture is cancelled
        // instead of released.
        val isSuccess = tryAwaitRelease()
        val holdDuration = Clock.System.now().toEpochMilliseconds() - startTime
        isRecording.value = false
        val minHoldDurationMs = 1000L
        if (holdDuration < minHoldDurationMs) {
            // User released too early, show a hint
            SnackbarManager.show(strings.holdMicButton)
            // Release the microphone after the minimum duration
            val holdDurationLeft = minHoldDurationMs - holdDuration
            pendingCancel = scope.launch(Dispatchers.Default) {
                if (holdDurationLeft > 0) {
                    // Example: released after 400 ms, so the cancel waits the remaining 600 ms.
                    delay(holdDurationLeft)
                }
                audioRecorder.cancelRecording()
            }
        } else {
            // User held long enough, send the voice message
            if (isSuccess) {
                val recording = audioRecorder.stopRecording()
                if (recording != null) {
                    // Both delayed steps run on the given scope, so they continue after this
                    // gesture call returns.
                    scope.launch {
                        delay(300)
                        onAddAttachments(listOf(recording))
                        delay(500)
                        onSend("") // Send with empty text, just the voice attachment
                        hasAutoCapitalized.value = false
                    }
                }
            } else {
                audioRecorder.cancelRecording()
            }
        }
    }
}

package pw.prirovik.chat.calls

import androidx.compose.runtime.MutableState
import pw.prirovik.chat.model.Contact

/**
 * Each helper reads state.value when it is called, so a call made during composition subscribes
 * that scope to the state and recomposes it on change. The result is the value at that moment, not
 * a live view.
 */
private fun callScreenFlag(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeVideoQuality(state: androidx.compose.runtime.State<VideoQuality>): VideoQuality = state.value

private fun activeContact(state: androidx.compose.runtime.State<Contact?>): Contact? = state.value

/**
 * Writing value notifies every scope that read this state, so they recompose. Passing null is
 * allowed and leaves no active contact.
 */
private fun setActiveContact(state: MutableState<Contact?>, value: Contact?) {
    state.value = value
}

private fun activeFlag6(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeCallState(state: androidx.compose.runtime.State<CallState>): CallState = state.value

private fun videoTrackA(state: androidx.compose.runtime.State<NativeVideoTrack?>): NativeVideoTrack? = state.value

private fun videoTrackB(state: androidx.compose.runtime.State<NativeVideoTrack?>): NativeVideoTrack? = state.value

private fun activeFlag10(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag11(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag12(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag13(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag14(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag15(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag16(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun globalCallState(state: androidx.compose.runtime.State<CallState>): CallState = state.value

private fun globalContact(state: androidx.compose.runtime.State<Contact?>): Contact? = state.value

private fun globalFlag2(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun globalFlag3(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

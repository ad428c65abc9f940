/*
 * Marks global mute only when the setting is 1; null unmutes.
 */
package pw.prirovik.chat.ui

private suspend fun ChatViewModel.handleGlobalMute(muteSetting: Int?) {
    _isGlobalMuted.value = muteSetting == 1
}

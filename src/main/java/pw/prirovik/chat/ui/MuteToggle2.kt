package pw.prirovik.chat.ui

/** Single-expression shim: `::function` reference toggling the global mute flag. */
fun muteToggle2(viewModel: ChatViewModel): () -> Unit = viewModel::toggleGlobalMute

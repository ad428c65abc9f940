package pw.prirovik.chat.ui

/** Single-expression shim: `::function` reference toggling the global mute flag. */
fun muteToggle1(viewModel: ChatViewModel): () -> Unit = viewModel::toggleGlobalMute

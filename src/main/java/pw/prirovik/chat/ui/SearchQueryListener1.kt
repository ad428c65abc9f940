package pw.prirovik.chat.ui

/** Single-expression shim: `::function` reference forwarding search query changes. */
fun searchQueryListener1(viewModel: ChatViewModel): (String) -> Unit =
    viewModel::onSearchQueryChanged

package pw.prirovik.chat.ui

import pw.prirovik.chat.model.ShortContact

private suspend fun ChatViewModel.handleDeepLinkUser(s: String) {
    val isUserLink = s.startsWith("u_")
    // A "u_" prefix fills uId, any other two-character prefix fills rId; unparsable numbers become
    // 0.
    val uId = if (isUserLink) s.drop(2).toIntOrNull() ?: 0 else 0
    val rId = if (!isUserLink) s.drop(2).toIntOrNull() ?: 0 else 0

    // Build a minimal ShortContact from the link and let the repository resolve it.
    val discoveredContact =
        repository.findContact(ShortContact(s, uId, rId))
    if (discoveredContact != null) {
        onContactSelected(discoveredContact)
        // The link is cleared only once a contact was found.
        pw.prirovik.core.utils.DeepLinkManager
            .clear()
    }
}

package pw.prirovik.chat.ui

private suspend fun ChatViewModel.handleInviteSearch(s: String) {
    val rawMembers = _rawRoomMembers.value
    val memberIds = rawMembers.map { it.userId }.toSet()

    if (s.length < 3) {
        // Short queries show friends who are not yet room members
        _inviteSearchResults.value =
            currentFriendShortContacts.filter { it.userId !in memberIds }
        return
    }

    val localResults = repository.searchLocalContacts(s)
    // Local matches also drop non-positive user IDs; the short-query friend list is filtered only
    // by membership.
    _inviteSearchResults.value =
        localResults.filter { it.userId > 0 && it.userId !in memberIds }

    // Search the server as well
    repository.searchRemote(s)
}

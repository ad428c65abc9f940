package pw.prirovik.chat.ui

private suspend fun ChatViewModel.handleSearchQuery(s: String) {
    // Queries shorter than three characters clear the results.
    if (s.length < 3) {
        _cachedLocalResults = emptyList()
        _searchResults.value = emptyList()
        return
    }

    val localResults = repository.searchLocalContacts(s)
    // Cached so remote results arriving later can be merged after these local ones.
    _cachedLocalResults = localResults

    // Show local results immediately
    _searchResults.value = localResults

    // Search the server as well
    repository.searchRemote(s)
}

/*
 * Keeps the current user's uploads from the repository and exposes them as a sorted list, a
 * selection set, storage totals and loading or deleting flags for a storage screen. The raw list
 * and the chosen sort option are combined into the sorted view, and the raw list together with the
 * selected ids gives the totals. Creating the view model starts a load. Deleting acts on the ids
 * selected at call time and changes local state only after the repository reports success.
 */
package pw.prirovik.appSettings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pw.prirovik.chat.data.ChatRepository
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.data.NetworkUploadItem

class StorageManagerViewModel(
    private val repository: ChatRepository = ChatRepositoryProvider.getInstance()
) : ViewModel() {

    private val _rawUploads = MutableStateFlow<List<NetworkUploadItem>>(emptyList())

    private val _currentSort = MutableStateFlow(SortOption.DATE_DESC)
    val currentSort: StateFlow<SortOption> = _currentSort.asStateFlow()

    /**
     * Recomputed whenever the raw list or the sort option changes. With Lazily, it shows an empty
     * list until the first collector arrives and keeps running after that. The sorts are stable,
     * so items with equal keys keep the order of the raw list.
     */
    val uploads: StateFlow<List<NetworkUploadItem>> = combine(
        _rawUploads,
        _currentSort
    ) { list, sort ->
        when (sort) {
            SortOption.DATE_DESC -> list.sortedByDescending { it.date }
            SortOption.DATE_ASC -> list.sortedBy { it.date }
            SortOption.SIZE_DESC -> list.sortedByDescending { it.size }
            SortOption.SIZE_ASC -> list.sortedBy { it.size }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList()
    )

    private val _selectedIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedIds: StateFlow<Set<String>> = _selectedIds.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isDeleting = MutableStateFlow(false)
    val isDeleting: StateFlow<Boolean> = _isDeleting.asStateFlow()

    private val _diskLimit = MutableStateFlow(0L)
    val diskLimit: StateFlow<Long> = _diskLimit.asStateFlow()

    /**
     * Sizes are summed as Long.
     */
    val totalQuotaUsed: StateFlow<Long> = _rawUploads.map { list ->
        list.sumOf { it.size.toLong() }
    }.stateIn(viewModelScope, SharingStarted.Lazily, 0L)

    /**
     * Selected ids with no matching item add nothing, so a size of 12 and 30 with only the first
     * selected gives 12.
     */
    val selectedSize: StateFlow<Long> = _rawUploads.combine(_selectedIds) { list, ids ->
        list.filter { it.id in ids }.sumOf { it.size.toLong() }
    }.stateIn(viewModelScope, SharingStarted.Lazily, 0L)

    init {
        loadUploads()
    }

    private fun loadUploads() {
        viewModelScope.launch {
            _isLoading.value = true
            val response = repository.getMyUploads()
            // On a null response the previous list and limit are kept, but loading still ends.
            if (response != null) {
                _rawUploads.value = response.items
                // The limit is scaled by 1024, so a reported 500 is stored as 512000.
                _diskLimit.value = response.diskLimit * 1024L
            }
            _isLoading.value = false
        }
    }

    fun setSortOption(option: SortOption) { _currentSort.value = option }

    fun toggleSelection(id: String) {
        // Builds a new set rather than changing the current one, so the StateFlow sees a changed
        // value and emits it.
        val current = _selectedIds.value.toMutableSet()
        if (current.contains(id)) current.remove(id) else current.add(id)
        _selectedIds.value = current
    }

    fun deleteSelected(onSuccess: () -> Unit) {
        // Takes a snapshot of the ids before launching, and an empty selection never starts a
        // request.
        val toDelete = _selectedIds.value.toList()
        if (toDelete.isEmpty()) return

        viewModelScope.launch {
            _isDeleting.value = true
            val success = repository.deleteUploads(toDelete)
            if (success) {
                _rawUploads.value = _rawUploads.value.filter { it.id !in toDelete }
                // Clears the whole selection, including ids selected while the request ran. On
                // failure the list and selection stay as they were and onSuccess is not called.
                _selectedIds.value = emptySet()
                onSuccess()
            }
            _isDeleting.value = false
        }
    }

    fun refresh() = loadUploads()
}

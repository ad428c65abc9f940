package pw.prirovik.chat.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.ui.components.ChatTopBar
import pw.prirovik.chat.ui.components.ConnectionBanner
import pw.prirovik.localization.localStrings

// Chat list column: top bar, connection banner and the list itself.
@Composable
@Suppress("LongParameterList")
private fun ChatScreenContent(
    model: ChatViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    contentState: State<String>,
    contentIsCallActiveState: State<Boolean>,
    contentConnectionState: State<ConnectionState>,
    contentFilterState: State<List<String>>,
    contentSortState: State<SortOption>,
    contentPendingState: State<Map<String, Int>>,
    contentTypingState: State<Set<String>>,
    contentPresenceState: State<Map<String, PresenceState>>,
    contentDraftState: State<Map<String, String>>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val titleText = chatTitle(contentState)
        val isCallActive = isCallActive(contentIsCallActiveState)
        ChatTopBar(
            title = titleText,
            onSearchClick = model::onSearchQueryChanged,
            onMenuClick = { scope.launch { drawerState.open() } },
            isCallActive = isCallActive,
            onCallEndRequested = model::onHangup,
        )

        ConnectionBanner(
            connectionState = connectionState(contentConnectionState),
        )

        ChatListContentWrapper(
            model = model,
            contentState = contentState,
            contentFilterState = contentFilterState,
            contentSortState = contentSortState,
            contentPendingState = contentPendingState,
            contentTypingState = contentTypingState,
            contentPresenceState = contentPresenceState,
            contentDraftState = contentDraftState,
        )
    }
}

// Detail pane of the two-pane layout: the selected chat, or a placeholder when none is selected.
@Composable
@Suppress("LongParameterList")
private fun ChatDetailPane(
    model: ChatViewModel,
    contentState: State<Contact?>,
    onCallStarted: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedContact = selectedContact(contentState)
    if (selectedContact != null) {
        // Keying on the contact id discards ChatWallScreen's remembered state when the selection
        // changes, so one chat's state never carries over into another's.
        key(selectedContact.id) {
            // Passes true for the positional flag. The single-pane ChatDetailContent passes false
            // for it.
            ChatWallScreen(
                selectedContact,
                true,
                { model.onContactSelected(null) },
                { c -> model.onEditContactClicked(c) },
                {
                    // The selection is read again when the call is requested.
                    CallManager.prepareOutgoingCall(selectedContact(contentState)!!)
                    onCallStarted()
                },
                onDismiss,
                { newContact -> model.onContactSelected(newContact) },
            )
        }
        // Returning here keeps the placeholder from being drawn under the chat.
        return
    }

    // Shown only when no contact is selected. It fills the pane and centres the hint text.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = localStrings.current.selectChatPlaceholder,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

// Single-pane content: the chat list when no contact is selected, otherwise that contact's chat.
@Composable
@Suppress("LongParameterList")
private fun AnimatedContentScope.ChatDetailContent(
    model: ChatViewModel,
    onCallStarted: () -> Unit,
    onDismiss: () -> Unit,
    contentState: State<String>,
    contentFilterState: State<List<String>>,
    contentSortState: State<SortOption>,
    contentPendingState: State<Map<String, Int>>,
    contentTypingState: State<Set<String>>,
    contentPresenceState: State<Map<String, PresenceState>>,
    contentDraftState: State<Map<String, String>>,
    selectedContact: Contact?,
) {
    // A null selection means the list is shown full-size in place of a chat.
    if (selectedContact == null) {
        ChatListContentWrapper(
            model = model,
            contentState = contentState,
            contentFilterState = contentFilterState,
            contentSortState = contentSortState,
            contentPendingState = contentPendingState,
            contentTypingState = contentTypingState,
            contentPresenceState = contentPresenceState,
            contentDraftState = contentDraftState,
            modifier = Modifier.fillMaxSize(),
        )
        // Returning keeps the list and a chat wall from being composed together.
        return
    }

    ChatWallScreen(
        selectedContact,
        false,
        { model.onContactSelected(null) },
        { c -> model.onEditContactClicked(c) },
        {
            // Uses the contact captured at composition rather than re-reading state. The call is
            // prepared before onCallStarted runs.
            CallManager.prepareOutgoingCall(selectedContact)
            onCallStarted()
        },
        onDismiss,
        { newContact -> model.onContactSelected(newContact) },
    )
}

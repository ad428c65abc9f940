package pw.prirovik.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pw.prirovik.chat.calls.GlobalCallBar
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.chat.ui.components.ChatTopBar
import pw.prirovik.chat.ui.components.ConnectionBanner
import pw.prirovik.theme.colors.brandColor

// Header of the chat screen: call bar, optional top bar and connection banner.
@Composable
private fun ChatScreenTopContent(
    showHeader: Boolean,
    highlighted: Boolean,
    onCallBarClick: () -> Unit,
    showTopBar: Boolean,
    model: ChatViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    titleState: State<String>,
    isSearchingState: State<Boolean>,
    connectionState: State<ConnectionState>
) {
  // When showHeader is false nothing is drawn, including the call bar and the status-bar inset.
  if (!showHeader) return

  // Background comes before the status-bar inset padding, so the color fills the area behind the
  // status bar while the children start below it. Swapping the two would leave the inset
  // uncolored. When highlighted, a fixed color replaces brandColor.
  Column(
      modifier = Modifier
          .fillMaxWidth()
          .background(if (highlighted) Color(0xFF34A853) else brandColor)
          .windowInsetsPadding(WindowInsets.statusBars),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    GlobalCallBar(onClick = { onCallBarClick() })

    if (showTopBar) {
      // DrawerState.open suspends, so it runs in the caller's scope rather than inside the click
      // lambda.
      ChatTopBar(
          title = titleState.value,
          onSearchChanged = model::onSearchChanged,
          onMenuClicked = { scope.launch { drawerState.open() } },
          isSearching = isSearchingState.value,
          onCancelSearch = model::onMenuClicked,
      )
      // The connection banner is shown only together with the top bar.
      ConnectionBanner(state = connectionState.value)
    }
  }
}

@Composable
private fun ChatListContentWrapper(
    model: ChatViewModel,
    titleState: State<String>,
    shortContactsState: State<List<ShortContact>>,
    contactsState: State<List<Contact>>,
    countState: State<Int>,
    selectedContactState: State<Contact?>,
    filterState: State<ChatFilter>,
    totalState: State<Int>,
    modifier: Modifier = Modifier
) {
  // The selected contact id is null when no contact is selected.
  ChatListArea(
      modifier = modifier,
      title = titleState.value,
      searchResults = shortContactsState.value,
      contacts = contactsState.value,
      totalContacts = countState.value,
      selectedContactId = selectedContactState.value?.id,
      selectedFilter = filterState.value,
      filterContactsTotal = totalState.value,
      onFilterSelected = model::onFilterSelected,
      onEditContact = model::onEditContactClicked,
      onContactSelected = model::onContactSelected,
      onSearchResultClicked = model::onSearchResultClicked,
      onCreateRoom = model::openCreateRoomDialog,
      onCreateSyncRoom = model::forceRefreshContacts,
  )
}

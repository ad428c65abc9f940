package pw.prirovik.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pw.prirovik.chat.calls.CallState
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.ui.components.ContactListItem
import pw.prirovik.core.utils.UniversalScrollbar
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor

/**
 * The contact list. Shows a "no contacts" empty state with a refresh button, or the
 * contacts as a scrollable list with a scrollbar.
 *
 * @param modifier       Modifier applied to the outer [Box].
 * @param contacts       The full list of contacts to display.
 * @param myId           The current user's id, passed on to each list item.
 * @param activeEditId   The id of the contact currently being edited, if any.
 * @param onEditClick    Called when the user starts editing a contact.
 * @param onContactClick Called when the user taps a contact tile.
 * @param onRefreshClick Called when the user taps the refresh button in the empty state.
 */
@Composable
fun ContactList(
    modifier: Modifier = Modifier,
    contacts: List<Contact>,
    myId: Int,
    activeEditId: String?,
    onEditClick: (Contact) -> Unit,
    onContactClick: (Contact) -> Unit,
    onRefreshClick: () -> Unit
) {
    // The refresh button is shown only for an empty list, so onRefreshClick is never called while
    // contacts are listed.
    if (contacts.isEmpty()) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = localStrings.current.noContacts,
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(16.dp))
                Button(
                    onClick = onRefreshClick,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = brandColor),
                    content = { Text(localStrings.current.refresh, color = Color.White) }
                )
            }
        }
    } else {
        // The scroll state is remembered only inside this branch, so when the list becomes empty
        // it is dropped and the list reopens at the top. The column and the scrollbar share it,
        // which keeps the thumb in step with the content.
        val listState = rememberScrollState()

        // The Box lets the scrollbar lie over the right edge of the list instead of taking space
        // beside it.
        Box(modifier = modifier.fillMaxSize()) {
            // A scrolling Column composes every contact at once rather than lazily. The padding
            // comes after verticalScroll, so the 16 dp gap scrolls with the content and appears
            // below the last item.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(listState)
                    .padding(bottom = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each lambda captures its own contact, so the callbacks report the tile that was
                // tapped. A tile is marked as editing only when its id equals activeEditId.
                contacts.forEach { contact ->
                    ContactListItem(
                        contact = contact,
                        myId = myId,
                        isEditing = activeEditId == contact.id,
                        onEditClick = { onEditClick(contact) },
                        onClick = { onContactClick(contact) }
                    )

                    // A divider follows every item, including the last one.
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = Color.LightGray
                    )
                }
            }

            // Scrollbar for the contact list
            UniversalScrollbar(
                scrollState = listState,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(vertical = 4.dp),
                thumbColor = Color.DarkGray.copy(alpha = 0.5f)
            )
        }
    }
}

/**
 * Reads the current [CallState] value from [state].
 *
 * @param state The [State] holding the current [CallState].
 * @return The current [CallState] value.
 */
private fun chatScreenCallState(state: State<CallState>): CallState = state.value

/**
 * Reads the current contact list from [state].
 *
 * @param state The [State] holding the full contact list.
 * @return The current list of [Contact] values.
 */
private fun chatScreenContacts(state: State<List<Contact>>): List<Contact> = state.value

/**
 * Reads the current integer value from [state].
 *
 * @param state The [State] holding the integer value.
 * @return The current value as an [Int].
 */
private fun chatScreenCount(state: State<Int>): Int = state.value

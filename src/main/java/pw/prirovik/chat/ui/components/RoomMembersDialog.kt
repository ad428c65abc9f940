/*
 * Shows a modal that lists a room's members, or its blacklist, and applies bulk actions to a
 * selection of them. The caller owns all state: the search text, the member list, the selection
 * and the busy flag arrive as parameters, and every change goes back out through callbacks. Member
 * rows and selection chips receive onToggleMember, and the bottom chips turn the current selection
 * into one MemberBulkAction passed to onBulkAction. While isManaging is true, dismissal is
 * blocked, the search field and chips are disabled, and a spinner stands in for the close icon.
 * Messages from the shared SnackbarManager appear in a host inside the dialog.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.chat.ui.MemberBulkAction
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.colors.maroon
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.search

@Composable
fun RoomMembersDialog(
    searchQuery: String,
    roomMembers: List<ShortContact>,
    selectedMembers: List<ShortContact>,
    isManaging: Boolean,
    isBlacklistMode: Boolean,
    myLevel: Short,
    onSearchQueryChange: (String) -> Unit,
    onToggleMember: (ShortContact) -> Unit,
    onDismiss: () -> Unit,
    onBulkAction: (MemberBulkAction) -> Unit,
    onChatClick: (ShortContact) -> Unit,
) {
    val strings = localStrings.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, the effect starts once when the dialog enters composition and is cancelled
    // when it leaves, so messages are collected only while the dialog is shown. Because
    // showSnackbar suspends until the current snackbar is dismissed, messages are shown one after
    // another.
    LaunchedEffect(Unit) {
        SnackbarManager.messages.collect { message ->
            snackbarHostState.showSnackbar(message.text)
        }
    }

    // Блокируем закрытие кликом по кнопке или вне области при работе
    Dialog(
        onDismissRequest = { if (!isManaging) onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = !isManaging,
            dismissOnClickOutside = !isManaging,
            usePlatformDefaultWidth = false
        )
    ) {
        // usePlatformDefaultWidth = false lets this surface take 90% of the window width and 85%
        // of its height instead of the platform dialog width. The clip keeps the white content
        // inside the 12dp rounded corners.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.85f)
                .clip(RoundedCornerShape(12.dp)),
            color = Color.White
        ) {
            // The Box lets the SnackbarHost sit on top of the bottom of the Column, over the list
            // or the action bar.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Header
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = if (isBlacklistMode) strings.blacklist else strings.members,
                            modifier = Modifier.weight(1f),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // Swapping the close icon for a spinner removes the only tap target that
                        // closes the dialog, which matches the disabled back-press and
                        // outside-click dismissal while work runs.
                        if (isManaging) {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = brandColor, strokeWidth = 2.dp)
                        } else {
                            Icon(ChatImages.close, "Close", modifier = Modifier.size(24.dp).clickable { onDismiss() }, tint = Color.Gray)
                        }
                    }

                    // Search...
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(ChatImages.search, "Search", modifier = Modifier.size(20.dp), tint = Color.Gray)
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            // The hint is drawn in the same Box underneath the text field and only
                            // while the query is empty, so it disappears with the first typed
                            // character.
                            if (searchQuery.isEmpty()) Text(strings.searchMembers, color = Color.LightGray, fontSize = 16.sp)
                            // The field is disabled while isManaging, so the query cannot change
                            // during a bulk operation.
                            BasicTextField(
                                value = searchQuery,
                                onValueChange = onSearchQueryChange,
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !isManaging,
                                textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                                singleLine = true,
                                cursorBrush = SolidColor(brandColor)
                            )
                        }
                        // The clear icon is hidden both for an empty query and while managing.
                        // Clearing sends an empty string through the same callback the field uses.
                        if (searchQuery.isNotEmpty() && !isManaging) {
                            Icon(ChatImages.close, "Clear", modifier = Modifier.size(18.dp).clickable { onSearchQueryChange("") }, tint = Color.Gray)
                        }
                    }

                    HorizontalDivider(modifier = Modifier.padding(top = 8.dp), thickness = 1.dp, color = Color.LightGray)

                    // The selection strip and its divider exist only when at least one member is
                    // selected.
                    if (selectedMembers.isNotEmpty()) {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // One MemberPillItem is built from the whole selection list, and each
                            // lazy item draws itself by index through its Content extension called
                            // inside with.
                            val chip = MemberPillItem(selectedMembers, isManaging, onToggleMember)
                            // Items are keyed by member id. Lazy lists reject a repeated key, so
                            // two selected entries with the same id would fail here, and the same
                            // holds for roomMembers below.
                            items(selectedMembers.size, key = { selectedMembers[it].id }) { index ->
                                with(chip) { Content(index) }
                            }
                        }
                        HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)
                    }

                    // weight(1f) gives the list all height left between the header and the action
                    // bar. This keeps the action bar pinned at the bottom however long the list
                    // is.
                    LazyColumn(modifier = Modifier.weight(1f), contentPadding = PaddingValues(bottom = 16.dp)) {
                        // The row object is created once per pass of the list content and invoked
                        // with the item scope and the index for each visible member.
                        val row = RoomMembersDialogItemContent(roomMembers, selectedMembers, myLevel, isManaging, onToggleMember, onChatClick, isBlacklistMode, strings)
                        items(roomMembers.size, key = { roomMembers[it].id }) { index -> row(this, index) }
                    }

                    // ... Action Bar ...
                    if (selectedMembers.isNotEmpty()) {
                        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                        // horizontalScroll lets the chips scroll sideways when they do not fit. Up
                        // to seven chips can appear in member mode.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(12.dp).horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (isBlacklistMode) {
                                // Blacklist mode offers a single action. Unblock sends REMOVE, the
                                // same value the remove chip sends in member mode.
                                ActionChip(strings.unblock, cornflowerBlue, !isManaging) { onBulkAction(MemberBulkAction.REMOVE) }
                            } else {
                                // Promote and demote appear only when myLevel is at least 9. For
                                // example, a level of 9 shows seven chips, while 8 shows five.
                                if (myLevel >= 9) {
                                    ActionChip(strings.promoteToModOrAdmin, cornflowerBlue, !isManaging) { onBulkAction(MemberBulkAction.PROMOTE) }
                                }

                                // These five chips appear in member mode whatever the level.
                                ActionChip(strings.accept, cornflowerBlue, !isManaging) { onBulkAction(MemberBulkAction.ACCEPT) }
                                ActionChip(strings.silence, Color(0xFFE6A23C), !isManaging) { onBulkAction(MemberBulkAction.SILENCE) }
                                ActionChip(strings.unsilence, Color(0xFF67C23A), !isManaging) { onBulkAction(MemberBulkAction.UNSILENCE) }

                                if (myLevel >= 9) {
                                    ActionChip(strings.demote, Color.Gray, !isManaging) { onBulkAction(MemberBulkAction.DEMOTE) }
                                }

                                ActionChip(strings.remove, maroon, !isManaging) { onBulkAction(MemberBulkAction.REMOVE) }
                                ActionChip(strings.blockUser, maroon, !isManaging) { onBulkAction(MemberBulkAction.BLOCK) }
                            }
                        }
                    }
                }

                // Snackbar host для сообщений SnackbarManager
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }
}

@Composable
private fun ActionChip(text: String, color: Color, enabled: Boolean, onClick: () -> Unit) {
    // Disabled chips take the Material disabled colors rather than the given color. A fixed 36dp
    // height with 8dp vertical padding keeps every chip the same size in the scrolling row.
    Button(onClick = onClick, modifier = Modifier.height(36.dp), enabled = enabled, shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text, color = Color.White, fontSize = 14.sp)
    }
}

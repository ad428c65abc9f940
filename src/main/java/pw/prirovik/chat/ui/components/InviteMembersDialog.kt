/*
 * Renders a modal dialog for choosing contacts to invite, holding no selection or query state of
 * its own. The caller owns the query, the results, the selection and the isInviting flag, and
 * receives every change through callbacks. The flow is: typing calls onSearchQueryChange, the
 * caller supplies new searchResults, and tapping a row or removing a pill calls onToggleUser.
 * onSubmit is then called from the action bar. While isInviting is true, every control that could
 * dismiss the dialog or change the selection is disabled, hidden or ignored. Messages from
 * SnackbarManager appear inside the dialog.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.search

/**
 * Stateless dialog: each argument is read on every recomposition, so the caller must hoist and
 * update searchQuery, selectedUsers and isInviting for any visible change to happen.
 */
@Composable
internal fun InviteMembersDialog(
    searchQuery: String,
    searchResults: List<ShortContact>,
    selectedUsers: List<ShortContact>,
    isInviting: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onToggleUser: (ShortContact) -> Unit,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
) {
    val strings = localStrings.current

    // Remembered so the same host survives recompositions; a fresh host each time would drop a
    // snackbar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // The Unit key launches this collector once, when the dialog enters composition, and cancels
    // it when the dialog leaves.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the current snackbar is dismissed, so messages are shown one
        // after another rather than replacing each other.
        SnackbarManager.messages.collect { message ->
            snackbarHostState.showSnackbar(message.text)
        }
    }

    // Back press, outside taps and onDismissRequest all honour isInviting, so the dialog cannot
    // close while a submit is in flight.
    Dialog(
        onDismissRequest = { if (!isInviting) onDismiss() },
        properties =
            DialogProperties(
                dismissOnBackPress = !isInviting,
                dismissOnClickOutside = !isInviting,
                usePlatformDefaultWidth = false,
            )
    ) {
        // usePlatformDefaultWidth = false lets these fractions apply to the whole window; on a
        // 400dp-wide screen the surface is 360dp wide.
        Surface(
            modifier =
                Modifier
                    .fillMaxWidth(0.9f)
                    .fillMaxHeight(0.85f)
                    .clip(RoundedCornerShape(12.dp)),
            color = Color.White
        ) {
            // The Box wraps the Column so the SnackbarHost below can overlay the bottom of the
            // content instead of taking a row in the layout.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Header
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = strings.inviteNewMembers,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.weight(1f),
                        )
                        // The close icon is removed, not just disabled, while inviting, which
                        // matches the blocked back press and outside tap.
                        if (!isInviting) {
                            Icon(
                                ChatImages.close,
                                contentDescription = "Close",
                                modifier =
                                    Modifier
                                        .size(24.dp)
                                        .clickable { onDismiss() },
                                tint = Color.Gray,
                            )
                        }
                    }

                    // Search field
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            ChatImages.search,
                            contentDescription = "Search",
                            tint = Color.Gray,
                            modifier = Modifier.size(20.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // weight(1f) gives the field whatever width remains after the search icon
                        // and the optional clear icon.
                        Box(modifier = Modifier.weight(1f)) {
                            // The placeholder is drawn in the same Box, beneath the text field,
                            // and only while the query is empty; the first typed character hides
                            // it.
                            if (searchQuery.isEmpty()) {
                                Text(
                                    text = strings.searchUsersToInvite,
                                    fontSize = 16.sp,
                                    color = Color.LightGray,
                                )
                            }
                            // The field is disabled during inviting, so the query cannot change
                            // while a submit is pending.
                            BasicTextField(
                                value = searchQuery,
                                onValueChange = onSearchQueryChange,
                                textStyle = TextStyle(
                                    fontSize = 16.sp,
                                    color = Color.Black,
                                ),
                                modifier = Modifier.fillMaxWidth(),
                                singleLine = true,
                                enabled = !isInviting,
                                cursorBrush = SolidColor(brandColor),
                            )
                        }
                        // Clearing calls onSearchQueryChange with an empty string, so the caller's
                        // search logic handles it like any other edit.
                        if (searchQuery.isNotEmpty() && !isInviting) {
                            Icon(
                                ChatImages.close,
                                contentDescription = "Clear",
                                modifier = Modifier
                                    .size(18.dp)
                                    .clickable { onSearchQueryChange("") },
                                tint = Color.Gray,
                            )
                        }
                    }

                    HorizontalDivider(
                        modifier = Modifier.padding(top = 8.dp),
                        thickness = 1.dp,
                        color = Color.LightGray,
                    )

                    // Selected users pills
                    if (selectedUsers.isNotEmpty()) {
                        // The pill row and its divider appear only when something is selected, so
                        // the results list moves up when the selection is empty.
                        LazyRow(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Keys come from ShortContact.id; Compose lazy lists reject duplicate
                            // keys, so ids must be unique within selectedUsers.
                            items(selectedUsers, key = { it.id }) { user ->
                                SelectedUserPill(
                                    user = user,
                                    onRemove = { if (!isInviting) onToggleUser(user) },
                                )
                            }
                        }
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = Color.LightGray,
                        )
                    }

                    // Search results list
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(bottom = 16.dp),
                    ) {
                        // InviteMemberItem is built once per list composition from the same four
                        // values, and its result is invoked as row(this, index) for each item,
                        // with the item scope and the index into searchResults.
                        val row = InviteMemberItem(searchResults, selectedUsers, isInviting, onToggleUser)
                        // Items are keyed by searchResults[index].id, so ids must also be unique
                        // within searchResults; the key lets rows keep their state when results
                        // are reordered.
                        items(searchResults.size, key = { searchResults[it].id }) { index -> row(this, index) }
                    }

                    HorizontalDivider(
                        thickness = 1.dp,
                        color = Color.LightGray,
                    )

                    // Bottom action bar
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Cancel calls onDismiss directly, and its enabled flag provides the same
                        // guard that onDismissRequest applies.
                        TextButton(
                            onClick = onDismiss,
                            enabled = !isInviting,
                        ) {
                            Text(
                                text = strings.cancel,
                                color = Color.Gray,
                                fontSize = 16.sp,
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        // Submit requires at least one selected user and no invite in progress;
                        // for example, an empty selection keeps it disabled even while idle.
                        Button(
                            onClick = onSubmit,
                            enabled = selectedUsers.isNotEmpty() && !isInviting,
                            shape = RoundedCornerShape(8.dp),
                            colors =
                                ButtonDefaults.buttonColors(
                                    containerColor = cornflowerBlue,
                                ),
                        ) {
                            // While inviting, the label is swapped for a small spinner, so the
                            // button's content changes but its click stays disabled.
                            if (isInviting) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp,
                                )
                            } else {
                                Text(
                                    text = strings.add,
                                    color = Color.White,
                                    fontSize = 16.sp,
                                )
                            }
                        }
                    }
                }

                // Aligned to the bottom centre of the Box, so snackbars sit over the action bar
                // inside the dialog rather than behind it.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }
    }
}

/**
 * Shows a 60dp-wide avatar with a remove badge and a single-line name for one selected contact;
 * onRemove is the only callback, and any guarding happens in the caller.
 */
@Composable
fun SelectedUserPill(
    user: ShortContact,
    onRemove: () -> Unit,
) {
    Column(
        modifier = Modifier.width(60.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.size(48.dp)) {
            // A blank image string falls back to a generated vector, so every pill shows an
            // avatar; AsyncImage loads a path built from user.image and is cropped to a circle.
            if (user.image.isNotBlank()) {
                AsyncImage(
                    model =
                        "https://media.example/static/uploads//profiles/small/${user.image}",
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(Color.LightGray),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // The fallback is chosen from userId, not id, so it depends only on that field.
                val vector = CuteAvatarHelper.getAvatarVector(user.userId)
                Icon(
                    vector,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.Unspecified,
                )
            }
            // The badge is 18dp, clipped to a circle and aligned to the top-end corner of the 48dp
            // avatar box; the whole badge is the click target for removal.
            Box(
                modifier =
                    Modifier
                        .size(18.dp)
                        .clip(CircleShape)
                        .background(Color.Gray)
                        .align(Alignment.TopEnd)
                        .offset(x = 4.dp, y = (-4).dp)
                        .clickable { onRemove() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = ChatImages.close,
                    contentDescription = "Remove",
                    tint = Color.White,
                    modifier = Modifier.size(12.dp),
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The name falls back in order from note to firstName to username; for example, note ""
        // and firstName "Ann" give "Ann", and if all three are blank the text is empty.
        val displayName = user.note.ifBlank { user.firstName }.ifBlank { user.username }
        // Limited to one line with an ellipsis, so long names cannot grow the pill beyond its 60dp
        // column.
        Text(
            text = displayName,
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

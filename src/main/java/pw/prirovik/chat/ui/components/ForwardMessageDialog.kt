/*
 * Shows a near-full-screen dialog for forwarding messages. It previews the first message, has a
 * search field over the chats, a row of chosen chats, a result list, a comment field and the
 * action buttons. All state is hoisted: query, results, selection, comment and isForwarding come
 * from the caller, and every edit or tap goes back through a callback. Row and pill content come
 * from ForwardMessageItem and PrimaryItemContent; the lazy lists invoke what these return with
 * their item scope and index. isForwarding locks dismissal, inputs and confirmation.
 */
package pw.prirovik.chat.ui.components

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.model.Contact
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.search

/**
 * Picks the chats that the given messages go to, with an optional comment sent before them.
 */
@Composable
fun ForwardMessageDialog(
    messages: List<MessageWithRelations>,
    searchQuery: String,
    searchResults: List<Contact>,
    selectedContacts: List<Contact>,
    comment: String,
    isForwarding: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onCommentChange: (String) -> Unit,
    onToggleContact: (Contact) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Strings supply the title, placeholders, attachment label and button texts.
    val strings = localStrings.current
    // The row and pill contents are the lists' item classes; they ignore taps while forwarding.
    val resultRow = ForwardMessageItem(searchResults, selectedContacts, isForwarding, onToggleContact)
    // Both builders get the same onToggleContact, so tapping a pill and tapping a result row
    // change the same selection.
    val selectedPill = PrimaryItemContent(selectedContacts, isForwarding, onToggleContact)

    // As in the invite dialog, a running forward cannot be dismissed.
    Dialog(
        onDismissRequest = { if (!isForwarding) onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = !isForwarding,
            dismissOnClickOutside = !isForwarding,
            usePlatformDefaultWidth = false,
        )
    ) {
        // This size takes effect only because usePlatformDefaultWidth is false; otherwise the
        // platform's default dialog width would apply.
        Surface(
            modifier = Modifier.fillMaxWidth(0.9f).fillMaxHeight(0.85f).clip(RoundedCornerShape(12.dp)),
            color = Color.White
        ) {
            // The column fills the Surface, so the weighted list below can take the height left
            // over.
            Column(modifier = Modifier.fillMaxSize()) {
                // Header
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The count is added only for more than one message: 3 messages give the title
                    // followed by " (3)".
                    Text(
                        text = strings.forwardMessage + if (messages.size > 1) " (${messages.size})" else "",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f),
                    )
                    // The close icon is hidden while forwarding, which keeps it in line with the
                    // blocked dismissal.
                    if (!isForwarding) {
                        Icon(
                            ChatImages.close,
                            contentDescription = "Close",
                            modifier = Modifier.size(24.dp).clickable { onDismiss() },
                            tint = Color.Gray,
                        )
                    }
                }

                // What is being forwarded: the first message's text, or the attachment label.
                val preview = messages.first().message.let { it.content.ifBlank { it.ogContent } }
                // The preview falls back in order: content, then ogContent, then the attachment
                // label. messages must not be empty, because first() throws on an empty list.
                Text(
                    text = preview.ifBlank { strings.attachmentSingular },
                    color = Color.Gray,
                    fontSize = 14.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp),
                )

                // Search field
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is only decoration; searching is driven by the text field beside
                    // it.
                    Icon(ChatImages.search, contentDescription = "Search", tint = Color.Gray, modifier = Modifier.size(20.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(modifier = Modifier.weight(1f)) {
                        // BasicTextField has no placeholder, so the hint is a Text stacked under
                        // it in the Box and shown only while the query is empty.
                        if (searchQuery.isEmpty()) {
                            Text(text = strings.search, fontSize = 16.sp, color = Color.LightGray)
                        }
                        // The query is hoisted: unless onSearchQueryChange feeds the new text back
                        // as searchQuery, typing does not show.
                        BasicTextField(
                            value = searchQuery,
                            onValueChange = onSearchQueryChange,
                            textStyle = TextStyle(fontSize = 16.sp, color = Color.Black),
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                            enabled = !isForwarding,
                            cursorBrush = SolidColor(brandColor),
                        )
                    }
                }

                // The divider separates the search field from the chosen chats and the results.
                HorizontalDivider(modifier = Modifier.padding(top = 8.dp), thickness = 1.dp, color = Color.LightGray)

                // Selected chats
                if (selectedContacts.isNotEmpty()) {
                    // The row of chosen chats takes up no space until at least one is picked.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Items are keyed by contact id, so ids must be unique within
                        // selectedContacts; Compose rejects duplicate keys.
                        items(selectedContacts.size, key = { selectedContacts[it].id }) { i -> selectedPill(this, i) }
                    }
                    HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)
                }

                // Chats to pick from
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(bottom = 8.dp),
                ) {
                    // weight(1f) lets the list take the height left over and scroll, which keeps
                    // the comment field and the buttons on screen. Result ids must be unique here
                    // too.
                    items(searchResults.size, key = { searchResults[it].id }) { i -> resultRow(this, i) }
                }

                // The divider marks where the list ends and the comment area begins.
                HorizontalDivider(thickness = 1.dp, color = Color.LightGray)

                // Comment, sent ahead of the forwarded messages
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                    // As with search, the hint shows only while the hoisted comment is empty.
                    if (comment.isEmpty()) {
                        Text(text = strings.addAComment, fontSize = 16.sp, color = Color.LightGray)
                    }
                    // The field wraps up to 4 lines and then scrolls inside itself. It is locked
                    // while forwarding.
                    BasicTextField(
                        value = comment,
                        onValueChange = onCommentChange,
                        textStyle = TextStyle(fontSize = 16.sp, color = Color.Black),
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 4,
                        enabled = !isForwarding,
                        cursorBrush = SolidColor(brandColor),
                    )
                }

                // Bottom action bar
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Cancel stays visible while forwarding but is disabled, matching the blocked
                    // dismissal.
                    TextButton(onClick = onDismiss, enabled = !isForwarding) {
                        Text(text = strings.cancel, color = Color.Gray, fontSize = 16.sp)
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    // Forwarding needs at least one chat; disabling while it runs keeps
                    // onConfirm from firing twice.
                    Button(
                        onClick = onConfirm,
                        enabled = selectedContacts.isNotEmpty() && !isForwarding,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = cornflowerBlue),
                    ) {
                        // The spinner takes the label's place inside the disabled button while the
                        // forward runs.
                        if (isForwarding) {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                        } else {
                            // The label shows only when the forward is idle.
                            Text(text = strings.forward, color = Color.White, fontSize = 16.sp)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Lays out the share dialog from top to bottom: a title bar, the attachment thumbnails, the
 * caption field, the search field, the row of picked chats, the search results and the Cancel/Send
 * bar. Every value comes in as a parameter and every edit goes out through a callback, so the
 * screen changes only when the caller passes new text or lists. isSending is read in each part: it
 * hides the close icon, disables both fields, is passed to the pill and result rows, and turns the
 * Send label into a spinner. HintField is the private text field used for both the caption and the
 * search.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.search

/**
 * Sends what another app shared (text and files) to the picked chats. Stateless like the forward
 * and invite dialogs: the caller owns the caption, the search and the selection; while isSending
 * every input is locked and the dialog can't be dismissed.
 */
@Composable
fun ShareContentDialog(
    text: String,
    attachments: List<PendingAttachment>,
    searchQuery: String,
    searchResults: List<Contact>,
    selectedContacts: List<Contact>,
    isSending: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onTextChange: (String) -> Unit,
    onToggleContact: (Contact) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    val strings = LocalStrings.current

    // Dismissal is blocked in three ways while sending: by this guard and by the back-press and
    // outside-click flags below. usePlatformDefaultWidth = false removes the platform's dialog
    // width limit, so the 0.9 width fraction below is taken of the whole window.
    Dialog(
        onDismissRequest = { if (!isSending) onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = !isSending,
            dismissOnClickOutside = !isSending,
            usePlatformDefaultWidth = false
        )
    ) {
        // A fixed 85% height, not wrap-content, gives the results list a bounded space for its
        // weight(1f) to fill.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.85f)
                .clip(RoundedCornerShape(12.dp)),
            color = Color.White
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(strings.shareTo, modifier = Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    if (!isSending) {
                        // The close icon is removed rather than disabled while sending; its click
                        // calls onDismiss directly.
                        Icon(ChatImages.close, "Close", modifier = Modifier.size(24.dp).clickable { onDismiss() }, tint = Color.Gray)
                    }
                }

                // The shared files, as thumbnails.
                if (attachments.isNotEmpty()) {
                    // thumb is built once from the whole list, and each lazy item renders by index
                    // through Content called with thumb as the receiver.
                    val thumb = ShareContentDialogItemContent(attachments)
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The keys are attachment ids, so they must be unique in the list, because
                        // a repeated key makes the lazy row throw.
                        items(attachments.size, key = { attachments[it].id }) { index -> with(thumb) { Content(index) } }
                    }
                }

                // The caption that goes with the content; it starts as the shared text.
                HintField(text, onTextChange, strings.addAComment, !isSending, singleLine = false)
                // A thin divider closes the caption area; the thicker 1dp dividers below frame the
                // search field and the button bar.
                HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // There is no spacer after the icon; the gap comes from HintField's own 16dp
                    // horizontal padding.
                    Icon(ChatImages.search, "Search", modifier = Modifier.size(20.dp), tint = Color.Gray)
                    Box(modifier = Modifier.weight(1f)) {
                        HintField(searchQuery, onSearchQueryChange, strings.search, !isSending, singleLine = true)
                    }
                }
                HorizontalDivider(thickness = 1.dp, color = Color.LightGray)

                // The pill row and its divider exist only while at least one chat is picked, so
                // when the selection is empty the results list grows into their space.
                if (selectedContacts.isNotEmpty()) {
                    val pill = ContactItemContent(selectedContacts, isSending, onToggleContact)
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Same index-based pattern as the thumbnails, keyed by chat id; the pill
                        // content is also given isSending and onToggleContact.
                        items(selectedContacts.size, key = { selectedContacts[it].id }) { index -> with(pill) { invoke(index) } }
                    }
                    HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)
                }

                // row gets both searchResults and selectedContacts, plus the lock flag and the
                // toggle callback; it is called with the LazyItemScope and the index.
                val row = ShareContentDialogContactItem(searchResults, selectedContacts, isSending, onToggleContact)
                // weight(1f) gives the list all the height that is left, so the button bar stays
                // on screen however many results there are; the 16dp bottom padding keeps the last
                // row off the divider.
                LazyColumn(modifier = Modifier.weight(1f), contentPadding = PaddingValues(bottom = 16.dp)) {
                    items(searchResults.size, key = { searchResults[it].id }) { index -> row(this, index) }
                }

                HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onDismiss is not guarded here; enabled = !isSending is what stops Cancel
                    // during a send.
                    TextButton(onClick = onDismiss, enabled = !isSending) {
                        Text(strings.cancel, color = Color.Gray, fontSize = 16.sp)
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    // Nothing to send to until a chat is picked; disabled while sending, so one
                    // tap sends once.
                    Button(
                        onClick = onConfirm,
                        enabled = selectedContacts.isNotEmpty() && !isSending,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = cornflowerBlue)
                    ) {
                        // The button is already disabled while sending; the spinner replaces the
                        // label to show that the send is in progress.
                        if (isSending) {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                        } else {
                            Text(strings.send, color = Color.White, fontSize = 16.sp)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A bare text field with its hint drawn under it while empty, as in the members dialogs.
 */
@Composable
private fun HintField(value: String, onValueChange: (String) -> Unit, hint: String, enabled: Boolean, singleLine: Boolean) {
    // Box stacks its children: the hint is drawn first and the BasicTextField, which has no
    // background, is drawn over it, so the hint shows through only while the value is empty.
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        if (value.isEmpty()) Text(hint, color = Color.LightGray, fontSize = 16.sp)
        // maxLines 4 lets the caption grow to four lines before it scrolls, and the search stays
        // on one; enabled = false blocks edits while sending.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else 4,
            cursorBrush = SolidColor(brandColor)
        )
    }
}

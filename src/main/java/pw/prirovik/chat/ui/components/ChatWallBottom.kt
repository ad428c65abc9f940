/*
 * Builds the bottom of a chat wall. Relation checks run first and return early with one or two
 * action buttons, so in those states no text field, effects, launchers or recorder are created.
 * Otherwise it sets up a field seeded from the contact's draft, effects that save the draft and
 * load a message for editing, a file picker, a permission request and a hold-to-record handler. It
 * then lays out a divider, the reply or edit strip, a row of pending attachments and the input
 * row. The emoji picker is shown over all of this while its flag is set.
 */
package pw.prirovik.chat.ui.components

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.core.utils.AudioRecorder
import pw.prirovik.core.utils.FilePicker
import pw.prirovik.core.utils.WithImagePasteContextMenu
import pw.prirovik.core.utils.receiveImagePaste
import pw.prirovik.core.utils.resolveSharedContent
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.Microphone
import pw.prirovik.theme.images.chat.Smile
import pw.prirovik.theme.images.chat.attach
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.send

/**
 * The chat wall's input: the reply or edit strip, the files waiting to be sent, and the field with
 * attach, emoji, send and hold-to-record buttons. Where the relation doesn't allow writing, the
 * matching action takes its place (unblock, request to join, cancel the request, accept or reject
 * an invitation). The field starts from the contact's draft and hands its text back on leaving.
 */
@Composable
fun ChatWallBottom(
    maxMediaHeight: Dp,
    contact: Contact,
    myId: Int,
    recentEmojis: List<String>,
    pendingAttachments: List<PendingAttachment>,
    replyingTo: MessageWithRelations?,
    editingMessage: MessageWithRelations?,
    onSend: (String) -> Unit,
    onEdit: (String) -> Unit,
    onAddAttachments: (List<PendingAttachment>) -> Unit,
    onRemoveAttachment: (String) -> Unit,
    onAddRecentEmoji: (String) -> Unit,
    onCancelReply: () -> Unit,
    onCancelEdit: () -> Unit,
    onDraftChanged: (String) -> Unit,
    onUnblock: () -> Unit,
    onRequestJoin: () -> Unit,
    onCancelRequest: () -> Unit,
    onAccept: () -> Unit,
    onReject: () -> Unit,
) {
    val strings = localStrings.current
    // The same number means different things for users and rooms, so each check below pairs it
    // with userId or roomId.
    val relation = contact.relation.toInt()
    // Users: 3 = I blocked them. Rooms (member levels): 0 = not a member, 1 = I asked to join,
    // 2 = I am invited.
    if (contact.userId > 0 && relation == 3) {
        // The return skips everything below, so a blocked user gets this single button and no
        // composer.
        RelationAction { ActionButton(strings.unblock, cornflowerBlue, onUnblock) }
        return
    }
    // Room levels outside 0..2 fall through to the normal composer. For example, relation 1 shows
    // a cancel-request button in brandColor.
    if (contact.roomId > 0 && relation in 0..2) {
        RelationAction {
            when (relation) {
                0 -> ActionButton(strings.requestToJoin, cornflowerBlue, onRequestJoin)
                1 -> ActionButton(strings.cancelRequest, brandColor, onCancelRequest)
                else -> {
                    // An invited member gets two buttons side by side, 16 dp apart.
                    ActionButton(strings.accept, cornflowerBlue, onAccept)
                    Spacer(Modifier.width(16.dp))
                    ActionButton(strings.reject, brandColor, onReject)
                }
            }
        }
        return
    }

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The state is keyed on contact.id, so switching chats creates a fresh state seeded with that
    // contact's draft. Later draft updates for the same contact do not reset what is typed.
    val textState = remember(contact.id) { TextFieldState(contact.draft) }
    // submit resets this flag after sending. The key handler and the mic handler receive the same
    // state object.
    val hasAutoCapitalized = remember { mutableStateOf(false) }
    val isRecording = remember { mutableStateOf(false) }
    val showEmojiPicker = remember { mutableStateOf(false) }
    // The recorder is remembered without keys, and only micHandler uses it.
    val audioRecorder = remember { AudioRecorder() }

    // The draft goes back when the chat is left; text typed while editing is no draft.
    DisposableEffect(contact.id, editingMessage) {
        // Starting or ending an edit, or switching contacts, disposes the previous effect. Its
        // save then runs with the values that were current when that effect began.
        DraftSaveOnDispose(editingMessage, onDraftChanged, textState)
    }
    // Editing puts the message's text into the field.
    LaunchedEffect(editingMessage?.message?.id) {
        // The effect is keyed on the message id, so recomposing with the same edited message never
        // overwrites what the user has typed since. When editing ends (null), this does nothing;
        // clearing the field is left to the edit strip's close action.
        editingMessage?.let { textState.setTextAndPlaceCursorAtEnd(it.message.content) }
    }

    // As with Enter on desktop: blank text without files sends nothing.
    val submit = {
        val content = textState.text.toString()
        if (content.isNotBlank() || pendingAttachments.isNotEmpty()) {
            // Content is not trimmed. Blank text with no files sends nothing, but "  " with one
            // file goes to onSend as "  ".
            if (editingMessage != null) onEdit(content) else onSend(content)
            // The field is cleared only after the callback has received its text.
            textState.clearText()
            hasAutoCapitalized.value = false
        }
    }

    // The picker returns an empty list when cancelled, which adds nothing. The URIs are turned
    // into strings and resolved inside a coroutine, then added in one call.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) {
            scope.launch { onAddAttachments(resolveSharedContent(uris.map { it.toString() })) }
        }
    }.let { remember(it) { FilePicker(it) } }
    // The result callback is empty, so after a grant the user has to press the mic again to
    // record.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Built once: the gesture must survive the recompositions that recording itself causes, so
    // the callbacks are read through their latest values.
    val currentOnSend by rememberUpdatedState(onSend)
    val currentOnAddAttachments by rememberUpdatedState(onAddAttachments)
    // The handler is built once, so it keeps the strings, scope and states from the first
    // composition. Its send and attach lambdas forward through the updated-state delegates above.
    val micHandler = remember {
        MicPressHandler(audioRecorder, strings, scope, isRecording, { currentOnAddAttachments(it) }, { currentOnSend(it) }, hasAutoCapitalized)
    }

    Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
        HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)

        // When both edit and reply are set, only the edit strip appears. Its close action clears
        // the field first, so the edited text does not linger as new input.
        if (editingMessage != null) {
            ComposerStrip(strings.editMessageTitle, editingMessage, strings.attachmentSingular) {
                textState.clearText()
                onCancelEdit()
            }
        } else if (replyingTo != null) {
            // Replying to one's own message says so.
            val title = if (replyingTo.message.senderId == myId) "${strings.replyTo} ${strings.authMe}" else strings.replyTo
            ComposerStrip(title, replyingTo, strings.attachmentSingular, onCancelReply)
        }

        if (pendingAttachments.isNotEmpty()) {
            // Built from the current list and the removal callback, then invoked once per index in
            // the row.
            val previewContent = AttachmentItemContent(pendingAttachments, onRemoveAttachment)
            LazyRow(
                modifier = Modifier.fillMaxWidth().heightIn(max = maxMediaHeight).padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are keyed by attachment id, so removing one keeps each remaining tile tied
                // to its own attachment instead of shifting by position.
                items(pendingAttachments.size, key = { pendingAttachments[it].id }) { i ->
                    with(previewContent) { invoke(i) }
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The picker is launched through the FilePicker wrapper around the activity-result
            // launcher.
            ComposerIcon(ChatImages.attach, strings.attachments) { filePicker.pickFiles() }
            ComposerIcon(ChatImages.Smile, strings.react) { showEmojiPicker.value = true }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(18.dp))
                    .background(Color(0xFFF2F2F2))
                    .padding(horizontal = 14.dp, vertical = 9.dp)
            ) {
                // While recording, a red label replaces the field. textState is remembered above,
                // so the typed text survives the swap.
                if (isRecording.value) {
                    Text(strings.recording, color = Color.Red, fontSize = 16.sp)
                } else {
                    // The placeholder and the field share one Box, so the field is drawn over the
                    // placeholder, which shows only while the text is empty.
                    if (textState.text.isEmpty()) {
                        Text(strings.typeMessagePlaceholder, color = Color.Gray, fontSize = 16.sp)
                    }
                    // Images pasted through the context menu or through paste input both reach the
                    // same onAddAttachments.
                    WithImagePasteContextMenu(scope, onAddAttachments, strings.pasteImageOrFile) {
                        // The key handler is recreated on every recomposition, so it sees the
                        // current attachment list and edit flag.
                        BasicTextField(
                            state = textState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .receiveImagePaste(scope, onAddAttachments)
                                .onPreviewKeyEvent(
                                    MessageInputKeyHandler(textState, pendingAttachments, editingMessage != null, onEdit, onSend, hasAutoCapitalized)
                                ),
                            textStyle = TextStyle(fontSize = 16.sp, color = Color.Black),
                            cursorBrush = SolidColor(brandColor),
                        )
                    }
                }
            }

            // The mic stands where send would be while there is nothing to send.
            if (textState.text.isNotBlank() || pendingAttachments.isNotEmpty() || editingMessage != null) {
                // Send also shows while editing with empty text. With no files, submit then does
                // nothing, so clearing an edited message's text does not send it.
                ComposerIcon(ChatImages.send, strings.send, tint = brandColor) { submit() }
            } else {
                // The mic background turns faint red only while isRecording is true.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(if (isRecording.value) Color.Red.copy(alpha = 0.15f) else Color.Transparent)
                        .pointerInput(Unit) {
                            // With pointerInput(Unit) the gesture block is never restarted on
                            // recomposition. This is why micHandler is remembered rather than
                            // rebuilt.
                            detectTapGestures(onPress = { offset ->
                                // Without the microphone permission the press only asks for it.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                    // The handler runs inside the press scope, so it receives the
                                    // press offset and can follow the rest of the press.
                                    with(micHandler) { invoke(offset) }
                                } else {
                                    micPermission.launch(Manifest.permission.RECORD_AUDIO)
                                }
                            })
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(ChatImages.Microphone, strings.holdMicButton, tint = if (isRecording.value) Color.Red else Color.Gray, modifier = Modifier.size(24.dp))
                }
            }
        }
    }

    // The emoji replaces the current selection, or is inserted at the cursor when nothing is
    // selected. It is recorded as recent, and the picker closes after each single pick.
    if (showEmojiPicker.value) {
        EmojiPicker(
            recentEmojis,
            null,
            onEmojiSelected = { emoji ->
                textState.edit { replace(selection.start, selection.end, emoji) }
                onAddRecentEmoji(emoji)
                showEmojiPicker.value = false
            },
            onDismiss = { showEmojiPicker.value = false },
        )
    }
}

@Composable
private fun RelationAction(content: @Composable () -> Unit) {
    // Centres one or more action buttons in a full-width row on the surface colour, with 12 dp of
    // vertical padding.
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) { content() }
}

@Composable
private fun ActionButton(label: String, color: Color, onClick: () -> Unit) {
    // The container colour comes from the caller, and the label is always white.
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color)
    ) {
        Text(label, color = Color.White, fontSize = 16.sp)
    }
}

@Composable
private fun ComposerIcon(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    description: String,
    tint: Color = Color.Gray,
    onClick: () -> Unit,
) {
    // The 40 dp circle is the touch target around a 24 dp icon. The tint defaults to gray, and
    // send passes brandColor instead.
    Box(
        modifier = Modifier.size(40.dp).clip(CircleShape).clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, description, tint = tint, modifier = Modifier.size(24.dp))
    }
}

/** The message being replied to or edited, above the field, with a button to drop it. */
@Composable
private fun ComposerStrip(title: String, message: MessageWithRelations, attachmentLabel: String, onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 3 dp by 34 dp cornflowerBlue bar marks the strip. The text column takes all the
        // remaining width before the close button.
        Box(Modifier.size(width = 3.dp, height = 34.dp).background(cornflowerBlue))
        Spacer(Modifier.width(8.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = cornflowerBlue, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            // A forwarded message shows ogContent instead of content. A message with blank text,
            // such as one holding only files, shows the attachment label.
            val text = message.message.let { if (it.forward != null) it.ogContent else it.content }
            Text(
                text = text.ifBlank { attachmentLabel },
                color = Color.DarkGray,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // onClose is whatever the caller passes: for edits it also clears the field, and for
        // replies it is onCancelReply directly.
        ComposerIcon(ChatImages.close, "Close", onClick = onClose)
    }
}

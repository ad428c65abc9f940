/*
 * Shows a modal dialog that collects a room name and an optional avatar, then hands both to
 * onCreate. The name, its error flag and the avatar bytes live in state remembered inside the
 * dialog. The caller owns isCreating, and while it is true every input, the close icon and
 * dismissal are locked. Validation runs only when Create is pressed, and the error flag is cleared
 * again by the next edit.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import pw.prirovik.core.utils.rememberImagePicker
import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.image

/**
 * Creates a group or a channel (type "group" or "channel"): a name and an optional avatar, handed
 * to onCreate; the caller closes the dialog once the room exists. While isCreating nothing can be
 * edited and the dialog can't be dismissed.
 */
@Composable
fun CreateRoomDialog(
    type: String,
    isCreating: Boolean,
    onDismiss: () -> Unit,
    onCreate: (String, ByteArray?) -> Unit
) {
    // Strings pick the title, placeholder and note for a channel or a group.
    val strings = LocalStrings.current
    // Any type other than "channel" gets the group texts; no other value is checked.
    val isChannel = type == "channel"
    // The state is remembered without keys, so it lasts only while the dialog is in composition. A
    // dialog shown again starts empty.
    val nameState = remember { mutableStateOf("") }
    // The flag is set only by a blank submit and cleared by the next edit.
    val nameErrorState = remember { mutableStateOf(false) }
    // Null means no avatar was picked, and onCreate then receives null.
    val avatarState = remember { mutableStateOf<ByteArray?>(null) }
    // Whatever the picker hands back is stored as the avatar and redraws the preview circle.
    val imagePicker = rememberImagePicker { avatarState.value = it }

    // Dismissal is blocked in two places: the callback checks isCreating, and the properties turn
    // off back-press and outside-tap dismissal while it is set.
    Dialog(
        onDismissRequest = { if (!isCreating) onDismiss() },
        properties = DialogProperties(dismissOnBackPress = !isCreating, dismissOnClickOutside = !isCreating)
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (isChannel) strings.createChannel else strings.createGroup,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                // The close icon disappears while creating, so no route out is left until the
                // caller clears isCreating.
                if (!isCreating) {
                    Icon(
                        imageVector = ChatImages.close,
                        contentDescription = "Close",
                        modifier = Modifier.size(24.dp).clickable { onDismiss() },
                        tint = brandColor
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The picker can be opened only while not creating; the circle clips the chosen image
            // to the 80dp round shape.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(brandColor.copy(alpha = 0.1f))
                    .align(Alignment.CenterHorizontally)
                    .clickable(enabled = !isCreating) { imagePicker.pickImage() },
                contentAlignment = Alignment.Center
            ) {
                // The bytes are handed to AsyncImage directly as its model, with nothing uploaded
                // at this point.
                if (avatarState.value != null) {
                    AsyncImage(
                        model = avatarState.value,
                        contentDescription = "Selected Avatar",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(ChatImages.image, "Pick Image", tint = brandColor, modifier = Modifier.size(32.dp))
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Any edit clears the name error, as in the room editor.
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it; nameErrorState.value = false },
                label = { Text(if (isChannel) strings.placeholderChannelName else strings.placeholderGroupName) },
                isError = nameErrorState.value,
                enabled = !isCreating,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = brandColor, focusedLabelColor = brandColor)
            )
            // The message sits under the field and goes away with the first keystroke, together
            // with the field's error outline.
            if (nameErrorState.value) {
                Text(
                    strings.errorNameRequired,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

            // The note only explains the room type; it has no effect on what is created.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = if (isChannel) strings.noteCreateChannel else strings.noteCreateGroup,
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(16.dp))

            // A name of only whitespace counts as blank; the name is passed on trimmed.
            Button(
                onClick = {
                    if (nameState.value.isBlank()) nameErrorState.value = true
                    else onCreate(nameState.value.trim(), avatarState.value)
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = brandColor),
                enabled = !isCreating
            ) {
                // The spinner replaces the label while the button is disabled. For example, "
                // Team  " is passed on as "Team", while "   " only raises the error.
                if (isCreating) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text(strings.btnCreate, color = Color.White, fontSize = 16.sp)
                }
            }
        }
    }
}

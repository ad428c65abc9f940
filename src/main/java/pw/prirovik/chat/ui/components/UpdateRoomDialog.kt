/*
 * Renders a modal form for editing a room's name, username, description, avatar, visibility type
 * and allowed reaction emojis, starting from the values in a Contact. UpdateRoomDialog keeps each
 * field in its own remembered state, checks only that the name is not blank, and passes every
 * value to onSubmit in one call. Saving, closing and the loading flag are left to the caller
 * through isLoading and onDismiss. While isLoading is true, every input, the close icon and
 * dismissal by back press or outside tap are disabled, and the button shows a spinner.
 * UnderlineTextField is the private labelled, underlined input used for the three text fields.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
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
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Emojis
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.rememberImagePicker
import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.image

/**
 * onSubmit receives, in order: the trimmed name, username and about text, the type number 1 to 4,
 * the newly picked avatar bytes (or null if none was picked), and the emoji set joined with
 * commas.
 */
@Composable
fun UpdateRoomDialog(
    contact: Contact,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (String, String, String, Int, ByteArray?, String) -> Unit
) {
    val strings = LocalStrings.current
    val scrollState = rememberScrollState()

    // These remember calls have no keys, so they copy the contact's values only when the dialog
    // first enters composition. If a different contact is passed while the dialog stays open, the
    // fields keep the user's edits instead of resetting.
    val nameState = remember { mutableStateOf(contact.name) }
    val usernameState = remember { mutableStateOf(contact.username) }
    val aboutState = remember { mutableStateOf(contact.about) }

    // Room type derived from the contact's rooms/social flags
    val initialType = when {
        // The two flags map to the same numbers the status radio list uses. Neither flag gives 1
        // (private group), social alone gives 2 (public group), rooms alone gives 3 (private
        // channel) and both give 4 (public channel).
        !contact.rooms && !contact.social -> 1
        !contact.rooms && contact.social -> 2
        contact.rooms && !contact.social -> 3
        contact.rooms && contact.social -> 4
        else -> 1
    }
    val typeState = remember { mutableStateOf(initialType) }
    // Null means no new image has been picked in this dialog. In that case the preview falls back
    // to the contact's stored image and onSubmit receives null.
    val avatarState = remember { mutableStateOf<ByteArray?>(null) }
    val nameErrorState = remember { mutableStateOf(false) }

    // The picker callback stores whatever bytes it returns. The avatar Box below shows them at
    // once because it reads avatarState.
    val imagePicker = rememberImagePicker { avatarState.value = it }
    // The stored list is a comma-separated string. Splitting it and dropping blank pieces turns ""
    // into an empty set and "a,,b" into {a, b}. Using a Set means an emoji can appear only once.
    val emojisState = remember { mutableStateOf(contact.emojiList.split(",").filter { it.isNotBlank() }.toSet()) }
    val showEmojiPickerState = remember { mutableStateOf(false) }

    // Both dismissal paths are blocked while isLoading is true, so the dialog cannot be closed in
    // the middle of a submit.
    Dialog(
        onDismissRequest = { if (!isLoading) onDismiss() },
        properties = DialogProperties(dismissOnBackPress = !isLoading, dismissOnClickOutside = !isLoading)
    ) {
        // The clip comes before the background so the white fill gets rounded corners.
        // verticalScroll lets the long form scroll inside the dialog on short screens.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(16.dp)
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = strings.updateRoom,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                // The close icon is removed rather than disabled while loading, matching the
                // blocked back-press and outside-tap dismissal.
                if (!isLoading) {
                    Icon(
                        imageVector = ChatImages.close,
                        contentDescription = "Close",
                        modifier = Modifier.size(24.dp).clickable { onDismiss() },
                        tint = brandColor
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(brandColor.copy(alpha = 0.1f))
                    .align(Alignment.CenterHorizontally)
                    .clickable(enabled = !isLoading) { imagePicker.pickImage() },
                contentAlignment = Alignment.Center
            ) {
                // Preview precedence: freshly picked bytes first, then the contact's existing
                // image, then a placeholder icon that invites picking. Tapping the circle opens
                // the picker in every case unless loading.
                if (avatarState.value != null) {
                    AsyncImage(
                        model = avatarState.value,
                        contentDescription = "Selected Avatar",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else if (contact.image.isNotBlank()) {
                    // The existing avatar is loaded from the server's small-profile path using the
                    // contact's stored image file name.
                    AsyncImage(
                        model = "https://app.example/static/uploads//profiles/small/${contact.image}",
                        contentDescription = "Current Avatar",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(
                        imageVector = ChatImages.image,
                        contentDescription = "Pick Image",
                        tint = brandColor,
                        modifier = Modifier.size(32.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Any edit clears the name error at once, so the red label and message only stay until
            // the user starts typing again.
            UnderlineTextField(
                label = (strings.placeholderGroupName),
                value = nameState.value,
                onValueChange = { nameState.value = it; nameErrorState.value = false },
                isError = nameErrorState.value,
                enabled = !isLoading
            )
            if (nameErrorState.value) {
                Text(
                    (strings.errorNameRequired),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            UnderlineTextField(
                label = (strings.roomUsername),
                value = usernameState.value,
                onValueChange = { usernameState.value = it },
                enabled = !isLoading
            )

            Spacer(modifier = Modifier.height(16.dp))

            UnderlineTextField(
                label = (strings.roomAbout),
                value = aboutState.value,
                onValueChange = { aboutState.value = it },
                enabled = !isLoading
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text((strings.status), color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(8.dp))

            // Each pair binds a type number to its label. Tapping either the whole row or the
            // radio button writes the same value into typeState, so exactly one option is
            // selected.
            listOf(
                1 to (strings.statusPrivateGroup),
                2 to (strings.statusPublicGroup),
                3 to (strings.statusPrivateChannel),
                4 to (strings.statusPublicChannel)
            ).forEach { (type, label) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !isLoading) { typeState.value = type }
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    RadioButton(
                        selected = typeState.value == type,
                        onClick = { typeState.value = type },
                        colors = RadioButtonDefaults.colors(selectedColor = brandColor),
                        enabled = !isLoading
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(label, fontSize = 14.sp)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text((strings.reactionsAdminInfo), color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(8.dp))

            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each chip shows one allowed emoji, and tapping a chip removes that emoji from
                // the set.
                emojisState.value.forEach { emoji ->
                    Box(
                        modifier = Modifier
                            .background(Color(0xFFF0F0F0), RoundedCornerShape(8.dp))
                            .clickable(enabled = !isLoading) {
                                emojisState.value = emojisState.value - emoji
                            }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(emoji, fontSize = 20.sp)
                    }
                }
                // The set is capped at 20 emojis. With 19 the "+1" tile still opens the picker,
                // but at 20 the tile is hidden, so the picker can only be reached again after a
                // chip is removed.
                if (emojisState.value.size < 20) {
                    Box(
                        modifier = Modifier
                            .border(1.dp, brandColor, RoundedCornerShape(8.dp))
                            .clickable(enabled = !isLoading) { showEmojiPickerState.value = true }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text("+1", color = brandColor, fontWeight = FontWeight.Bold)
                    }
                }
            }
            // An empty set is a valid result and is submitted as "". The hint lists
            // Emojis.defaultAllowedReactions as what applies in that case.
            if (emojisState.value.isEmpty()) {
                Text(
                    text = (strings.ifEmptyEmojiList) + ": " + Emojis.defaultAllowedReactions.joinToString(" "),
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The picker is composed only while the flag is true, and its onDismiss clears the
            // flag. It receives the current set so it can show which emojis are already chosen.
            if (showEmojiPickerState.value) {
                EmojiPicker(
                    allowedEmojis = emptyList(),
                    reactionsList = emojisState.value,
                    onEmojiClick = {
                        if (emojisState.value.contains(it)) {
                            // Tapping an emoji that is already chosen removes it, so the picker
                            // works as a toggle.
                            emojisState.value = emojisState.value - it
                        } else if (emojisState.value.size < 20) {
                            emojisState.value = emojisState.value + it
                        } else {
                            // Adding to a full set of 20 changes nothing and shows a snackbar
                            // instead.
                            SnackbarManager.show(strings.maximumReactionsReached)
                        }
                    },
                    onDismiss = { showEmojiPickerState.value = false }
                )
            }

            Button(
                onClick = {
                    if (nameState.value.isBlank()) {
                        // A blank or whitespace-only name blocks submission. The check runs before
                        // trimming, so "   " is rejected here rather than being sent as "".
                        nameErrorState.value = true
                    } else {
                        // Text fields are trimmed only at submit time, so "  Team  " is sent as
                        // "Team" while the field still shows the spaces. An emoji set of {a, b} is
                        // sent as "a,b".
                        onSubmit(
                            nameState.value.trim(),
                            usernameState.value.trim(),
                            aboutState.value.trim(),
                            typeState.value,
                            avatarState.value,
                            emojisState.value.joinToString(",")
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = brandColor),
                enabled = !isLoading
            ) {
                // The spinner replaces the label while loading, and the button is disabled at the
                // same time, which prevents a second submit.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text((strings.btnUpdate), color = Color.White, fontSize = 16.sp)
                }
            }
        }
    }
}

/**
 * Draws a grey label above a borderless BasicTextField with a divider underneath. When isError is
 * true, both the label and the divider switch to the theme's error color.
 */
@Composable
private fun UnderlineTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    enabled: Boolean = true
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = if (isError) MaterialTheme.colorScheme.error else Color.Gray,
            style = MaterialTheme.typography.bodyMedium
        )
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = Color.Black),
            decorationBox = { innerTextField ->
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // innerTextField is the actual editable text. The spacer and divider drawn
                    // after it form the underline that gives the field its look.
                    innerTextField()
                    Spacer(modifier = Modifier.height(8.dp))
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = if (isError) MaterialTheme.colorScheme.error else Color.LightGray
                    )
                }
            }
        )
    }
}

/*
 * Shows a two-step complaint dialog about a contact: the user first picks a reason, then writes a
 * description and attaches image bytes. ComplainDialog holds all the state: the step, the chosen
 * reason, the text and the image list. It passes values and callbacks down to the stateless
 * ReasonSelectionScreen and DetailsInputScreen. The footer buttons move between steps. Send hands
 * the reason, the text and a copy of the image list to onSendComplaint.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil3.compose.AsyncImage
import pw.prirovik.chat.model.Contact
import pw.prirovik.core.utils.rememberImagePicker
import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.document

/**
 * Because the child screens only receive values and callbacks, going Back from step 2 to step 1
 * and forward again keeps the chosen reason, the description and the images. The state lives in
 * remember, so it lasts only while this composable stays in composition.
 */
@Composable
fun ComplainDialog(
    contact: Contact,
    onDismiss: () -> Unit,
    onSendComplaint: (reason: ComplaintReason, description: String, evidence: List<ByteArray>) -> Unit
) {
    val strings = LocalStrings.current

    // 1 - select reason, 2 - enter complaint details
    var step by remember { mutableStateOf(1) }
    // Stays null until a reason row is tapped, and nothing here sets it back to null. Next is
    // disabled while it is null, so step 2 is only reached with a reason chosen.
    var selectedReason by remember { mutableStateOf<ComplaintReason?>(null) }
    var description by remember { mutableStateOf("") }

    // A snapshot state list, so adding or removing bytes recomposes the counter and the preview
    // row. Duplicates are kept: picking the same image twice gives two entries.
    val attachedImages = remember { mutableStateListOf<ByteArray>() }
    // The picker reports its result through this callback. A null result adds nothing, and each
    // non-null pick is appended at the end of the list.
    val picker = rememberImagePicker(
        onImagePicked = { bytes ->
            if (bytes != null) {
                attachedImages.add(bytes)
            }
        }
    )

    // Compose calls onDismissRequest on a back press or a tap outside the dialog. The close icon
    // and the step 1 Close button call the same onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = strings.reportTitle,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Icon(
                    imageVector = ChatImages.close,
                    contentDescription = strings.close,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onDismiss() },
                    tint = Color.Gray
                )
            }

            Spacer(Modifier.height(8.dp))
            Text(
                text = "Target: ${contact.name}",
                color = Color.Gray,
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(Modifier.height(16.dp))

            // Only one step is composed at a time, and any step value other than 1 shows the
            // details screen. The removal callback checks the index against
            // attachedImages.indices, so an out-of-range index is ignored instead of throwing.
            if (step == 1) {
                // step 1: reason selection
                ReasonSelectionScreen(
                    selected = selectedReason,
                    onSelect = { selectedReason = it }
                )
            } else {
                // step 2: details and description
                DetailsInputScreen(
                    description = description,
                    onDescriptionChange = { description = it },
                    attachedImages = attachedImages,
                    onAddImage = { picker.pickImage() },
                    onRemoveImage = { index ->
                        if (index in attachedImages.indices) attachedImages.removeAt(index)
                    }
                )
            }

            Spacer(Modifier.height(24.dp))

            // buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The footer follows the same step value as the body. Step 1 offers Close and
                // Next, and any other step offers Back and Send.
                if (step == 1) {
                    TextButton(onClick = onDismiss) {
                        Text(strings.close, color = Color.Gray)
                    }
                    Spacer(Modifier.width(8.dp))
                    // Next only sets step to 2. It starts no sending and no checks beyond the
                    // non-null reason that enables it.
                    Button(
                        onClick = { step = 2 },
                        enabled = selectedReason != null,
                        colors = ButtonDefaults.buttonColors(containerColor = brandColor)
                    ) {
                        Text(strings.reportNext, color = Color.White)
                    }
                } else {
                    // Back only resets the step. The description and attachments stay, and they
                    // show up again on the next Next.
                    TextButton(onClick = { step = 1 }) {
                        Text(strings.reportBack, color = Color.Gray)
                    }
                    Spacer(Modifier.width(8.dp))
                    // The reason is non-null here because the Next gate is the only way into step
                    // 2. toList() passes a new list, so later changes to attachedImages do not
                    // change what the caller received. Send stays enabled with an empty
                    // description and zero images.
                    Button(
                        onClick = {
                            selectedReason?.let { onSendComplaint(it, description, attachedImages.toList()) }
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = brandColor)
                    ) {
                        Text(strings.reportSend, color = Color.White)
                    }
                }
            }
        }
    }
}

/**
 * Draws one radio row per reason. A reason counts as selected when it equals the selected value,
 * so a null selection marks no row.
 */
@Composable
private fun ReasonSelectionScreen(
    selected: ComplaintReason?,
    onSelect: (ComplaintReason) -> Unit
) {
    val strings = LocalStrings.current

    // The order of these pairs is the order on screen. Each label comes from the current
    // LocalStrings, so the labels follow the active localization.
    val reasons = listOf(
        ComplaintReason.SPAM to strings.reportReasonSpam,
        ComplaintReason.VIOLENCE to strings.reportReasonViolence,
        ComplaintReason.SEXUAL to strings.reportReasonSexual,
        ComplaintReason.HARASSMENT to strings.reportReasonHarassment,
        ComplaintReason.IMPERSONATION to strings.reportReasonImpersonation,
        ComplaintReason.PRIVATE to strings.reportReasonPrivate,
        ComplaintReason.OTHER to strings.reportReasonOther
    )

    // The list is fixed at 300dp and scrolls vertically if the rows overflow. DetailsInputScreen
    // also uses 300dp, so the dialog keeps its height when the steps switch.
    Column(
        modifier = Modifier
            .height(300.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Tapping the whole row and tapping the radio button both call onSelect with the same
        // value. Tapping an already selected reason just sets it again.
        reasons.forEach { (value, labelText) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(value) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = (selected == value),
                    onClick = { onSelect(value) },
                    colors = RadioButtonDefaults.colors(selectedColor = brandColor)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = labelText,
                    color = Color.Black,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Stateless: the text and images come from ComplainDialog. Every edit, add or remove is sent back
 * up through the callbacks.
 */
@Composable
private fun DetailsInputScreen(
    description: String,
    onDescriptionChange: (String) -> Unit,
    attachedImages: List<ByteArray>,
    onAddImage: () -> Unit,
    onRemoveImage: (Int) -> Unit
) {
    val strings = LocalStrings.current
    // The column is fixed at 300dp. The text field's weight(1f) takes whatever the other parts
    // leave: 300 minus the 16dp and 8dp spacers, the label row and the 70dp preview strip, so
    // about 206dp minus the label height.
    Column(
        modifier = Modifier.height(300.dp)
    ) {
        // description input
        OutlinedTextField(
            value = description,
            onValueChange = onDescriptionChange,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            placeholder = {
                Text(
                    strings.reportDescriptionHint,
                    color = Color.Gray
                )
            },
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.Black,
                unfocusedTextColor = Color.Black,
                cursorColor = brandColor,
                focusedBorderColor = brandColor,
                unfocusedBorderColor = Color.LightGray
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // images add
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is plain text; only the tile in the row below adds images. When at least
            // one image is attached, a count follows the label, for example (3) for three images.
            Text(
                strings.reportAddImage,
                color = brandColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // attachments counter
            if (attachedImages.isNotEmpty()) {
                Spacer(Modifier.width(8.dp))
                Text(
                    "(${attachedImages.size})",
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // preview of attached images
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The add tile is always the first item. The image items after it still get indices
            // from 0, because itemsIndexed numbers its own list separately from this item.
            item {
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, brandColor, RoundedCornerShape(8.dp))
                        .background(Color(0xFFF5F5F5)) // light grey background
                        .clickable { onAddImage() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ChatImages.document,
                        contentDescription = "Add",
                        tint = brandColor
                    )
                }
            }

            // The index is the position in attachedImages and goes straight to onRemoveImage. The
            // items have no keys, so after a removal they are matched by position.
            itemsIndexed(attachedImages) { index, bytes ->
                Box(modifier = Modifier.size(60.dp)) {
                    // Coil loads the picture from the raw byte array used as the model.
                    // ContentScale.Crop fills the 60dp square and cuts off whatever overflows.
                    AsyncImage(
                        model = bytes,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                            .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
                    // delete btn
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(20.dp)
                            .background(Color.DarkGray.copy(alpha = 0.7f), CircleShape)
                            .clickable { onRemoveImage(index) },
                        contentAlignment = Alignment.Center
                    ) {
                        // The small close icon sits in a 20dp translucent circle at the top end of
                        // the thumbnail. The circle is the click target that removes this image.
                        Icon(
                            imageVector = ChatImages.close,
                            contentDescription = "Remove",
                            tint = Color.White,
                            modifier = Modifier.size(12.dp)
                        )
                    }
                }
            }
        }
    }
}

/*
 * Shows a confirmation dialog for pinning a message, with one checkbox whose state is handed to
 * onConfirm when the user confirms. The checkbox label depends on isGroup, and the dialog itself
 * never pins anything; the caller acts on the Boolean it receives.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor

@Composable
fun PinMessageDialog(
    isGroup: Boolean,
    otherUserName: String,
    onDismiss: () -> Unit,
    onConfirm: (Boolean) -> Unit,
) {
    // The checkbox state starts unchecked whenever the dialog enters composition and survives
    // recomposition, but resets if the dialog is removed and shown again.
    val pinGlobal = remember { mutableStateOf(false) }
    val strings = localStrings.current

    // Confirm reports the current checkbox value, while both Cancel and dismissing the dialog from
    // outside call onDismiss with no value.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(pinGlobal.value) }) {
                // The confirm button reuses the title string and is tinted with brandColor.
                Text(strings.pinMessage, color = brandColor)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(strings.cancel)
            }
        },
        title = { Text(strings.pinMessage) },
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = pinGlobal.value,
                    onCheckedChange = { pinGlobal.value = it },
                    colors = CheckboxDefaults.colors(
                        checkedColor = brandColor,
                    ),
                )

                // In a group the label uses the global-pin text and ignores otherUserName; in a
                // one-to-one chat otherUserName is formatted into the label.
                val label = if (isGroup) {
                    strings.pinGlobal
                } else {
                    strings.pinForBoth(otherUserName)
                }

                Text(
                    text = label,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.surface,
    )
}

/*
 * Builds an ImagePicker whose launcher reads the chosen image's full bytes through the content
 * resolver and passes them to onImagePicked.
 */
package pw.prirovik.core.utils

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberImagePicker(onImagePicked: (ByteArray?) -> Unit): ImagePicker {
    val context = LocalContext.current
    val contentResolver = context.contentResolver

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia(),
            onResult = { uri ->
                if (uri != null) {
                    // A cancelled pick calls nothing, while a stream that can't be opened or a
                    // read error passes null.
                    try {
                        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
                        onImagePicked(bytes)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onImagePicked(null)
                    }
                }
            }
        )

    // Keyed on launcher, so recompositions reuse the same ImagePicker.
    return remember(launcher) { ImagePicker(launcher) }
}

/*
 * Wraps an activity-result launcher so a single pickImage call opens the system visual media
 * picker limited to images.
 */
package pw.prirovik.core.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class ImagePicker(
    private val launcher: ActivityResultLauncher<PickVisualMediaRequest>
) {
    fun pickImage() {
        launcher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}

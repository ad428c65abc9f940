/*
 * Opens a picker through the launcher with the wildcard type, so any file can be chosen.
 */
package pw.prirovik.core.utils

import androidx.activity.result.ActivityResultLauncher

class FilePicker(private val launcher: ActivityResultLauncher<Array<String>>) {

    fun pickFiles() {
        launcher.launch(arrayOf("*/*"))
    }
}

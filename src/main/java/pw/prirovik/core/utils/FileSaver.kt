/*
 * Passes each save request, a source path and a suggested name, to the callback given at
 * construction.
 */
package pw.prirovik.core.utils

class FileSaver(
    private val onSave: (sourceFilePath: String, suggestedFileName: String) -> Unit
) {
    fun saveFile(sourceFilePath: String, suggestedFileName: String) {
        onSave(sourceFilePath, suggestedFileName)
    }
}

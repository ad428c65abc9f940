/*
 * Builds a FileSaver backed by a create-document launcher. saveFile stores the source path in
 * remembered state, then opens the system picker with the suggested name. The result callback
 * copies that file into the chosen URI on the IO dispatcher. onResult receives the URI string on
 * success. It receives a failure when copying throws, when the user cancels, or when no path was
 * stored. The stored path is cleared in every case.
 */
package pw.prirovik.core.utils

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun rememberFileSaver(onResult: (Result<String>) -> Unit): FileSaver {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    var sourceFilePath by remember { mutableStateOf<String?>(null) }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("image/*"),
        onResult = { uri ->
            if (uri != null && sourceFilePath != null) {
                // The copy runs off the main thread, so onResult is invoked from an IO thread
                // here.
                scope.launch(Dispatchers.IO) {
                    try {
                        val file = File(sourceFilePath!!)
                        context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                            file.inputStream().use { inputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                        onResult(Result.success(uri.toString()))
                    } catch (e: Exception) {
                        onResult(Result.failure(e))
                    } finally {
                        sourceFilePath = null
                    }
                }
            } else {
                onResult(Result.failure(Exception("Cancelled or source file missing")))
                sourceFilePath = null
            }
        }
    )

    // remember keeps one FileSaver across recompositions; setting the path must come before
    // launch, because the result callback reads it.
    return remember {
        FileSaver { path, fileName ->
            sourceFilePath = path
            launcher.launch(fileName)
        }
    }
}

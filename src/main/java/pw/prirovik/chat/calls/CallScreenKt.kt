/*
 * Shows the call screen only after call permissions are granted. The permission check runs once,
 * and permissions are requested once on first composition if missing; a denial shows a snackbar
 * and calls onBack. A dark full-screen spinner covers the wait, then ActiveCallContent appears and
 * the call is accepted whenever CallManager.autoAccept is true.
 */
package pw.prirovik.chat.calls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.LocalStrings

@Composable
fun CallScreen(onBack: () -> Unit) {
    val permissionManager = rememberCallPermissionManager()
    // Remembered so recompositions keep the value; after the first check, only the request
    // callback changes it.
    var permissionsGranted by remember { mutableStateOf(permissionManager.hasPermissions()) }
    val strings = LocalStrings.current

    // Request permissions on first composition
    LaunchedEffect(Unit) {
        if (!permissionsGranted) {
            permissionManager.requestPermissions { granted ->
                permissionsGranted = granted
                if (!granted) {
                    SnackbarManager.show(strings.cameraAndMicRequired)
                    // Leaving here keeps a denial from stranding the user on the spinner below.
                    onBack()
                }
            }
        }
    }

    if (permissionsGranted) {
        // Accept the call automatically whenever CallManager.autoAccept is set
        val autoAccept by CallManager.autoAccept.collectAsState()
        // Keyed on the flag, so it reruns on each change, and a false value does nothing.
        LaunchedEffect(autoAccept) {
            if (autoAccept) CallManager.acceptCall()
        }

        ActiveCallContent(onBack = onBack)
    } else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF202124)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color.White)
        }
    }
}

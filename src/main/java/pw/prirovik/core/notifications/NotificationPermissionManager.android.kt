/*
 * Builds a Compose-remembered NotificationPermissionManager for the POST_NOTIFICATIONS runtime
 * permission, which is checked and requested only on Android 13 (TIRAMISU) and above; older
 * versions always report it as granted. requestPermission stores the caller's callback in
 * remembered state and launches the system dialog, and the launcher's result handler invokes that
 * callback once and then clears it.
 */
package pw.prirovik.core.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun rememberNotificationPermissionManager(): NotificationPermissionManager {
    val context = LocalContext.current
    // Holds at most one pending callback, so a second request made before the first result
    // replaces it and only the latest caller is answered.
    val currentCallback = remember { mutableStateOf<((Boolean) -> Unit)?>(null) }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            currentCallback.value?.invoke(isGranted)
            currentCallback.value = null
        }
    )

    // Keyed on context and launcher so the manager is rebuilt whenever either changes and never
    // keeps a stale one.
    return remember(context, launcher) {
        object : NotificationPermissionManager {
            override fun hasPermission(): Boolean {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                } else true
            }

            override fun requestPermission(onResult: (Boolean) -> Unit) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // When the permission is already granted, the callback is answered at once and
                    // the launcher is not started.
                    if (hasPermission()) {
                        onResult(true)
                    } else {
                        currentCallback.value = onResult
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    onResult(true)
                }
            }
        }
    }
}

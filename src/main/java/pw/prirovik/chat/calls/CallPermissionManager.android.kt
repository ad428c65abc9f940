/*
 * Builds a Compose-remembered call permission manager that checks and requests camera and
 * microphone access plus, on Android 14 and newer, permission to show full-screen intents. The
 * caller's callback waits in Compose state while requests are in progress. A request first
 * launches the runtime permission dialog. If full-screen intents are still blocked, it then opens
 * the system settings screen. Whichever launcher finishes last reports the outcome and clears the
 * callback.
 */
package pw.prirovik.chat.calls

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun rememberCallPermissionManager(): CallPermissionManager {
    val context =
        LocalContext.current
    val permissions =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
        )

    val notificationManager =
        remember {
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

    // True only when both entries in the array are granted; one denial makes the whole check
    // false.
    val hasPermissions: () -> Boolean =
        remember(permissions, context) {
            {
                permissions.all {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                }
            }
        }

    val hasFullScreenIntent: () -> Boolean =
        remember(notificationManager) {
            {
                // Before API 34 there is no user grant to check, so the lambda returns true.
                if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                ) {
                    notificationManager.canUseFullScreenIntent()
                } else {
                    true
                }
            }
        }

    // Holds the callback of the request in progress, or null if none. Every result path invokes it
    // and then sets it to null, so a callback fires at most once per request.
    var state by remember { mutableStateOf<((Boolean) -> Unit)?>(null) }
    // The ActivityResult from the settings screen is ignored. The outcome comes from checking
    // again, so leaving settings without enabling the toggle reports false.
    val callBack =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult =
                remember(hasFullScreenIntent) {
                    { _: ActivityResult ->
                        val result = hasFullScreenIntent()
                        state?.invoke(result)
                        state = null
                    }
                },
        )

    val permissionCallBack =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult =
                remember(hasFullScreenIntent, context, callBack) {
                    { results: Map<String, Boolean> ->
                        if (results.values.any { !it }) {
                            // Any denied permission ends the request with false, and the settings
                            // screen is never opened.
                            state?.invoke(false)
                            state = null
                        } else if (!hasFullScreenIntent()) {
                            // Open full screen intent settings
                            val intent =
                                Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).apply {
                                    data = Uri.parse("package:${context.packageName}")
                                }
                            callBack.launch(intent)
                        } else {
                            state?.invoke(true)
                            state = null
                        }
                    }
                },
        )
    // Having no keys, this remember keeps one manager for the composable's lifetime. For example,
    // with camera and mic granted on API 34 but full-screen intents off, checkPermissions returns
    // false.
    return remember {
        AndroidCallPermissionManager(
            checkPermissions = { hasPermissions() && hasFullScreenIntent() },
            requestPermissionsAction = { callback ->
                state = callback
                if (!hasPermissions()) {
                    permissionCallBack.launch(permissions)
                } else if (!hasFullScreenIntent()) {
                    // Open full screen intent settings
                    val intent =
                        Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).apply {
                            data = Uri.parse("package:${context.packageName}")
                        }
                    callBack.launch(intent)
                } else {
                    // Everything is already granted, so the callback gets true at once and nothing
                    // is launched.
                    callback(true)
                    state = null
                }
            },
        )
    }
}

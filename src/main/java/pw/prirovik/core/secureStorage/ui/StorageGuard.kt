/*
 * Gates wrapped UI on a one-time storage health check: StorageGuard starts with no status, runs
 * secureStorage.checkHealth() once inside a LaunchedEffect, and then shows the content for Healthy
 * or Warning results, or StorageFailureScreen with the Critical message.
 */
package pw.prirovik.core.secureStorage.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import pw.prirovik.core.secureStorage.StorageHealth
import pw.prirovik.core.secureStorage.secureStorage

@Composable
fun StorageGuard(content: @Composable () -> Unit) {
    // remember keeps the result across recompositions; null means the check has not finished yet.
    var status by remember { mutableStateOf<StorageHealth?>(null) }

    // Keying on Unit runs the check once per entry into composition, so recompositions don't
    // repeat it, while leaving and re-entering composition would.
    LaunchedEffect(Unit) {
        status = secureStorage.checkHealth()
    }

    // Only a critical result blocks the content
    when (val result = status) {
        is StorageHealth.Healthy -> {
            content() // Pass
        }

        is StorageHealth.Warning -> {
            content()
        }

        is StorageHealth.Critical -> {
            StorageFailureScreen(message = result.message)
        }

        null -> {
            // Nothing is shown while the check runs
        }
    }
}

@Composable
fun StorageFailureScreen(message: String) {
    Surface {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text("Security Initialization Failed: $message")
        }
    }
}

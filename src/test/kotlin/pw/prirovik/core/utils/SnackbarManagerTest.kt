/*
 * Sends a message through SnackbarManager and checks that a host collecting with
 * collectSnackbarMessages shows it. The app's Long duration must map to the Material 3 Long.
 */
package pw.prirovik.core.utils

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.collectSnackbarMessages

class SnackbarManagerTest {
    @Test
    fun shownMessageReachesTheCollectingHost() = runBlocking {
        val host = SnackbarHostState()
        // Unconfined runs the collector at once, up to its first suspension, so it is already
        // listening when show is called.
        val collector = launch(Dispatchers.Unconfined) { collectSnackbarMessages(host) }
        SnackbarManager.show("WS Error: boom", duration = SnackbarDuration.Long)
        val shown = withTimeout(60_000) {
            while (host.currentSnackbarData == null) delay(10)
            host.currentSnackbarData!!.visuals
        }
        assertEquals("WS Error: boom", shown.message)
        assertEquals(androidx.compose.material3.SnackbarDuration.Long, shown.duration)
        // runBlocking waits for its child coroutines, so the collector must be cancelled for the
        // test to finish.
        collector.cancel()
    }
}

package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.maroon

/**
 * A thin bar under the top bar while the WebSocket is not connected; nothing at all while it is.
 * Disconnected is the socket loop (re)connecting, Error a failed attempt that waits before the
 * next one.
 */
@Composable
fun ConnectionBanner(connectionState: ConnectionState) {
    val strings = LocalStrings.current
    val (text, color) = when (connectionState) {
        ConnectionState.Connected -> return
        ConnectionState.Disconnected -> strings.connecting to Color.Gray
        is ConnectionState.Error -> strings.noConnection to maroon
    }
    Text(
        text = text,
        color = Color.White,
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .padding(vertical = 2.dp)
    )
}

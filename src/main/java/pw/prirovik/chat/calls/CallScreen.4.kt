package pw.prirovik.chat.calls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pw.prirovik.localization.AppStrings
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.Close
import pw.prirovik.theme.images.chat.Microphone
import pw.prirovik.theme.images.chat.MicrophoneOff
import pw.prirovik.theme.images.chat.Phone

// Content of the global call bar: a row with a mic toggle, the caller's name and status,
// and a round accept or end-call button.
@Composable
fun AnimatedVisibilityScope.GlobalCallBarContent(
    onClick: () -> Unit,
    muted: State<Boolean>,
    strings: AppStrings,
    contact: State<pw.prirovik.chat.model.Contact?>,
    callState: State<CallState>,
    connected: State<Boolean>,
) {
    // Padding comes after clickable, so the padded edges are tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF34A853))
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This circle has its own clickable, which takes the tap, so toggling the mic does not
        // also fire the bar's onClick. The clip comes before the background and clickable so the
        // fill and the ripple stay round.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.2f))
                .clickable { CallManager.toggleMic() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                if (muted.value) ChatImages.MicrophoneOff
                else ChatImages.Microphone,
                contentDescription = "Toggle Mic",
                Modifier.size(20.dp),
                Color.White
            )
        }

        // weight(1f) gives the text only the width left between the two 36dp buttons, so long
        // names are cut with an ellipsis instead of pushing a button off the bar.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contact, a null name, or a blank name such as "  " all fall back to
            // strings.unknown.
            Text(
                text = contact.value?.name?.takeIf { it.isNotBlank() } ?: strings.unknown,
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = if (callState.value == CallState.RINGING && !connected.value)
                    strings.callIncoming
                else
                    strings.returnToCall,
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 12.sp
            )
        }

        // This condition must match the one for the status text, so that "incoming" always shows
        // with Accept and "return to call" always shows with End. A ringing call that is already
        // connected gets the End button.
        if (callState.value == CallState.RINGING && !connected.value) {
            // Incoming ringing call — Accept button
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .clickable { CallManager.acceptCall() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    ChatImages.Phone,
                    contentDescription = "Accept",
                    Modifier.size(20.dp),
                    Color(0xFF34A853)
                )
            }
        } else {
            // Any other call state — End button
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFEA4335))
                    .clickable { CallManager.endCall() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    ChatImages.Close,
                    contentDescription = "End Call",
                    Modifier.size(20.dp),
                    Color.White
                )
            }
        }
    }
}

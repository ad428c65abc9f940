/*
 * Renders one audio attachment in a chat message as a row with a round action button, an optional
 * file name with a save button, a seek slider, and time and size labels. Each item owns its own
 * player from rememberAudioPlayer. It coordinates with ActiveAudioController, a shared holder of
 * the path now playing, so that an item pauses when that path changes to a different file. A click
 * either asks for a download through the callback or toggles play and pause and reports the change
 * to the controller. The player's isPlaying and position flows drive the icon, slider and time
 * text.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.ranges.coerceIn
import pw.prirovik.chat.model.Attachment
import pw.prirovik.core.utils.ActiveAudioController
import pw.prirovik.core.utils.rememberAudioPlayer
import pw.prirovik.core.utils.TimeFormatter
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.download
import pw.prirovik.theme.images.chat.pause
import pw.prirovik.theme.images.chat.play

@Composable
fun AudioAttachmentItem(
    attachment: Attachment,
    messageId: String,
    isDownloading: Boolean,
    onDownloadRequest: (Attachment, String) -> Unit,
    onSaveFile: (Attachment) -> Unit,
) {
    val audioPlayer = rememberAudioPlayer()
    val isPlaying by audioPlayer.isPlaying.collectAsState()
    val currentPositionMs by audioPlayer.currentPositionMs.collectAsState()
    // A non-null localPath switches the button from download to playback and shows the save
    // button.
    val isLocal = attachment.localPath != null

    val globalPlayingPath by ActiveAudioController.currentPlayingPath.collectAsState()

    // Re-runs each time the shared path changes. If another file took over while this one plays,
    // this item pauses so only one item keeps playing.
    LaunchedEffect(globalPlayingPath) {
        if (attachment.localPath != null && globalPlayingPath != attachment.localPath && isPlaying) {
            audioPlayer.pause()
        }
    }

    LaunchedEffect(isPlaying) {
        // Clears the shared path only if it still names this file. An item paused because another
        // one started therefore does not wipe the newer item's entry.
        if (!isPlaying && attachment.localPath != null && globalPlayingPath == attachment.localPath) {
            ActiveAudioController.notifyStopped(attachment.localPath)
        }
    }

    // Keyed on Unit, so it runs once for the item's lifetime. On leaving, it releases the player
    // and clears the shared path if this item held it.
    DisposableEffect(Unit) {
        onDispose {
            audioPlayer.release()
            if (attachment.localPath != null && globalPlayingPath == attachment.localPath) {
                ActiveAudioController.notifyStopped(attachment.localPath)
            }
        }
    }

    // attachment.duration is in seconds, so 42 gives 42000 ms.
    val durationMs = attachment.duration * 1000L
    // This equals the player position, except when paused at a position of zero or less, where it
    // is 0.
    val displayProgress = if (isPlaying || currentPositionMs > 0) currentPositionMs else 0L

    val cornflowerBlue = pw.prirovik.theme.colors.cornflowerBlue
    // Voice recordings are shown without a file name
    val isPtt = remember(attachment.ogName) { 
        // Keyed on ogName, so the prefix check runs again only when the name changes.
        attachment.ogName.startsWith("record_") 
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minWidth = 280.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black.copy(alpha = 0.04f))
            .padding(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(cornflowerBlue)
                .clickable {
                    // While downloading a file that is not yet local, a click does nothing. A file
                    // that is neither local nor downloading triggers a download request. A local
                    // file toggles playback and updates the shared path to match.
                    if (!isDownloading && !isLocal) {
                        onDownloadRequest(attachment, messageId)
                    } else if (isLocal) {
                        if (isPlaying) {
                            audioPlayer.pause()
                            ActiveAudioController.notifyStopped(attachment.localPath)
                        } else {
                            audioPlayer.play(attachment.localPath)
                            ActiveAudioController.notifyPlaying(attachment.localPath)
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            val iconSize = Modifier.size(20.dp)
            // Download progress takes priority, then a missing local file, then the play state.
            when {
                isDownloading -> CircularProgressIndicator(modifier = iconSize, color = Color.White, strokeWidth = 2.dp)
                !isLocal -> Icon(ChatImages.download, "Fetch", modifier = iconSize, tint = Color.White)
                isPlaying -> Icon(ChatImages.pause, "Pause", modifier = iconSize, tint = Color.White)
                else -> Icon(ChatImages.play, "Play", modifier = iconSize, tint = Color.White)
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        Column(
            modifier = Modifier.weight(1f)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (!isPtt) {
                    Text(
                        text = attachment.ogName,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.weight(1f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    // Keeps the save button pushed to the right edge when the name is hidden.
                    Spacer(modifier = Modifier.weight(1f))
                }

                if (isLocal) {
                    IconButton(
                        onClick = { onSaveFile(attachment) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            ChatImages.download,
                            "Save to Disk",
                            modifier = Modifier.size(18.dp),
                            tint = cornflowerBlue
                        )
                    }
                }
            }

            // This is the fraction of the track played, so 15000 ms of 60000 gives 0.25. It is
            // clamped so a position past the reported duration stays at 1, and a zero duration
            // yields 0 to avoid dividing by zero.
            val sliderValue =
                if (durationMs > 0) (displayProgress.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f)
                else 0f

            Slider(
                value = sliderValue,
                onValueChange = { newValue ->
                    if (isLocal && durationMs > 0) {
                        // Turns the fraction back into milliseconds, so 0.5 of 60000 seeks to
                        // 30000. For a remote file or an unknown duration nothing is sent, and the
                        // thumb stays where the player's position puts it.
                        audioPlayer.seekTo((newValue * durationMs).toLong())
                    }
                },
                modifier = Modifier.height(18.dp),
                colors = SliderDefaults.colors(
                    thumbColor = cornflowerBlue,
                    activeTrackColor = cornflowerBlue,
                    inactiveTrackColor = cornflowerBlue.copy(alpha = 0.2f)
                )
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Integer division gives whole seconds, so 61999 ms shows as 61 s, the same unit
                // as attachment.duration.
                val posStr = TimeFormatter.formatDuration(displayProgress / 1000)
                val totalStr = TimeFormatter.formatDuration(attachment.duration)

                Text(
                    text = "$posStr / $totalStr",
                    color = Color.Gray,
                    fontSize = 12.sp
                )

                // The size label sits at the far right because of SpaceBetween, opposite the time
                // text.
                Text(
                    text = TimeFormatter.formatFileSize(attachment.size),
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
        }
    }
}

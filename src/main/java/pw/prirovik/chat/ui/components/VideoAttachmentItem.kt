/*
 * Renders a chat video attachment as a tappable dark tile. The tile shows a thumbnail or a
 * placeholder, a central download, progress or play indicator, and a duration and size badge. Tap
 * handling and the central indicator both depend on two states: whether a local file path exists,
 * and the caller-supplied isDownloading flag.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import pw.prirovik.chat.model.Attachment
import pw.prirovik.core.utils.TimeFormatter
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.download
import pw.prirovik.theme.images.chat.play

@Composable
fun VideoAttachmentItem(
    attachment: Attachment,
    messageId: String,
    isDownloading: Boolean,
    onDownloadRequest: (Attachment, String) -> Unit,
    onPlay: (Attachment) -> Unit,
) {
    val strings = localStrings.current
    // An attachment counts as downloaded as soon as it has a local path; whether the file exists
    // is not checked here.
    val isDownloaded = attachment.localPath != null
    // Both sides must be positive before they are divided below, so a zero height never reaches
    // aspectRatio.
    val hasDimensions = attachment.width > 0 && attachment.height > 0
    
    // Pixel dimensions are used directly as dp limits; a 320x180 video is capped at 320.dp wide
    // with a ratio of about 1.78.
    val maxWidth = attachment.width
    val maxHeight = attachment.height

    val baseModifier = if (hasDimensions) {
        Modifier
            .widthIn(max = maxWidth.dp)
            .aspectRatio(maxWidth.toFloat() / maxHeight.toFloat())
    } else {
        // Without known dimensions the tile spans the available width and its height is kept
        // between 150.dp and 250.dp.
        Modifier
            .fillMaxWidth()
            .heightIn(min = 150.dp, max = 250.dp)
    }

    Box(
        modifier = baseModifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.Black)
            .clickable(
                onClick = remember(isDownloaded, isDownloading, onDownloadRequest, attachment, messageId, onPlay) {
                    {
                        // A download is only requested when the file is neither present nor in
                        // progress. While isDownloading is true, a tap falls through to onPlay.
                        if (!isDownloaded && !isDownloading) {
                            onDownloadRequest(attachment, messageId)
                        } else {
                            onPlay(attachment)
                        }
                    }
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A non-empty local thumbnail path is preferred. Otherwise the attachment's thumb value is
        // used.
        val thumbnailUrl = attachment.localThumbPath?.takeIf { it.isNotEmpty() }
            ?: if (attachment.thumb != "") attachment.thumb else ""

        // A blank source shows a faint play icon at half the tile size instead of loading an
        // image.
        if (thumbnailUrl.isNotBlank()) {
            // Fit is used when the box already matches the video's ratio; Crop fills the
            // fixed-height fallback box without letterboxing.
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = strings.videoThumbnail,
                modifier = Modifier.fillMaxSize(),
                contentScale = if (hasDimensions) ContentScale.Fit else ContentScale.Crop
            )
        } else {
            Icon(
                imageVector = ChatImages.play,
                contentDescription = strings.noThumbnail,
                modifier = Modifier.fillMaxSize(0.5f),
                tint = Color.White.copy(alpha = 0.3f)
            )
        }

        // Central Action Button
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(Color.Black.copy(alpha = 0.6f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The progress check comes first, so the spinner is shown even when a local path is
            // already set.
            when {
                isDownloading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }
                !isDownloaded -> {
                    Icon(
                        imageVector = ChatImages.download,
                        contentDescription = strings.downloadVideo,
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
                else -> {
                    Icon(
                        imageVector = ChatImages.play,
                        contentDescription = strings.playVideo,
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            }
        }

        // Duration Badge
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(6.dp)
                .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The badge joins the formatted duration and file size with a bullet and sits at the
            // tile's bottom-start corner.
            Text(
                text = "${TimeFormatter.formatDuration(attachment.duration)} • ${TimeFormatter.formatFileSize(attachment.size)}",
                color = Color.White,
                fontSize = 10.sp,
            )
        }
    }
}

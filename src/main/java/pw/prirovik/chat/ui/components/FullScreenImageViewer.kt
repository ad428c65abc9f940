package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import pw.prirovik.chat.model.Attachment
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.download

/**
 * The chat's images full screen, one per page, starting at initialIndex. Each page shown is
 * reported, so the caller can fetch its full-size file.
 */
@Composable
fun FullScreenImageViewer(
    images: List<Attachment>,
    initialIndex: Int,
    onPageChanged: (Attachment) -> Unit,
    onClose: () -> Unit,
    onSave: (Attachment) -> Unit,
) {
    val pagerState = rememberPagerState(initialPage = initialIndex.coerceIn(0, images.size - 1)) { images.size }

    // Reports the first page too, not only swipes.
    LaunchedEffect(pagerState.currentPage) {
        images.getOrNull(pagerState.currentPage)?.let(onPageChanged)
    }

    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                val image = images[page]
                // The full file once downloaded, the thumbnail until then.
                AsyncImage(
                    model = image.localPath ?: image.localThumbPath,
                    contentDescription = image.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.TopStart).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(40.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.5f)).clickable { onClose() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(ChatImages.close, contentDescription = "Close", tint = Color.White, modifier = Modifier.size(20.dp))
                }
                Text(
                    text = "${pagerState.currentPage + 1} / ${images.size}",
                    color = Color.White,
                    fontSize = 16.sp,
                    modifier = Modifier.weight(1f).padding(horizontal = 16.dp)
                )
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable { images.getOrNull(pagerState.currentPage)?.let(onSave) },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(ChatImages.download, contentDescription = "Save", tint = Color.White, modifier = Modifier.size(20.dp))
                }
            }
        }
    }
}

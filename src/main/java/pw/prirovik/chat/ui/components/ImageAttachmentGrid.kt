/*
 * Lays out a message's image attachments as a grid whose shape depends on how many there are, and
 * reports a tap with the attachment that was tapped. ImageAttachmentGrid picks the arrangement for
 * one, two, three, or four or more images. Every tile is drawn by ImageCell, which loads a local
 * file with Coil and can dim itself under a "+N" count. An empty list draws nothing, and no more
 * than four tiles are ever shown.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import pw.prirovik.chat.model.Attachment

@Composable
fun ImageAttachmentGrid(
    images: List<Attachment>,
    onImageClick: (Attachment) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before the Column means an empty list adds no clipped, spaced container to the
    // caller's layout.
    if (images.isEmpty()) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Multi-image tiles use a fixed 150dp height with weight(1f), so cells in a row split the
        // width equally whatever the images' own proportions.
        when (images.size) {
            1 -> {
                val single = images[0]
                val maxHeight = 350.dp
                // Both dimensions must be positive before they are divided. For example, 800x600
                // caps the tile at 800dp wide with ratio 800/600 ≈ 1.33, while a zero height falls
                // through to the full-width branch instead.
                val hasSize = single.width > 0 && single.height > 0
                // The stored width is used directly as a dp cap, so a small image is not stretched
                // past that many dp.
                val modifier2 = if (hasSize) {
                    Modifier
                        .widthIn(max = single.width.dp)
                        .aspectRatio(single.width.toFloat() / single.height.toFloat())
                } else {
                    // Without known dimensions the tile takes the full width and at most 350dp of
                    // height.
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = maxHeight)
                }

                ImageCell(
                    attachment = single,
                    onClick = { onImageClick(single) },
                    modifier = modifier2,
                    scale = if (hasSize) ContentScale.Fit else ContentScale.Crop
                )
            }

            2 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    ImageCell(
                        attachment = images[0],
                        onClick = { onImageClick(images[0]) },
                        modifier = Modifier
                            .weight(1f)
                            .height(150.dp)
                    )
                    ImageCell(
                        attachment = images[1],
                        onClick = { onImageClick(images[1]) },
                        modifier = Modifier
                            .weight(1f)
                            .height(150.dp)
                    )
                }
            }

            // Three images become two half-width tiles on top and the third spanning the full
            // width below.
            3 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    ImageCell(
                        attachment = images[0],
                        onClick = { onImageClick(images[0]) },
                        modifier = Modifier
                            .weight(1f)
                            .height(150.dp)
                    )
                    ImageCell(
                        attachment = images[1],
                        onClick = { onImageClick(images[1]) },
                        modifier = Modifier
                            .weight(1f)
                            .height(150.dp)
                    )
                }
                ImageCell(
                    attachment = images[2],
                    onClick = { onImageClick(images[2]) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                )
            }

            else -> {
                // Four or more images always show as a 2x2 block of the first four, with extra
                // images represented only by the count on the fourth tile.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    ImageCell(
                        attachment = images[0],
                        onClick = { onImageClick(images[0]) },
                        modifier = Modifier
                            .weight(1f)
                            .height(150.dp)
                    )
                    ImageCell(
                        attachment = images[1],
                        onClick = { onImageClick(images[1]) },
                        modifier = Modifier
                            .weight(1f)
                            .height(150.dp)
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    ImageCell(
                        attachment = images[2],
                        onClick = { onImageClick(images[2]) },
                        modifier = Modifier
                            .weight(1f)
                            .height(150.dp)
                    )
                    ImageCell(
                        attachment = images[3],
                        onClick = { onImageClick(images[3]) },
                        modifier = Modifier
                            .weight(1f)
                            .height(150.dp),
                        overlayCount = (images.size - 4).takeIf { it > 0 },
                    )
                }
            }
        }
    }
}

@Composable
private fun ImageCell(
    attachment: Attachment,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    overlayCount: Int? = null,
    scale: ContentScale = ContentScale.Crop
) {
    // The clip comes before clickable and background, so the touch indication and the grey fill
    // both follow the rounded corners. The grey shows wherever the image does not cover the box.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClick() }
            .background(Color.LightGray),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = attachment.localPath ?: attachment.localThumbPath,
            contentDescription = attachment.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = scale
        )

        // Zero and negative counts are skipped here as well, so the overlay appears only for a
        // real positive count even if a caller passes one directly.
        if (overlayCount != null && overlayCount > 0) {
            // Declared after AsyncImage so it is drawn on top, darkening the whole tile at 50%
            // black behind the centred count.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "+$overlayCount",
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

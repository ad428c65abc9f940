/*
 * Shows a full-screen dialog that browses a chat's shared attachments, first as a list of
 * categories with counts and then, once a category is chosen, as a thumbnail grid or a file list.
 * The caller owns all of the data and the chosen category. The dialog only reads them and reports
 * taps through callbacks: `onCategorySelected` switches views, and the click, download and save
 * callbacks act on single attachments. Paging is driven from here. Two derived "near the end"
 * flags, one on the grid state and one on the list state, start `onLoadMore`, and the caller is
 * expected to grow `groupedAttachments`. While `hasMoreMedia` holds, placeholder items fill the
 * gap between loaded and server-reported counts.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import okio.Path.Companion.toPath
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.utils.UniversalScrollbar
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.audio
import pw.prirovik.theme.images.chat.back
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.document
import pw.prirovik.theme.images.chat.image
import pw.prirovik.theme.images.chat.play
import pw.prirovik.theme.images.chat.video
import pw.prirovik.theme.images.chat.zip

/**
 * The root view depends entirely on `selectedCategory`. Null shows the category overview. Images
 * and video show a grid, audio shows a month-grouped list, and any other category shows a flat
 * file list. Switching views happens only through `onCategorySelected`.
 */
@Composable
fun SharedMediaDialog(
    remoteMediaCounts: Map<AttachmentCategory, Int>,
    groupedAttachments: Map<AttachmentCategory, List<Attachment>>,
    selectedCategory: AttachmentCategory?,
    onCategorySelected: (AttachmentCategory?) -> Unit,
    downloadingAttachments: Set<String>,
    participantProfiles: Map<Int, ShortContact>,
    sharedMediaMessages: Map<String, Message>,
    myId: Int,
    contact: Contact,
    onDismiss: () -> Unit,
    onImageClick: (Attachment) -> Unit,
    onVideoClick: (Attachment) -> Unit,
    onDownloadRequest: (Attachment, String) -> Unit,
    onSaveFile: (Attachment) -> Unit,
    hasMoreMedia: Boolean,
    onLoadMore: () -> Unit
) {
    val strings = localStrings.current
    // Both scroll states are created outside the `Dialog` so the paging flags below can read them.
    // Only one is attached to a layout at a time: the grid state for images and video, and the
    // list state for the other categories. A state with no layout reports zero items, so its flag
    // stays false.
    val gridState = rememberLazyGridState()
    val listState = rememberLazyListState()

    // Infinite Scroll Logic (Grid)
    val isAtBottomGrid by remember {
        // `derivedStateOf` recomputes on each layout change but only notifies readers when the
        // Boolean flips, so scrolling inside the threshold causes no extra work. With 40 items and
        // the last visible index at 32, the check 32 >= 40 - 8 is true. Placeholder items count
        // toward the total.
        derivedStateOf {
            val totalItems = gridState.layoutInfo.totalItemsCount
            val lastVisible = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // When nothing is visible the index falls back to 0. So a grid holding 8 or fewer
            // items counts as already at the bottom, for example 5 items gives 0 >= -3. The
            // `totalItems > 0` guard keeps an empty or unattached grid from triggering a load.
            totalItems > 0 && lastVisible >= totalItems - 8
        }
    }

    // Keyed on the flag and the loaded item count, so onLoadMore runs once each time the flag
    // becomes true, including on first composition, and again after each loaded page while still
    // near the end, rather than on every scroll frame.
    LaunchedEffect(isAtBottomGrid, groupedAttachments[selectedCategory]?.size) {
        // Only the true edge loads. When the flag turns false the effect restarts and does
        // nothing.
        if (isAtBottomGrid) {
            onLoadMore()
        }
    }

    // Infinite Scroll Logic (List)
    val isAtBottomList by remember {
        derivedStateOf {
            val totalItems = listState.layoutInfo.totalItemsCount
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // The list uses a tighter margin of 5 items. In the audio view the month header rows
            // are counted in `totalItemsCount` along with the attachments and the placeholder row.
            totalItems > 0 && lastVisible >= totalItems - 5
        }
    }

    // It has the same keys as the grid effect. A new page restarts both effects, but only the one
    // whose state is attached to the visible layout can see a true flag.
    LaunchedEffect(isAtBottomList, groupedAttachments[selectedCategory]?.size) {
        if (isAtBottomList) {
            onLoadMore()
        }
    }

    // Turning off the platform default width lets the dialog content span the full window, not the
    // narrower standard dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Scaffold(
            topBar = {
                Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The back button appears only inside a category. Sending null returns to
                        // the overview. The 36dp button plus a 32dp gap, against a 16dp gap alone,
                        // gives the title different start offsets in the two views.
                        if (selectedCategory != null) {
                            Box(
                                modifier = Modifier
                                    .size(36.dp)
                                    .clip(CircleShape)
                                    .clickable { onCategorySelected(null) },
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    ChatImages.back,
                                    "Back",
                                    modifier = Modifier.size(18.dp),
                                    tint = Color.DarkGray,
                                )
                            }
                            Spacer(modifier = Modifier.width(32.dp))
                        } else {
                            Spacer(modifier = Modifier.width(16.dp))
                        }

                        // A null category shows the general shared-media title. Each of the five
                        // listed categories maps to its localized name, and any other category
                        // value falls back to the literal "Media".
                        Text(
                            text = selectedCategory?.let {
                                when (it) {
                                    AttachmentCategory.IMAGES -> strings.storageImages
                                    AttachmentCategory.VIDEO -> strings.storageVideos
                                    AttachmentCategory.AUDIO -> strings.storageAudio
                                    AttachmentCategory.DOCUMENTS -> strings.storageDocuments
                                    AttachmentCategory.ARCHIVES -> strings.storageArchives
                                    else -> "Media"
                                }
                            } ?: strings.sharedMediaTitle,
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            fontSize = 20.sp
                        )

                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .clip(CircleShape)
                                .clickable(onClick = onDismiss),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                ChatImages.close,
                                "Close",
                                modifier = Modifier.size(18.dp),
                                tint = Color.DarkGray,
                            )
                        }
                    }
                    HorizontalDivider(color = Color(0xFFEEEEEE))
                }
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(Color.White)
            ) {
                // In the overview branch the scroll state is remembered inside this branch. It is
                // dropped when a category opens, so coming back to the overview starts at the top.
                if (selectedCategory == null) {
                    val listScrollState = rememberScrollState()
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(listScrollState)
                        ) {
                            // This list fixes the row order on screen: images, video, documents,
                            // audio, archives. A category missing here never gets an overview row,
                            // even if it has attachments.
                            val categoriesComp = listOf(
                                Triple(AttachmentCategory.IMAGES, strings.storageImages, ChatImages.image),
                                Triple(AttachmentCategory.VIDEO, strings.storageVideos, ChatImages.video),
                                Triple(AttachmentCategory.DOCUMENTS, strings.storageDocuments, ChatImages.document),
                                Triple(AttachmentCategory.AUDIO, strings.storageAudio, ChatImages.audio),
                                Triple(AttachmentCategory.ARCHIVES, strings.storageArchives, ChatImages.zip)
                            )

                            // For each category the count is the larger of the loaded list size
                            // and the server-reported count. With 12 loaded and 40 reported the
                            // row reads "40" plus the label. A category with nothing loaded but a
                            // reported count still appears.
                            categoriesComp.forEach { (cat, label, icon) ->
                                val count = maxOf(
                                    groupedAttachments[cat]?.size ?: 0,
                                    remoteMediaCounts[cat] ?: 0
                                )
                                // Categories with no loaded items and no reported count are left
                                // out entirely.
                                if (count > 0) {
                                    // The click lambda is remembered per callback and category, so
                                    // each row keeps the same handler instance across
                                    // recompositions.
                                    val catHelper = remember(onCategorySelected, cat) { { onCategorySelected(cat) } }
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable(onClick = catHelper)
                                            .padding(horizontal = 20.dp, vertical = 16.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Icon(
                                            icon,
                                            null,
                                            modifier = Modifier.size(26.dp),
                                            tint = Color.DarkGray
                                        )
                                        Spacer(modifier = Modifier.width(24.dp))
                                        Text(
                                            "$count $label",
                                            color = Color(0xFF222222),
                                            fontSize = 16.sp
                                        )
                                    }
                                }
                            }
                        }

                        // The scrollbar is drawn in the same Box after the Column, so it overlays
                        // the rows and follows `listScrollState`.
                        UniversalScrollbar(
                            state = listScrollState
                        )
                    }
                } else {
                    // A category with no entry in the map yet is treated as empty. It shows only
                    // placeholders, if any, until the first page arrives.
                    val currentList = groupedAttachments[selectedCategory] ?: emptyList()
                    // Skeleton example: 120 reported and 30 loaded gives 90, which is capped at
                    // 50. If the loaded count already exceeds the reported count, `coerceAtLeast`
                    // gives 0, so no placeholders are shown.
                    val totalRemote = remoteMediaCounts[selectedCategory] ?: 0
                    // Skeletons are shown only while more media can still be loaded, at most 50
                    val skeletonCount = if (!hasMoreMedia) 0 else (totalRemote - currentList.size).coerceAtLeast(0).coerceAtMost(50)

                    // Images and video share the grid. Audio gets the month-grouped list, and
                    // every remaining category falls through to the plain file list.
                    when (selectedCategory) {
                        AttachmentCategory.IMAGES, AttachmentCategory.VIDEO -> {
                            // Adaptive cells fit as many columns as the width allows, each at
                            // least 110dp wide, and share out the leftover space. On a narrow
                            // phone this is about three columns.
                            LazyVerticalGrid(
                                state = gridState,
                                columns = GridCells.Adaptive(110.dp),
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(2.dp),
                                verticalArrangement = Arrangement.spacedBy(2.dp),
                                horizontalArrangement = Arrangement.spacedBy(2.dp)
                            ) {
                                // Attachment ids serve as item keys, so they must be unique within
                                // the list. Compose lazy layouts reject a key that is used twice.
                                items(currentList, key = { it.id }) { att ->
                                    MediaGridItem(
                                        attachment = att,
                                        onClick = {
                                            if (att.category == AttachmentCategory.VIDEO) {
                                                onVideoClick(att)
                                            } else {
                                                onImageClick(att)
                                            }
                                        }
                                    )
                                }
                                if (skeletonCount > 0) {
                                    // Placeholders are keyed by index with a fixed prefix, so each
                                    // index keeps its key across recompositions and the keys stay
                                    // apart from the attachment keys above.
                                    items(skeletonCount, key = { i -> "skeleton_$i" }) {
                                        // The placeholder has the same square shape and 4dp
                                        // corners as `MediaGridItem`, so loaded tiles replace
                                        // placeholders without the grid changing size.
                                        Box(
                                            Modifier
                                                .aspectRatio(1f)
                                                .clip(RoundedCornerShape(4.dp))
                                                .background(shimmerBrush())
                                        )
                                    }
                                }
                            }
                        }

                        AttachmentCategory.AUDIO -> {
                            val timeZone = TimeZone.currentSystemDefault()
                            // The current year is read in the same system time zone used for the
                            // message dates. Months of this year are labeled by name alone.
                            val currentYear = Clock.System.now().toLocalDateTime(timeZone).year
                            
                            // `mutableMapOf` keeps insertion order. Because the list is filled
                            // from newest to oldest, the groups appear in that order, newest month
                            // first.
                            val grouped = mutableMapOf<String, MutableList<Attachment>>()
                            // `sortedByDescending` treats a missing message (a null `createdAt`)
                            // as the smallest value. Those attachments sort last, so the "Unknown"
                            // group, if any, comes at the end.
                            currentList.sortedByDescending { sharedMediaMessages[it.messageId]?.createdAt }.forEach { att ->
                                val msg = sharedMediaMessages[att.messageId]
                                val dateLabel = if (msg != null) {
                                    val ldt = msg.createdAt.toLocalDateTime(timeZone)
                                    // The month enum name is lowercased and then its first letter
                                    // is capitalized, so MARCH becomes "March". A month from an
                                    // earlier year gets its year appended after a space.
                                    val monthName = ldt.month.name.lowercase().replaceFirstChar { it.uppercase() }
                                    if (ldt.year == currentYear) {
                                        monthName
                                    } else {
                                        "$monthName ${ldt.year}"
                                    }
                                } else "Unknown"
                                
                                // Every attachment with the same label is collected under one
                                // header, in the order it was sorted.
                                grouped.getOrPut(dateLabel) { mutableListOf() }.add(att)
                            }

                            LazyColumn(
                                state = listState,
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // Header keys come from the labels, which are map keys and
                                // therefore unique. The prefix keeps header keys apart from
                                // attachment keys.
                                grouped.forEach { (dateLabel, attachments) ->
                                    item(key = "header_$dateLabel") {
                                        Text(
                                            text = dateLabel,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Bold,
                                            color = Color.Black,
                                            modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 8.dp)
                                        )
                                    }
                                    items(attachments, key = { it.id }) { att ->
                                        // The sender's name comes from the message: "me", the
                                        // channel for posts, else the room participant.
                                        SharedMediaAudioItem(
                                            item = att,
                                            messages = sharedMediaMessages,
                                            myId = myId,
                                            contact = contact,
                                            participantProfiles = participantProfiles,
                                            tz = timeZone,
                                            downloadingAttachments = downloadingAttachments,
                                            onDownloadRequest = onDownloadRequest,
                                            saveAttachment = onSaveFile
                                        )
                                    }
                                }
                                // This branch adds a single placeholder row however large
                                // `skeletonCount` is, unlike the grid and the file list.
                                if (skeletonCount > 0) {
                                    item {
                                        SkeletonListItem()
                                    }
                                }
                            }
                        }

                        else -> {
                            // The flat list used for documents, archives and any other category.
                            // It has no date grouping, and items appear in the order the caller
                            // supplied.
                            LazyColumn(
                                state = listState,
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                items(currentList, key = { it.id }) { att ->
                                    SharedMediaFileItem(
                                        item = att,
                                        downloadingAttachments = downloadingAttachments,
                                        onDownloadRequest = onDownloadRequest,
                                        saveAttachment = onSaveFile
                                    )
                                }
                                if (skeletonCount > 0) {
                                    // Here one placeholder row is added per missing item, up to
                                    // the cap of 50. The rows have no keys, so they are identified
                                    // by position.
                                    items(skeletonCount) {
                                        SkeletonListItem()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one square, clickable grid tile. It shows the local thumbnail or the file itself when one
 * is available, and adds a centered play badge over video items.
 */
@Composable
fun MediaGridItem(attachment: Attachment, onClick: () -> Unit) {
    // The thumbnail path is preferred over the full file path. The okio conversion is remembered
    // and only recomputed when either path changes. If both paths are null, `imgPath` is null.
    val imgPath = remember(attachment.localThumbPath, attachment.localPath) {
        (attachment.localThumbPath ?: attachment.localPath)?.toPath()
    }
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0xFFF5F5F5))
            .clickable(onClick = onClick)
    ) {
        // With no local path, no image is loaded and the tile shows only its light gray
        // background.
        if (imgPath != null) {
            AsyncImage(
                model = imgPath,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // The badge uses a 28dp box with 14dp corners, half its size, which makes it a circle. It
        // is drawn after the image so it sits on top.
        if (attachment.category == AttachmentCategory.VIDEO) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(28.dp)
                    .background(Color.Black.copy(0.5f), RoundedCornerShape(14.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    ChatImages.play,
                    "Play",
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
            }
        }
    }
}

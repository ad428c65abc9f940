/*
 * Shows the full details of one report in a top-app-bar screen. A view model built for the given
 * id supplies the report as observable state, and the screen recomposes whenever it changes. A
 * loading spinner appears while that state is null; otherwise a scrollable column shows the
 * category, a status chip, the creation time, the description, attachment thumbnails and, for
 * failed reports, a retry button. StatusChip maps a status and a read flag to a label and colours,
 * and ImageItem draws one attachment from a local file path.
 */
package pw.prirovik.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import java.io.File
import kotlin.time.Instant
import pw.prirovik.core.utils.TimeFormatter
import pw.prirovik.localization.localStrings
import pw.prirovik.reports.data.ReportStatus
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.back

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportDetailScreen(
    reportId: String,
    onBack: () -> Unit,
) {
    // remember is keyed on reportId, so this instance is rebuilt when the id changes and otherwise
    // kept for as long as this call stays in the composition.
    val viewModel = remember(reportId) { ReportDetailViewModel(reportId) }
    // collectAsState is called without an initial value, so report must be a StateFlow and its
    // current value is used at once; a null value shows the spinner branch below.
    val report by viewModel.report.collectAsState()
    val strings = localStrings.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.reportDetailsTitle) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(ChatImages.back, strings.back)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = brandColor,
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White
                )
            )
        }
    ) { padding ->
        if (report == null) {
            // The Scaffold padding keeps the spinner clear of the top app bar.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                androidx.compose.material3.CircularProgressIndicator(color = brandColor)
            }
        } else {
            // Modifier order matters here: the Scaffold padding comes before verticalScroll, so
            // the scroll area starts below the top bar, while the 16.dp after it pads the scrolled
            // content itself.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // report is a delegated property, so Kotlin cannot smart-cast it after the null
                // check above; every use in this branch therefore reads it with !!.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = formatCategoryName(report!!.category, strings),
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                        color = brandColor
                    )
                    // The weighted spacer takes all leftover width, which pushes the status chip
                    // to the right end of the row.
                    Spacer(Modifier.weight(1f))
                    StatusChip(report!!.status, report!!.isReadByAdmin)
                }
                
                // createdAt is read as epoch milliseconds; the localized yesterday string is
                // handed to TimeFormatter.format along with the instant.
                Text(
                    text = TimeFormatter.format(
                        Instant.fromEpochMilliseconds(report!!.createdAt),
                        strings.yesterday
                    ),
                    color = Color.Gray,
                    fontSize = 14.sp
                )
                
                HorizontalDivider(color = Color(0xFFEEEEEE))
                
                Text(strings.descriptionLabel, fontWeight = FontWeight.Bold)
                Text(report!!.description, style = MaterialTheme.typography.bodyLarge, lineHeight = 24.sp)
                
                HorizontalDivider(color = Color(0xFFEEEEEE))
                
                // The attachments row is built only when there is at least one stored path;
                // otherwise a grey no-attachments note takes its place.
                if (report!!.localImagePaths.isNotEmpty()) {
                    Text(strings.attachments, fontWeight = FontWeight.Bold)
                    // The row is fixed at 200.dp high and each ImageItem fills that height with a
                    // 1:1 aspect ratio, so every thumbnail is a 200 by 200 dp square.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().height(200.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        items(report!!.localImagePaths) { path ->
                            ImageItem(path)
                        }
                    }
                } else {
                    Text(strings.noAttachments, color = Color.Gray, fontSize = 14.sp)
                }

                // The retry button appears only for FAILED reports, and tapping it just calls
                // viewModel.retry(); any status change reaches this screen through the collected
                // report state.
                if (report!!.status == ReportStatus.FAILED) {
                    Spacer(Modifier.height(16.dp))
                    Button(
                        onClick = { viewModel.retry() },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Red)
                    ) {
                        Text(strings.retryUpload)
                    }
                }
            }
        }
    }
}

@Composable
fun StatusChip(status: ReportStatus, isRead: Boolean) {
    val strings = localStrings.current
    // The when has no else branch, so it must cover every ReportStatus value, and a new status
    // will not compile until it gets a branch here. isRead matters only for SYNCED, which splits
    // it into a read label on brandColor and a sent label on grey.
    val (text, color, bgColor) = when (status) {
        ReportStatus.SENDING -> Triple(strings.statusSending, Color.DarkGray, Color(0xFFE0E0E0))
        ReportStatus.FAILED -> Triple(strings.statusFailed, Color.White, Color.Red)
        ReportStatus.SYNCED -> {
            if (isRead) Triple(strings.statusRead, Color.White, brandColor)
            else Triple(strings.statusSent, Color.White, Color.Gray)
        }
    }
    
    // With a 24.dp height, the 16.dp corner radius is more than half the height, so the ends come
    // out fully rounded as a pill.
    Surface(
        color = bgColor,
        shape = RoundedCornerShape(16.dp),
        modifier = Modifier.height(24.dp)
    ) {
        // Only horizontal padding is set, so the chip's width follows the label text plus 12.dp on
        // each side.
        Box(Modifier.padding(horizontal = 12.dp), contentAlignment = Alignment.Center) {
            Text(text, color = color, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * One stored attachment of a report, read from its local file; a file that is gone or not an image
 * leaves an empty square.
 */
@Composable
fun ImageItem(path: String) {
    // Crop scales the image to fill the square and trims the longer side; for example, a 4:3 photo
    // in a 200.dp square is scaled to about 267 by 200 dp, and roughly 33 dp is cut from each
    // side.
    AsyncImage(
        model = File(path),
        contentDescription = null,
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop
    )
}

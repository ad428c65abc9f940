/*
 * Renders the support reports list as a Compose screen. It reads reports from a ReportsViewModel
 * and shows either an empty-state message or a lazy list of rows. Navigation and new-ticket
 * actions go back to caller-supplied callbacks, while refresh and retry go to the view model. Each
 * row maps its raw category string to an icon and a label, and its status to a trailing indicator.
 * formatCategoryName turns category codes into display text, using fixed localized strings for
 * known codes and building a label for platform codes.
 */
package pw.prirovik.reports.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.time.Instant
import pw.prirovik.core.utils.TimeFormatter
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.localStrings
import pw.prirovik.reports.data.Report
import pw.prirovik.reports.data.ReportStatus
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.answer
import pw.prirovik.theme.images.chat.back
import pw.prirovik.theme.images.chat.check
import pw.prirovik.theme.images.chat.clock
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.doubleCheck
import pw.prirovik.theme.images.chat.edit
import pw.prirovik.theme.images.chat.flag
import pw.prirovik.theme.images.chat.reset
import pw.prirovik.theme.images.chat.smileyMelt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportsListScreen(
    onBack: () -> Unit,
    onNewTicket: () -> Unit,
    onReportClick: (String) -> Unit,
) {
    // The factory lambda runs only when the current ViewModelStoreOwner has no ReportsViewModel
    // yet, so recompositions reuse one instance and its state.
    val viewModel: ReportsViewModel = viewModel { ReportsViewModel() }
    // collectAsState without an initial value needs reports to be a StateFlow; each new emitted
    // list recomposes the screen.
    val reports by viewModel.reports.collectAsState()
    val strings = localStrings.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.supportTitle) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(ChatImages.back, strings.back)
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.refresh(false) }) {
                        // The refresh button passes false to refresh; no other call site in this
                        // screen passes a value.
                        Icon(ChatImages.reset, strings.refresh, tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = brandColor,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White
                )
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onNewTicket,
                containerColor = brandColor,
                contentColor = Color.White
            ) {
                Icon(
                    imageVector = ChatImages.edit,
                    contentDescription = strings.newTicket,
                    modifier = Modifier.size(30.dp)
                )
            }
        }
    ) { pad ->
        if (reports.isEmpty()) {
            // With an empty list, only a centered message is shown, and the list and its dividers
            // are skipped.
            Box(
                modifier = Modifier.fillMaxSize().padding(pad),
                contentAlignment = Alignment.Center
            ) {
                Text(strings.noReports, color = Color.Gray)
            }
        } else {
            // The 80dp bottom content padding lets the last row scroll above the floating action
            // button instead of staying under it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(pad),
                contentPadding = PaddingValues(bottom = 80.dp)
            ) {
                // Keying by id ties each row's composition state to its report across reorders;
                // ids must be unique, because LazyColumn throws on duplicate keys.
                items(
                    items = reports,
                    key = { it.id }
                ) { report ->
                    ReportItem(
                        report = report,
                        onRetry = { viewModel.retryReport(report) },
                        onClick = { onReportClick(report.id) }
                    )
                    // A divider follows every row, including the last one.
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = Color.LightGray
                    )
                }
            }
        }
    }
}

@Composable
fun ReportItem(
    report: Report,
    onRetry: () -> Unit,
    onClick: () -> Unit
) {
    val strings = localStrings.current
    // Only these eight exact platform codes get the bug or support icons; fixed codes such as
    // "SPAM" or "NEW_IDEA" and any unknown value fall to the flag icon.
    val icon = when (report.category) {
        "ANDROID_BUG", "IOS_BUG", "WINDOWS_BUG", "LINUX_BUG" -> ChatImages.smileyMelt
        "ANDROID_SUPPORT", "IOS_SUPPORT", "WINDOWS_SUPPORT", "LINUX_SUPPORT" -> ChatImages.answer
        else -> ChatImages.flag
    }

    // The when has no else branch, so a new ReportStatus value will not compile until it gets an
    // icon and tint here.
    val statusData = when (report.status) {
        ReportStatus.SYNCED -> {
            // The read flag is consulted only for synced reports: read shows a brand-coloured
            // double check, and unread shows a grey single check.
            if (report.isReadByAdmin) {
                ChatImages.doubleCheck to brandColor
            } else {
                ChatImages.check to Color.Gray
            }
        }
        ReportStatus.SENDING -> ChatImages.clock to Color.Gray
        ReportStatus.FAILED -> ChatImages.close to Color.Red
    }
    // The trailing column uses this pair only for statuses other than FAILED.
    val (statusIcon, statusTint) = statusData

    ListItem(
        headlineContent = {
            Text(
                text = formatCategoryName(report.category, strings),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        },
        modifier = Modifier.clickable {
            // Tapping a failed row retries the send instead of opening the report, so failed
            // reports cannot be opened from this list.
            if (report.status == ReportStatus.FAILED) {
                onRetry()
            } else {
                onClick()
            }
        },
        leadingContent = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.DarkGray
            )
        },
        supportingContent = {
            Column {
                // The description is cut to two lines and ends with an ellipsis.
                Text(
                    text = report.description,
                    color = Color.Gray,
                    fontSize = 14.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(4.dp))
                // createdAt is read as epoch milliseconds; the localized "yesterday" text is
                // passed for TimeFormatter to use.
                Text(
                    text = TimeFormatter.format(Instant.fromEpochMilliseconds(report.createdAt), strings.yesterday),
                    color = Color.LightGray,
                    fontSize = 12.sp
                )
            }
        },
        trailingContent = {
            Column(horizontalAlignment = Alignment.End) {
                if (report.status == ReportStatus.FAILED) {
                    // Failed rows replace the status icon with a red retry button that calls the
                    // same onRetry as the row tap.
                    IconButton(onClick = onRetry) {
                        Icon(ChatImages.reset, strings.retry, tint = Color.Red)
                    }
                } else {
                    Icon(
                        imageVector = statusIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = statusTint
                    )
                }
            }
        }
    )
}

/**
 * Maps a raw category code to display text; unknown codes are still shown, reformatted, rather
 * than rejected.
 */
fun formatCategoryName(raw: String, strings: AppStrings): String {
    // NEW_IDEA is checked before the reason codes and maps to the idea report type string.
    if (raw == "NEW_IDEA") return strings.reportTypeIdea

    return when (raw) {
        "VIOLENCE" -> strings.reportReasonViolence
        "SEXUAL" -> strings.reportReasonSexual
        "HARASSMENT" -> strings.reportReasonHarassment
        "IMPERSONATION" -> strings.reportReasonImpersonation
        "SPAM" -> strings.reportReasonSpam
        "OTHER" -> strings.reportReasonOther
        "PRIVATE" -> strings.reportReasonPrivate

        else -> {
            // Platform codes split into exactly two parts: "WINDOWS_SUPPORT" becomes ["WINDOWS",
            // "SUPPORT"], which yields "Windows: " plus the localized support label.
            val list = raw.split("_")
            // Codes with more or fewer than two parts, such as "A_B_BUG", or with another suffix,
            // such as "IOS_HELP", take the generic branch.
            if (list.size == 2 && (list[1] == "BUG" || list[1] == "SUPPORT")) {
                val os = list[0].lowercase().replaceFirstChar { it.uppercase() }
                val type = if (list[1] == "BUG") strings.reportListTypeBug else strings.reportListTypeSupport
                "$os: $type"
            } else {
                // Generic fallback: "SOME_CODE" becomes "some code" and then "Some code". An empty
                // string splits to one empty part and comes back empty.
                raw.replace("_", " ").lowercase().replaceFirstChar { it.uppercase() }
            }
        }
    }
}

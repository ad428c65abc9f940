/*
 * Shows the user's uploads on the server, as supplied by StorageManagerViewModel. The top holds
 * quota use against the limit and a sort menu, and below it is a lazy list of files with
 * checkboxes. Every value shown is collected from the view model's flows, and every tap (sort
 * choice, row or checkbox toggle, delete) calls back into it, so the list, order and selection are
 * held there. The screen keeps only two local flags: whether the sort menu is open and whether the
 * delete confirmation is open. Deletion starts only from the dialog's confirm button.
 */
package pw.prirovik.appSettings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.TimeFormatter
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor

/**
 * The user's uploads on the server against the quota: sort them, pick some and delete those once
 * confirmed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageManagerScreen(
    onBack: () -> Unit,
    viewModel: StorageManagerViewModel = viewModel { StorageManagerViewModel() }
) {
    val strings = localStrings.current
    val uploads by viewModel.uploads.collectAsState()
    val currentSort by viewModel.currentSort.collectAsState()
    val selectedIds by viewModel.selectedIds.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val isDeleting by viewModel.isDeleting.collectAsState()
    val diskLimit by viewModel.diskLimit.collectAsState()
    val used by viewModel.totalQuotaUsed.collectAsState()
    val selectedSize by viewModel.selectedSize.collectAsState()

    // Plain remember, not rememberSaveable, so the menu and dialog flags survive recompositions
    // but both start closed whenever the screen is built anew.
    var sortMenuOpen by remember { mutableStateOf(false) }
    var confirmDelete by remember { mutableStateOf(false) }
    // Labels per sort option, rebuilt in each composition from the current strings. The map's
    // insertion order is the menu's order. Its keys are the only sort options that getValue below
    // can label.
    val sortLabels = mapOf(
        SortOption.DATE_DESC to strings.sortNewest,
        SortOption.DATE_ASC to strings.sortOldest,
        SortOption.SIZE_DESC to strings.sortLargest,
        SortOption.SIZE_ASC to strings.sortSmallest
    )

    // The delete button sits in the bottom bar and only opens the confirmation dialog. It is
    // enabled only with a selection and while no deletion is running.
    Scaffold(
        topBar = { BackTopBar(strings.myUploads, onBack) },
        bottomBar = {
            Button(
                onClick = { confirmDelete = true },
                enabled = selectedIds.isNotEmpty() && !isDeleting,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Red)
            ) {
                // With nothing selected the label is deleteSelected alone. With files selected, it
                // is followed by selectedSize, formatted and put in brackets.
                val suffix = if (selectedIds.isEmpty()) "" else " (${TimeFormatter.formatFileSize(selectedSize)})"
                Text(strings.deleteSelected + suffix, color = Color.White)
            }
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row {
                    Text(strings.totalQuotaUsed, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.weight(1f))
                    Text("${TimeFormatter.formatFileSize(used)} / ${TimeFormatter.formatFileSize(diskLimit)}")
                }
                // The bar shows the used fraction, clamped to 0..1. For example, used 750 against
                // a limit of 1000 gives 0.75. Use above the limit shows a full bar, and a limit of
                // 0 or less shows an empty bar instead of dividing by zero.
                LinearProgressIndicator(
                    progress = { if (diskLimit > 0) (used.toFloat() / diskLimit).coerceIn(0f, 1f) else 0f },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = brandColor
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(strings.sortBy, color = Color.Gray)
                    Box {
                        TextButton(onClick = { sortMenuOpen = true }) {
                            // getValue throws for a sort option that has no entry in sortLabels.
                            Text(sortLabels.getValue(currentSort), color = brandColor)
                        }
                        // A choice is passed to the view model and closes the menu. The new order
                        // reaches this list through the uploads flow.
                        DropdownMenu(expanded = sortMenuOpen, onDismissRequest = { sortMenuOpen = false }) {
                            sortLabels.forEach { (option, label) ->
                                DropdownMenuItem(
                                    text = { Text(label) },
                                    onClick = {
                                        viewModel.setSortOption(option)
                                        sortMenuOpen = false
                                    }
                                )
                            }
                        }
                    }
                }
            }
            HorizontalDivider()

            // While loading, the whole list area becomes a centred spinner, and the quota header
            // and sort row above stay visible.
            if (isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = brandColor)
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Keyed by upload id, so each row keeps its identity when a sort reorders the
                    // list or a deletion removes an entry.
                    items(uploads, key = { it.id }) { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.toggleSelection(item.id) }
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The row click and the checkbox make the same toggle by id. The check
                            // mark comes from selectedIds, not from local state.
                            Checkbox(
                                checked = item.id in selectedIds,
                                onCheckedChange = { viewModel.toggleSelection(item.id) },
                                colors = CheckboxDefaults.colors(checkedColor = brandColor)
                            )
                            Column(modifier = Modifier.weight(1f)) {
                                Text(item.fileName, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                // The second line shows the chat name and the upload's date as
                                // formatted by TimeFormatter, which is given the localized word
                                // for yesterday. It is cut to one line with an ellipsis.
                                Text(
                                    "${item.chatName} · ${TimeFormatter.format(item.date, strings.yesterday)}",
                                    color = Color.Gray,
                                    fontSize = 12.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                            Text(TimeFormatter.formatFileSize(item.size), color = Color.Gray, fontSize = 12.sp)
                        }
                        HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)
                    }
                }
            }
        }
    }

    // Confirm closes the dialog first, then asks the view model to delete the selection, passing a
    // callback that shows the success snackbar. Dismissing or cancelling only closes the dialog.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            text = { Text(strings.confirmDeleteUploads) },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    viewModel.deleteSelected { SnackbarManager.show(strings.uploadDeletedSuccess) }
                }) { Text(strings.delete, color = Color.Red) }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { Text(strings.cancel) }
            }
        )
    }
}

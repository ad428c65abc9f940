/*
 * Builds a form for filing a report with a category, a text description and image attachments,
 * then hands these to CreateReportViewModel. The category, description and attachment list are
 * held in remembered Compose state, so each edit recomposes the form. The picker callback appends
 * the bytes of each chosen image, and the thumbnail row reads and removes entries from that same
 * list. On submit, the chosen localized label is turned into a platform-specific server category
 * string, and onBack is passed to the view model as the completion callback.
 */
package pw.prirovik.reports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import pw.prirovik.core.utils.Platform
import pw.prirovik.core.utils.rememberImagePicker
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.back
import pw.prirovik.theme.images.chat.image

/**
 * Screen body. onBack serves both as the toolbar back action and as the callback after a
 * successful submit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateReportScreen(onBack: () -> Unit) {
    // The factory lambda runs only when no CreateReportViewModel is stored yet for the current
    // ViewModelStoreOwner, so recomposition reuses the same instance.
    val viewModel = viewModel { CreateReportViewModel() }
    val strings = localStrings.current

    // Ограниченный набор категорий
    val categoryList = listOf(
        strings.reportTypeBug,
        strings.reportTypeSupport,
        strings.reportTypeIdea
    )

    // The selection is stored as the localized label itself, and both the radio state and the
    // server mapping compare by string equality against the current strings.
    var selectedCategoryDisplay by remember { mutableStateOf(categoryList.first()) }
    var description by remember { mutableStateOf("") }

    // Список прикрепленных файлов (храним как байты)
    val attachments = remember { mutableStateListOf<ByteArray>() }

    // A null result adds nothing. Picking the same image twice adds two separate entries, because
    // nothing checks for duplicates.
    val launchImagePicker = rememberImagePicker { bytes ->
        if (bytes != null) {
            attachments.add(bytes)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.newTicket) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(ChatImages.back, strings.back)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = brandColor,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Выбор категории (ограниченный список)
            Card(
                colors = CardDefaults.cardColors(containerColor = Color(0xFFF5F5F5))
            ) {
                // The label is followed by one row per entry of categoryList, so the three labels
                // appear in bug, support, idea order.
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(strings.reasonLabel, modifier = Modifier.padding(start = 8.dp, top = 8.dp), fontWeight = FontWeight.Bold)
                    // The whole row and its radio button both set the same state, so a tap
                    // anywhere on the row selects that category.
                    categoryList.forEach { category ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { selectedCategoryDisplay = category }
                                .padding(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Exactly one button is checked while selectedCategoryDisplay equals
                            // one of the labels.
                            RadioButton(
                                selected = (category == selectedCategoryDisplay),
                                onClick = { selectedCategoryDisplay = category },
                                colors = RadioButtonDefaults.colors(selectedColor = brandColor)
                            )
                            Text(category)
                        }
                    }
                }
            }

            // Описание
            OutlinedTextField(
                value = description,
                onValueChange = { description = it },
                label = { Text(strings.descriptionLabel) },
                modifier = Modifier.fillMaxWidth().height(150.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = brandColor,
                    focusedLabelColor = brandColor
                )
            )

            // Блок вложений (Скриншоты)
            Text("${strings.attachments} (${attachments.size})", fontWeight = FontWeight.Bold)

            // The first item is always the add tile, and the thumbnails follow it. The row is 80dp
            // high to match the 80dp tiles.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Кнопка добавления изображения
                item {
                    // Tapping opens the picker, and its result comes back through the callback
                    // passed to rememberImagePicker above.
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
                            .clickable { launchImagePicker.pickImage() },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(ChatImages.image, contentDescription = null, tint = Color.Gray)
                    }
                }

                // Список миниатюр
                itemsIndexed(attachments) { index, bytes ->
                    Box(modifier = Modifier.size(80.dp)) {
                        // The ByteArray is given to Coil as the model for decoding. Crop fills the
                        // 80dp square and cuts off any overflow.
                        AsyncImage(
                            model = bytes,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                        // Кнопка удаления вложения
                        IconButton(
                            onClick = { attachments.removeAt(index) },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(24.dp)
                                .background(Color.White.copy(alpha = 0.7f), CircleShape)
                        ) {
                            // The button's removeAt uses the index from the current composition.
                            // Because attachments is snapshot state, removing an entry recomposes
                            // both the row and the count in the header above.
                            Icon(
                                Icons.Default.Close,
                                contentDescription = "Remove"
                            )
                        }
                    }
                }
            }

            // The spacedBy(16.dp) gaps on both sides add to this spacer, so the space between the
            // thumbnail row and the button is 16 + 16 + 16 = 48dp.
            Spacer(modifier = Modifier.height(16.dp))

            // Кнопка отправки
            Button(
                onClick = {
                    if (description.isNotBlank()) {
                        // This repeats the enabled check as a guard. For example, a description of
                        // only spaces keeps the button disabled and sends nothing.
                        val apiCategory = mapSelectionToServerCategory(selectedCategoryDisplay, strings)
                        // toList() passes a new list, so later edits to attachments do not change
                        // that list, although the ByteArray objects inside it are still shared.
                        viewModel.submitReport(
                            category = apiCategory,
                            description = description,
                            images = attachments.toList()
                        ) {
                            // Whether and when this runs is up to submitReport.
                            onBack()
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = description.isNotBlank(),
                colors = ButtonDefaults.buttonColors(containerColor = brandColor)
            ) {
                Text(strings.submitTicket)
            }
        }
    }
}

/**
 * Turns a localized category label into the server category code by comparing it with the current
 * strings.
 */
private fun mapSelectionToServerCategory(selection: String, strings: AppStrings): String {
    // The when branches are checked in order with equals. If two labels were equal, the earlier
    // branch would win.
    return when (selection) {
        // The idea label does not depend on the platform and always gives "NEW_IDEA".
        strings.reportTypeIdea -> "NEW_IDEA"
        // For support, the first platform check that returns true decides the code. For example,
        // on iOS the result is "IOS_SUPPORT". If no check matches, the result is
        // "WINDOWS_SUPPORT".
        strings.reportTypeSupport -> when {
            Platform.isAndroid() -> "ANDROID_SUPPORT"
            Platform.isIos() -> "IOS_SUPPORT"
            Platform.isWindows() -> "WINDOWS_SUPPORT"
            Platform.isLinux() -> "LINUX_SUPPORT"
            Platform.isMac() -> "MAC_SUPPORT"
            else -> "WINDOWS_SUPPORT"
        }
        else -> when { // bug
            Platform.isAndroid() -> "ANDROID_BUG"
            Platform.isIos() -> "IOS_BUG"
            Platform.isWindows() -> "WINDOWS_BUG"
            Platform.isLinux() -> "LINUX_BUG"
            Platform.isMac() -> "MAC_BUG"
            else -> "WINDOWS_BUG"
        }
    }
}

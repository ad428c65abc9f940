/*
 * Gives the settings screens a shared frame. BackTopBar draws the title and a back arrow in white
 * on the brand colour, and the arrow calls onBack. SettingsPage puts that bar into a Scaffold
 * above a column that scrolls and spaces its rows 12 dp apart. Callers supply only a title, the
 * back action and the rows, which run in the column's scope.
 */
package pw.prirovik.appSettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.back

/**
 * The settings screens' top bar: the title in white on the brand colour, with a back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BackTopBar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The arrow's content description is the localized back string, read whenever the
                // bar composes.
                Icon(ChatImages.back, localStrings.current.back)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = brandColor,
            navigationIconContentColor = Color.White,
            titleContentColor = Color.White
        )
    )
}

/**
 * A settings screen: [BackTopBar] over a scrolling column of its rows.
 */
@Composable
internal fun SettingsPage(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // The Scaffold's padding comes first, so the content starts under the top bar. The 16 dp
    // padding comes after verticalScroll, so it lies inside the scrolling area and moves with the
    // rows.
    Scaffold(topBar = { BackTopBar(title, onBack) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content
        )
    }
}

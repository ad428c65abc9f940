/*
 * Builds the content of the chat screen's modal side drawer: a header with the user's avatar, name
 * and username, a column of menu rows, and a footer pinned to the bottom. ChatDrawerContent
 * receives the profile plus one callback per action. Most rows only forward to their callback, but
 * the share and support rows first copy a link to the clipboard or open a web page. The footer
 * observes UpdateRepository.updateState and shows either a plain version label or an update panel
 * whose button calls downloadAndInstall. Every menu row is drawn by the private DrawerItem helper.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import pw.prirovik.BuildConfig
import pw.prirovik.chat.ui.UserProfile
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.answer
import pw.prirovik.theme.images.chat.blockedUser
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.exit
import pw.prirovik.theme.images.chat.heart
import pw.prirovik.theme.images.chat.settings
import pw.prirovik.theme.images.chat.share
import pw.prirovik.theme.images.chat.smileyWink
import pw.prirovik.updater.data.UpdateRepository

/**
 * Chat drawer menu panel
 */
@Composable
fun ChatDrawerContent(
    userProfile: UserProfile,
    onClose: () -> Unit,
    onProfileSettings: () -> Unit,
    onAppSettings: () -> Unit,
    onShare: () -> Unit,
    onBlacklist: () -> Unit,
    onLogout: () -> Unit,
    onReports: () -> Unit
) {
    val strings = localStrings.current
    val clipboardManager = LocalClipboardManager.current
    val uriHandler = LocalUriHandler.current
    // The language preference is collected as state with "ru" as the initial value, so until the
    // preference flow emits, the support link uses "ru". It is read inside the click lambda, so
    // the value current at click time is used.
    val currentLang by appPreferences.getString("lang").collectAsState("ru")

    // The container and content colors are fixed to white and black rather than taken from the
    // Material theme, so the drawer looks the same in any theme.
    ModalDrawerSheet(
        drawerContainerColor = Color.White,
        drawerContentColor = Color.Black
    ) {
        // fillMaxHeight gives the column a bounded height, which the weighted Spacer further down
        // needs in order to push the version and update footer to the bottom.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(300.dp)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Profile Avatar
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(20))
                        .background(Color.LightGray),
                    contentAlignment = Alignment.Center
                ) {
                    // A non-blank image name is appended to the small-profile uploads path and
                    // loaded remotely. A blank or whitespace-only name falls back to a generated
                    // vector avatar.
                    if (userProfile.image.isNotBlank()) {
                        AsyncImage(
                            model = "https://messenger.example/static/uploads//profiles/small/${userProfile.image}",
                            contentDescription = strings.userAvatar,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // The avatar vector is remembered with the profile id as key, so it is
                        // computed again only when the id changes, not on every recomposition.
                        val avatarImage = remember(userProfile.id) { CuteAvatarHelper.getAvatarVector(userProfile.id) }
                        Icon(
                            imageVector = avatarImage,
                            contentDescription = strings.userAvatar,
                            modifier = Modifier.fillMaxSize(),
                            tint = Color.Unspecified
                        )
                    }
                }

                // Close button
                Icon(
                    imageVector = ChatImages.close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onClose() },
                    tint = Color.Red
                )
            }

            // Name and username follow below the header; a blank first name is displayed as
            // "User".
            Spacer(modifier = Modifier.height(12.dp))

            // Name and username
            Text(
                text = userProfile.firstName.ifBlank { "User" },
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.titleLarge
            )

            // The @username line is left out entirely when the username is blank, so no bare "@"
            // is ever shown.
            if (userProfile.username.isNotBlank()) {
                Text(
                    text = "@${userProfile.username}",
                    color = brandColor,
                    fontSize = 16.sp
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(thickness = 1.dp, color = Color.Black)
            Spacer(modifier = Modifier.height(16.dp))

            // Menu Items
            DrawerItem(ChatImages.smileyWink, strings.profileSettings, onProfileSettings)
            DrawerItem(ChatImages.settings, strings.appSettings, onAppSettings)
            DrawerItem(ChatImages.share, strings.menuShare, {
                if (userProfile.username.isNotBlank()) {
                    val chatLink = "https://messenger.example/chat/${userProfile.username}"
                    clipboardManager.setText(AnnotatedString(chatLink))
                    SnackbarManager.show(strings.usernameCopiedToBuffer)
                }
                onShare()
            })
            // Blacklist and support rows only forward to their callbacks, with no extra work
            // before them.
            DrawerItem(ChatImages.blockedUser, strings.blacklist, onBlacklist)
            DrawerItem(ChatImages.answer, strings.supportComplaintsSuggestions, onReports)

            DrawerItem(ChatImages.heart, strings.helpTheProject, {
                onClose()
                try {
                    val locale = currentLang
                    uriHandler.openUri("https://messenger.example/${locale}/support")
                } catch (e: Exception) {
                    DevLogger.log("DRAWER", "Failed to open support link: ${e.message}")
                }
            })
            // Logout is the last menu row; everything after it belongs to the bottom footer.
            DrawerItem(ChatImages.exit, strings.logOut, onLogout)

            // The weighted Spacer takes all leftover height in the column, so the footer sits at
            // the bottom of the drawer no matter how short the menu is.
            Spacer(modifier = Modifier.weight(1f))

            // Update Button & Version
            val updateState by UpdateRepository.updateState.collectAsState()

            // A non-null updateInfo means a newer version is known. The !! on the next line relies
            // on this check against the same state value. The label reads like "v1.2 -> v1.3".
            if (updateState.updateInfo != null) {
                val newVersion = updateState.updateInfo!!.latestVersion
                Text(
                    text = "v${BuildConfig.APP_VERSION} -> v$newVersion",
                    color = Color.DarkGray,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                // The outer button is disabled while a download runs, so downloadAndInstall cannot
                // be started again from it. Its content switches between a progress bar and the
                // update label.
                Button(
                    onClick = { UpdateRepository.downloadAndInstall() },
                    enabled = !updateState.isDownloading,
                    colors = ButtonDefaults.buttonColors(containerColor = brandColor),
                    shape = RoundedCornerShape(8.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                ) {
                    if (updateState.isDownloading) {
                        // Progress is a fraction, and the percent is truncated, not rounded: 0.426
                        // shows 42%, and 0.999 shows 99%.
                        val percent = (updateState.downloadProgress * 100).toInt()
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp)
                                .height(40.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.LightGray),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The fill width is clamped to the 0.01–1 range. At progress 0 a 1%
                            // sliver is still drawn, and values above 1 never overflow the track.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(updateState.downloadProgress.coerceIn(0.01f, 1f))
                                    .fillMaxHeight()
                                    .background(brandColor)
                                    .align(Alignment.CenterStart)
                            )
                            // The percentage text is centered over both the gray track and the
                            // colored fill, drawn in white bold.
                            Text(
                                text = "${strings.downloadingUpdate} $percent%",
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    } else {
                        // When idle, the label sits inside its own brand-colored button, which
                        // also calls downloadAndInstall when tapped.
                        Button(
                            onClick = { UpdateRepository.downloadAndInstall() },
                            colors = ButtonDefaults.buttonColors(containerColor = brandColor),
                            shape = RoundedCornerShape(8.dp),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp)
                        ) {
                            Text(strings.updateButton, color = Color.White, fontWeight = FontWeight.Bold)
                        }
                    }
                }
                // The backup notice is built from two spans. Part one is plain gray text. Part two
                // sits between pushLink and pop, so only that range is a clickable URL, styled
                // blue and underlined at the same 12sp size.
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = Color.Gray, fontSize = 12.sp)) {
                            append(strings.updateBackupPartOne)
                        }
                        pushLink(LinkAnnotation.Url("https://messenger.example"))
                        withStyle(
                            style = SpanStyle(
                                color = cornflowerBlue,
                                fontSize = 12.sp,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append(strings.updateBackupPartTwo)
                        }
                        pop()
                    },
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth()
                )
            } else {
                // With no update available, only the app name and the BuildConfig version are
                // shown.
                Text(
                    text = "PriroVik v${BuildConfig.APP_VERSION}",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }
        }
    }
}

/**
 * Shared layout for a single menu entry: an icon, a 16dp gap and a label across the full drawer
 * width. The label also serves as the icon's content description.
 */
@Composable
private fun DrawerItem(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit
) {
    // clickable comes before padding in the modifier chain, so the 12dp vertical padding is part
    // of the touch target and the whole row height responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint is forced to black, so every menu icon matches the drawer's fixed black content
        // color whatever the vector's own colors are.
        Icon(
            imageVector = icon,
            contentDescription = text,
            modifier = Modifier.size(24.dp),
            tint = Color.Black
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = text,
            fontSize = 16.sp,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

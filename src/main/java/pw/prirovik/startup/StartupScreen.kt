/*
 * Shows a branded splash screen that first looks for an app update and then sends the user to the
 * login or chat destination. A local startupState drives both the flow and the UI. It starts at
 * CHECKING_FOR_UPDATES, and a one-shot effect moves it to UPDATE_PROMPT or CHECKING_AUTH. A second
 * effect, keyed on the state, runs the token check once CHECKING_AUTH is reached. While an update
 * is offered, the screen reads UpdateRepository's shared update state to show either an install
 * button with a skip option or a progress bar, and navigation happens only through the two
 * callbacks.
 */
package pw.prirovik.startup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.ranges.coerceIn

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import pw.prirovik.BuildConfig
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.localization.getLocalizedStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.main.MainImages
import pw.prirovik.theme.images.main.prirovikLogoWhite
import pw.prirovik.updater.data.UpdateRepository

/**
 * Upper bound on the update check: after 5000 ms (5 seconds) withTimeoutOrNull gives null, which
 * is treated the same as no update being available.
 */
private const val UPDATE_CHECK_TIMEOUT_MS = 5000L

@Composable
fun StartupScreen(
    onReplaceWithLogin: () -> Unit,
    onReplaceWithChat: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Local flow state, kept across recompositions; every UI branch below and the auth effect read
    // it, and only the update check and the proceed button write it.
    var startupState by remember { mutableStateOf(StartupState.CHECKING_FOR_UPDATES) }
    // Shared repository state that supplies the update info and download progress; it may be null,
    // so the prompt branch checks it before using the non-null assertions.
    val updateState by UpdateRepository.updateState.collectAsState()
    
    // Get language setting for dynamic text
    val langCode by appPreferences.getString("lang").collectAsState(initial = "ru")
    // Rebuilt only when langCode changes; a null preference value falls back to the "ru" strings,
    // matching the initial value given to collectAsState.
    val strings = remember(langCode) { getLocalizedStrings(langCode ?: "ru") }

    // Check for updates on first composition
    LaunchedEffect(Unit) {
        scope.launch {
            try {
                // A timeout yields null and the elvis turns it into false, so a slow check never
                // blocks startup; any exception thrown by the check is caught below and also leads
                // to the auth step.
                val hasUpdate = withTimeoutOrNull(UPDATE_CHECK_TIMEOUT_MS) {
                    UpdateRepository.checkForUpdates(true)
                } ?: false
                
                startupState = if (hasUpdate) {
                    StartupState.UPDATE_PROMPT
                } else {
                    StartupState.CHECKING_AUTH
                }
            } catch (e: Exception) {
                // On error, proceed to auth check
                startupState = StartupState.CHECKING_AUTH
            }
        }
    }

    // After update check (or skip), check auth
    LaunchedEffect(startupState) {
        // The effect restarts on every state change but acts only on CHECKING_AUTH, which is
        // reached either from the update check or from the proceed-without-update button. The work
        // runs in the remembered scope, so it is tied to the composable's lifetime rather than to
        // this effect's restart.
        if (startupState == StartupState.CHECKING_AUTH) {
            scope.launch {
                val authStatus = AuthRepository.isTokenValid()
                // Any positive result counts as a valid token; zero or a negative value sends the
                // user to login.
                if (authStatus > 0) {
                    onReplaceWithChat()
                } else {
                    onReplaceWithLogin()
                }
            }
        }
    }

    // UI
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brandColor),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                imageVector = MainImages.prirovikLogoWhite,
                contentDescription = "PriroVik Logo",
                modifier = Modifier.size(180.dp),
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = "PriroVik",
                color = Color.White,
                fontSize = 42.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 1.5.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The version comes from the build configuration, so it shows the installed build
            // rather than the offered update.
            Text(
                text = "v${BuildConfig.APP_VERSION}",
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 16.sp,
            )
            // Below this spacer the screen shows one of three things: the update controls, a
            // spinner while checking, or nothing when the state is UPDATE_PROMPT but updateInfo is
            // still null.
            Spacer(modifier = Modifier.height(48.dp))
            
            // Show update UI if there's an update - but only when data is fully loaded
            if (startupState == StartupState.UPDATE_PROMPT && updateState?.updateInfo != null) {
                // Show download progress if downloading
                if (updateState!!.isDownloading) {
                    // Progress is a fraction; for example 0.456 becomes 45 after multiplying by
                    // 100 and truncating.
                    val progressPercent = (updateState!!.downloadProgress * 100).toInt()
                    
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White.copy(alpha = 0.2f))
                    ) {
                        // The white fill grows from the start edge. The lower bound of 0.01 keeps
                        // a thin sliver visible at zero progress, and the upper bound keeps it
                        // from growing past the full track width.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(updateState!!.downloadProgress.coerceIn(0.01f, 1f))
                                .fillMaxHeight()
                                .background(Color.White)
                                .align(Alignment.CenterStart)
                        )
                        // Once progress passes 50 percent, the white fill reaches behind the
                        // centred label, so the text switches to the brand color to stay readable.
                        // At 50 or below it stays white on the translucent track.
                        Text(
                            text = "${strings.downloadingUpdate} $progressPercent%",
                            modifier = Modifier.align(Alignment.Center),
                            color = if (progressPercent > 50) brandColor else Color.White,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                } else {
                    // Show "Update to vX.X.X" button
                    Button(
                        onClick = { UpdateRepository.downloadAndInstall() },
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = brandColor,
                        )
                    ) {
                        // Reached only when updateInfo was checked as non-null in the branch
                        // condition above, so both assertions hold at this point.
                        Text(
                            text = strings.updateAppToVersion(updateState!!.updateInfo!!.latestVersion),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    
                    // Separates the primary install button from the secondary skip action, which
                    // moves the state straight to CHECKING_AUTH and so triggers the auth effect.
                    Spacer(modifier = Modifier.height(16.dp))
                    
                    // Show "Proceed without update" button
                    TextButton(
                        onClick = { 
                            startupState = StartupState.CHECKING_AUTH
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(
                            text = strings.proceedWithoutUpdate,
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = 14.sp,
                        )
                    }
                }
            } else if (startupState == StartupState.CHECKING_FOR_UPDATES || startupState == StartupState.CHECKING_AUTH) {
                // Loading indicator
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = Color.White,
                    strokeWidth = 3.dp,
                )
            }
        }
    }
}

/*
 * Draws the full-screen call UI and a compact call bar that can show outside it. The outer
 * ActiveCallContent(onBack) collects call state from a CallViewModel, starts an outgoing call when
 * it reaches CONNECTING, keeps the screen on during video or ringing, and calls onBack when the
 * call ends or fails. It then hands off to the inner ActiveCallContent, which picks a video layout
 * (screen-share notice, remote share, picture-in-picture, side by side or stacked), overlays
 * avatar, name and status when no track exists, and shows control buttons by call state.
 * GlobalCallBar reads CallManager directly and collapses once the state is ENDED. Small helpers
 * read and write Compose state holders.
 */
package pw.prirovik.chat.calls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.delay
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import kotlin.math.roundToInt
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.ui.components.CuteAvatarHelper
import pw.prirovik.core.utils.Platform
import pw.prirovik.localization.AppStrings
import pw.prirovik.theme.images.chat.BellDefault
import pw.prirovik.theme.images.chat.BellMute
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.Close
import pw.prirovik.theme.images.chat.Copy
import pw.prirovik.theme.images.chat.Microphone
import pw.prirovik.theme.images.chat.MicrophoneOff
import pw.prirovik.theme.images.chat.Phone
import pw.prirovik.theme.images.chat.ScreenShare
import pw.prirovik.theme.images.chat.ScreenShareOff
import pw.prirovik.theme.images.chat.Settings
import pw.prirovik.theme.images.chat.Speaker
import pw.prirovik.theme.images.chat.SpeakerOff
import pw.prirovik.theme.images.chat.SwitchCamera
import pw.prirovik.theme.images.chat.Videocamera
import pw.prirovik.theme.images.chat.VideocameraOff
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import pw.prirovik.localization.LocalStrings
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ActiveCallContent(onBack: () -> Unit) {
    // viewModel returns the same CallViewModel for the current ViewModelStoreOwner across
    // recompositions, so the factory lambda runs only the first time.
    val model: CallViewModel = viewModel { CallViewModel() }

    val targetContact by model.targetContact.collectAsState()
    // Keeps the last known contact so the caller stays shown after the target is cleared.
    val cachedTargetContact = remember { mutableStateOf(targetContact) }
    // Keyed on targetContact, so the effect reruns on every change, but null values are skipped
    // and the cache only ever moves to a newer non-null contact.
    LaunchedEffect(targetContact) {
        if (targetContact != null) cachedTargetContact.value = targetContact
    }
    // When both the cache and the live target are null, contact is null and the inner composable
    // falls back to a placeholder name and a seed-0 avatar.
    val contact = cachedTargetContact.value ?: targetContact
    val isInitiator by model.isInitiator.collectAsState()
    val strings = LocalStrings.current
    val callState by model.callState.collectAsState()
    val localVideoTrack by model.localVideoTrack.collectAsState()
    val remoteVideoTrack by model.remoteVideoTrack.collectAsState()
    val isVideoEnabled by model.isVideoEnabled.collectAsState()
    val isRemoteVideoEnabled by model.isRemoteVideoEnabled.collectAsState()
    val isScreenSharing by model.isScreenSharing.collectAsState()
    val isRemoteScreenSharing by model.isRemoteScreenSharing.collectAsState()
    val isMicMuted by model.isMicMuted.collectAsState()
    val isSpeakerOn by model.isSpeakerOn.collectAsState()
    val isRingingMuted by model.isRingingMuted.collectAsState()
    // Becomes true once any live state is seen and is never set back to false here, so it records
    // whether this screen ever saw the call running.
    var hasStarted by remember { mutableStateOf(false) }
    var settingsExpanded by remember { mutableStateOf(false) }
    var controlsVisible by remember { mutableStateOf(true) }
    var previewVisible by remember { mutableStateOf(true) }
    var minimizedPreviewHeightPx by remember { mutableStateOf(40f) }
    var expandedPreviewHeightPx by remember { mutableStateOf(160f) }

    // Keyed on both flags; when local video and screen sharing are both off, the settings flag is
    // closed so it does not stay open for the next time video turns on.
    LaunchedEffect(isVideoEnabled, isScreenSharing) {
        if (!isVideoEnabled && !isScreenSharing) settingsExpanded = false
    }

    // Runs again whenever callState or isInitiator changes, so startCall fires each time the pair
    // becomes (initiator, CONNECTING), including a return to CONNECTING from another state.
    LaunchedEffect(callState, isInitiator) {
        if (isInitiator && callState == CallState.CONNECTING) {
            CallManager.startCall()
        }
    }

    // A blank name gives strings.unknown, while a null contact or null name gives
    // strings.callIncoming.
    val callerName = contact?.name?.ifBlank { strings.unknown } ?: strings.callIncoming
    // True while either side sends video or while the call is still connecting or ringing; an
    // audio-only CONNECTED call gives false.
    val keepScreenOn = isVideoEnabled || isRemoteVideoEnabled ||
        callState == CallState.CONNECTING || callState == CallState.RINGING

    // KeepScreenOn is composed only while the condition holds, so it leaves the composition as
    // soon as keepScreenOn turns false.
    if (keepScreenOn) KeepScreenOn()

    LaunchedEffect(callState) {
        // Any state other than ENDED or FAILED counts as started, including the first CONNECTING
        // seen.
        if (callState != CallState.ENDED && callState != CallState.FAILED) hasStarted = true
    }

    // Leaves the screen once the call is over; a call that never started gets a grace delay first.
    LaunchedEffect(callState, hasStarted) {
        // Live states return at once; only ENDED and FAILED go on to the exit logic below.
        if (callState != CallState.ENDED && callState != CallState.FAILED) return@LaunchedEffect
        // A call that was seen running, or one with no target left in CallManager, exits straight
        // away without waiting.
        if (hasStarted || CallManager.targetContact.value == null) {
            onBack()
            return@LaunchedEffect
        }
        // delay takes milliseconds, so this waits 15 seconds; if hasStarted or callState changes
        // meanwhile, the effect is cancelled and relaunched with the new keys.
        delay(15_000)
        // Checked again after the wait, so a call that got going during the delay does not close
        // the screen.
        if (!hasStarted) onBack()
    }

    // Provides the full-size backdrop; the inner content is drawn over it and uses the same
    // backdrop color when no video is shown.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF202124))
    ) {
        // Resolves to the three-argument overload by its parameter list, passing the cached
        // contact rather than the live target.
        ActiveCallContent(model, contact, strings)
    }
}

@Composable
fun ActiveCallContent(
    model: CallViewModel,
    contact: Contact?,
    s: AppStrings
) {
    // While true, the ringing controls shrink to a single End button.
    val isEndingEarly by model.isEndingEarly.collectAsState()
    val callState by model.callState.collectAsState()
    val localTrack by model.localVideoTrack.collectAsState()
    val remoteTrack by model.remoteVideoTrack.collectAsState()
    val localVideoOn by model.isVideoEnabled.collectAsState()
    val remoteVideoOn by model.isRemoteVideoEnabled.collectAsState()
    val localScreenSharing by model.isScreenSharing.collectAsState()
    val remoteScreenSharing by model.isRemoteScreenSharing.collectAsState()
    val isMicMuted by model.isMicMuted.collectAsState()
    val isSpeakerOn by model.isSpeakerOn.collectAsState()
    val isRingingMuted by model.isRingingMuted.collectAsState()
    // A null contact or name shows the literal "Unknown"; a blank name is shown as it is.
    val displayName = contact?.name ?: "Unknown"

    // Shared by the settings button and the AnimatedVisibility row; it is not reset when local
    // video turns off, so the row comes back if video is enabled again.
    var showMenu by remember { mutableStateOf(false) }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        val pipWidth = 120.dp
        val pipHeight = 160.dp
        
        // Remembered without keys, so the 60.dp top inset is converted to pixels once with the
        // density at first composition.
        val padTopPx = remember { with(density) { 60.dp.toPx() } }
        
        // Right-edge X for the PiP box: the container width minus the PiP width minus a 16.dp
        // margin. For example, maxWidth 400.dp gives 264.dp, which is 528 px at density 2. It is
        // recomputed when maxWidth changes.
        val pipMaxX = remember(maxWidth) { with(density) { (maxWidth - pipWidth - 16.dp).toPx() } }

        // 0: picture-in-picture, 2: side by side, any other value: stacked
        var layoutMode by remember { mutableStateOf(0) }
        // True puts the remote track full screen with the local track in the PiP box; a tap on the
        // PiP swaps them.
        var maximizedVideo by remember { mutableStateOf(true) }
        
        // Keyed on pipMaxX, so a width change creates a new holder that starts back at the right
        // edge, while the Y holder below keeps its dragged value.
        val pipOffsetX = remember(pipMaxX) { androidx.compose.runtime.mutableStateOf(pipMaxX) }
        val pipOffsetY = remember { androidx.compose.runtime.mutableStateOf(padTopPx) }
        // Branches run in priority order: our own screen share shows only a notice, a remote share
        // needs a non-null remote track, then camera layouts, and otherwise a plain backdrop.
        if (localScreenSharing) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black),
                contentAlignment = Alignment.Center
            ) {
                Text(s.youAreSharingScreen, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            }
        } else if (remoteScreenSharing && remoteTrack != null) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
                // remoteTrack is a delegated property and cannot be smart-cast, so the non-null
                // check in the condition is restated with !!.
                VideoRenderer(track = remoteTrack!!, modifier = Modifier.fillMaxSize())
            }
        } else if (localVideoOn || remoteVideoOn) {
            // Picture-in-picture needs video from both sides and layoutMode 0; any one-sided video
            // falls through to the stacked layout.
            if (localVideoOn && remoteVideoOn && layoutMode == 0) {
                Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.TopStart) {
                    // The two tracks are always opposite, so flipping maximizedVideo swaps which
                    // one fills the screen and which sits in the PiP box.
                    val mainTrack = if (maximizedVideo) remoteTrack else localTrack
                    val pipTrack = if (maximizedVideo) localTrack else remoteTrack
                    
                    if (mainTrack != null) {
                        VideoRenderer(track = mainTrack, modifier = Modifier.fillMaxSize())
                    } else {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            // A missing main track shows the remote placeholder when the remote
                            // side is maximized, and the local camera placeholder otherwise.
                            Text(
                                if (maximizedVideo) s.waitingVideo else s.startingCamera,
                                color = Color.White.copy(alpha = 0.5f)
                            )
                        }
                    }

                    // offset comes before size so the whole box moves; zIndex keeps it above the
                    // full-screen renderer drawn earlier in the same Box.
                    Box(
                        modifier = Modifier
                            .offset {
                                // The offset lambda reads the state during placement, so dragging
                                // moves the box without recomposing the content.
                                IntOffset(pipOffsetX.value.roundToInt(), pipOffsetY.value.roundToInt())
                            }
                            .size(pipWidth, pipHeight)
                            .shadow(12.dp, RoundedCornerShape(16.dp))
                            .graphicsLayer { clip = true; shape = RoundedCornerShape(16.dp) }
                            .background(Color.DarkGray)
                            .zIndex(1f)
                            .pointerInput(pipOffsetX) {
                                // pointerInput is keyed on the X holder, so when a width change
                                // replaces that holder the detector restarts and writes to the new
                                // one. Each delta is added as it is, for example X 528 and a drag
                                // of -30 gives 498.
                                detectDragGestures { change, dragAmount ->
                                    change.consume()
                                    val nx = pipOffsetX.value + dragAmount.x
                                    val ny = pipOffsetY.value + dragAmount.y
                                    pipOffsetX.value = nx
                                    pipOffsetY.value = ny
                                }
                            }
                            .clickable { maximizedVideo = !maximizedVideo },
                        contentAlignment = Alignment.Center
                    ) {
                        // The PiP shows whichever track is not maximized, with a smaller
                        // placeholder text; corner 16 matches the box's rounded clip.
                        if (pipTrack != null) {
                            VideoRenderer(track = pipTrack, modifier = Modifier.fillMaxSize(), corner = 16)
                        } else {
                            Text(
                                if (maximizedVideo) s.startingCamera else s.waitingVideo,
                                color = Color.White.copy(alpha = 0.5f),
                                fontSize = 10.sp
                            )
                        }
                    }
                }
            } else if (localVideoOn && remoteVideoOn && layoutMode == 2) {
                // Side by side: remote on the left, local on the right, each given half the width
                // by weight 1f.
                Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Box(modifier = Modifier.weight(1f).fillMaxHeight().background(Color.DarkGray), contentAlignment = Alignment.Center) {
                        if (remoteTrack != null) {
                            VideoRenderer(track = remoteTrack!!, modifier = Modifier.fillMaxSize())
                        } else {
                            Text(s.waitingVideo, color = Color.White.copy(alpha = 0.5f))
                        }
                    }
                    Box(modifier = Modifier.weight(1f).fillMaxHeight().background(Color.Black), contentAlignment = Alignment.Center) {
                        if (localTrack != null) {
                            VideoRenderer(track = localTrack!!, modifier = Modifier.fillMaxSize())
                        } else {
                            Text(s.startingCamera, color = Color.White.copy(alpha = 0.5f))
                        }
                    }
                }
            } else {
                // Stacked: used for layoutMode 1 and whenever only one side sends video; a single
                // enabled side takes the full height because its weight is the only one.
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    if (remoteVideoOn) {
                        Box(modifier = Modifier.weight(1f).fillMaxWidth().background(Color.DarkGray), contentAlignment = Alignment.Center) {
                            if (remoteTrack != null) {
                                VideoRenderer(track = remoteTrack!!, modifier = Modifier.fillMaxSize())
                            } else {
                                Text(s.waitingVideo, color = Color.White.copy(alpha = 0.5f))
                            }
                        }
                    }
                    if (localVideoOn) {
                        Box(modifier = Modifier.weight(1f).fillMaxWidth().background(Color.Black), contentAlignment = Alignment.Center) {
                            if (localTrack != null) {
                                VideoRenderer(track = localTrack!!, modifier = Modifier.fillMaxSize())
                            } else {
                                Text(s.startingCamera, color = Color.White.copy(alpha = 0.5f))
                            }
                        }
                    }
                }
            }
        } else {
            // With no video and no sharing, only the backdrop is drawn, and the identity block
            // below is always shown in this case.
            Box(modifier = Modifier.fillMaxSize().background(Color(0xFF202124)))
        }

        // Drawn after the video branch in the same BoxWithConstraints, so it overlays the video.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Leftover height is split 0.2 to 1 with the spacer below, so 600.dp of free space
            // puts 100.dp above the identity block and 500.dp under it.
            Spacer(modifier = Modifier.weight(0.2f))
            
            // The avatar, name and status also show when video flags are on but neither track
            // exists yet.
            if ((!localVideoOn && !remoteVideoOn && !localScreenSharing && !remoteScreenSharing) || (localTrack == null && remoteTrack == null)) {
                val avatarSize = 140.dp

                Box(modifier = Modifier.size(avatarSize).clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
                    // Uses the remote profile image only when the image name is non-null and
                    // non-blank; otherwise a generated avatar is drawn.
                    if (contact?.image != null && contact!!.image!!.isNotBlank()) {
                        // The image name is appended to a fixed profile path and loaded
                        // asynchronously by Coil, cropped to fill the rounded square.
                        AsyncImage(
                            model = "https://media.example/static/uploads//profiles/big/${contact!!.image}",
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Avatar seed: the user id if set, otherwise the room id.
                        val baseSeed = if (contact != null) { if (contact!!.userId > 0) contact!!.userId else contact!!.roomId } else 0
                        // For example, userId 0 and roomId 42 give seed 42, and a null contact
                        // gives seed 0.
                        val cuteAvatar = CuteAvatarHelper.getAvatarVector(baseSeed)
                        // Unspecified tint keeps the generated vector's own colors instead of
                        // recoloring it.
                        Icon(
                            imageVector = cuteAvatar,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            tint = androidx.compose.ui.graphics.Color.Unspecified
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(displayName, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(8.dp))
                
                // A when expression with no else branch must cover every CallState value, so each
                // state gets its own localized status text.
                val statusText = when(callState) {
                    CallState.CONNECTING -> s.callStateConnecting
                    CallState.RINGING -> s.callStateRinging
                    CallState.CONNECTED -> s.callStateConnected
                    CallState.ENDED -> s.callStateEnded
                    CallState.FAILED -> s.callStateFailed
                }
                Text(statusText, color = Color.LightGray, fontSize = 16.sp)
            }

            // Weight 1f takes the remaining height and pushes the settings row and the controls to
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 72.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ── Extra Settings Row (Quality / Camera Switch / Layout) ────────
                AnimatedVisibility(
                    visible = showMenu && (localVideoOn || localScreenSharing)
                ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Video quality selector
                    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                        // Holds the open state of this quality dropdown only and is remembered
                        // within the animated row.
                        var expanded by remember { mutableStateOf(false) }
                        val currentQuality by model.videoQuality.collectAsState()

                        // The round text button shows the current quality's label; opening the
                        // menu only sets expanded.
                        CallTextButton(currentQuality.label, Color(0xFF3C4043), Color.White) { expanded = true }
                        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                            // One menu item for each VideoQuality entry, in declaration order;
                            // picking one calls setVideoQuality and closes the menu.
                            VideoQuality.entries.forEach { quality ->
                                DropdownMenuItem(text = { Text(quality.label) }, onClick = {
                                    model.setVideoQuality(quality)
                                    expanded = false
                                })
                            }
                        }
                    }

                    // Camera switching is offered only on Android and only while the local camera
                    // is on.
                    if (Platform.isAndroid() && localVideoOn) {
                        Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                            CallControlButton(ChatImages.SwitchCamera, Color(0xFF3C4043), Color.White) { model.switchCamera() }
                        }
                    }

                    // The layout button needs video from both sides, matching the only conditions
                    // under which layoutMode has any effect.
                    if (localVideoOn && remoteVideoOn) {
                        Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                            CallControlButton(ChatImages.Copy, Color(0xFF3C4043), Color.White) {
                                // Switch to the next video layout and put the PiP back in its corner
                                layoutMode = (layoutMode + 1) % 3
                                // For example, mode 2 becomes (2 + 1) % 3 = 0, and the PiP box is
                                // moved back to the top-right position.
                                pipOffsetX.value = pipMaxX
                                pipOffsetY.value = padTopPx
                            }
                        }
                    }
                }
                }
            }

            // ── Controls ─────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The buttons depend on the call phase: accept and decline while connecting or
                // ringing, full controls once connected, and only End after the call is over.
                when (callState) {
                    CallState.CONNECTING, CallState.RINGING -> {
                        // When ending early, only the End button is offered, with no bell or
                        // Accept.
                        if (isEndingEarly) {
                            CallControlButton(ChatImages.Close, Color(0xFFEA4335), Color.White) { model.endCall() }
                        } else {
                            val muted = isRingingMuted
                            // The bell toggles ringing mute; the muted state is drawn with
                            // inverted colors, like the other toggle buttons.
                            CallControlButton(
                                if (muted) ChatImages.BellMute else ChatImages.BellDefault,
                                if (muted) Color.White else Color(0xFF3C4043),
                                if (muted) Color.Black else Color.White,
                                model::muteRinging
                            )
                            CallControlButton(ChatImages.Close, Color(0xFFEA4335), Color.White) { model.endCall() }
                            // Accept is shown in both CONNECTING and RINGING, whether or not this
                            // side started the call.
                            CallControlButton(ChatImages.Phone, Color(0xFF34A853), Color.White) { model.acceptCall() }
                        }
                    }
                    // Order while connected: speaker, mic, End, camera, desktop-only screen share,
                    // then settings when local video or sharing is on.
                    CallState.CONNECTED -> {
                        // A toggle that is on uses an inverted background and tint, so the speaker
                        // button looks highlighted when the speaker is on.
                        CallControlButton(if (isSpeakerOn) ChatImages.Speaker else ChatImages.SpeakerOff, if (isSpeakerOn) Color.White else Color(0xFF3C4043), if (isSpeakerOn) Color.Black else Color.White, model::toggleSpeaker)
                        
                        CallControlButton(
                            imageVector = if (isMicMuted) ChatImages.MicrophoneOff else ChatImages.Microphone,
                            background  = if (isMicMuted) Color.White else Color(0xFF3C4043),
                            tint        = if (isMicMuted) Color.Black else Color.White,
                            onClick     = model::toggleMic
                        )
                        
                        CallControlButton(ChatImages.Close, Color(0xFFEA4335), Color.White) { model.endCall() }

                        // Send video button
                        CallControlButton(
                            imageVector = if (localVideoOn) ChatImages.Videocamera else ChatImages.VideocameraOff,
                            background  = if (localVideoOn) Color.White else Color(0xFF3C4043),
                            tint        = if (localVideoOn) Color.Black else Color.White,
                            onClick     = model::toggleVideo
                        )

                        // Screen sharing is offered only on desktop platforms.
                        if (Platform.isDesktop()) {
                            CallControlButton(
                                imageVector = if (localScreenSharing) ChatImages.ScreenShare else ChatImages.ScreenShareOff,
                                background  = if (localScreenSharing) Color.White else Color(0xFF3C4043),
                                tint        = if (localScreenSharing) Color.Black else Color.White,
                                onClick     = model::toggleScreenShare
                            )
                        }

                        // Settings toggle button (only if video or screen sharing is on)
                        if (localVideoOn || localScreenSharing) {
                            // Opens and closes the extra settings row; the highlight follows
                            // showMenu.
                            CallControlButton(
                                imageVector = ChatImages.Settings,
                                background  = if (showMenu) Color.White else Color(0xFF3C4043),
                                tint        = if (showMenu) Color.Black else Color.White,
                                onClick     = { showMenu = !showMenu }
                            )
                        }
                    }
                    else -> { CallControlButton(ChatImages.Close, Color(0xFFEA4335), Color.White) { model.endCall() } }
                }
            }
        }
    }

}

/**
 * These accessors return or assign the holder's current value; a read during composition
 * subscribes the caller, and a write triggers recomposition of those readers.
 */
private fun readInt(state: MutableState<Int>): Int {
    val ret = state.value
    return ret
}

private fun writeInt(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readFlag(state: MutableState<Boolean>): Boolean {
    val ret = state.value
    return ret
}

private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Internal rather than private, so it is visible to the rest of the module.
 */
internal fun writeFloat(state: MutableState<Float>, value: Float) {
    state.value = value
}

internal fun readFloat(state: MutableState<Float>): Float {
    val ret = state.value
    return ret
}

/**
 * Reads the value the same way as readFloat.
 */
internal fun readFloatTwo(state: MutableState<Float>): Float {
    val ret = state.value
    return ret
}

internal fun writeFloatTwo(state: MutableState<Float>, value: Float) {
    state.value = value
}

private fun readFlagNested(state: MutableState<Boolean>): Boolean {
    val ret = state.value
    return ret
}

private fun writeFlagNested(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Steps through three phases; when the cycle wraps back to 0 the targets are reset.
private fun cycle(width: Float, height: Float, phaseIndex: MutableState<Int>, targetX: MutableState<Float>, targetY: MutableState<Float>) {
    // Advances the phase modulo 3, for example 0 to 1, 1 to 2, and 2 back to 0.
    writeInt(phaseIndex, (readInt(phaseIndex) + 1) % 3)
    // Only the wrap to 0 writes width and height into the targets; the other two steps leave them
    // untouched.
    if (readInt(phaseIndex) == 0) {
        writeFloat(targetX, width)
        writeFloatTwo(targetY, height)
    }
}

/**
 * A 50.dp round button filled with the background color, and the whole circle is clickable.
 */
@Composable
private fun CallControlButton(
    imageVector: ImageVector,
    background: Color,
    tint: Color,
    onClick: () -> Unit,
) {
    val size = 50.dp
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(background)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The icon is 45% of the button size, 22.5.dp for the 50.dp button, and has no content
        // description.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(size * 0.45f),
            tint = tint,
        )
    }
}

@Composable
private fun CallTextButton(
    text: String,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
) {
    // The same 50.dp circle as CallControlButton, but it holds text, as the quality label uses.
    val size = 50.dp
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(containerColor)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The text is not sized to the circle, so a long label is drawn at 14.sp regardless of the
        // circle.
        Text(
            text = text,
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
fun GlobalCallBar(onClick: () -> Unit) {
    // Kept as State objects rather than delegated values, so they can be passed down and read
    // inside the content.
    val callState = CallManager.callState.collectAsState()
    val target = CallManager.targetContact.collectAsState()
    val isMuted = CallManager.isMicMuted.collectAsState()
    val isInitiator = CallManager.isInitiator.collectAsState()
    val strings: AppStrings = LocalStrings.current

    // Visible in every state except ENDED, so a FAILED call still shows the bar.
    AnimatedVisibility(
        visible = callState.value != CallState.ENDED,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top)
    ) {
        // During the exit animation the state is already ENDED, so this check removes the row as
        // soon as the shrink starts.
        if (callState.value != CallState.ENDED) {
            // The caller's own ringing call offers End rather than Accept, as on the call screen.
            GlobalCallBarContent(onClick, isMuted, strings, target, callState, isInitiator)
        }
    }
}

// Content of the global call bar: a row with a mic toggle, the caller's name and status,
// and a round accept or end-call button.
@Composable
fun AnimatedVisibilityScope.GlobalCallBarContent(
    onClick: () -> Unit,
    muted: State<Boolean>,
    strings: AppStrings,
    contact: State<pw.prirovik.chat.model.Contact?>,
    callState: State<CallState>,
    isInitiator: State<Boolean>,
) {
    // A tap anywhere on the row calls onClick, but taps on the two round buttons are taken by
    // their own clickable handlers.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF34A853))
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Toggles the microphone through CallManager directly, without a view model.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.2f))
                .clickable { CallManager.toggleMic() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                if (muted.value) ChatImages.MicrophoneOff
                else ChatImages.Microphone,
                contentDescription = "Toggle Mic",
                Modifier.size(20.dp),
                Color.White
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null or blank name falls back to strings.unknown, trimmed to one line with an
            // ellipsis.
            Text(
                text = contact.value?.name?.takeIf { it.isNotBlank() } ?: strings.unknown,
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Only an incoming ringing call (not started by this side) shows the incoming label;
            // every other state offers a return to the call.
            Text(
                text = if (callState.value == CallState.RINGING && !isInitiator.value)
                    strings.callIncoming
                else
                    strings.returnToCall,
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 12.sp
            )
        }

        // This condition must match the one for the status text, so that "incoming" always shows
        // with Accept and "return to call" always shows with End. The caller's own ringing call
        // gets the End button.
        if (callState.value == CallState.RINGING && !isInitiator.value) {
            // Incoming ringing call — Accept button
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .clickable { CallManager.acceptCall() },
                contentAlignment = Alignment.Center
            ) {
                // The phone icon uses the bar's own color on a white circle.
                Icon(
                    ChatImages.Phone,
                    contentDescription = "Accept",
                    Modifier.size(20.dp),
                    Color(0xFF34A853)
                )
            }
        } else {
            // Any other call state — End button
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFEA4335))
                    .clickable { CallManager.endCall() },
                contentAlignment = Alignment.Center
            ) {
                // Ends the call through CallManager; once the state becomes ENDED, the bar
                // collapses.
                Icon(
                    ChatImages.Close,
                    contentDescription = "End Call",
                    Modifier.size(20.dp),
                    Color.White
                )
            }
        }
    }
}

/**
 * Each of these one-line readers returns the State's current value; reading it during composition
 * subscribes the caller to later changes.
 */
private fun callScreenFlag(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeVideoQuality(state: androidx.compose.runtime.State<VideoQuality>): VideoQuality = state.value

private fun activeContact(state: androidx.compose.runtime.State<Contact?>): Contact? = state.value

/**
 * Assigns the contact holder directly, so anything reading it in composition recomposes with the
 * new contact.
 */
private fun setActiveContact(state: MutableState<Contact?>, value: Contact?) {
    state.value = value
}

private fun activeFlag6(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeCallState(state: androidx.compose.runtime.State<CallState>): CallState = state.value

/**
 * Reads the current track, which may be null before a track exists.
 */
private fun videoTrackA(state: androidx.compose.runtime.State<NativeVideoTrack?>): NativeVideoTrack? = state.value

private fun videoTrackB(state: androidx.compose.runtime.State<NativeVideoTrack?>): NativeVideoTrack? = state.value

private fun activeFlag10(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag11(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag12(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag13(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag14(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag15(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun activeFlag16(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun globalCallState(state: androidx.compose.runtime.State<CallState>): CallState = state.value

private fun globalContact(state: androidx.compose.runtime.State<Contact?>): Contact? = state.value

private fun globalFlag2(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun globalFlag3(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

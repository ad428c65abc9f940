package pw.prirovik.chat.calls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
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

@Composable
fun ActiveCallContent(
    model: CallViewModel,
    contact: Contact?,
    s: AppStrings
) {
    val isEndingEarly by model.isEndingEarly.collectAsState()
    val callState by model.callState.collectAsState()
    val localTrack by model.localVideoTrack.collectAsState()
    val remoteTrack by model.remoteVideoTrack.collectAsState()
    val localVideoOn by model.isVideoEnabled.collectAsState()
    val remoteVideoOn by model.isRemoteVideoEnabled.collectAsState()
    val localScreenSharing by model.isScreenSharing.collectAsState()
    val isScreenSharing by model.isRemoteScreenSharing.collectAsState()
    val isMicMuted by model.isMicMuted.collectAsState()
    val isSpeakerOn by model.isSpeakerOn.collectAsState()
    val isRingingMuted by model.isRingingMuted.collectAsState()
    // A null contact shows the literal "Unknown" and seeds the generated avatar with 0.
    val displayN = contact?.name ?: "Unknown"

    var showMenu by remember { mutableStateOf(false) }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        val pipWidth = 120.dp
        val pipHeight = 160.dp
        
        // Remembered without a key, so the 60dp top inset is converted with the density seen on
        // first composition only.
        val padTopPx = remember { with(density) { 60.dp.toPx() } }
        
        // Right-edge X for the PiP, leaving a 16dp margin. Example: maxWidth 400dp gives 400 - 120
        // - 16 = 264dp, which is 528px at density 2.
        val pipMaxX = remember(maxWidth) { with(density) { (maxWidth - pipWidth - 16.dp).toPx() } }

        // 0: picture-in-picture, 2: side by side, any other value: stacked
        var layoutMode by remember { mutableStateOf(0) }
        // true puts the remote track full screen and the local one in the PiP; false swaps them.
        var maximizedVideo by remember { mutableStateOf(true) }
        
        // Keyed on pipMaxX, so a width change moves the PiP back to the right edge and drops any
        // dragged X. Y is unkeyed and keeps its dragged value.
        val pipOffsetX = remember(pipMaxX) { androidx.compose.runtime.mutableStateOf(pipMaxX) }
        val pipOffsetY = remember { androidx.compose.runtime.mutableStateOf(padTopPx) }
        // Background priority: own screen share, then remote screen share, then camera layouts,
        // then a plain fill. Remote sharing takes the full screen only once its track exists;
        // until then the camera branches below run.
        if (localScreenSharing) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black),
                contentAlignment = Alignment.Center
            ) {
                Text(s.youAreSharingScreen, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            }
        } else if (isScreenSharing && remoteTrack != null) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
                VideoRenderer(track = remoteTrack!!, modifier = Modifier.fillMaxSize())
            }
        } else if (localVideoOn || remoteVideoOn) {
            // PiP needs both streams on. layoutMode 1, or 0 or 2 with only one stream on, falls to
            // the stacked column.
            if (localVideoOn && remoteVideoOn && layoutMode == 0) {
                Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.TopStart) {
                    val mainTrack = if (maximizedVideo) remoteTrack else localTrack
                    val pipTrack = if (maximizedVideo) localTrack else remoteTrack
                    
                    if (mainTrack != null) {
                        VideoRenderer(track = mainTrack, modifier = Modifier.fillMaxSize())
                    } else {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            // The placeholder follows the track it stands for. A maximized remote
                            // waits for the peer; otherwise the local camera is starting. The PiP
                            // text below is the mirror case.
                            Text(
                                if (maximizedVideo) s.waitingVideo else s.startingCamera,
                                color = Color.White.copy(alpha = 0.5f)
                            )
                        }
                    }

                    // The PiP is drawn after the main video, and zIndex 1 keeps it on top. Tapping
                    // it swaps main and PiP tracks; dragging moves it.
                    Box(
                        modifier = Modifier
                            .offset {
                                // Offsets are kept as Float pixels and rounded only here, so
                                // sub-pixel drag deltas still add up.
                                IntOffset(pipOffsetX.value.roundToInt(), pipOffsetY.value.roundToInt())
                            }
                            .size(pipWidth, pipHeight)
                            .shadow(12.dp, RoundedCornerShape(16.dp))
                            .graphicsLayer { clip = true; shape = RoundedCornerShape(16.dp) }
                            .background(Color.DarkGray)
                            .zIndex(1f)
                            .pointerInput(Unit) {
                                // Consuming each change keeps the drag from reaching anything
                                // underneath. The offset is the running sum of drag deltas in
                                // pixels, not limited to the screen. The layout button resets it.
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
                // Each enabled stream gets weight 1, so one stream fills the height and two split
                // it evenly, remote on top.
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
            // Audio-only background. The avatar and call state come from the overlay column below.
            Box(modifier = Modifier.fillMaxSize().background(Color(0xFF202124)))
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 0.2 to 1 weight ratio puts about a sixth of the free height above the avatar
            // block and the rest below it.
            Spacer(modifier = Modifier.weight(0.2f))
            
            // The avatar block also appears while video is enabled but neither track has arrived
            // yet. Once either track exists it hides, even if the other stream is still starting.
            if ((!localVideoOn && !remoteVideoOn && !localScreenSharing && !isScreenSharing) || (localTrack == null && remoteTrack == null)) {
                val avatarS = 140.dp

                Box(modifier = Modifier.size(avatarS).clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
                    // A blank image name counts as none and falls through to the generated avatar.
                    if (contact?.image != null && contact!!.image!!.isNotBlank()) {
                        AsyncImage(
                            model = "https://media.example/static/uploads//profiles/big/${contact!!.image}",
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Avatar seed: the user id if set, otherwise the room id.
                        val baseSeed = if (contact != null) { if (contact!!.userId > 0) contact!!.userId else contact!!.roomId } else 0
                        // The seed is 0 when there is no contact, so every contact-less call shows
                        // the same generated avatar.
                        val cuteAvatar = CuteAvatarHelper.getAvatarVector(baseSeed)
                        Icon(
                            imageVector = cuteAvatar,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            tint = androidx.compose.ui.graphics.Color.Unspecified
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(displayN, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(8.dp))
                
                // Used as a value, this when must cover every CallState. A new state will not
                // compile until it gets a label here.
                val txt = when(callState) {
                    CallState.CONNECTING -> s.callStateConnecting
                    CallState.RINGING -> s.callStateRinging
                    CallState.CONNECTED -> s.callStateConnected
                    CallState.ENDED -> s.callStateEnded
                    CallState.FAILED -> s.callStateFailed
                }
                Text(txt, color = Color.LightGray, fontSize = 16.sp)
            }

            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 72.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ── Extra Settings Row (Quality / Camera Switch / Layout) ────────
                AnimatedVisibility(
                    visible = showMenu && (localVideoOn || localScreenSharing)
                ) {
                // Shown only with the menu open and local video or screen share on. showMenu is
                // not cleared when video stops, so the row comes back when video is turned on
                // again.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Video quality selector
                    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                        // Lives inside the animated row, so the dropdown starts closed whenever
                        // the row re-enters composition.
                        var expanded by remember { mutableStateOf(false) }
                        val currentQuality by model.videoQuality.collectAsState()

                        CallTextButton(currentQuality.label, Color(0xFF3C4043), Color.White) { expanded = true }
                        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                            // One item per VideoQuality entry, in declaration order. The button
                            // shows the label of the current quality.
                            VideoQuality.entries.forEach { quality ->
                                DropdownMenuItem(text = { Text(quality.label) }, onClick = {
                                    model.setVideoQuality(quality)
                                    expanded = false
                                })
                            }
                        }
                    }

                    // Camera switching is shown only on Android, and only while local video is
                    // being sent.
                    if (Platform.isAndroid() && localVideoOn) {
                        Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                            CallControlButton(ChatImages.SwitchCamera, Color(0xFF3C4043), Color.White) { model.switchCamera() }
                        }
                    }

                    // Layout cycling only makes sense with two streams. It steps 0 -> 1 -> 2 -> 0,
                    // where 1 is the stacked column.
                    if (localVideoOn && remoteVideoOn) {
                        Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                            CallControlButton(ChatImages.Copy, Color(0xFF3C4043), Color.White) {
                                // Switch to the next video layout and put the PiP back in its corner
                                layoutMode = (layoutMode + 1) % 3
                                // Same start position as the PiP's initial state: right edge, 60dp
                                // from the top.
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
                // Buttons depend on the call state. ENDED and FAILED fall to the else branch,
                // which offers hang-up only.
                when (callState) {
                    CallState.CONNECTING, CallState.RINGING -> {
                        // Once ending early is set during setup, only hang-up is offered and
                        // ringing mute and accept are hidden.
                        if (isEndingEarly) {
                            CallControlButton(ChatImages.Close, Color(0xFFEA4335), Color.White) { model.endCall() }
                        } else {
                            val muted = isRingingMuted
                            CallControlButton(
                                if (muted) ChatImages.BellMute else ChatImages.BellDefault,
                                if (muted) Color.White else Color(0xFF3C4043),
                                if (muted) Color.Black else Color.White,
                                model::muteRinging
                            )
                            CallControlButton(ChatImages.Close, Color(0xFFEA4335), Color.White) { model.endCall() }
                            // Left to right: ringing mute, decline, accept.
                            CallControlButton(ChatImages.Phone, Color(0xFF34A853), Color.White) { model.acceptCall() }
                        }
                    }
                    CallState.CONNECTED -> {
                        // Toggle buttons use an inverted look when active, a white background with
                        // black tint, and dark gray with white when inactive.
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

                        // Screen sharing is offered only on desktop. The local-sharing branch
                        // above covers this device's share.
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
                            // The settings button highlights while the extra row is open, matching
                            // the visibility condition of that row.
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

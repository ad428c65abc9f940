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
import pw.prirovik.localization.localStrings

@Composable
private fun ActiveCallContent(onBack: () -> Unit) {
    val model: CallViewModel = viewModel { CallViewModel() }

    val targetContact by model.targetContact.collectAsState()
    // Keeps the last known contact so the caller stays shown after the target is cleared.
    val cachedTargetContact = remember { mutableStateOf(targetContact) }
    LaunchedEffect(targetContact) {
        // Null values are ignored, so the cache always holds the last non-null contact.
        if (targetContact != null) cachedTargetContact.value = targetContact
    }
    val contact = cachedTargetContact.value ?: targetContact
    val isInitiator by model.isInitiator.collectAsState()
    val strings = localStrings.current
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
    var hasStarted by remember { mutableStateOf(false) }
    var settingsExpanded by remember { mutableStateOf(false) }
    var controlsVisible by remember { mutableStateOf(true) }
    var previewVisible by remember { mutableStateOf(true) }
    var minimizedPreviewHeightPx by remember { mutableStateOf(40f) }
    var expandedPreviewHeightPx by remember { mutableStateOf(160f) }

    LaunchedEffect(isVideoEnabled, isScreenSharing) {
        // The settings panel is closed when neither camera nor screen sharing is active.
        if (!isVideoEnabled && !isScreenSharing) settingsExpanded = false
    }

    LaunchedEffect(callState, isInitiator) {
        // Only the initiator starts the call, and it does so on reaching CONNECTING; each return
        // to CONNECTING calls startCall again.
        if (isInitiator && callState == CallState.CONNECTING) {
            CallManager.startCall()
        }
    }

    // A blank name shows the unknown label; no contact at all shows the incoming-call label.
    val callerName = contact?.name?.ifBlank { strings.unknown } ?: strings.callIncoming
    val keepScreenOn = isVideoEnabled || isRemoteVideoEnabled ||
        callState == CallState.CONNECTING || callState == CallState.RINGING

    if (keepScreenOn) KeepScreenOn()

    LaunchedEffect(callState) {
        // Any non-terminal state marks the call as started, and nothing here sets it back to
        // false.
        if (callState != CallState.ENDED && callState != CallState.FAILED) hasStarted = true
    }

    // Leaves the screen once the call is over; a call that never started gets a grace delay first.
    LaunchedEffect(callState, hasStarted) {
        if (callState != CallState.ENDED && callState != CallState.FAILED) return@LaunchedEffect
        // With no target contact left in CallManager there is nothing to wait for, so the screen
        // closes at once.
        if (hasStarted || CallManager.targetContact.value == null) {
            onBack()
            return@LaunchedEffect
        }
        // Keying on hasStarted means a late start cancels this wait by restarting the effect, so
        // the check after 15 seconds only leaves if the call still never began.
        delay(15_000)
        if (!hasStarted) onBack()
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF202124))
    ) {
        activeCallContentBody(
            isScreenSharing,
            strings,
            isRemoteScreenSharing,
            remoteVideoTrack,
            isVideoEnabled,
            isRemoteVideoEnabled,
            localVideoTrack,
            callerName,
            contact,
            callState,
            settingsExpanded,
            model,
            isInitiator,
            isRingingMuted,
            isSpeakerOn,
            isMicMuted,
            this
        )
    }
}

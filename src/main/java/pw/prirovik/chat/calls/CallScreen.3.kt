package pw.prirovik.chat.calls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.LocalStrings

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

internal fun writeFloat(state: MutableState<Float>, value: Float) {
    state.value = value
}

internal fun readFloat(state: MutableState<Float>): Float {
    val ret = state.value
    return ret
}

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
    // The phase only ever takes 0, 1 or 2. For example, 2 + 1 = 3 and 3 % 3 = 0, so the targets
    // are reset on every third call.
    writeInt(phaseIndex, (readInt(phaseIndex) + 1) % 3)
    if (readInt(phaseIndex) == 0) {
        writeFloat(targetX, width)
        writeFloatTwo(targetY, height)
    }
}

@Composable
private fun CallControlButton(
    icon: ImageVector,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    size: Dp = 50.dp,
) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(containerColor)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(size * 0.45f),
            tint = contentColor,
        )
    }
}

@Composable
private fun CallTextButton(
    text: String,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    size: Dp = 50.dp,
) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(containerColor)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
fun GlobalCallBar(onReturnToCall: () -> Unit) {
    // collectAsState recomposes the bar on each emission from CallManager, so the bar needs no
    // state of its own.
    val callState by CallManager.callState.collectAsState()
    val target by CallManager.targetContact.collectAsState()
    val isMuted by CallManager.isMicMuted.collectAsState()
    val isInitiator by CallManager.isInitiator.collectAsState()
    val strings: AppStrings = LocalStrings.current

    AnimatedVisibility(
        visible = callState != CallState.ENDED,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top)
    ) {
        // AnimatedVisibility keeps composing this content while the exit animation runs, so during
        // the shrink the state is already ENDED; this check leaves the collapsing bar empty rather
        // than showing stale call text.
        if (callState != CallState.ENDED) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .background(if (isInitiator && callState == CallState.CONNECTING) SignalingStalled else SignalingActive)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = if (isInitiator && callState == CallState.CONNECTING) "${strings.chat.activeCallBarCalling} ${target?.name} ..." else strings.chat.activeCallBarInCall,
                    color = DarkBackground,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.SemiBold
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = strings.chat.activeCallBarReturn,
                        color = DarkBackground,
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(DarkBackground.copy(alpha = 0.1f))
                            .clickable(onClick = onReturnToCall)
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                    IconButton(
                        onClick = { CallManager.setMicMuted(!isMuted) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            imageVector = if (isMuted) Icons.Default.MicOff else Icons.Default.Mic,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = DarkBackground
                        )
                    }
                }
            }
        }
    }
}

/*
 * Supplies an animated shimmer brush and a placeholder row painted with it. Each call of
 * shimmerBrush starts its own infinite transition, so SkeletonListItem takes one brush and paints
 * all three of its shapes with it, which keeps them moving in step.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A light grey gradient that sweeps across placeholders while media is still loading. */
@Composable
fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Moves linearly from 0 to 1000 over 1200 ms and restarts from 0 each cycle, which is
    // infiniteRepeatable's default mode, so the band moves at a constant speed and then jumps
    // back.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing)),
        label = "shimmerOffset"
    )
    // The gradient runs diagonally from (offset-300, 0) to (offset, 300) in pixels; at offset 500
    // that is (200,0) to (500,300), lightest midway. Outside that span the end colour is repeated,
    // so only the light band appears to move.
    return Brush.linearGradient(
        colors = listOf(Color(0xFFEEEEEE), Color(0xFFF8F8F8), Color(0xFFEEEEEE)),
        start = Offset(offset - 300f, 0f),
        end = Offset(offset, 300f)
    )
}

/** Placeholder row of a media list: an icon circle and two text lines. */
@Composable
fun SkeletonListItem() {
    val brush = shimmerBrush()
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(40.dp).clip(CircleShape).background(brush))
        Spacer(Modifier.width(12.dp))
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Widths of 60% and 30% of the column stand in for a title and a shorter subtitle.
            Box(Modifier.fillMaxWidth(0.6f).height(12.dp).clip(RoundedCornerShape(4.dp)).background(brush))
            Box(Modifier.fillMaxWidth(0.3f).height(10.dp).clip(RoundedCornerShape(4.dp)).background(brush))
        }
    }
}

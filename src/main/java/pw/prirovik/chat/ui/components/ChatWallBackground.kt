/*
 * Draws a full-size solid color with a faint pattern image over it, then stacks the caller's
 * content on top.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import prirovik.sharedui.generated.resources.Res
import prirovik.sharedui.generated.resources.pattern
import org.jetbrains.compose.resources.painterResource

@Composable
fun ChatWallBackground(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(0xFFE5DDD5),
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // A null contentDescription marks the pattern as decorative for accessibility. Crop scales
        // it to cover the whole box while keeping its aspect ratio. Alpha 0.4 lets the background
        // color show through.
        Image(
            painter = painterResource(Res.drawable.pattern),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = 0.4f
        )
        // Called last in the Box, so the content draws above the pattern.
        content()
    }
}

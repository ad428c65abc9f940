/*
 * Lazily builds and caches a 138 by 113 check-mark icon drawn as a single open white polyline, and
 * every later read of selectMessage returns that same instance.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedSelectMessage: ImageVector? = null

public val ChatImages.selectMessage: ImageVector
    get() {
        if (cachedSelectMessage != null) return cachedSelectMessage!!
        cachedSelectMessage = Builder(
            name = "SelectMessage",
            defaultWidth = 138.dp,
            defaultHeight = 113.dp,
            viewportWidth = 138f,
            viewportHeight = 113f
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color.White),
                strokeLineWidth = 12.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // The points run from 131.25, 6.25 down to 43.75, 106.25 and up to 6.25, 68.75.
                // The 6.25 inset equals half the 12.5 stroke width, so the round caps reach 137.5
                // and 112.5 and stay inside the viewport.
                moveToRelative(131.25f, 6.25f)
                lineToRelative(-87.5f, 100.0f)
                lineToRelative(-37.5f, -37.5f)
            }
        }.build()
        return cachedSelectMessage!!
    }

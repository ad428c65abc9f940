/*
 * Lazily builds and caches a 200 by 201 vector image in the private shareImage field. The first
 * read of the getter assembles one filled black path and stores it, and later reads return the
 * stored instance. The path holds an outline of three radius-31.25 circles joined by straight
 * bands, plus three radius-18.75 circles that wind the opposite way and so stay unfilled.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and cached afterwards.
private var shareImage: ImageVector? = null

val ChatImages.Share: ImageVector
    get() {
        // Cached fast path. The !! is required because a mutable top-level property cannot be
        // smart-cast.
        if (shareImage != null) return shareImage!!
        shareImage = ImageVector.Builder(
            name = "Share",
            defaultWidth = 200.dp,
            defaultHeight = 201.dp,
            viewportWidth = 200f,
            viewportHeight = 201f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Small circle centred at (168.75, 31.25), made of two arcs across the 37.5
                // diameter. Both arcs sweep negatively, opposite to the outline arcs, so NonZero
                // leaves this circle unfilled.
                moveTo(168.75f, 12.5f)
                arcToRelative(18.75f, 18.75f, 0f, isMoreThanHalf = true, isPositiveArc = false, 0f, 37.5f)
                arcToRelative(18.75f, 18.75f, 0f, false, false, 0f, -37.5f)
                moveToRelative(-31.25f, 18.75f)
                arcTo(31.25f, 31.25f, 0f, false, true, 163.24f, 0.49f)
                arcToRelative(31.25f, 31.25f, 0f, false, true, 34.82f, 19.91f)
                arcToRelative(31.25f, 31.25f, 0f, false, true, -13.45f, 37.78f)
                arcToRelative(31.25f, 31.25f, 0f, false, true, -39.56f, -6.58f)
                lineToRelative(-83.97f, 39f)
                arcToRelative(31.25f, 31.25f, 0f, false, true, 0f, 18.8f)
                lineToRelative(83.97f, 39f)
                arcToRelative(31.25f, 31.25f, 0f, false, true, 41.58f, -5.25f)
                arcToRelative(31.25f, 31.25f, 0f, false, true, 9.42f, 40.84f)
                arcToRelative(31.25f, 31.25f, 0f, false, true, -55.72f, -2.22f)
                arcToRelative(31.25f, 31.25f, 0f, false, true, -1.37f, -22.41f)
                lineToRelative(-83.97f, -39f)
                arcTo(31.25f, 31.25f, 0f, false, true, 20.4f, 129.31f)
                arcTo(31.25f, 31.25f, 0f, false, true, 0f, 100f)
                arcToRelative(31.25f, 31.25f, 0f, false, true, 54.97f, -20.35f)
                lineToRelative(83.97f, -39f)
                arcToRelative(31.3f, 31.3f, 0f, false, true, -1.44f, -9.4f)
                // Moves from the outline's end at (137.5, 31.25) to (31.25, 81.25), the top of the
                // left circle, which is centred at (31.25, 100).
                moveToRelative(-106.25f, 50f)
                arcToRelative(18.75f, 18.75f, 0f, isMoreThanHalf = true, isPositiveArc = false, 0f, 37.5f)
                arcToRelative(18.75f, 18.75f, 0f, false, false, 0f, -37.5f)
                // Moves to (168.75, 150). The next small arc and large arc close a circle of
                // radius 18.75 centred at (168.75, 168.75).
                moveToRelative(137.5f, 68.75f)
                arcToRelative(18.75f, 18.75f, 0f, false, false, -18.75f, 18.75f)
                arcToRelative(18.75f, 18.75f, 0f, isMoreThanHalf = true, isPositiveArc = false, 18.75f, -18.75f)
            }
        }.build()

        return shareImage!!
    }

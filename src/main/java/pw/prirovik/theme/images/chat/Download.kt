/*
 * Builds an unfilled, stroked outline on a 150 by 150 viewport and exposes it as the Download
 * property on ChatImages. The outline is a U-shaped base with a downward arrow above it. The first
 * read builds the vector and stores it in cachedDownload, and later reads return that instance.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName")
private var cachedDownload: ImageVector? = null

val ChatImages.Download: ImageVector
    get() {
        return cachedDownload ?: ImageVector.Builder(
            name =           "Download",
            defaultWidth =   150.dp,
            defaultHeight =  150.dp,
            viewportWidth =  150f,
            viewportHeight = 150f
        ).apply {
            // A stroke width of 16.667 gives a half-width of about 8.33, which is why the
            // outermost points sit 8.33 from the edges. The round caps and the base's bottom edge
            // then reach 0 and about 150 without clipping.
            path(
                fill =            null,
                stroke =          SolidColor(Color(0xFF000000)),
                strokeLineWidth = 16.667f,
                strokeLineCap =   StrokeCap.Round,
                strokeLineJoin =  StrokeJoin.Round
            ) {
                // U-shaped base: it drops from y 108.33, turns through corners of radius 25, runs
                // across at y 141.66 and rises again at x 141.66.
                moveTo(8.33f, 108.33f)
                verticalLineToRelative(8.33f)
                arcToRelative(25f, 25f, 0f, false, false, 25f, 25f)
                horizontalLineToRelative(83.33f)
                curveToRelative(6.63f, 0f, 12.99f, -2.63f, 17.68f, -7.32f)
                arcToRelative(25f, 25f, 0f, false, false, 7.32f, -17.68f)
                verticalLineToRelative(-8.33f)
                // Arrowhead: moveToRelative(0, 0) starts a second subpath at the tip (75, 108.33),
                // so each arm is stroked separately with its own round caps.
                moveTo(108.33f, 75f)
                lineTo(75f, 108.33f)
                moveToRelative(0f, 0f)
                lineTo(41.67f, 75f)
                // Shaft from the tip straight up to y 8.33.
                moveTo(75f, 108.33f)
                verticalLineToRelative(-100f)
            }
        }.build().also { cachedDownload = it }
    }

/*
 * Builds a 184 by 184 vector on the first read, stores it in a private variable, and returns that
 * instance on later reads. One black filled path holds four contours: a 12.5-wide diagonal band
 * merged with a body outline, a hole inside that body, a half-disc hole at the bottom, and a
 * separate curved band across the top and right. The holes wind opposite to the contour around
 * them, so the default non-zero rule leaves them unpainted.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val ChatImages.BellMute: ImageVector
    get() {
        if (_BellMute != null) {
            return _BellMute!!
        }
        _BellMute = Builder(name = "BellMute", defaultWidth = 184.0.dp, defaultHeight =
                184.0.dp, viewportWidth = 184.0f, viewportHeight = 184.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // The diagonal runs from (1.83, 1.83) to about (181.49, 172.66) and has
                // 6.25-radius round ends. Its lower edge lies on the line y = x + 8.84; at
                // (141.15, 150) the outline leaves that line to trace the lobe and the body's left
                // side.
                moveTo(1.83f, 1.83f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 8.83f, 0.0f)
                lineToRelative(170.83f, 170.83f)
                arcToRelative(6.23f, 6.23f, 0.0f, false, true, 1.8f, 6.12f)
                arcToRelative(6.24f, 6.24f, 0.0f, false, true, -4.52f, 4.51f)
                arcToRelative(6.24f, 6.24f, 0.0f, false, true, -6.12f, -1.79f)
                lineToRelative(-31.5f, -31.5f)
                horizontalLineToRelative(-20.33f)
                curveToRelative(0.0f, 3.83f, -0.75f, 7.62f, -2.22f, 11.16f)
                arcToRelative(29.18f, 29.18f, 0.0f, false, true, -15.78f, 15.78f)
                arcTo(29.17f, 29.17f, 0.0f, false, true, 62.49f, 150.0f)
                lineTo(20.98f, 150.0f)
                arcToRelative(12.63f, 12.63f, 0.0f, false, true, -10.52f, -19.67f)
                lineToRelative(18.33f, -27.48f)
                arcToRelative(27.07f, 27.07f, 0.0f, false, false, 4.54f, -15.02f)
                lineTo(33.33f, 50.0f)
                curveToRelative(0.0f, -2.45f, 0.21f, -4.86f, 0.61f, -7.22f)
                lineTo(1.83f, 10.67f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 0.0f, -8.83f)
                close()
                // In this hole, the slanted side returns to (45.83, 54.67) along the same line y =
                // x + 8.84, so the opening meets the diagonal band's edge. The tiny steps round
                // its bottom-left corner.
                moveTo(45.83f, 54.67f)
                lineTo(45.82f, 87.82f)
                arcToRelative(39.58f, 39.58f, 0.0f, false, true, -6.64f, 21.96f)
                lineToRelative(-18.33f, 27.48f)
                lineToRelative(-0.03f, 0.08f)
                lineToRelative(0.01f, 0.06f)
                lineToRelative(0.03f, 0.05f)
                lineToRelative(0.05f, 0.03f)
                lineToRelative(0.06f, 0.01f)
                horizontalLineToRelative(107.69f)
                lineTo(45.83f, 54.67f)
                close()
                // This half-disc has radius 16.67 and is centred on (91.66, 150), inside a lobe of
                // radius about 29.17, which leaves a ring roughly 12.5 thick.
                moveTo(74.99f, 150.0f)
                arcToRelative(16.67f, 16.67f, 0.0f, false, false, 33.33f, 0.0f)
                lineTo(74.99f, 150.0f)
                close()
                // This is a separate band that does not join the first contour. It is 12.5 thick,
                // spanning y 0 to 12.5 at the top and x 137.49 to 149.99 on the right. Both ends
                // are rounded with 6.25-radius arcs, near (51.97, 13.48) and (155.21, 126.38).
                moveTo(91.66f, 12.5f)
                curveToRelative(-12.19f, 0.0f, -23.33f, 4.04f, -31.57f, 10.48f)
                lineToRelative(-0.33f, 0.27f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -7.79f, -9.77f)
                lineToRelative(0.42f, -0.33f)
                curveTo(62.89f, 4.92f, 76.76f, 0.0f, 91.66f, 0.0f)
                curveToRelative(30.67f, 0.0f, 58.33f, 21.38f, 58.33f, 50.0f)
                verticalLineToRelative(37.83f)
                curveToRelative(0.0f, 5.35f, 1.58f, 10.57f, 4.55f, 15.02f)
                lineToRelative(11.07f, 16.6f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -1.7f, 8.72f)
                arcToRelative(6.24f, 6.24f, 0.0f, false, true, -8.7f, -1.79f)
                lineToRelative(-11.07f, -16.6f)
                arcToRelative(39.59f, 39.59f, 0.0f, false, true, -6.65f, -21.96f)
                lineTo(137.49f, 50.0f)
                curveToRelative(0.0f, -19.7f, -19.86f, -37.5f, -45.83f, -37.5f)
                close()
            }
        }
        .build()
        return _BellMute!!
    }

private var _BellMute: ImageVector? = null

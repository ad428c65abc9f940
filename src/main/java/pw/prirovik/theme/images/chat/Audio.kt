/*
 * Builds a 150 by 200 vector image on the first read of this extension property on ChatImages,
 * stores it in a private file-level variable, and returns that same ImageVector on every later
 * read. The image has four paths. The first two are black fills, and the last two retrace the same
 * two outlines as 1-unit black strokes with no fill. The viewport equals the default size, so one
 * viewport unit draws as one dp.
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

public val ChatImages.Audio: ImageVector
    get() {
        // A non-null cache means the builder has already run. Only the first read pays for
        // building the path commands.
        if (_Audio != null) {
            return _Audio!!
        }
        _Audio = Builder(name = "Audio", defaultWidth = 150.0.dp, defaultHeight =
                200.0.dp, viewportWidth = 150.0f, viewportHeight = 200.0f).apply {
            // This is a single solid contour: a stem between x=75 and x=87.5, an oval base centred
            // near (62.5, 156.25) spanning x 37.5 to 87.5 and y 137.5 to 175, and a band reaching
            // right to x=112.5 at the top of the stem.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                moveTo(112.5f, 83.0f)
                arcToRelative(12.5f, 12.5f, 0.0f, false, false, -4.81f, -9.85f)
                arcToRelative(12.5f, 12.5f, 0.0f, false, false, -10.73f, -2.27f)
                lineTo(84.46f, 74.0f)
                arcTo(12.5f, 12.5f, 0.0f, false, false, 75.0f, 86.13f)
                verticalLineToRelative(53.83f)
                arcToRelative(32.5f, 32.5f, 0.0f, false, false, -12.5f, -2.45f)
                curveToRelative(-6.25f, 0.0f, -12.18f, 1.67f, -16.73f, 4.71f)
                curveToRelative(-4.5f, 3.0f, -8.27f, 7.85f, -8.27f, 14.04f)
                reflectiveCurveToRelative(3.76f, 11.04f, 8.27f, 14.04f)
                curveTo(50.33f, 173.32f, 56.26f, 175.0f, 62.5f, 175.0f)
                reflectiveCurveToRelative(12.18f, -1.67f, 16.73f, -4.71f)
                curveToRelative(4.5f, -3.0f, 8.27f, -7.85f, 8.27f, -14.04f)
                // From the oval's right end at (87.5, 156.25) the edge rises 45.13 to (87.5,
                // 111.12). It then climbs 6.25 over 25 units to (112.5, 104.87), and close() runs
                // straight up to the start at (112.5, 83).
                verticalLineToRelative(-45.13f)
                lineToRelative(25.0f, -6.25f)
                close()
            }
            // The outer and inner contours of this path wind in opposite directions. Under the
            // default non-zero fill rule, only the band between them is painted: a frame 12.5
            // units thick, for example x=150 against x=137.5 on the right side.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                moveTo(150.0f, 175.0f)
                verticalLineTo(56.25f)
                lineTo(93.75f, 0.0f)
                horizontalLineTo(25.0f)
                arcTo(25.0f, 25.0f, 0.0f, false, false, 0.0f, 25.0f)
                verticalLineToRelative(150.0f)
                arcToRelative(25.0f, 25.0f, 0.0f, false, false, 25.0f, 25.0f)
                horizontalLineToRelative(100.0f)
                curveToRelative(6.63f, 0.0f, 12.99f, -2.63f, 17.68f, -7.32f)
                // This contour already ends at its start point (150, 175), so the filled area is
                // the same even though it is not closed before the next moveTo.
                arcTo(25.0f, 25.0f, 0.0f, false, false, 150.0f, 175.0f)
                moveTo(93.75f, 37.5f)
                arcToRelative(18.75f, 18.75f, 0.0f, false, false, 18.75f, 18.75f)
                horizontalLineToRelative(25.0f)
                verticalLineTo(175.0f)
                arcToRelative(12.5f, 12.5f, 0.0f, false, true, -12.5f, 12.5f)
                horizontalLineTo(25.0f)
                arcTo(12.5f, 12.5f, 0.0f, false, true, 12.5f, 175.0f)
                verticalLineTo(25.0f)
                arcTo(12.5f, 12.5f, 0.0f, false, true, 25.0f, 12.5f)
                horizontalLineToRelative(68.75f)
                close()
            }
            // These stroked copies repeat the fill geometry exactly. Because the stroke is centred
            // on each edge, it widens every outline by 0.5 unit on both sides. A change to a shape
            // has to be made in both its fill and its stroke copy.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(112.5f, 83.0f)
                arcToRelative(12.5f, 12.5f, 0.0f, false, false, -4.81f, -9.85f)
                arcToRelative(12.5f, 12.5f, 0.0f, false, false, -10.73f, -2.27f)
                lineTo(84.46f, 74.0f)
                arcTo(12.5f, 12.5f, 0.0f, false, false, 75.0f, 86.13f)
                verticalLineToRelative(53.83f)
                arcToRelative(32.5f, 32.5f, 0.0f, false, false, -12.5f, -2.45f)
                curveToRelative(-6.25f, 0.0f, -12.18f, 1.67f, -16.73f, 4.71f)
                curveToRelative(-4.5f, 3.0f, -8.27f, 7.85f, -8.27f, 14.04f)
                reflectiveCurveToRelative(3.76f, 11.04f, 8.27f, 14.04f)
                curveTo(50.33f, 173.32f, 56.26f, 175.0f, 62.5f, 175.0f)
                reflectiveCurveToRelative(12.18f, -1.67f, 16.73f, -4.71f)
                curveToRelative(4.5f, -3.0f, 8.27f, -7.85f, 8.27f, -14.04f)
                verticalLineToRelative(-45.13f)
                lineToRelative(25.0f, -6.25f)
                close()
            }
            path(fill = null, stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(150.0f, 175.0f)
                verticalLineTo(56.25f)
                lineTo(93.75f, 0.0f)
                horizontalLineTo(25.0f)
                arcTo(25.0f, 25.0f, 0.0f, false, false, 0.0f, 25.0f)
                verticalLineToRelative(150.0f)
                arcToRelative(25.0f, 25.0f, 0.0f, false, false, 25.0f, 25.0f)
                horizontalLineToRelative(100.0f)
                curveToRelative(6.63f, 0.0f, 12.99f, -2.63f, 17.68f, -7.32f)
                arcTo(25.0f, 25.0f, 0.0f, false, false, 150.0f, 175.0f)
                close()
                moveTo(93.75f, 37.5f)
                arcToRelative(18.75f, 18.75f, 0.0f, false, false, 18.75f, 18.75f)
                horizontalLineToRelative(25.0f)
                verticalLineTo(175.0f)
                arcToRelative(12.5f, 12.5f, 0.0f, false, true, -12.5f, 12.5f)
                horizontalLineTo(25.0f)
                arcTo(12.5f, 12.5f, 0.0f, false, true, 12.5f, 175.0f)
                verticalLineTo(25.0f)
                arcTo(12.5f, 12.5f, 0.0f, false, true, 25.0f, 12.5f)
                horizontalLineToRelative(68.75f)
                close()
            }
        }
        .build()
        return _Audio!!
    }

/**
 * Holds the built image. It is null until the getter's first call and is written only by that
 * getter.
 */
private var _Audio: ImageVector? = null

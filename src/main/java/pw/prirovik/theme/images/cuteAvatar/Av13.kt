/*
 * Builds a round avatar drawing as a Compose ImageVector the first time the CuteAvatars.Av13
 * extension property is read, and stores it in a file-private variable so later reads return that
 * same instance. Shapes paint in the order they are added, each over the ones before: a background
 * disc, two stroked curves that each end in a dark dot, a face circle split into a dark upper cap
 * and a lighter lower part, two white-ringed dark discs with white highlights, stripes clipped to
 * the lower part, and two mirrored side shapes. Most right-hand shapes mirror left-hand ones about
 * x = 94.65, half the 189.3 width.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The getter builds the image lazily: it checks the cached backing value, builds and stores it
 * only when that is null, and returns the stored value either way.
 */
public val CuteAvatars.Av13: ImageVector
    get() {
        // After the first build this branch always returns early, so the builder below runs once
        // per cleared cache, not on every read.
        if (_Av13 != null) {
            return _Av13!!
        }
        // The viewport and the default size are both 189.3, so at default size one path unit
        // equals one dp; changing only one of them rescales every coordinate below.
        _Av13 = ImageVector.Builder(
            name = "Av13", defaultWidth = 189.3.dp, defaultHeight = 189.3.dp,
            viewportWidth = 189.3f, viewportHeight = 189.3f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFD8EF91)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The background is a full circle drawn as two half-circle arcs. From the centre
                // (94.65, 94.65) the relative move reaches (27.72, 161.58). Each arc spans
                // (133.86, -133.86), a chord of about 189.3 = 2 × 94.65, so the disc just fills
                // the viewport.
                moveTo(94.65f, 94.65f)
                moveToRelative(-66.93f, 66.93f)
                arcToRelative(94.65f, 94.65f, 90.0f, isMoreThanHalf = true, isPositiveArc = true, 133.86f, -133.86f)
                arcToRelative(94.65f, 94.65f, 90.0f, isMoreThanHalf = true, isPositiveArc = true, -133.86f, 133.86f)
            }
            path(
                fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF35190E)), strokeAlpha = 1.0f,
                strokeLineWidth = 6.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The curve runs from (71.22, 62.7) to (47.63, 23.19). That end lies about 3.2
                // units from the centre of the dot drawn next, so the dot hides the line's end.
                moveTo(71.22f, 62.7f)
                curveToRelative(1.3f, -16.31f, -8.62f, -32.92f, -23.59f, -39.51f)
            }
            path(
                fill = SolidColor(Color(0xFF35190E)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The dot is centred on this starting point. The relative move reaches (43.31,
                // 28.44), and each arc's chord of about 18.14 is twice the 9.07 radius, so the two
                // arcs close a full circle.
                moveTo(46.78f, 20.06f)
                moveToRelative(-3.47f, 8.38f)
                arcToRelative(9.07f, 9.07f, 67.51f, isMoreThanHalf = true, isPositiveArc = true, 6.94f, -16.76f)
                arcToRelative(9.07f, 9.07f, 67.51f, isMoreThanHalf = true, isPositiveArc = true, -6.94f, 16.76f)
            }
            path(
                fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF35190E)), strokeAlpha = 1.0f,
                strokeLineWidth = 6.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // This mirrors the left curve: it starts at 118.09 ≈ 189.3 − 71.22 and ends at
                // (141.68, 23.19).
                moveTo(118.09f, 62.7f)
                curveToRelative(-1.3f, -16.31f, 8.61f, -32.92f, 23.59f, -39.51f)
            }
            path(
                fill = SolidColor(Color(0xFF35190E)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This dot is drawn differently but is the same kind of circle, centred near the
                // mirror point (142.52, 20.06). The start lies about 9.06 from it, and the 12.83
                // chord is shorter than the diameter, so a large arc followed by a small one
                // closes the ring.
                moveTo(133.77f, 22.41f)
                arcToRelative(9.07f, 9.07f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 6.42f, -11.11f)
                arcTo(9.08f, 9.08f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 133.77f, 22.41f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFD45C)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The large arc, with chord 117.65 and radius 64.87, puts its circle centre at
                // (94.65, 98.6) and sweeps around the bottom. The curves then cut the top off
                // along a line through (94.65, 88.63), leaving only the lower part of the face.
                moveTo(35.83f, 71.25f)
                arcToRelative(64.87f, 64.87f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 117.65f, 0.0f)
                // The relative control points put the first control at (137.94, 82.05). The
                // reflective curve mirrors the second control (117.3, 88.63) to (72.0, 88.63)
                // about the midpoint, which makes the boundary symmetric.
                curveToRelative(-15.54f, 10.8f, -36.18f, 17.38f, -58.83f, 17.38f)
                reflectiveCurveTo(51.37f, 82.05f, 35.83f, 71.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This cap fills the rest of the same 64.87 circle, from its top at y = 33.73 down
                // to the boundary curve of the previous shape.
                moveTo(94.65f, 33.73f)
                arcTo(64.87f, 64.87f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 35.83f, 71.25f)
                // These are the same control points as the lower part's boundary, walked in
                // reverse, so the two shapes meet with no gap or overlap.
                curveTo(51.37f, 82.05f, 72.0f, 88.63f, 94.65f, 88.63f)
                reflectiveCurveToRelative(43.29f, -6.58f, 58.83f, -17.38f)
                arcTo(64.89f, 64.89f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 94.65f, 33.73f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)), stroke = SolidColor(Color.White),
                strokeAlpha = 1.0f, strokeLineWidth = 2.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The disc has radius 8 and is centred on this point, ringed by a 2-wide white
                // stroke. The relative move and the two 16-unit arcs close the circle, the same
                // way as the dots above.
                moveTo(70.95f, 62.46f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color.White), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This highlight sits in the upper-left quarter of the disc, starting 4.63 left of
                // its centre and rising 5.06 on an arc of radius 3.82, then curving back to the
                // start.
                moveTo(66.32f, 62.46f)
                arcToRelative(3.82f, 3.82f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 5.06f, -5.06f)
                curveToRelative(-0.66f, 0.43f, -1.18f, 0.76f, -1.64f, 1.12f)
                arcToRelative(12.17f, 12.17f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -2.31f, 2.3f)
                curveTo(67.07f, 61.28f, 66.74f, 61.8f, 66.32f, 62.46f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)), stroke = SolidColor(Color.White),
                strokeAlpha = 1.0f, strokeLineWidth = 2.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The second disc uses the same construction, centred at (118.35, 62.46).
                moveTo(118.35f, 62.46f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color.White), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(113.72f, 62.46f)
                arcToRelative(3.82f, 3.82f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 5.0f, -5.06f)
                curveToRelative(-0.66f, 0.43f, -1.17f, 0.76f, -1.63f, 1.12f)
                // The single 12.17 arc of the left highlight is split here into two arcs of radius
                // 12 and 13, which together cover almost the same offset.
                arcToRelative(12.0f, 12.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -1.23f, 1.07f)
                arcToRelative(13.0f, 13.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -1.08f, 1.23f)
                curveTo(114.47f, 61.28f, 114.14f, 61.8f, 113.72f, 62.46f)
                close()
            }
            // Stripes clipped to the lower part of the face
            group(
                clipPathData = PathData {
                    // This clip is the same outline as the lower face part, so the stripes show
                    // only inside it and never on the dark cap or the background.
                    moveTo(35.83f, 71.25f)
                    arcToRelative(64.87f, 64.87f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 117.65f, 0.0f)
                    curveToRelative(-15.54f, 10.8f, -36.18f, 17.38f, -58.83f, 17.38f)
                    reflectiveCurveTo(51.37f, 82.05f, 35.83f, 71.25f)
                    close()
                }
            ) {
                path(
                    fill = null, stroke = SolidColor(Color(0xFF35190E)),
                    strokeAlpha = 1.0f, strokeLineWidth = 9.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType
                ) {
                    // Every stripe ends at x = 178.8, past the clip circle's right edge at 159.52,
                    // and starts left of its left edge at 29.78, so the clip trims both ends,
                    // round caps included.
                    moveTo(15.21f, 96.37f)
                    lineTo(178.8f, 96.37f)
                }
                path(
                    fill = null, stroke = SolidColor(Color(0xFF35190E)),
                    strokeAlpha = 1.0f, strokeLineWidth = 9.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType
                ) {
                    // The stripes sit at y = 96.37, 117.38, 136.39 and 157.4, roughly 19 to 21
                    // apart, each 9 units thick.
                    moveTo(25.22f, 117.38f)
                    lineTo(178.8f, 117.38f)
                }
                path(
                    fill = null, stroke = SolidColor(Color(0xFF35190E)),
                    strokeAlpha = 1.0f, strokeLineWidth = 9.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType
                ) {
                    moveTo(25.22f, 136.39f)
                    lineTo(178.8f, 136.39f)
                }
                path(
                    fill = null, stroke = SolidColor(Color(0xFF35190E)),
                    strokeAlpha = 1.0f, strokeLineWidth = 9.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType
                ) {
                    moveTo(25.22f, 157.4f)
                    lineTo(178.8f, 157.4f)
                }
            }
            path(
                fill = SolidColor(Color(0xFF73D3DD)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This shape is added after the stripe group, so it paints over them. From (22.36,
                // 123.13) it curves up to (79.27, 89.55) and down to (86.0, 155.29), then a large
                // arc of radius 35.63 closes it back at the start.
                moveTo(22.36f, 123.13f)
                curveToRelative(8.88f, -17.57f, 56.91f, -33.58f, 56.91f, -33.58f)
                reflectiveCurveTo(94.84f, 137.72f, 86.0f, 155.29f)
                arcToRelative(35.63f, 35.63f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -63.6f, -32.16f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF73D3DD)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This mirrors the left shape: 167.0 ≈ 189.3 − 22.36, 110.0 ≈ 189.3 − 79.27, and
                // the reflective curve ends at (103.3, 155.29) ≈ 189.3 − 86.0.
                moveTo(167.0f, 123.13f)
                curveTo(158.07f, 105.56f, 110.0f, 89.55f, 110.0f, 89.55f)
                reflectiveCurveToRelative(-15.58f, 48.17f, -6.7f, 65.74f)
                arcTo(35.64f, 35.64f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 167.0f, 123.13f)
                close()
            }
        }.build()
        // By this point the backing value was set just above, so the non-null assertion holds on
        // the first build as well as on cached reads.
        return _Av13!!
    }

/**
 * This holds the built image. It stays null until the getter first runs, and being private it can
 * only be read or reset from this file.
 */
private var _Av13: ImageVector? = null

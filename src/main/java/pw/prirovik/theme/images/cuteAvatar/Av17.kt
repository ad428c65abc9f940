/*
 * Builds an avatar picture as a Compose ImageVector, exposed as the CuteAvatars.Av17 extension
 * property and kept in the private _Av17 field so the build runs only on the first read. The
 * getter feeds a fixed list of filled and stroked paths into ImageVector.Builder on a 189.3 by
 * 189.3 viewport, then stores the result. Paths are painted in the order they are added, so each
 * later shape covers the earlier ones, and moving a block changes what shows on top.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The first read builds and caches the vector, and every later read returns that same instance.
 */
public val CuteAvatars.Av17: ImageVector
    get() {
        if (_Av17 != null) {
            // The !! is needed because a mutable top-level property cannot be smart cast after the
            // null check.
            return _Av17!!
        }
        // The default size in dp matches the viewport units one to one, so path coordinates below
        // read directly as dp at default size.
        _Av17 = ImageVector.Builder(
            name = "Av17", defaultWidth = 189.3.dp, defaultHeight = 189.3.dp,
            viewportWidth = 189.3f, viewportHeight = 189.3f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Each round shape below follows one pattern: move to the centre, step to a point
                // on the rim, then draw two half arcs to the opposite rim point and back. Here the
                // step (-66.93, 66.93) is 94.65 long and the arc chord 133.86·√2 = 189.3 is the
                // full diameter, so this circle of radius 94.65 fills the whole viewport.
                moveTo(94.65f, 94.65f)
                moveToRelative(-66.93f, 66.93f)
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, 133.86f, -133.86f)
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, -133.86f, 133.86f)
            }
            path(
                fill = SolidColor(Color(0xFFD7864F)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Circle of radius 23.55 centred at (33.21, 59.61): the chord (6.98, -46.58) has
                // length 47.1 = 2 × 23.55. The arc rotation has no effect because both radii are
                // equal.
                moveTo(33.21f, 59.61f)
                moveToRelative(-3.49f, 23.29f)
                arcToRelative(23.55f, 23.55f, 53.52f, true, true, 6.98f, -46.58f)
                arcToRelative(23.55f, 23.55f, 53.52f, true, true, -6.98f, 46.58f)
            }
            path(
                fill = SolidColor(Color(0xFFFFC5AE)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Smaller circle of radius 11.35, drawn over the previous one, with its centre
                // 3.22 units further toward the middle.
                moveTo(36.43f, 62.84f)
                moveToRelative(-10.5f, 4.31f)
                arcToRelative(11.35f, 11.35f, 112.66f, true, true, 21.0f, -8.63f)
                arcToRelative(11.35f, 11.35f, 112.66f, true, true, -21.0f, 8.63f)
            }
            path(
                fill = SolidColor(Color(0xFFD7864F)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Mirror of the circle at (33.21, 59.61) about x = 94.65, since 33.21 + 156.1 =
                // 189.31; it uses the same 23.55 radius.
                moveTo(156.1f, 59.63f)
                moveToRelative(-23.17f, 4.21f)
                arcToRelative(23.55f, 23.55f, 124.69f, true, true, 46.34f, -8.43f)
                arcToRelative(23.55f, 23.55f, 124.69f, true, true, -46.34f, 8.43f)
            }
            path(
                fill = SolidColor(Color(0xFFFFC5AE)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Mirror of the inner circle at x 36.43, since 36.43 + 152.88 = 189.31. Keep both
                // pairs in step when editing either side.
                moveTo(152.88f, 62.84f)
                moveToRelative(-4.31f, 10.5f)
                arcToRelative(11.35f, 11.35f, 67.34f, true, true, 8.63f, -21.0f)
                arcToRelative(11.35f, 11.35f, 67.34f, true, true, -8.63f, 21.0f)
            }
            path(
                fill = SolidColor(Color(0xFFD7864F)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Ellipse drawn from its left end, with no centre move. The 141.32 chord equals 2
                // × 70.66, so the two arcs span the full width, giving centre (93.94, 105.42) and
                // height 132.9.
                moveTo(23.28f, 105.42f)
                arcToRelative(70.66f, 66.45f, 0.0f, true, false, 141.32f, 0.0f)
                arcToRelative(70.66f, 66.45f, 0.0f, true, false, -141.32f, 0.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFF9F3)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Closed outline from the top point (93.33, 113.91) down to two lower lobes. Each
                // 14.41 arc has a chord of about 28.6, just under the 28.82 diameter, so each lobe
                // is close to a half circle.
                moveTo(93.33f, 113.91f)
                curveToRelative(-19.91f, 1.81f, -27.75f, 13.7f, -27.75f, 21.67f)
                // The absolute arcTo ends at (94.0, 139.07), where the two lobes meet. The next
                // arc's relative end (28.4, -3.49) reaches (122.4, 135.58), mirroring the first
                // lobe's start at (65.58, 135.58).
                arcTo(14.41f, 14.41f, 0f, false, false, 94.0f, 139.07f)
                arcToRelative(14.41f, 14.41f, 0.0f, false, false, 28.4f, -3.49f)
                curveTo(122.37f, 127.61f, 110.48f, 113.91f, 93.33f, 113.91f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Circle of radius 8.28 at (59.1, 109.6). With its partner at x 128.85, the pair
                // is centred on x ≈ 93.98, close to the ellipse's 93.94 rather than the viewport's
                // 94.65.
                moveTo(59.1f, 109.6f)
                moveToRelative(-8.28f, 0.0f)
                arcToRelative(8.28f, 8.28f, 0.0f, true, true, 16.56f, 0.0f)
                arcToRelative(8.28f, 8.28f, 0.0f, true, true, -16.56f, 0.0f)
            }
            path(
                fill = SolidColor(Color.White), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Small white shape starting 4.79 left of the circle centre. It reaches (55.43,
                // 107.9) before the absolute arcTo returns it to the start, so it sits inside the
                // upper left of the dark circle.
                moveTo(54.31f, 109.6f)
                arcToRelative(4.0f, 4.0f, 0.0f, false, true, 5.23f, -5.23f)
                curveToRelative(-0.68f, 0.43f, -1.22f, 0.76f, -1.7f, 1.13f)
                arcToRelative(11.86f, 11.86f, 0.0f, false, false, -1.29f, 1.11f)
                arcToRelative(10.92f, 10.92f, 0.0f, false, false, -1.12f, 1.29f)
                arcTo(20.14f, 20.14f, 0f, false, false, 54.31f, 109.6f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Same radius as the circle at x 59.1, shifted 69.75 to the right.
                moveTo(128.85f, 109.6f)
                moveToRelative(-8.28f, 0.0f)
                arcToRelative(8.28f, 8.28f, 0.0f, true, true, 16.56f, 0.0f)
                arcToRelative(8.28f, 8.28f, 0.0f, true, true, -16.56f, 0.0f)
            }
            path(
                fill = SolidColor(Color.White), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Also starts 4.79 left of its circle centre, matching the shape at x 54.31.
                moveTo(124.06f, 109.6f)
                arcToRelative(4.0f, 4.0f, 0.0f, false, true, 5.22f, -5.23f)
                curveToRelative(-0.68f, 0.43f, -1.22f, 0.76f, -1.7f, 1.13f)
                arcToRelative(14.12f, 14.12f, 0.0f, false, false, -1.29f, 1.11f)
                arcToRelative(11.86f, 11.86f, 0.0f, false, false, -1.11f, 1.29f)
                arcTo(20.14f, 20.14f, 0f, false, false, 124.06f, 109.6f)
                close()
            }
            // Stroke-only path: fill is null, so only a 3-unit line with round caps and joins is
            // drawn.
            path(
                fill = null, fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF564F4A)), strokeAlpha = 1.0f,
                strokeLineWidth = 3.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(93.23f, 133.08f)
                // The second control point equals the end point (93.23, 137.08), so the reflected
                // control of the next segment is that same point.
                curveToRelative(0.45f, 0.9f, 0f, 4.0f, 0f, 4.0f)
                // Absolute end at (80.7, 141.23), 12.53 left of the start x. The mirrored stroke
                // below uses relative offsets to end 12.53 to the right of its own start.
                reflectiveCurveTo(90f, 144.48f, 80.7f, 141.23f)
            }
            path(
                fill = null, fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF564F4A)), strokeAlpha = 1.0f,
                strokeLineWidth = 3.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(94.72f, 133.08f)
                // Mirror of the previous stroke, starting 1.49 further right with the first
                // control's x offset negated.
                curveToRelative(-0.45f, 0.9f, 0f, 4.0f, 0f, 4.0f)
                reflectiveCurveToRelative(3.27f, 7.36f, 12.53f, 4.11f)
            }
            path(
                fill = SolidColor(Color(0xFFA57A5D)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Filled shape added after both strokes, so it paints over their upper ends. Its
                // lowest point (93.89, 133.4) lies just below their start at y 133.08.
                moveTo(99.86f, 124.09f)
                horizontalLineTo(87.92f)
                curveToRelative(-1.63f, 0.0f, -2.64f, 1.47f, -1.79f, 2.62f)
                curveToRelative(2.0f, 2.76f, 5.35f, 6.69f, 7.76f, 6.69f)
                // The control point (99.62, 129.47) and end (101.65, 126.71) come from adding
                // these offsets to the current point (93.89, 133.4).
                reflectiveCurveToRelative(5.73f, -3.93f, 7.76f, -6.69f)
                curveTo(102.5f, 125.56f, 101.49f, 124.09f, 99.86f, 124.09f)
                close()
            }
        }
            .build()
        // Returns the value just stored by the assignment at the start of the build.
        return _Av17!!
    }

/**
 * Cache filled by the getter. It is private, so nothing outside this file can replace or clear it.
 */
private var _Av17: ImageVector? = null

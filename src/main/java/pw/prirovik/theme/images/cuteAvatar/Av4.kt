/*
 * Builds a 189.3-unit-square vector image once and keeps it in a file-private nullable field, so
 * the first read of the extension property constructs it and every later read returns that same
 * instance. The builder adds filled paths in order, and each later path paints over the earlier
 * ones: a full yellow circle, a blue outline, a white area laid over the blue one's inner outline,
 * two dark dots with small white marks inside them, and a small yellow shape last. No path has a
 * stroke, so only the fill colours and geometry affect the result.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Extension property on CuteAvatars whose getter is the only code that fills the cache below;
 * callers just read the property.
 */
public val CuteAvatars.Av4: ImageVector
    get() {
        // A non-null cache means the image was already built, so it is returned without running
        // the builder again.
        if (_Av4 != null) {
            // The double-bang re-reads the field checked just above; Kotlin does not smart-cast a
            // mutable top-level var, so the null check alone does not make it non-null here.
            return _Av4!!
        }
        // The viewport matches the default size, so one path unit equals one dp at the default
        // size; 189.3 is twice the 94.65 radius used next, so the first circle spans the whole
        // viewport.
        _Av4 = Builder(name = "Av4", defaultWidth = 189.3.dp, defaultHeight =
                189.3.dp, viewportWidth = 189.3f, viewportHeight = 189.3f).apply {
            // Stroke is null, so strokeLineWidth, cap, join and miter set here have no visible
            // effect; only the fill and the path shape matter.
            path(fill = SolidColor(Color(0xFFFFD16C)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Starting at the centre (94.65, 94.65), the relative move of (-66.93, 66.93)
                // lands on the circle at (27.72, 161.58), because 94.65 × cos 45° ≈ 66.93.
                moveTo(94.65f, 94.65f)
                moveToRelative(-66.93f, 66.93f)
                // Arc arguments are rx, ry, x-axis rotation, large-arc flag, sweep flag, dx, dy;
                // the offset (133.86, -133.86) is twice 66.93, which reaches the opposite end of
                // the diameter, and the 90° rotation changes nothing because rx equals ry.
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, 133.86f, -133.86f)
                // The second half-circle returns by the opposite offset to the starting point,
                // closing the full circle.
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, -133.86f, 133.86f)
            }
            // Two subpaths share this fill: an outer outline starting at (162.09, 80.48) and an
            // inner outline starting at (94.65, 158.06).
            path(fill = SolidColor(Color(0xFF489ED3)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(162.09f, 80.48f)
                curveTo(153.84f, 47.22f, 126.32f, 32.0f, 94.65f, 32.0f)
                // The reflective curve mirrors the previous second control point (126.32, 32.0)
                // through the current point (94.65, 32.0), giving a first control point of 2 ×
                // 94.65 - 126.32 = 62.98, so the top is symmetric about x = 94.65.
                reflectiveCurveTo(35.46f, 47.22f, 27.22f, 80.48f)
                // A 73.75-radius arc moves from (27.22, 80.48) to (26.22, 111.54), down the left
                // side.
                arcToRelative(73.75f, 73.75f, 0.0f, false, false, -1.0f, 31.06f)
                curveToRelative(0.0f, 0.23f, 0.1f, 0.45f, 0.14f, 0.68f)
                curveToRelative(6.2f, 32.18f, 31.75f, 49.12f, 68.26f, 49.12f)
                reflectiveCurveToRelative(62.06f, -16.94f, 68.26f, -49.12f)
                curveToRelative(0.05f, -0.23f, 0.1f, -0.45f, 0.14f, -0.68f)
                // Absolute arc back to the subpath's start, so close() adds no extra segment.
                arcTo(73.59f, 73.59f, 0.0f, false, false, 162.09f, 80.48f)
                close()
                // The inner subpath's outline is traced again in reverse by the white path below,
                // so that region ends up white whatever the fill rule does with the overlap here.
                moveTo(94.65f, 158.06f)
                curveToRelative(-34.74f, 0.0f, -63.46f, -21.2f, -68.23f, -48.77f)
                arcToRelative(51.77f, 51.77f, 0.0f, false, true, 2.3f, -13.89f)
                curveToRelative(0.38f, -1.2f, 0.81f, -2.38f, 1.28f, -3.55f)
                arcToRelative(43.08f, 43.08f, 0.0f, false, true, 4.52f, -8.36f)
                curveToRelative(0.5f, -0.71f, 1.0f, -1.4f, 1.55f, -2.08f)
                arcToRelative(41.28f, 41.28f, 0.0f, false, true, 3.53f, -3.84f)
                curveToRelative(0.95f, -0.91f, 1.95f, -1.78f, 3.0f, -2.59f)
                reflectiveCurveToRelative(2.12f, -1.59f, 3.23f, -2.31f)
                arcToRelative(40.48f, 40.48f, 0.0f, false, true, 12.11f, -5.28f)
                arcToRelative(36.94f, 36.94f, 0.0f, false, true, 3.91f, -0.75f)
                arcToRelative(34.84f, 34.84f, 0.0f, false, true, 4.0f, -0.32f)
                arcToRelative(34.1f, 34.1f, 0.0f, false, true, 5.33f, 0.3f)
                arcToRelative(28.47f, 28.47f, 0.0f, false, true, 3.86f, 0.81f)
                arcToRelative(30.64f, 30.64f, 0.0f, false, true, 5.48f, 2.13f)
                arcToRelative(31.45f, 31.45f, 0.0f, false, true, 3.37f, 2.0f)
                arcToRelative(32.48f, 32.48f, 0.0f, false, true, 3.08f, 2.35f)
                // These two curves move +7.74 across and +30.56 down, then +7.74 across and -30.56
                // back up, forming a notch 15.48 wide that returns to the same height.
                curveToRelative(3.41f, 2.95f, 6.12f, 26.59f, 7.74f, 30.56f)
                curveToRelative(1.62f, -4.0f, 4.33f, -27.61f, 7.74f, -30.56f)
                arcToRelative(32.48f, 32.48f, 0.0f, false, true, 3.08f, -2.35f)
                arcToRelative(31.65f, 31.65f, 0.0f, false, true, 8.86f, -4.09f)
                arcToRelative(27.85f, 27.85f, 0.0f, false, true, 3.86f, -0.81f)
                curveToRelative(14.19f, -2.0f, 28.74f, 5.57f, 36.59f, 16.87f)
                arcToRelative(41.65f, 41.65f, 0.0f, false, true, 2.94f, 4.91f)
                curveToRelative(0.36f, 0.71f, 0.7f, 1.42f, 1.0f, 2.14f)
                arcToRelative(46.47f, 46.47f, 0.0f, false, true, 2.36f, 6.68f)
                arcToRelative(49.6f, 49.6f, 0.0f, false, true, 1.18f, 5.54f)
                curveToRelative(0.19f, 1.25f, 0.34f, 2.51f, 0.44f, 3.77f)
                curveToRelative(0.08f, 0.92f, 0.12f, 1.84f, 0.15f, 2.76f)
                curveTo(158.11f, 136.86f, 129.39f, 158.06f, 94.65f, 158.06f)
                close()
            }
            // Each segment of this path mirrors one in the blue inner outline, with offsets
            // negated and sweep flags flipped, so it traces the same outline in the opposite
            // direction.
            path(fill = SolidColor(White), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(94.65f, 158.06f)
                curveToRelative(34.74f, 0.0f, 63.46f, -21.2f, 68.23f, -48.77f)
                curveToRelative(0.0f, -0.92f, -0.07f, -1.84f, -0.15f, -2.76f)
                curveToRelative(-0.1f, -1.26f, -0.25f, -2.52f, -0.44f, -3.77f)
                arcToRelative(49.6f, 49.6f, 0.0f, false, false, -1.18f, -5.54f)
                arcToRelative(44.75f, 44.75f, 0.0f, false, false, -3.39f, -8.82f)
                arcToRelative(41.65f, 41.65f, 0.0f, false, false, -2.94f, -4.91f)
                curveToRelative(-7.85f, -11.3f, -22.4f, -18.83f, -36.59f, -16.87f)
                arcToRelative(27.85f, 27.85f, 0.0f, false, false, -3.86f, 0.81f)
                arcToRelative(31.65f, 31.65f, 0.0f, false, false, -8.86f, 4.09f)
                arcToRelative(32.48f, 32.48f, 0.0f, false, false, -3.08f, 2.35f)
                curveToRelative(-3.41f, 2.95f, -6.12f, 26.59f, -7.74f, 30.56f)
                curveToRelative(-1.62f, -4.0f, -4.33f, -27.61f, -7.74f, -30.56f)
                arcToRelative(32.48f, 32.48f, 0.0f, false, false, -3.08f, -2.35f)
                arcToRelative(31.45f, 31.45f, 0.0f, false, false, -3.37f, -2.0f)
                // An absolute arc among relative ones, so the relative commands after it continue
                // from (75.0, 67.43).
                arcTo(30.64f, 30.64f, 0.0f, false, false, 75.0f, 67.43f)
                arcToRelative(28.47f, 28.47f, 0.0f, false, false, -3.86f, -0.81f)
                arcToRelative(34.1f, 34.1f, 0.0f, false, false, -5.33f, -0.3f)
                arcToRelative(36.11f, 36.11f, 0.0f, false, false, -7.87f, 1.07f)
                arcToRelative(40.48f, 40.48f, 0.0f, false, false, -12.11f, 5.28f)
                arcToRelative(41.22f, 41.22f, 0.0f, false, false, -9.74f, 8.74f)
                curveToRelative(-0.54f, 0.68f, -1.0f, 1.37f, -1.55f, 2.08f)
                arcTo(43.08f, 43.08f, 0.0f, false, false, 30.0f, 91.85f)
                curveToRelative(-0.47f, 1.17f, -0.9f, 2.35f, -1.28f, 3.55f)
                arcToRelative(51.77f, 51.77f, 0.0f, false, false, -2.3f, 13.89f)
                curveTo(31.19f, 136.86f, 59.91f, 158.06f, 94.65f, 158.06f)
                close()
            }
            // Dark circle of radius 8 centred at (60.72, 104.31): the move of -8 reaches the left
            // edge at (52.72, 104.31), and two large arcs of +16 and -16 cross the diameter and
            // come back.
            path(fill = SolidColor(Color(0xFF35190E)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(60.72f, 104.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            // A small white mark inside the first dark circle, starting 4.63 left of its centre at
            // (56.09, 104.31).
            path(fill = SolidColor(White), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(56.09f, 104.31f)
                lineToRelative(-0.18f, -0.35f)
                arcToRelative(2.82f, 2.82f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.65f, 3.65f, 0.0f, false, true, 0.24f, -1.47f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(4.5f, 4.5f, 0.0f, false, true, 0.55f, -0.69f)
                arcToRelative(4.07f, 4.07f, 0.0f, false, true, 0.69f, -0.55f)
                arcToRelative(3.83f, 3.83f, 0.0f, false, true, 0.75f, -0.39f)
                arcToRelative(4.0f, 4.0f, 0.0f, false, true, 0.77f, -0.2f)
                arcToRelative(2.8f, 2.8f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.08f, 2.08f, 0.0f, false, true, 0.58f, 0.08f)
                arcToRelative(1.45f, 1.45f, 0.0f, false, true, 0.43f, 0.14f)
                arcToRelative(3.15f, 3.15f, 0.0f, false, true, 0.36f, 0.18f)
                lineToRelative(-0.33f, 0.21f)
                curveToRelative(-0.2f, 0.12f, -0.47f, 0.31f, -0.76f, 0.5f)
                arcToRelative(13.85f, 13.85f, 0.0f, false, false, -1.78f, 1.47f)
                arcToRelative(14.68f, 14.68f, 0.0f, false, false, -1.48f, 1.78f)
                curveToRelative(-0.19f, 0.3f, -0.37f, 0.53f, -0.49f, 0.76f)
                // The reflective curve uses the start point as both its control point and its end,
                // so the outline returns exactly to (56.09, 104.31) before close().
                reflectiveCurveTo(56.09f, 104.31f, 56.09f, 104.31f)
                close()
            }
            // Same circle as the first dark dot, shifted right by 128.13 - 60.72 = 67.41.
            path(fill = SolidColor(Color(0xFF35190E)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(128.13f, 104.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(fill = SolidColor(White), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // 123.5 = 56.09 + 67.41, so this mark sits in the second dot at the same offset as
                // the first mark.
                moveTo(123.5f, 104.31f)
                arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
                arcToRelative(2.82f, 2.82f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.48f, 3.48f, 0.0f, false, true, 0.24f, -1.47f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(4.0f, 4.0f, 0.0f, false, true, 0.55f, -0.69f)
                arcToRelative(4.07f, 4.07f, 0.0f, false, true, 0.69f, -0.55f)
                arcToRelative(3.83f, 3.83f, 0.0f, false, true, 0.75f, -0.39f)
                arcToRelative(4.0f, 4.0f, 0.0f, false, true, 0.77f, -0.2f)
                arcToRelative(2.78f, 2.78f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.08f, 2.08f, 0.0f, false, true, 0.58f, 0.08f)
                arcToRelative(1.55f, 1.55f, 0.0f, false, true, 0.43f, 0.14f)
                arcToRelative(2.46f, 2.46f, 0.0f, false, true, 0.35f, 0.18f)
                // An arc comes before this command rather than a cubic curve, so the reflected
                // control point falls back to the current point.
                reflectiveCurveToRelative(-0.12f, 0.09f, -0.32f, 0.21f)
                reflectiveCurveToRelative(-0.47f, 0.31f, -0.76f, 0.5f)
                arcToRelative(13.2f, 13.2f, 0.0f, false, false, -1.78f, 1.47f)
                arcToRelative(14.68f, 14.68f, 0.0f, false, false, -1.48f, 1.78f)
                curveToRelative(-0.19f, 0.3f, -0.37f, 0.53f, -0.49f, 0.76f)
                reflectiveCurveTo(123.5f, 104.31f, 123.5f, 104.31f)
                close()
            }
            // Painted last, so this shape sits on top of everything before it.
            path(fill = SolidColor(Color(0xFFFFD16C)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(110.47f, 124.12f)
                // Both control points sit 8.74 below the start, so the curve dips before reaching
                // the point 31.63 to the left at (78.84, 124.12).
                curveToRelative(0.0f, 8.74f, -31.63f, 8.74f, -31.63f, 0.0f)
                // A 15.82-radius arc across the 31.63-unit chord is a half circle that joins back
                // to (110.47, 124.12).
                arcToRelative(15.82f, 15.82f, 0.0f, false, true, 31.63f, 0.0f)
                close()
            }
        }
        .build()
        // build() has just assigned the field, so this returns the newly built image and fills the
        // cache for later reads.
        return _Av4!!
    }

/**
 * Null until the first read of Av4; being private to the file, only that getter writes it.
 */
private var _Av4: ImageVector? = null

/*
 * Builds one vector image from filled and stroked paths drawn over a full disc, and keeps the
 * result in a file-level variable so later reads reuse it. The getter first checks that variable.
 * If it is empty, the getter adds every path to an ImageVector.Builder in order, builds the image
 * and stores it. Paths are painted in the order they are added, so each later shape covers the
 * earlier ones where they overlap. Most shapes come in pairs placed mirror-wise about the vertical
 * line x = 94.65, which is half of the 189.3-unit viewport; for example, 63.71 + 125.59 = 189.3.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built image. It is null until the getter's first build finishes, and only that getter
 * writes it.
 */
private var cachedAv10: ImageVector? = null

/**
 * After the first build has been stored, each read returns that same ImageVector object instead of
 * building a new one.
 */
public val CuteAvatars.Av10: ImageVector
    get() {
        // This early return skips all path construction, which would otherwise rerun in full on
        // every read.
        cachedAv10?.let { return it }

        // The default size equals the viewport size, so at default size one viewport unit is one
        // dp. Every path number below is in viewport units and scales with the drawn size.
        return ImageVector.Builder(
            name = "Av10",
            defaultWidth = 189.3.dp,
            defaultHeight = 189.3.dp,
            viewportWidth = 189.3f,
            viewportHeight = 189.3f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF54D3D0))
            ) {
                // Starting at the centre (94.65, 94.65) and moving by (-66.93, 66.93) lands on
                // (27.72, 161.58). That point is 94.65 from the centre, because 66.93 × √2 ≈
                // 94.65.
                moveTo(94.65f, 94.65f)
                moveToRelative(-66.93f, 66.93f)
                // The chord (133.86, -133.86) is about 189.3 long, the full diameter, so this arc
                // is a half circle that ends at the opposite point (161.58, 27.72). The next arc
                // returns to the start, completing a disc of radius 94.65 that fills the viewport.
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, 133.86f, -133.86f)
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, -133.86f, 133.86f)
            }

            // A white closed outline drawn over the disc. It runs from (166.76, 95.43) over the
            // top to (95.08, 30.93), then leftward and down to (22.54, 95.43), along the bottom to
            // (94.20, 159.25), and back to the start. It therefore spans x 22.54–166.76 and y
            // 30.93–159.25, all inside the disc.
            path(
                fill = SolidColor(Color.White)
            ) {
                moveTo(166.76f, 95.43f)
                curveToRelative(-1.35f, -35.78f, -33.31f, -63.87f, -71.68f, -64.5f)
                verticalLineToRelative(0f)
                horizontalLineToRelative(-0.85f)
                verticalLineToRelative(0f)
                curveToRelative(-38.38f, 0.63f, -70.34f, 28.72f, -71.69f, 64.5f)
                curveToRelative(-1.4f, 37.18f, 30.64f, 63.09f, 71.66f, 63.82f)
                verticalLineToRelative(0f)
                lineToRelative(0.45f, 0f)
                lineToRelative(0.45f, 0f)
                verticalLineToRelative(0f)
                // This absolute curve ends exactly at the start point (166.76, 95.43), so close()
                // adds no visible edge.
                curveTo(136.12f, 158.52f, 168.17f, 132.61f, 166.76f, 95.43f)
                close()
            }

            // A closed white shape left of the axis, written with absolute points. The path at 63
            // mirrors it using relative offsets. For example, this first control point is 10.4
            // right of 63.71, and the other shape's is 10.4 left of 125.59.
            path(
                fill = SolidColor(Color.White)
            ) {
                moveTo(63.71f, 103.6f)
                curveTo(74.11f, 117.84f, 85.17f, 137.33f, 76.0f, 147.0f)
                // The reflective curve takes as its first control point the previous curve's
                // second control point (85.17, 137.33) reflected through the current point (76.0,
                // 147.0), which gives (66.83, 156.67).
                reflectiveCurveToRelative(-35.31f, 5.66f, -45.65f, -9.09f)
                curveTo(20.2f, 123.4f, 20.0f, 94.13f, 29.15f, 85.0f)
                reflectiveCurveTo(53.47f, 89.57f, 63.71f, 103.6f)
                close()
            }

            path(
                fill = SolidColor(Color.White)
            ) {
                moveTo(125.59f, 103.6f)
                curveToRelative(-10.4f, 14.24f, -21.46f, 33.73f, -12.32f, 43.42f)
                reflectiveCurveToRelative(35.31f, 5.66f, 45.65f, -9.09f)
                curveToRelative(10.18f, -14.53f, 10.4f, -43.8f, 1.23f, -53.0f)
                reflectiveCurveTo(135.84f, 89.57f, 125.59f, 103.6f)
                close()
            }

            // A dark disc of radius 8 centred at (60.95, 103.31). Moving left by 8 reaches (52.95,
            // 103.31). An arc with chord 16, the diameter, reaches (68.95, 103.31), and the second
            // arc returns. It is added after the white shapes, so it paints over them.
            path(
                fill = SolidColor(Color(0xFF35190E))
            ) {
                moveTo(60.95f, 103.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }

            // A small white closed shape starting at (56.32, 103.31), which is 4.63 left of the
            // disc's centre and inside its radius 8. It is added after the disc, so it shows on
            // top of it. The path at 116 starts the same distance from the other disc's centre
            // (128.36 − 4.63 = 123.73), so this pair is shifted rather than mirrored.
            path(
                fill = SolidColor(Color.White)
            ) {
                moveTo(56.32f, 103.31f)
                arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
                arcToRelative(2.46f, 2.46f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.58f, 3.58f, 0.0f, false, true, 0.23f, -1.46f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(3.93f, 3.93f, 0.0f, false, true, 1.24f, -1.24f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.76f, -0.39f)
                arcToRelative(3.17f, 3.17f, 0.0f, false, true, 0.76f, -0.2f)
                arcToRelative(2.85f, 2.85f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.09f, 2.09f, 0.0f, false, true, 0.59f, 0.09f)
                arcToRelative(1.67f, 1.67f, 0.0f, false, true, 0.43f, 0.13f)
                arcToRelative(3.12f, 3.12f, 0.0f, false, true, 0.35f, 0.19f)
                lineToRelative(-0.33f, 0.21f)
                curveToRelative(-0.2f, 0.12f, -0.47f, 0.3f, -0.76f, 0.5f)
                arcToRelative(14.57f, 14.57f, 0.0f, false, false, -1.78f, 1.47f)
                arcTo(13.07f, 13.07f, 0.0f, false, false, 57.0f, 102.22f)
                arcToRelative(8.11f, 8.11f, 0.0f, false, false, -0.5f, 0.76f)
                arcTo(3.49f, 3.49f, 0.0f, false, true, 56.32f, 103.31f)
                close()
            }

            // The same radius-8 disc, centred at x = 128.36. Since 60.95 + 128.36 ≈ 189.3, it
            // mirrors the first disc about the axis.
            path(
                fill = SolidColor(Color(0xFF35190E))
            ) {
                moveTo(128.36f, 103.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }

            path(
                fill = SolidColor(Color.White)
            ) {
                moveTo(123.73f, 103.31f)
                arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
                arcToRelative(2.46f, 2.46f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.42f, 3.42f, 0.0f, false, true, 0.23f, -1.46f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(3.93f, 3.93f, 0.0f, false, true, 1.24f, -1.24f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.76f, -0.39f)
                arcToRelative(3.17f, 3.17f, 0.0f, false, true, 0.76f, -0.2f)
                arcToRelative(2.82f, 2.82f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, 0.58f, 0.09f)
                arcToRelative(1.46f, 1.46f, 0.0f, false, true, 0.43f, 0.13f)
                arcToRelative(2.87f, 2.87f, 0.0f, false, true, 0.36f, 0.19f)
                lineToRelative(-0.33f, 0.21f)
                curveToRelative(-0.2f, 0.12f, -0.47f, 0.3f, -0.76f, 0.5f)
                arcToRelative(14.57f, 14.57f, 0.0f, false, false, -1.78f, 1.47f)
                arcToRelative(13.07f, 13.07f, 0.0f, false, false, -1.47f, 1.78f)
                arcToRelative(8.11f, 8.11f, 0.0f, false, false, -0.5f, 0.76f)
                arcTo(3.49f, 3.49f, 0.0f, false, true, 123.73f, 103.31f)
                close()
            }

            // An ellipse centred on the axis at (94.65, 130.79). From x = 72.8, an arc with radii
            // 21.85 × 19.68 and chord 43.7 = 2 × 21.85 reaches x = 116.5, and the second arc comes
            // back.
            path(
                fill = SolidColor(Color(0xFFF4E8E6))
            ) {
                moveTo(72.8f, 130.79f)
                arcToRelative(21.85f, 19.68f, 0.0f, true, false, 43.7f, 0.0f)
                arcToRelative(21.85f, 19.68f, 0.0f, true, false, -43.7f, 0.0f)
                close()
            }

            // An open stroked path, so the line has two free ends, and the round caps give both of
            // them rounded tips. Its twin at 160 starts at 95.37, which is 0.72 right of the axis,
            // just as 93.93 is 0.72 left; every x offset in the twin is negated.
            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                moveTo(93.93f, 122.79f)
                curveToRelative(0.44f, 0.87f, 0.0f, 3.91f, 0.0f, 3.91f)
                // The previous curve's second control point, (0, 3.91) relative, equals its end
                // point. Reflecting it therefore gives a first control point at the current point
                // itself.
                reflectiveCurveToRelative(-3.16f, 7.11f, -12.11f, 4.0f)
            }

            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                moveTo(95.37f, 122.79f)
                curveToRelative(-0.44f, 0.87f, 0.0f, 3.91f, 0.0f, 3.91f)
                reflectiveCurveToRelative(3.16f, 7.11f, 12.11f, 4.0f)
            }

            // A closed filled shape. It runs from (100.34, 114.11) left to x 88.81, then down to
            // (87.07, 116.64), to its lowest point (94.57, 123.11), up to (102.07, 116.64) and
            // back. Because it is added after the two strokes, it covers their starting ends at y
            // 122.79, just above its lowest point.
            path(
                fill = SolidColor(Color.Black)

            ) {
                moveTo(100.34f, 114.11f)
                horizontalLineTo(88.81f)
                curveToRelative(-1.59f, 0.0f, -2.56f, 1.42f, -1.74f, 2.53f)
                curveToRelative(2.0f, 2.66f, 5.17f, 6.47f, 7.5f, 6.47f)
                reflectiveCurveToRelative(5.54f, -3.81f, 7.5f, -6.47f)
                curveTo(102.9f, 115.53f, 101.92f, 114.11f, 100.34f, 114.11f)
                close()
            }

            // A filled path with no close(). A fill still treats the subpath as closed, with a
            // straight edge back to (68.37, 74.78). The path at 247 mirrors it at x 120.94, since
            // 68.37 + 120.94 ≈ 189.3.
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(68.37f, 74.78f)
                arcToRelative(16.0f, 16.0f, 0.0f, false, false, -6.0f, 1.9f)
                curveToRelative(-1.06f, 0.59f, -1.88f, 2.47f, -0.68f, 2.67f)
                arcToRelative(1.56f, 1.56f, 0.0f, false, false, 1.14f, -0.46f)
                lineToRelative(5.21f, -4.0f)
            }

            // A closed filled outline starting at (68.37, 72.91), 1.87 above the previous path's
            // start, so the two fills overlap. Its counterpart at 257 sits on the other side of
            // the axis.
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(68.37f, 72.91f)
                arcToRelative(18.15f, 18.15f, 0.0f, false, false, -4.43f, 1.0f)
                arcToRelative(21.51f, 21.51f, 0.0f, false, false, -2.3f, 1.0f)
                arcTo(4.84f, 4.84f, 0.0f, false, false, 60.0f, 76.39f)
                curveToRelative(-0.86f, 1.14f, -1.21f, 3.0f, -0.08f, 4.08f)
                arcToRelative(2.8f, 2.8f, 0.0f, false, false, 3.2f, 0.44f)
                arcToRelative(10.3f, 10.3f, 0.0f, false, false, 1.68f, -1.2f)
                // This line uses absolute coordinates, unlike most of the relative steps around
                // it. Editing an earlier relative step will not move this point.
                lineTo(69.0f, 76.51f)
                arcToRelative(2.09f, 2.09f, 0.0f, false, false, 0.86f, -1.12f)
                arcToRelative(1.89f, 1.89f, 0.0f, false, false, -1.31f, -2.31f)
                arcToRelative(1.83f, 1.83f, 0.0f, false, false, -1.45f, 0.19f)
                lineTo(64.0f, 75.63f)
                lineToRelative(-1.51f, 1.16f)
                lineToRelative(-0.71f, 0.55f)
                lineToRelative(-0.36f, 0.24f)
                curveToRelative(-0.18f, 0.09f, -0.13f, 0.06f, 0.16f, -0.07f)
                arcToRelative(0.79f, 0.79f, 0.0f, false, true, -0.2f, 0.0f)
                lineToRelative(0.49f, -0.07f)
                horizontalLineToRelative(-0.2f)
                lineToRelative(0.5f, 0.06f)
                curveToRelative(-0.22f, 0.0f, -0.19f, -0.12f, 0.2f, 0.12f)
                curveToRelative(-0.22f, -0.14f, 0.37f, 0.34f, 0.2f, 0.16f)
                arcToRelative(0.94f, 0.94f, 0.0f, false, true, 0.35f, 0.6f)
                arcToRelative(0.9f, 0.9f, 0.0f, false, false, 0.0f, -0.16f)
                lineToRelative(0.07f, 0.5f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, true, 0.0f, -0.3f)
                lineToRelative(-0.06f, 0.5f)
                arcToRelative(3.18f, 3.18f, 0.0f, false, true, 0.08f, -0.33f)
                curveToRelative(0.06f, -0.22f, -0.09f, 0.23f, -0.11f, 0.24f)
                arcTo(0.68f, 0.68f, 0.0f, false, false, 63.0f, 78.7f)
                curveToRelative(0.0f, -0.1f, 0.12f, -0.19f, 0.18f, -0.29f)
                curveToRelative(0.16f, -0.26f, -0.25f, 0.28f, -0.13f, 0.16f)
                lineToRelative(0.14f, -0.15f)
                curveToRelative(0.06f, -0.06f, 0.38f, -0.33f, 0.09f, -0.1f)
                reflectiveCurveToRelative(-0.08f, 0.06f, 0.0f, 0.0f)
                lineToRelative(0.22f, -0.12f)
                curveToRelative(0.34f, -0.18f, 0.68f, -0.35f, 1.0f, -0.5f)
                lineToRelative(0.22f, -0.1f)
                curveToRelative(-0.44f, 0.22f, -0.18f, 0.07f, -0.06f, 0.0f)
                lineToRelative(0.5f, -0.19f)
                curveToRelative(0.35f, -0.13f, 0.71f, -0.25f, 1.08f, -0.35f)
                arcToRelative(17.27f, 17.27f, 0.0f, false, true, 2.27f, -0.48f)
                lineToRelative(-0.5f, 0.07f)
                lineToRelative(0.36f, 0f)
                arcToRelative(2.06f, 2.06f, 0.0f, false, false, 1.33f, -0.55f)
                arcToRelative(1.9f, 1.9f, 0.0f, false, false, 0.0f, -2.65f)
                arcToRelative(1.8f, 1.8f, 0.0f, false, false, -1.33f, -0.55f)
                close()
            }

            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(120.94f, 74.78f)
                arcToRelative(16.0f, 16.0f, 0.0f, false, true, 6.0f, 1.9f)
                curveToRelative(1.07f, 0.59f, 1.88f, 2.47f, 0.69f, 2.67f)
                arcToRelative(1.55f, 1.55f, 0.0f, false, true, -1.14f, -0.46f)
                lineToRelative(-5.22f, -4.0f)
            }

            // The counterpart of the path at 194, but it starts at (120.94, 76.66) instead of the
            // upper point. Its commands run in a different order and are not a line-for-line
            // mirror of that path.
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(120.94f, 76.66f)
                lineToRelative(0.35f, 0f)
                lineToRelative(-0.5f, -0.07f)
                arcToRelative(18.6f, 18.6f, 0.0f, false, true, 2.22f, 0.46f)
                curveToRelative(0.36f, 0.1f, 0.72f, 0.22f, 1.08f, 0.35f)
                lineToRelative(0.5f, 0.19f)
                curveToRelative(0.06f, 0.0f, 0.39f, 0.16f, 0.11f, 0.0f)
                reflectiveCurveToRelative(0.07f, 0.0f, 0.1f, 0.0f)
                curveToRelative(0.33f, 0.14f, 0.65f, 0.3f, 1.0f, 0.47f)
                curveToRelative(0.0f, 0.0f, 0.34f, 0.24f, 0.39f, 0.23f)
                reflectiveCurveToRelative(-0.37f, -0.32f, -0.2f, -0.16f)
                arcToRelative(1.85f, 1.85f, 0.0f, false, true, 0.14f, 0.14f)
                arcToRelative(0.86f, 0.86f, 0.0f, false, true, 0.13f, 0.14f)
                curveToRelative(0.2f, 0.2f, -0.23f, -0.35f, -0.12f, -0.16f)
                lineToRelative(0.19f, 0.29f)
                arcToRelative(0.91f, 0.91f, 0.0f, false, false, 0.09f, 0.17f)
                curveToRelative(0.08f, 0.15f, -0.17f, -0.49f, -0.1f, -0.21f)
                arcToRelative(3.18f, 3.18f, 0.0f, false, true, 0.09f, 0.33f)
                lineToRelative(-0.07f, -0.5f)
                arcToRelative(1.51f, 1.51f, 0.0f, false, true, 0.0f, 0.3f)
                lineToRelative(0.07f, -0.5f)
                arcToRelative(1.24f, 1.24f, 0.0f, false, false, 0.0f, 0.16f)
                arcToRelative(1.18f, 1.18f, 0.0f, false, true, 0.35f, -0.6f)
                curveToRelative(-0.17f, 0.18f, 0.45f, -0.29f, 0.2f, -0.16f)
                curveToRelative(0.08f, 0.0f, 0.52f, -0.18f, 0.21f, -0.12f)
                lineToRelative(0.5f, -0.06f)
                horizontalLineToRelative(-0.21f)
                lineToRelative(0.5f, 0.07f)
                arcToRelative(0.65f, 0.65f, 0.0f, false, true, -0.2f, 0.0f)
                curveToRelative(0.28f, 0.13f, 0.33f, 0.16f, 0.16f, 0.07f)
                lineToRelative(-0.36f, -0.24f)
                curveToRelative(-0.24f, -0.18f, -0.48f, -0.36f, -0.71f, -0.55f)
                lineToRelative(-1.51f, -1.16f)
                lineToRelative(-3.08f, -2.36f)
                arcToRelative(1.91f, 1.91f, 0.0f, false, false, -1.44f, -0.19f)
                arcToRelative(1.89f, 1.89f, 0.0f, false, false, -1.31f, 2.31f)
                arcToRelative(2.18f, 2.18f, 0.0f, false, false, 0.86f, 1.12f)
                lineToRelative(3.65f, 2.8f)
                curveToRelative(0.6f, 0.46f, 1.19f, 1.0f, 1.82f, 1.39f)
                arcToRelative(2.91f, 2.91f, 0.0f, false, false, 3.0f, 0.19f)
                curveToRelative(1.54f, -0.87f, 1.51f, -2.81f, 0.7f, -4.18f)
                arcTo(4.82f, 4.82f, 0.0f, false, false, 128.0f, 75.14f)
                arcToRelative(11.93f, 11.93f, 0.0f, false, false, -2.07f, -1.0f)
                arcToRelative(17.84f, 17.84f, 0.0f, false, false, -5.0f, -1.24f)
                arcToRelative(1.88f, 1.88f, 0.0f, false, false, -1.88f, 1.87f)
                arcToRelative(1.88f, 1.88f, 0.0f, false, false, 0.55f, 1.33f)
                arcToRelative(2.15f, 2.15f, 0.0f, false, false, 1.33f, 0.55f)
                // build() runs only when the cache is empty. also() stores the finished image
                // before the getter returns it, so the next read takes the early return.
                close()
            }
        }.build().also { cachedAv10 = it }
    }

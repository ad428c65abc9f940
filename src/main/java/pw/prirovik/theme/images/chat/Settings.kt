/*
 * Lazily builds and caches a 182 by 182 vector image. The getter returns the ImageVector held in
 * the private settingsImage field. On the first read it assembles the image with
 * ImageVector.Builder, stores it and returns it, and the field is assigned nowhere else. The image
 * has two filled black paths: a large outer contour with a second contour running about 10 units
 * inside it, and a separate ring made of two concentric circles.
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
private var settingsImage: ImageVector? = null

/**
 * Every read after the first returns the same stored instance, so the path commands below run only
 * once.
 */
val ChatImages.Settings: ImageVector
    get() {
        // Fast path that skips rebuilding. The !! is required because Kotlin does not smart-cast a
        // mutable top-level property, even just after a null check.
        if (settingsImage != null) return settingsImage!!
        // The viewport matches the default size, so one path unit equals one dp at 182.dp. Drawn
        // at 24.dp, each unit scales by 24/182, about 0.13.
        settingsImage = ImageVector.Builder(
            name = "Settings",
            defaultWidth = 182.dp,
            defaultHeight = 182.dp,
            viewportWidth = 182f,
            viewportHeight = 182f
        ).apply {
            // The fill is solid black and stroke is null, so the stroke alpha, width, cap, join
            // and miter values have no visible effect. Under NonZero, a region is left unfilled
            // only where enclosing contours wind in opposite directions and cancel.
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
                // Outer contour in absolute viewport units, starting on the bottom edge (y 181.2
                // of 182) and ending with close(). Sixteen arcs of radius near 9 round its
                // corners, and each relative command offsets from the previous end point.
                moveTo(96.67f, 181.2f)
                horizontalLineTo(83.49f)
                arcToRelative(8.96f, 8.96f, 0f, false, true, -8.64f, -6.63f)
                lineToRelative(-7.85f, -28.73f)
                lineToRelative(-25.35f, 14.55f)
                arcToRelative(8.98f, 8.98f, 0f, false, true, -10.75f, -1.4f)
                lineToRelative(-9.38f, -9.32f)
                arcToRelative(8.96f, 8.96f, 0f, false, true, -1.45f, -10.81f)
                lineToRelative(14.9f, -25.81f)
                lineToRelative(-0.06f, -0.16f)
                lineToRelative(-28.26f, -7.58f)
                arcTo(8.95f, 8.95f, 0f, false, true, 0f, 96.68f)
                verticalLineTo(83.47f)
                arcToRelative(8.94f, 8.94f, 0f, false, true, 6.61f, -8.62f)
                lineToRelative(28.79f, -7.88f)
                lineTo(20.81f, 41.6f)
                arcToRelative(8.98f, 8.98f, 0f, false, true, 1.43f, -10.77f)
                lineToRelative(9.31f, -9.31f)
                arcToRelative(8.98f, 8.98f, 0f, false, true, 10.76f, -1.44f)
                lineToRelative(25.88f, 14.86f)
                horizontalLineToRelative(0.12f)
                lineTo(75.87f, 6.64f)
                arcTo(8.94f, 8.94f, 0f, false, true, 84.5f, 0f)
                horizontalLineToRelative(13.18f)
                arcToRelative(8.96f, 8.96f, 0f, false, true, 8.64f, 6.64f)
                lineToRelative(7.73f, 28.78f)
                lineToRelative(25.44f, -14.61f)
                arcToRelative(8.98f, 8.98f, 0f, false, true, 10.74f, 1.4f)
                lineToRelative(9.39f, 9.32f)
                arcToRelative(8.94f, 8.94f, 0f, false, true, 1.43f, 10.82f)
                lineTo(146.19f, 68.03f)
                lineToRelative(0.08f, 0.22f)
                lineToRelative(28.25f, 7.57f)
                arcToRelative(8.95f, 8.95f, 0f, false, true, 6.62f, 8.63f)
                verticalLineToRelative(13.19f)
                arcToRelative(8.95f, 8.95f, 0f, false, true, -6.63f, 8.64f)
                lineToRelative(-28.77f, 7.85f)
                lineToRelative(14.59f, 25.41f)
                arcToRelative(8.93f, 8.93f, 0f, false, true, -1.43f, 10.78f)
                lineToRelative(-9.3f, 9.3f)
                arcToRelative(9.01f, 9.01f, 0f, false, true, -10.78f, 1.43f)
                lineToRelative(-25.75f, -14.83f)
                lineToRelative(-0.18f, 0.14f)
                lineToRelative(-7.56f, 28.25f)
                arcToRelative(8.98f, 8.98f, 0f, false, true, -8.67f, 6.6f)
                close()
                // The second contour starts 10.14 units above the outer start (171.06 against
                // 181.2) and also has sixteen radius-9 arcs. Whether it shows as an opening
                // depends on it winding opposite to the outer contour.
                moveTo(84.4f, 171.06f)
                horizontalLineToRelative(11.35f)
                lineToRelative(7.49f, -27.95f)
                arcToRelative(9f, 9f, 0f, false, true, 5.36f, -6f)
                lineToRelative(1.36f, -0.53f)
                arcToRelative(8.86f, 8.86f, 0f, false, true, 7.71f, 0.58f)
                lineToRelative(25.46f, 14.65f)
                lineToRelative(8f, -8f)
                lineToRelative(-14.43f, -25.13f)
                arcToRelative(8.94f, 8.94f, 0f, false, true, -0.49f, -7.91f)
                lineToRelative(0.53f, -1.27f)
                arcToRelative(8.89f, 8.89f, 0f, false, true, 5.92f, -5.17f)
                lineToRelative(28.4f, -7.6f)
                verticalLineTo(85.37f)
                lineToRelative(-27.94f, -7.47f)
                arcToRelative(8.98f, 8.98f, 0f, false, true, -6f, -5.36f)
                lineToRelative(-0.53f, -1.34f)
                arcToRelative(8.94f, 8.94f, 0f, false, true, 0.58f, -7.74f)
                lineToRelative(14.7f, -25.43f)
                lineToRelative(-8.11f, -8.01f)
                lineToRelative(-25.15f, 14.45f)
                arcToRelative(8.9f, 8.9f, 0f, false, true, -7.83f, 0.53f)
                lineToRelative(-1.17f, -0.48f)
                arcToRelative(9.01f, 9.01f, 0f, false, true, -5.25f, -5.96f)
                lineToRelative(-7.59f, -28.46f)
                horizontalLineTo(85.43f)
                lineTo(77.95f, 38.1f)
                arcToRelative(8.96f, 8.96f, 0f, false, true, -5.47f, 6.09f)
                lineToRelative(-1.22f, 0.46f)
                arcToRelative(8.86f, 8.86f, 0f, false, true, -7.62f, -0.59f)
                lineTo(38.07f, 29.34f)
                lineToRelative(-8f, 8f)
                lineToRelative(14.42f, 25.11f)
                arcToRelative(8.99f, 8.99f, 0f, false, true, 0.47f, 7.96f)
                lineToRelative(-0.52f, 1.22f)
                arcToRelative(8.88f, 8.88f, 0f, false, true, -5.87f, 5.07f)
                lineTo(10.17f, 84.39f)
                verticalLineToRelative(11.37f)
                lineToRelative(27.96f, 7.49f)
                arcToRelative(9.02f, 9.02f, 0f, false, true, 5.99f, 5.32f)
                lineToRelative(0.49f, 1.23f)
                arcToRelative(8.87f, 8.87f, 0f, false, true, -0.56f, 7.81f)
                lineTo(29.31f, 143.12f)
                lineToRelative(8.11f, 8.02f)
                lineToRelative(25.05f, -14.39f)
                arcToRelative(8.9f, 8.9f, 0f, false, true, 7.98f, -0.46f)
                lineToRelative(1.08f, 0.45f)
                arcToRelative(8.87f, 8.87f, 0f, false, true, 5.34f, 5.99f)
                lineToRelative(7.53f, 28.33f)
                close()
            }

            // Separate path for the central ring, so its winding is counted on its own and does
            // not combine with the contours above.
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
                // Outer circle of radius 30.43 centred near (90.58, 90.57). The relative arc ends
                // at (69.07, 69.06), and the absolute large arc sweeps the rest of the way back to
                // the start.
                moveTo(90.58f, 121.0f)
                arcToRelative(30.43f, 30.43f, 0f, false, true, -21.51f, -51.94f)
                arcTo(
                    30.43f,
                    30.43f,
                    0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    90.58f,
                    121.0f
                )
                close()
                moveTo(90.58f, 70.29f)
                // Inner circle of radius 20.28 around the same centre. Each arc spans 40.57, the
                // diameter, so two half circles close it. Its sweep flags are false while the
                // outer circle's are true, so it winds the other way and NonZero leaves it
                // unfilled, giving a ring about 10 units wide.
                arcToRelative(20.28f, 20.28f, 0f, isMoreThanHalf = true, isPositiveArc = false, 0f, 40.57f)
                arcToRelative(20.28f, 20.28f, 0f, false, false, 0f, -40.57f)
                close()
            }

        }.build()

        // The !! only asserts the non-null value built and stored just above.
        return settingsImage!!
    }

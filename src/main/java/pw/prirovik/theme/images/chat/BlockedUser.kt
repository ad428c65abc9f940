/*
 * Builds a 150 by 159 dp vector image from five black-filled paths and keeps it in a private
 * file-level cache, so the path data is assembled only on the first read. The getter returns the
 * cached value if there is one; otherwise it runs the builder, stores the result and returns it.
 * Nothing resets the cache, so every later read returns the same ImageVector instance. The first
 * path is an outline with a round hole near the top, the second a rectangular frame with a hole,
 * and the last three are solid shapes on and inside that frame.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Declared as an extension on ChatImages, so it is read as ChatImages.BlockedUser; the getter runs
 * on every access but builds nothing once the cache is set.
 */
val ChatImages.BlockedUser: ImageVector
    get() {
        if (cachedBlockedUser != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level property
            // after a null check; the check just above makes the value non-null here.
            return cachedBlockedUser!!
        }
        // Viewport and default size match at 150 by 159, so one path unit is one dp at the default
        // size; at any other size, all coordinates scale together.
        cachedBlockedUser =
            ImageVector.Builder(
                    name = "BlockedUser",
                    defaultWidth = 150.dp,
                    defaultHeight = 159.dp,
                    viewportWidth = 150.0f,
                    viewportHeight = 159.0f,
                )
                .apply {
                    path(
                        fill = SolidColor(Color.Black),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType,
                    ) {
                        // Outer outline: starts at the top centre (75, 0), bulges right to x =
                        // 120.8, then sweeps down and out to about (150, 152). It runs back under
                        // an inner arch whose top is near (73, 91.7), reaches the lower left near
                        // (0, 152), and climbs back to the start.
                        moveTo(75.0f, 0.0f)
                        curveToRelative(25.3f, 0.0f, 45.8f, 20.5f, 45.8f, 45.8f)
                        curveToRelative(0.0f, 15.2f, -7.5f, 29.4f, -20.0f, 37.9f)
                        curveToRelative(28.8f, 10.6f, 48.2f, 37.5f, 49.2f, 68.2f)
                        curveToRelative(0.1f, 2.6f, -1.3f, 4.9f, -3.7f, 6.0f)
                        curveToRelative(-3.1f, 1.4f, -6.8f, 0.1f, -8.3f, -3.1f)
                        curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, -0.1f, -0.1f)
                        curveToRelative(-0.3f, -0.8f, -0.5f, -1.6f, -0.5f, -2.4f)
                        curveToRelative(-1.0f, -34.5f, -29.9f, -61.6f, -64.4f, -60.6f)
                        curveToRelative(-33.0f, 1.0f, -59.6f, 27.5f, -60.6f, 60.6f)
                        curveToRelative(-0.1f, 3.5f, -3.0f, 6.1f, -6.5f, 6.0f)
                        curveToRelative(-3.4f, -0.1f, -6.1f, -3.0f, -6.0f, -6.4f)
                        curveToRelative(0.9f, -30.6f, 20.4f, -57.6f, 49.2f, -68.2f)
                        curveTo(28.2f, 69.5f, 22.8f, 41.0f, 37.1f, 20.0f)
                        curveTo(45.6f, 7.5f, 59.8f, 0.0f, 75.0f, 0.0f)
                        // Second subpath of the same path: a loop of radius about 33.3 around (75,
                        // 45.8), passing (41.6, 45.8), (74.9, 79.1), (108.2, 45.8) and (75, 12.5).
                        // It turns the opposite way to the outer outline, so the default non-zero
                        // fill leaves its inside empty and it shows as a hole.
                        moveTo(41.6f, 45.8f)
                        curveToRelative(0.0f, 18.4f, 14.9f, 33.3f, 33.3f, 33.3f)
                        reflectiveCurveToRelative(33.3f, -14.9f, 33.3f, -33.3f)
                        reflectiveCurveTo(93.4f, 12.5f, 75.0f, 12.5f)
                        reflectiveCurveTo(41.6f, 27.4f, 41.6f, 45.8f)
                    }
                    path(
                        fill = SolidColor(Color.Black),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType,
                    ) {
                        // Frame: the outer rectangle spans x 50.1 to 100.0 and y 120.1 to 155.4
                        // (155.4 - 35.3 = 120.1). It is drawn leftwards along the bottom edge
                        // first.
                        moveTo(99.9f, 155.4f)
                        horizontalLineTo(50.1f)
                        verticalLineToRelative(-35.3f)
                        horizontalLineToRelative(49.9f)
                        verticalLineTo(155.4f)
                        close()
                        // Inner rectangle spans x 58.1 to 92.0 and y 127.2 to 148.4, drawn
                        // leftwards along its top edge first. That gives it the opposite turning
                        // direction to the outer rectangle, so the non-zero fill leaves it empty
                        // and the frame is a band about 7 to 8 units thick.
                        moveTo(91.9f, 127.2f)
                        horizontalLineTo(58.1f)
                        verticalLineToRelative(21.2f)
                        horizontalLineToRelative(33.9f)
                        verticalLineTo(127.2f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color.Black),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType,
                    ) {
                        // Arch band above the frame: its outer edge spans x 55.9 to 94.1 at the
                        // feet, and its opening narrows from 64.2 to 86.1 at the feet to 70.1 to
                        // 80.3 at y 105.7. The feet stop at y 124.3, inside the frame's top band
                        // (120.1 to 127.2), so the two shapes overlap with no gap.
                        moveTo(86.1f, 124.3f)
                        lineToRelative(-5.8f, -18.6f)
                        lineToRelative(-10.2f, 0.0f)
                        lineToRelative(-5.9f, 18.6f)
                        lineToRelative(-8.3f, 0.0f)
                        lineToRelative(8.8f, -24.7f)
                        lineToRelative(20.5f, 0.0f)
                        lineToRelative(8.9f, 24.7f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color.Black),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType,
                    ) {
                        // Solid bar spanning x 68.3 to 81.7 and y 131.0 to 138.5; it lies inside
                        // the frame's hole, so it is drawn directly over whatever is behind the
                        // image.
                        moveTo(68.3f, 131.0f)
                        horizontalLineToRelative(13.4f)
                        verticalLineToRelative(7.5f)
                        horizontalLineToRelative(-13.4f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color.Black),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType,
                    ) {
                        // Narrower bar spanning x 71.4 to 78.5 and y 136.2 to 146.6; it overlaps
                        // the bar above between y 136.2 and 138.5, and because both are filled the
                        // two join into one shape.
                        moveTo(71.4f, 136.2f)
                        horizontalLineToRelative(7.1f)
                        verticalLineToRelative(10.4f)
                        horizontalLineToRelative(-7.1f)
                        close()
                    }
                }
                .build()
        return cachedBlockedUser!!
    }

// Built once on first access and reused afterwards.
private var cachedBlockedUser: ImageVector? = null

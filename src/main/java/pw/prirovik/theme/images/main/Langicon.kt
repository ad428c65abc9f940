/*
 * Lazily builds one vector image and caches it in a file-private nullable field, exposed as an
 * extension property on MainImages. The first read assembles four filled paths in one ARGB colour
 * on an 841.9 by 595.3 viewport, stores the result, and every later read returns that stored
 * instance. Path commands mix absolute and relative coordinates, so each relative step depends on
 * the point reached by the command before it.
 */
package pw.prirovik.theme.images.main

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Reads null-check the backing field, so the builder runs only while it is still null.
 */
val MainImages.Langicon: ImageVector get() {
    if (_Langicon != null) {
        return _Langicon!!
    }
    // The default size in dp equals the viewport size, so at default size one viewport unit draws
    // as one dp.
    _Langicon = ImageVector.Builder(name = "Langicon", defaultWidth = 841.9.dp, defaultHeight =
        595.3.dp, viewportWidth = 841.9f, viewportHeight = 595.3f).apply {
        // With stroke null only the fill is painted, so the stroke width, cap, join and miter
        // arguments have no visible effect.
        path(fill = SolidColor(Color(0xFFFF5500)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType) {
            // The first relative move in a path is measured from (0,0), so this lands at
            // (513,488). The next steps reach (542,537) and then (558,492), and close returns to
            // (513,488).
            moveToRelative(513.0f, 488.0f)
            lineToRelative(29.0f, 49.0f)
            lineToRelative(16.0f, -45.0f)
            close()
            // After close the current point is back at the subpath start, so an absolute moveTo is
            // used to begin the next subpath at a fixed place.
            moveTo(278.0f, 213.0f)
            curveToRelative(-1.0f, -1.0f, 1.0f, 9.0f, 5.0f, 13.0f)
            curveToRelative(6.0f, 6.0f, 11.0f, 7.0f, 14.0f, 7.0f)
            curveToRelative(6.0f, 0.0f, 13.0f, -1.0f, 17.0f, -3.0f)
            // The first control point is the previous curve's second control point reflected
            // through the current point. The previous curve had control (13,-1) and end (17,-3),
            // so the implied control is (4,-2) from here.
            reflectiveCurveToRelative(12.0f, -6.0f, 14.0f, -11.0f)
            curveToRelative(1.0f, -1.0f, 2.0f, -3.0f, 1.0f, -8.0f)
            curveToRelative(0.0f, -4.0f, -3.0f, -5.0f, -6.0f, -5.0f)
            lineToRelative(-15.0f, 4.0f)
            lineToRelative(-17.0f, 5.0f)
            curveToRelative(-4.0f, 1.0f, -12.0f, -1.0f, -13.0f, -2.0f)
            close()
            moveTo(384.0f, 334.0f)
            // The radius of 1858 is far larger than the chord of about 64.5 units (59 by 26), so
            // this arc is almost a straight line.
            arcToRelative(1858.0f, 1858.0f, 0.0f, false, true, -59.0f, -26.0f)
            curveToRelative(13.0f, -19.0f, 21.0f, -34.0f, 22.0f, -37.0f)
            lineToRelative(16.0f, -32.0f)
            verticalLineToRelative(-10.0f)
            lineToRelative(-12.0f, 4.0f)
            curveToRelative(-7.0f, 2.0f, -20.0f, 11.0f, -25.0f, 12.0f)
            lineToRelative(-29.0f, 10.0f)
            lineToRelative(-30.0f, 9.0f)
            lineToRelative(-16.0f, 3.0f)
            lineToRelative(2.0f, 6.0f)
            curveToRelative(1.0f, 2.0f, 4.0f, 6.0f, 8.0f, 7.0f)
            reflectiveCurveToRelative(11.0f, 0.0f, 14.0f, -1.0f)
            curveToRelative(3.0f, 0.0f, 8.0f, -3.0f, 8.0f, -4.0f)
            lineToRelative(1.0f, -5.0f)
            lineToRelative(23.0f, -7.0f)
            curveToRelative(6.0f, -2.0f, 28.0f, -10.0f, 32.0f, -9.0f)
            lineToRelative(-26.0f, 50.0f)
            curveToRelative(-5.0f, 11.0f, -39.0f, 58.0f, -47.0f, 66.0f)
            lineToRelative(-23.0f, 27.0f)
            lineToRelative(11.0f, -2.0f)
            arcToRelative(531.0f, 531.0f, 0.0f, false, false, 69.0f, -83.0f)
            horizontalLineToRelative(-1.0f)
            lineToRelative(23.0f, 18.0f)
            lineToRelative(25.0f, 13.0f)
            curveToRelative(4.0f, 2.0f, 18.0f, 9.0f, 18.0f, 6.0f)
            curveToRelative(1.0f, -2.0f, -2.0f, -15.0f, -4.0f, -15.0f)
            close()
        }
        // Even-odd fill leaves any area that the outline encloses an even number of times
        // unfilled, unlike the nonzero default used by the other paths.
        path(fill = SolidColor(Color(0xFFFF5500)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd) {
            moveToRelative(305.0f, 512.0f)
            lineToRelative(10.0f, 6.0f)
            arcToRelative(223.0f, 223.0f, 0.0f, false, false, 70.0f, 22.0f)
            lineToRelative(20.0f, 2.0f)
            horizontalLineToRelative(17.0f)
            lineToRelative(19.0f, -2.0f)
            curveToRelative(5.0f, -1.0f, 11.0f, -1.0f, 16.0f, -3.0f)
            lineToRelative(12.0f, -3.0f)
            lineToRelative(13.0f, -4.0f)
            lineToRelative(8.0f, -3.0f)
            lineToRelative(8.0f, -4.0f)
            lineToRelative(11.0f, -5.0f)
            lineToRelative(9.0f, -5.0f)
            curveToRelative(3.0f, -1.0f, 8.0f, -6.0f, 11.0f, -6.0f)
            reflectiveCurveToRelative(6.0f, 3.0f, 6.0f, 6.0f)
            curveToRelative(0.0f, 5.0f, -8.0f, 7.0f, -11.0f, 9.0f)
            curveToRelative(-3.0f, 3.0f, -7.0f, 4.0f, -11.0f, 6.0f)
            arcToRelative(208.0f, 208.0f, 0.0f, false, true, -51.0f, 19.0f)
            lineToRelative(-10.0f, 2.0f)
            lineToRelative(-26.0f, 4.0f)
            horizontalLineToRelative(-24.0f)
            arcToRelative(355.0f, 355.0f, 0.0f, false, true, -51.0f, -9.0f)
            arcToRelative(210.0f, 210.0f, 0.0f, false, true, -59.0f, -27.0f)
            curveToRelative(-2.0f, -1.0f, -2.0f, -3.0f, -2.0f, -4.0f)
            curveToRelative(0.0f, -3.0f, 2.0f, -6.0f, 5.0f, -6.0f)
            reflectiveCurveToRelative(9.0f, 5.0f, 10.0f, 5.0f)
            close()
        }
        path(fill = SolidColor(Color(0xFFFF5500)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType) {
            moveToRelative(640.0f, 180.0f)
            lineToRelative(-41.0f, -13.0f)
            // Absolute lineTo after relative steps: (640,180) moves to (599,167), then straight up
            // to the absolute point (599,48).
            lineTo(599.0f, 48.0f)
            curveToRelative(0.0f, -3.0f, -2.0f, -5.0f, -6.0f, -5.0f)
            lineToRelative(-91.0f, 30.0f)
            lineToRelative(-87.0f, 30.0f)
            lineToRelative(-5.0f, 1.0f)
            lineToRelative(-157.0f, -55.0f)
            curveToRelative(-1.0f, -1.0f, -3.0f, 0.0f, -3.0f, 2.0f)
            verticalLineToRelative(106.0f)
            lineToRelative(-42.0f, 15.0f)
            lineToRelative(-6.0f, 3.0f)
            lineToRelative(-1.0f, 2.0f)
            verticalLineToRelative(308.0f)
            curveToRelative(1.0f, 3.0f, 3.0f, 4.0f, 5.0f, 4.0f)
            // With a radius of 14519 against a chord of 214 by 71, the arc bends only slightly.
            arcToRelative(14519.0f, 14519.0f, 0.0f, false, false, 214.0f, -71.0f)
            lineToRelative(219.0f, 69.0f)
            curveToRelative(1.0f, 1.0f, 2.0f, 0.0f, 2.0f, -1.0f)
            lineTo(641.0f, 182.0f)
            lineToRelative(-1.0f, -2.0f)
            close()
            moveTo(411.0f, 409.0f)
            lineToRelative(-199.0f, 67.0f)
            lineTo(212.0f, 182.0f)
            lineToRelative(199.0f, -66.0f)
            verticalLineToRelative(293.0f)
            close()
            moveTo(588.0f, 56.0f)
            verticalLineToRelative(108.0f)
            lineToRelative(-165.0f, -52.0f)
            lineToRelative(165.0f, -56.0f)
            close()
            // This subpath uses only absolute coordinates, so its points do not depend on where
            // the previous subpath ended.
            moveTo(568.0f, 385.0f)
            lineTo(557.0f, 347.0f)
            lineTo(497.0f, 328.0f)
            lineTo(484.0f, 360.0f)
            lineTo(454.0f, 351.0f)
            lineTo(517.0f, 198.0f)
            lineTo(545.0f, 207.0f)
            lineTo(597.0f, 394.0f)
            lineTo(568.0f, 385.0f)
            close()
        }
        path(fill = SolidColor(Color(0xFFFF5500)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType) {
            // As a separate path, this triangle at (508,300), (548,312) and (530,248) is filled
            // independently and painted after the previous path.
            moveToRelative(508.0f, 300.0f)
            lineToRelative(40.0f, 12.0f)
            lineToRelative(-18.0f, -64.0f)
            close()
        }
    }
    .build()
    // The non-null assertion holds because the field was assigned just above.
    return _Langicon!!
}

/**
 * Stays null until the first read of Langicon and is visible only inside this file.
 */
private var _Langicon: ImageVector? = null

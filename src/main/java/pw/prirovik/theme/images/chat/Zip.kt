/*
 * Builds a black vector icon on first read and returns the stored ImageVector on later reads,
 * through an extension property on ChatImages backed by a private nullable cache. The image has
 * two filled paths, the outer frame and then the pills plus a bottom block, followed by two
 * stroked paths that retrace the same geometry with a 1-unit line. The frame is a page outline
 * with an angled top-right corner and a gap in its bottom edge. A column of staggered pills runs
 * down the middle into a block with a rectangular hole.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector after the first read; null means it has not been built yet, and nothing
 * in this file sets it back to null.
 */
private var _Zip: ImageVector? = null

/**
 * Getter checks the cache, builds on a miss, stores the result and returns it, so later reads skip
 * the path construction below.
 */
val ChatImages.Zip: ImageVector
    get() {
        if (_Zip != null) {
            return _Zip!!
        }
        // The viewport equals the default size (150 x 192), so one path unit draws as one dp; a
        // caller that sets another size gets the drawing scaled, not cropped.
        _Zip = Builder(name = "Zip", defaultWidth = 150.0.dp, defaultHeight = 192.0.dp,
                viewportWidth = 150.0f, viewportHeight = 192.0f).apply {
            // First filled path, the frame, as one closed contour: down the inner edge, out across
            // the bottom, up the outer edge, along the top and back along the inner edge. The fill
            // therefore covers only the 12.5-unit band between the two edges.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(16.67f, 12.5f)
                // Inner top-left corner, a quarter turn from (16.67, 12.5) to (12.5, 16.67); arcs
                // of radius about 4.17 round the inner corners, and arcs of 16.67 round the outer
                // ones.
                arcToRelative(4.17f, 4.17f, 0.0f, false, false, -4.17f, 4.17f)
                verticalLineToRelative(150.0f)
                arcToRelative(4.16f, 4.16f, 0.0f, false, false, 4.17f, 4.17f)
                // The band ends at x 31.25, where a half circle of radius 6.25 drops 12.5 to the
                // outer edge. This leaves a rounded end rather than closing the frame along the
                // bottom.
                horizontalLineTo(31.25f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 0.0f, 12.5f)
                horizontalLineTo(16.67f)
                // Outer bottom-left corner, from (16.67, 183.34) to (0, 166.67), then 150 units up
                // to (0, 16.67).
                arcTo(16.67f, 16.67f, 0.0f, false, true, 0.0f, 166.67f)
                verticalLineToRelative(-150.0f)
                arcTo(16.67f, 16.67f, 0.0f, false, true, 16.67f, 0.0f)
                // The top edge runs to x 99.85. The curve and the 33.48 by 33.48 diagonal then
                // pass through (111.63, 4.88) to (145.11, 38.36), and the arc lands on (150,
                // 50.15), forming the cut top-right corner.
                horizontalLineTo(99.85f)
                curveToRelative(4.42f, 0.0f, 8.66f, 1.76f, 11.78f, 4.88f)
                lineToRelative(33.48f, 33.48f)
                arcTo(16.67f, 16.67f, 0.0f, false, true, 150.0f, 50.15f)
                // Down to y 166.67, round to (133.33, 183.34), then 22.92 left to x 110.41, where
                // a 6.25 half circle rises to y 170.84. The bottom edge stays open from x 31.25 to
                // 110.41.
                verticalLineToRelative(116.52f)
                arcToRelative(16.67f, 16.67f, 0.0f, false, true, -16.67f, 16.67f)
                horizontalLineToRelative(-22.92f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, true, 0.0f, -12.5f)
                horizontalLineToRelative(22.92f)
                arcToRelative(4.17f, 4.17f, 0.0f, false, false, 4.17f, -4.17f)
                // Up the inner right edge, then along the inner diagonal from (136.28, 47.2) to
                // (102.8, 13.72), parallel to the outer one; close() returns along y 12.5.
                verticalLineTo(50.15f)
                arcToRelative(4.16f, 4.16f, 0.0f, false, false, -1.22f, -2.95f)
                lineTo(102.8f, 13.72f)
                arcToRelative(4.17f, 4.17f, 0.0f, false, false, -2.95f, -1.22f)
                close()
            }
            // Second filled path: nine pills, each 12.5 tall, in two staggered columns (x 50 to
            // 70.83 and x 70.83 to 91.66), then the bottom block. Some contours start with a
            // relative move from the end of the previous contour, so changing where a pill ends
            // shifts where the next one begins.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(70.83f, 122.92f)
                // Each pill is a quarter arc to the top edge, 8.33 across, a half circle down
                // 12.5, 8.33 back and a quarter arc home. The 12.5 chord equals the diameter, so
                // the half circle is the same whichever large-arc flag is set.
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, true, 0.0f, 12.5f)
                horizontalLineToRelative(-8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                // From the pill start (70.83, 122.92) this lands on (77.08, 91.67). That pill
                // winds the opposite way, which is harmless because no two pills overlap, so
                // NonZero fills each one.
                moveToRelative(6.25f, -31.25f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, 12.5f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, -12.5f)
                close()
                moveTo(70.83f, 72.92f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 0.0f, 12.5f)
                horizontalLineToRelative(-8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                moveToRelative(6.25f, -31.25f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, false, 0.0f, 12.5f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, -12.5f)
                close()
                moveTo(70.83f, 22.92f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, true, 0.0f, 12.5f)
                horizontalLineToRelative(-8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                // From (70.83, 22.92) this reaches (56.25, 104.17), the lowest left-column pill.
                moveToRelative(-14.58f, 81.25f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, false, 0.0f, 12.5f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, -12.5f)
                close()
                moveTo(50.0f, 85.42f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 0.0f, 12.5f)
                // An absolute line to (56.25, 91.67), the same point a relative 8.33 step back
                // from x 64.58 would reach.
                lineTo(56.25f, 91.67f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                moveToRelative(6.25f, -31.25f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, false, 0.0f, 12.5f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, -12.5f)
                close()
                moveTo(50.0f, 35.42f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, true, 0.0f, 12.5f)
                lineTo(56.25f, 41.67f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                // From the pill start (50, 35.42) the move lands at about (66.67, 133.33), the top
                // of the block. The block's outline then runs clockwise on screen over x 50 to
                // 91.67 and y 133.33 to 191.67.
                moveToRelative(16.67f, 97.92f)
                lineTo(75.0f, 133.33f)
                arcTo(16.67f, 16.67f, 0.0f, false, true, 91.67f, 150.0f)
                verticalLineToRelative(35.42f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, 6.25f)
                lineTo(56.25f, 191.67f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                lineTo(50.0f, 150.0f)
                arcToRelative(16.67f, 16.67f, 0.0f, false, true, 16.67f, -16.67f)
                // The inner rectangle, from (62.5, 150) to (79.17, 179.17), is traced opposite to
                // the block. Under NonZero the windings cancel and it stays unfilled; tracing it
                // the other way would fill it in.
                moveTo(62.5f, 150.0f)
                verticalLineToRelative(29.17f)
                horizontalLineToRelative(16.67f)
                lineTo(79.17f, 150.0f)
                arcTo(4.16f, 4.16f, 0.0f, false, false, 75.0f, 145.83f)
                horizontalLineToRelative(-8.33f)
                arcTo(4.16f, 4.16f, 0.0f, false, false, 62.5f, 150.0f)
            }
            // A stroked copy of the frame, with fill null and a 1-unit black line. The line is
            // centred on the path, so every edge widens by half a unit on each side.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(16.67f, 12.5f)
                arcToRelative(4.17f, 4.17f, 0.0f, false, false, -4.17f, 4.17f)
                verticalLineToRelative(150.0f)
                arcToRelative(4.16f, 4.16f, 0.0f, false, false, 4.17f, 4.17f)
                horizontalLineTo(31.25f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 0.0f, 12.5f)
                horizontalLineTo(16.67f)
                arcTo(16.67f, 16.67f, 0.0f, false, true, 0.0f, 166.67f)
                verticalLineToRelative(-150.0f)
                arcTo(16.67f, 16.67f, 0.0f, false, true, 16.67f, 0.0f)
                horizontalLineTo(99.85f)
                curveToRelative(4.42f, 0.0f, 8.66f, 1.76f, 11.78f, 4.88f)
                lineToRelative(33.48f, 33.48f)
                arcTo(16.67f, 16.67f, 0.0f, false, true, 150.0f, 50.15f)
                verticalLineToRelative(116.52f)
                arcToRelative(16.67f, 16.67f, 0.0f, false, true, -16.67f, 16.67f)
                horizontalLineToRelative(-22.92f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, true, 0.0f, -12.5f)
                horizontalLineToRelative(22.92f)
                arcToRelative(4.17f, 4.17f, 0.0f, false, false, 4.17f, -4.17f)
                verticalLineTo(50.15f)
                arcToRelative(4.16f, 4.16f, 0.0f, false, false, -1.22f, -2.95f)
                lineTo(102.8f, 13.72f)
                arcToRelative(4.17f, 4.17f, 0.0f, false, false, -2.95f, -1.22f)
                close()
            }
            // A stroked copy of the pills and block, where each contour starts with an absolute
            // moveTo and ends with close(). The coordinates match where the filled path's relative
            // moves land, so both paths must be edited together to stay aligned.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(70.83f, 122.92f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, true, 0.0f, 12.5f)
                horizontalLineToRelative(-8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                close()
                moveTo(77.08f, 91.67f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, 12.5f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, -12.5f)
                close()
                moveTo(70.83f, 72.92f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 0.0f, 12.5f)
                horizontalLineToRelative(-8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                close()
                moveTo(77.08f, 41.67f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, false, 0.0f, 12.5f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, -12.5f)
                close()
                moveTo(70.83f, 22.92f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, true, 0.0f, 12.5f)
                horizontalLineToRelative(-8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                close()
                moveTo(56.25f, 104.17f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, false, 0.0f, 12.5f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, -12.5f)
                close()
                moveTo(50.0f, 85.42f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 0.0f, 12.5f)
                lineTo(56.25f, 91.67f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                close()
                moveTo(56.25f, 54.17f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, false, 0.0f, 12.5f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, 0.0f, -12.5f)
                close()
                moveTo(50.0f, 35.42f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, 6.25f, -6.25f)
                horizontalLineToRelative(8.33f)
                arcToRelative(6.25f, 6.25f, 0.0f, true, true, 0.0f, 12.5f)
                lineTo(56.25f, 41.67f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                close()
                moveTo(66.67f, 133.33f)
                lineTo(75.0f, 133.33f)
                arcTo(16.67f, 16.67f, 0.0f, false, true, 91.67f, 150.0f)
                verticalLineToRelative(35.42f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, 6.25f)
                lineTo(56.25f, 191.67f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, true, -6.25f, -6.25f)
                lineTo(50.0f, 150.0f)
                arcToRelative(16.67f, 16.67f, 0.0f, false, true, 16.67f, -16.67f)
                close()
                // The hole is stroked as well, so its edges also spread by half a unit.
                moveTo(62.5f, 150.0f)
                verticalLineToRelative(29.17f)
                horizontalLineToRelative(16.67f)
                lineTo(79.17f, 150.0f)
                arcTo(4.16f, 4.16f, 0.0f, false, false, 75.0f, 145.83f)
                horizontalLineToRelative(-8.33f)
                arcTo(4.16f, 4.16f, 0.0f, false, false, 62.5f, 150.0f)
                close()
            }
        }
            .build()
        // _Zip was assigned just above, so the non-null assertion holds here.
        return _Zip!!
    }

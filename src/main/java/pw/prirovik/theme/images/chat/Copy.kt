/*
 * Supplies a lazily built 167 by 167 vector icon as an extension property on ChatImages, caching
 * the result in a file-private variable so later reads skip construction. The picture has two
 * black shapes, each drawn twice: first filled, then traced again with a 1-unit stroke along the
 * identical outline. One shape is a rounded square frame at the upper right. The other is an
 * L-shaped band along the left and bottom edges, partly behind that frame.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val ChatImages.Copy: ImageVector
    get() {
        // After the first read, `_Copy` is non-null, so every later read returns that same
        // instance without rebuilding.
        _Copy?.let {
            return it
        }
        // The viewport matches the 167.dp default size, so at default size one path unit equals
        // one dp.
        _Copy = ImageVector.Builder(
            name = "Copy",
            defaultWidth = 167.dp,
            defaultHeight = 167.dp,
            viewportWidth = 167f,
            viewportHeight = 167f,
        ).apply {
            // The outer rounded square spans x 41.91 to 166.7 (56.49 + 95.63 + 14.58) and y 0 to
            // 124.98 (110.4 + 14.58), with corner radius 14.58.
            path(
                fill = SolidColor(Color.Black),
            ) {
                moveTo(41.91f, 14.58f)
                curveTo(41.91f, 6.53f, 48.44f, 0f, 56.49f, 0f)
                horizontalLineToRelative(95.63f)
                curveToRelative(8.05f, 0f, 14.58f, 6.53f, 14.58f, 14.58f)
                verticalLineTo(110.4f)
                arcToRelative(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, -14.58f, 14.58f)
                horizontalLineTo(56.49f)
                arcTo(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, 41.91f, 110.4f)
                close()
                // The inner contour starts 12.5 in from the outer edge (56.49 vs 41.91 + 14.58)
                // and runs in the opposite direction. Under the default non-zero fill rule, that
                // direction turns it into a hole, leaving a 12.5-thick ring.
                moveTo(56.49f, 12.5f)
                arcToRelative(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, -2.08f, 2.08f)
                verticalLineTo(110.4f)
                curveToRelative(0f, 1.16f, 0.93f, 2.08f, 2.08f, 2.08f)
                horizontalLineToRelative(95.63f)
                arcToRelative(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, 2.08f, -2.08f)
                verticalLineTo(14.58f)
                arcToRelative(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, -2.08f, -2.08f)
                close()
            }
            // The L-band is also 12.5 thick. It runs from x 0 to 12.5 down the left side and y
            // 154.16 to 166.66 along the bottom.
            path(
                fill = SolidColor(Color.Black),
            ) {
                moveTo(0f, 72.91f)
                arcToRelative(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, 14.58f, -14.59f)
                horizontalLineToRelative(12.54f)
                // A half-circle of radius 6.25 rounds the top end of the band at x 27.12 (14.58 +
                // 12.54).
                arcToRelative(6.25f, 6.25f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 12.5f)
                horizontalLineTo(14.58f)
                arcTo(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, 12.5f, 72.9f)
                lineToRelative(0.04f, 79.18f)
                curveToRelative(0f, 1.15f, 0.93f, 2.08f, 2.08f, 2.08f)
                horizontalLineToRelative(79.17f)
                arcToRelative(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, 2.08f, -2.08f)
                verticalLineTo(139.5f)
                // A large-arc half-circle from x 95.87 to 108.37 rounds the right end of the band
                // at y 139.5.
                arcToRelative(6.25f, 6.25f, 0f, isMoreThanHalf = true, isPositiveArc = true, 12.5f, 0f)
                verticalLineToRelative(12.58f)
                arcToRelative(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, -14.58f, 14.58f)
                horizontalLineTo(14.63f)
                arcTo(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0.04f, 152.08f)
                close()
            }
            // This repeats the first shape's outline as a stroke, so any edit to the filled
            // outline must be copied here to keep the two aligned.
            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1f,
            ) {
                moveTo(41.91f, 14.58f)
                curveTo(41.91f, 6.53f, 48.44f, 0f, 56.49f, 0f)
                horizontalLineToRelative(95.63f)
                curveToRelative(8.05f, 0f, 14.58f, 6.53f, 14.58f, 14.58f)
                verticalLineTo(110.4f)
                arcToRelative(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, -14.58f, 14.58f)
                horizontalLineTo(56.49f)
                arcTo(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, 41.91f, 110.4f)
                close()
                moveTo(56.49f, 12.5f)
                arcToRelative(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, -2.08f, 2.08f)
                verticalLineTo(110.4f)
                curveToRelative(0f, 1.16f, 0.93f, 2.08f, 2.08f, 2.08f)
                horizontalLineToRelative(95.63f)
                arcToRelative(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, 2.08f, -2.08f)
                verticalLineTo(14.58f)
                arcToRelative(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, -2.08f, -2.08f)
                close()
            }
            // This stroke mirrors the L-band's fill path and must change together with it.
            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1f,
            ) {
                moveTo(0f, 72.91f)
                arcToRelative(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, 14.58f, -14.59f)
                horizontalLineToRelative(12.54f)
                arcToRelative(6.25f, 6.25f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 12.5f)
                horizontalLineTo(14.58f)
                arcTo(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, 12.5f, 72.9f)
                lineToRelative(0.04f, 79.18f)
                curveToRelative(0f, 1.15f, 0.93f, 2.08f, 2.08f, 2.08f)
                horizontalLineToRelative(79.17f)
                arcToRelative(2.08f, 2.08f, 0f, isMoreThanHalf = false, isPositiveArc = false, 2.08f, -2.08f)
                verticalLineTo(139.5f)
                arcToRelative(6.25f, 6.25f, 0f, isMoreThanHalf = true, isPositiveArc = true, 12.5f, 0f)
                verticalLineToRelative(12.58f)
                arcToRelative(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, -14.58f, 14.58f)
                horizontalLineTo(14.63f)
                arcTo(14.58f, 14.58f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0.04f, 152.08f)
                close()
            }
        }.build()
        // The `!!` holds because `_Copy` was assigned on the line above.
        return _Copy!!
    }

/**
 * Holds the built icon; it stays null until the property is first read.
 */
private var _Copy: ImageVector? = null

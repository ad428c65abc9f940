package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ChatImages.Exit: ImageVector
    get() {
        if (exitCache != null) {
            return exitCache!!
        }
        exitCache = Builder(name = "Exit", defaultWidth = 209.0.dp, defaultHeight = 165.0.dp,
                viewportWidth = 209.0f, viewportHeight = 165.0f).apply {
            // The stroke extends 6.25 units past each coordinate. The left edge at x 7 therefore
            // reaches 0.75 and the tip at x 202 reaches 208.25, both inside the 209-wide viewport.
            path(stroke = SolidColor(Color.Black),
                    strokeLineWidth = 12.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                // This contour stays open. It runs from (134.5, 44.75) around to (134.5, 120.25),
                // leaving the right side unstroked between those heights.
                moveTo(134.5f, 44.75f)
                verticalLineTo(25.88f)
                curveToRelative(0.0f, -5.01f, -1.98f, -9.81f, -5.49f, -13.35f)
                arcTo(18.69f, 18.69f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 115.75f, 7.0f)
                horizontalLineToRelative(-90.0f)
                arcToRelative(18.69f, 18.69f, 0.0f, isMoreThanHalf = false,
                        isPositiveArc = false, -13.26f, 5.53f)
                arcTo(18.94f, 18.94f, 0.0f, isMoreThanHalf = false,
                        isPositiveArc = false, 7.0f, 25.88f)
                verticalLineToRelative(113.25f)
                arcToRelative(18.94f, 18.94f, 0.0f, isMoreThanHalf = false,
                        isPositiveArc = false, 5.49f, 13.35f)
                arcTo(18.69f, 18.69f, 0.0f, isMoreThanHalf = false,
                        isPositiveArc = false, 25.75f, 158.0f)
                horizontalLineToRelative(90.0f)
                curveToRelative(4.97f, 0.0f, 9.74f, -1.99f, 13.26f, -5.53f)
                arcToRelative(18.94f, 18.94f, 0.0f, isMoreThanHalf = false,
                        isPositiveArc = false, 5.49f, -13.35f)
                verticalLineTo(120.25f)
                // From (134.5, 120.25) this jumps to (164.5, 44.75). The zero-length move then
                // splits the two diagonal strokes meeting at (202, 82.5) into separate subpaths,
                // so their round caps cover that point rather than a join.
                moveToRelative(30.0f, -75.5f)
                lineTo(202.0f, 82.5f)
                moveToRelative(0.0f, 0.0f)
                lineToRelative(-37.5f, 37.75f)
                moveTo(202.0f, 82.5f)
                horizontalLineTo(74.03f)
            }
        }
        .build()
        return exitCache!!
    }

private var exitCache: ImageVector? = null

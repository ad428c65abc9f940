/*
 * Builds a 168 by 180 vector from one black filled path on the first read and keeps it in a
 * private variable for every later read. The path has three contours: an outer outline, an inner
 * outline, and a small half-disc near the bottom. Both inner contours wind opposite to the outer
 * one, so the default non-zero fill rule leaves them empty and paints bands about 12.5 units
 * thick.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val ChatImages.BellDefault: ImageVector
    get() {
        if (_BellDefault != null) {
            return _BellDefault!!
        }
        _BellDefault = Builder(name = "BellDefault", defaultWidth = 168.0.dp, defaultHeight =
                180.0.dp, viewportWidth = 168.0f, viewportHeight = 180.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // This is the outer outline, traced clockwise on screen. It starts at the top
                // centre (84, 0.33), goes down the right side to a rounded corner at (154.68,
                // 150.33), and then forms a lobe below the base from x≈113.16 round to x≈54.83,
                // reaching y=179.5. It returns up the left side.
                moveTo(84.0f, 0.33f)
                curveToRelative(30.67f, 0.0f, 58.33f, 21.38f, 58.33f, 50.0f)
                lineTo(142.33f, 88.16f)
                curveToRelative(0.0f, 5.35f, 1.58f, 10.57f, 4.54f, 15.02f)
                lineToRelative(18.33f, 27.48f)
                arcToRelative(12.64f, 12.64f, 0.0f, false, true, -10.52f, 19.67f)
                horizontalLineToRelative(-41.52f)
                arcToRelative(29.16f, 29.16f, 0.0f, false, true, -8.54f, 20.62f)
                arcTo(29.16f, 29.16f, 0.0f, false, true, 84.0f, 179.5f)
                arcToRelative(29.16f, 29.16f, 0.0f, false, true, -26.95f, -18.0f)
                arcToRelative(29.17f, 29.17f, 0.0f, false, true, -2.22f, -11.16f)
                lineTo(13.32f, 150.33f)
                arcToRelative(12.65f, 12.65f, 0.0f, false, true, -10.54f, -19.66f)
                lineToRelative(18.33f, -27.49f)
                arcToRelative(27.08f, 27.08f, 0.0f, false, false, 4.55f, -15.02f)
                lineTo(25.67f, 50.33f)
                curveToRelative(0.0f, -28.62f, 27.65f, -50.0f, 58.33f, -50.0f)
                close()
                // The inner outline sits 12.5 inside the outer one: x=38.17 against 25.67 on the
                // left, x=129.83 against 142.33 on the right, and y=12.83 against 0.33 at the top.
                // The run of tiny relative steps near y≈137.7 rounds its two bottom corners.
                moveTo(38.17f, 50.33f)
                lineTo(38.17f, 88.16f)
                arcToRelative(39.58f, 39.58f, 0.0f, false, true, -6.64f, 21.96f)
                lineTo(13.19f, 137.6f)
                lineToRelative(-0.03f, 0.08f)
                lineToRelative(0.01f, 0.06f)
                lineToRelative(0.03f, 0.05f)
                lineToRelative(0.05f, 0.03f)
                lineToRelative(0.06f, 0.01f)
                horizontalLineToRelative(141.37f)
                lineToRelative(0.06f, -0.01f)
                lineToRelative(0.05f, -0.03f)
                lineToRelative(0.03f, -0.05f)
                lineToRelative(0.01f, -0.05f)
                arcToRelative(0.14f, 0.14f, 0.0f, false, false, -0.03f, -0.08f)
                lineToRelative(-18.33f, -27.49f)
                arcToRelative(39.61f, 39.61f, 0.0f, false, true, -6.65f, -21.96f)
                lineTo(129.83f, 50.33f)
                curveToRelative(0.0f, -19.7f, -19.86f, -37.5f, -45.83f, -37.5f)
                curveToRelative(-25.98f, 0.0f, -45.83f, 17.8f, -45.83f, 37.5f)
                close()
                // This half-disc has radius 16.67 and is centred on (84, 150.33). It is cut from
                // the lobe of radius 29.16, which leaves a ring 12.49 thick.
                moveTo(100.67f, 150.33f)
                lineTo(67.33f, 150.33f)
                arcToRelative(16.67f, 16.67f, 0.0f, false, false, 28.45f, 11.79f)
                arcToRelative(16.67f, 16.67f, 0.0f, false, false, 4.88f, -11.79f)
                close()
            }
        }
        .build()
        return _BellDefault!!
    }

/**
 * Stays null until the getter's first call builds and stores the image.
 */
private var _BellDefault: ImageVector? = null

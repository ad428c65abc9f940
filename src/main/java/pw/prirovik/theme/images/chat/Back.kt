/*
 * Builds a stroke-only vector once and caches it: a chevron from (244, 400) to the tip at (100,
 * 256) and back up to (244, 112), plus a horizontal line on y=256 from x=120 to x=412.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val ChatImages.Back: ImageVector
    get() {
        if (_Back != null) {
            return _Back!!
        }
        // The 512-unit viewport is drawn at 200 dp, so one unit is 0.39 dp, and the 48-unit
        // round-capped stroke comes out 18.75 dp wide.
        _Back = Builder(name = "Back", defaultWidth = 200.0.dp, defaultHeight = 200.0.dp,
                viewportWidth = 512.0f, viewportHeight = 512.0f).apply {
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth =
                    48.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                moveTo(244.0f, 400.0f)
                lineTo(100.0f, 256.0f)
                lineToRelative(144.0f, -144.0f)
                moveTo(120.0f, 256.0f)
                horizontalLineToRelative(292.0f)
            }
        }
        .build()
        return _Back!!
    }

private var _Back: ImageVector? = null

/*
 * Builds the clip icon lazily and caches it, so its path is built only once per process.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder: a solid slanted clip with one rounded end.
 */
public val ChatImages.attach: ImageVector
    get() {
        if (_attach != null) {
            return _attach!!
        }
        _attach = Builder(name = "Attach", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The band runs diagonally from the flat end (16,2)-(21,7) down to the rounded end
                // between (9,19) and (4,14).
                moveTo(16.0f, 2.0f)
                lineTo(21.0f, 7.0f)
                lineTo(9.0f, 19.0f)
                // The chord from (9,19) to (4,14) is about 7.07, just over the 7 that a 3.5 radius
                // spans, so the radius is scaled up to fit and the end becomes a half circle.
                arcTo(3.5f, 3.5f, 0.0f, false, true, 4.0f, 14.0f)
                close()
            }
        }
        .build()
        return _attach!!
    }

private var _attach: ImageVector? = null

/*
 * Builds a vector image of one filled band bent into a V, with a short left arm and a long right
 * arm. The image is cached in a private file-level variable, so the builder runs only on the first
 * read and later reads return the same instance.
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

val ChatImages.Check: ImageVector
    get() {
        if (cachedCheck != null) {
            return cachedCheck!!
        }
        // A 256-unit viewport drawn at 200 dp gives 200 / 256 = 0.78125 dp per unit, so the
        // 16-unit band is 12.5 dp thick at the default size.
        cachedCheck =
            ImageVector.Builder(
                    name = "Check",
                    defaultWidth = 200.dp,
                    defaultHeight = 200.dp,
                    viewportWidth = 256.0f,
                    viewportHeight = 256.0f,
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
                        // Band thickness: the outer edge of the long arm lies on x + y = 307.32
                        // and its inner edge on x + y = 284.69. That difference of 22.63 divided
                        // by √2 is 16 units measured straight across.
                        moveTo(229.66f, 77.66f)
                        lineToRelative(-128.0f, 128.0f)
                        // The chord here is 11.32, which is 8 × √2 for radius 8, so this arc is a
                        // quarter circle rounding the bottom corner around the centre (96, 200).
                        arcToRelative(8.0f, 8.0f, 0.0f, false, true, -11.32f, 0.0f)
                        lineToRelative(-56.0f, -56.0f)
                        // The chord (11.32, -11.32) is 16 long, twice the radius, so this arc is a
                        // half circle capping the left tip; the arc that closes the path caps the
                        // right tip the same way.
                        arcToRelative(8.0f, 8.0f, 0.0f, false, true, 11.32f, -11.32f)
                        lineTo(96.0f, 188.69f)
                        lineTo(218.34f, 66.34f)
                        arcToRelative(8.0f, 8.0f, 0.0f, false, true, 11.32f, 11.32f)
                        close()
                    }
                }
                .build()
        return cachedCheck!!
    }

// Built once on first access and reused afterwards.
private var cachedCheck: ImageVector? = null

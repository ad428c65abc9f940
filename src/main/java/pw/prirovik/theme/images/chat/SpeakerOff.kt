/*
 * Builds and caches a stroked vector image with a 24-unit viewport at 200 dp, handing back the
 * same instance on later reads through the ChatImages extension. One unfilled path with round caps
 * draws a cross of four short legs, then the same body outline as the Speaker image.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read, and shared by all ChatImages receivers.
 */
private var _SpeakerOff: ImageVector? = null

val ChatImages.SpeakerOff: ImageVector
    get() {
        if (_SpeakerOff != null) {
            return _SpeakerOff!!
        }

        _SpeakerOff = ImageVector.Builder(
            name = "SpeakerOff",
            defaultWidth = 200.dp,
            defaultHeight = 200.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Four legs, each 2.25 units on both axes, radiate from (19.5, 12) to (17.25,
                // 9.75), (21.75, 14.25), (21.75, 9.75) and (17.25, 14.25). Each moveTo, including
                // the zero moveToRelative, starts a new subpath, so every leg is stroked with its
                // own round caps.
                moveTo(17.25f, 9.75f)
                lineTo(19.5f, 12f)
                moveToRelative(0f, 0f)
                lineToRelative(2.25f, 2.25f)
                moveTo(19.5f, 12f)
                lineToRelative(2.25f, -2.25f)
                moveTo(19.5f, 12f)
                lineToRelative(-2.25f, 2.25f)
                // Relative to the last leg's end at (17.25, 14.25), this moves to (6.75, 8.25),
                // where the body starts. Any change to the cross's last leg shifts the body unless
                // this offset changes with it.
                moveToRelative(-10.5f, -6f)
                lineToRelative(4.72f, -4.72f)
                arcToRelative(0.75f, 0.75f, 0f, isMoreThanHalf = false, isPositiveArc = true, 1.28f, 0.53f)
                verticalLineToRelative(15.88f)
                arcToRelative(0.75f, 0.75f, 0f, isMoreThanHalf = false, isPositiveArc = true, -1.28f, 0.53f)
                lineToRelative(-4.72f, -4.72f)
                // From here the outline matches Speaker's body: it runs left to x 4.51 and rounds
                // the left side back to (6.75, 8.25).
                horizontalLineTo(4.51f)
                curveToRelative(-0.88f, 0f, -1.704f, -0.507f, -1.938f, -1.354f)
                arcTo(9.009f, 9.009f, 0f, isMoreThanHalf = false, isPositiveArc = true, 2.25f, 12f)
                curveToRelative(0f, -0.83f, 0.112f, -1.633f, 0.322f, -2.396f)
                curveTo(2.806f, 8.756f, 3.63f, 8.25f, 4.51f, 8.25f)
                horizontalLineTo(6.75f)
                close()
            }
        }
            .build()

        return _SpeakerOff!!
    }

/*
 * Defines the Av7 extension property on CuteAvatars, which builds a 189.3 by 189.3 vector image
 * from seventeen paths and keeps it in a file-private cache. The first read runs
 * ImageVector.Builder, adds every path in source order, calls build(), and stores the result
 * through also; later reads return that stored instance while the cache is non-null. Paths paint
 * in the order they are added, so each one covers any earlier path beneath it. Most shapes come in
 * pairs mirrored about x ≈ 94.65, the horizontal centre of the viewport.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built image after the first read of Av7, and is null until then; nothing in this file
 * sets it back to null.
 */
private var cachedAv7: ImageVector? = null
public val CuteAvatars.Av7: ImageVector
  get() {
    if (cachedAv7 != null) {
      // Kotlin will not smart-cast a mutable top-level var after a null check, so the value just
      // tested still needs !! here.
      return cachedAv7!!
    }

    // Arguments are name, default width and height, then viewport width and height; since both
    // pairs are 189.3, one path unit equals one dp at default size. The finished image is written
    // to cachedAv7 by also before it is returned.
    return ImageVector.Builder(
      "Av7",
      189.3.dp,
      189.3.dp,
      189.3f,
      189.3f,
    ).apply {
      // Circle of radius 94.65 centred at (94.65, 94.65), painted first so it sits behind
      // everything. Its start (27.72, 161.58) and the point 133.86 right and up, (161.58, 27.72),
      // are each 66.93·√2 ≈ 94.65 from the centre, so two half-circle arcs between them trace the
      // full outline.
      path(
        fill = SolidColor(Color(0xFF54D3D0)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(94.65f, 94.65f)
        moveToRelative(-66.93f, 66.93f)
        arcToRelative(94.65f, 94.65f, 90.0f, isMoreThanHalf = true, isPositiveArc = true, 133.86f, -133.86f)
        arcToRelative(94.65f, 94.65f, 90.0f, isMoreThanHalf = true, isPositiveArc = true, -133.86f, 133.86f)
      }
      // Starts and ends at (35.34, 25.71): the final absolute arc lands back on the start point,
      // so close() adds no visible edge.
      path(
        fill = SolidColor(Color(0xFF35190E)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(35.34f, 25.71f)
        lineToRelative(16.44f, -0.44f)
        // arcTo takes an absolute end point, unlike arcToRelative; from (51.78, 25.27), reached by
        // the line above, the arc runs to (28.37, 14.79).
        arcTo(70.87f, 70.87f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 28.37f, 14.79f)
        curveToRelative(-5.21f, -1.21f, -9.19f, 3.62f, -8.49f, 10.14f)
        arcToRelative(120.07f, 120.07f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 4.57f, 22.46f)
        lineToRelative(3.66f, -15.78f)
        arcTo(7.65f, 7.65f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 35.34f, 25.71f)
        close()
      }
      // Drawn after the path at 46, so it covers that path where they overlap; close() adds a
      // straight edge from (37.79, 77.83) back to (75.51, 47.07).
      path(
        fill = SolidColor(Color(0xFFFFA81D)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(75.51f, 47.07f)
        arcToRelative(118.65f, 118.65f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -23.73f, -21.8f)
        // Runs from (51.78, 25.27) to (35.34, 25.71), the same points the path at 46 joins, so the
        // two shapes share that border.
        lineToRelative(-16.44f, 0.44f)
        arcToRelative(7.65f, 7.65f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -7.23f, 5.9f)
        lineTo(24.45f, 47.39f)
        arcTo(154.0f, 154.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 37.79f, 77.83f)
        close()
      }
      // Painted over the path at 66; the path at 141 mirrors it, since 45.34 + 144.0 = 189.34.
      path(
        fill = SolidColor(Color(0xFFFFC5AE)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(45.34f, 78.81f)
        curveTo(39.48f, 68.0f, 34.06f, 55.44f, 32.76f, 39.7f)
        // From (32.76, 39.7) this ends at (39.22, 32.46); the next curve reaches (74.05, 55.79)
        // and close() returns to (45.34, 78.81).
        curveToRelative(-0.38f, -4.67f, 2.65f, -8.11f, 6.46f, -7.24f)
        curveToRelative(13.39f, 3.0f, 24.74f, 11.78f, 34.83f, 23.33f)
        close()
      }
      // Mirrors the path at 46: x offsets are negated and every isPositiveArc flag is flipped,
      // because reflecting an arc reverses its sweep direction.
      path(
        fill = SolidColor(Color(0xFF35190E)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(154.0f, 25.71f)
        lineToRelative(-16.44f, -0.44f)
        arcToRelative(70.78f, 70.78f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 23.41f, -10.48f)
        curveToRelative(5.2f, -1.21f, 9.18f, 3.62f, 8.49f, 10.14f)
        arcToRelative(121.69f, 121.69f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -4.57f, 22.46f)
        lineToRelative(-3.67f, -15.78f)
        arcTo(7.63f, 7.63f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 154.0f, 25.71f)
        close()
      }
      // Mirrors the path at 66 (75.51 + 113.79 = 189.3), again with flipped arc sweep flags.
      path(
        fill = SolidColor(Color(0xFFFFA81D)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(113.79f, 47.07f)
        arcToRelative(119.0f, 119.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 23.74f, -21.8f)
        lineToRelative(16.44f, 0.44f)
        arcToRelative(7.63f, 7.63f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 7.22f, 5.9f)
        lineToRelative(3.67f, 15.78f)
        arcToRelative(154.57f, 154.57f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -13.34f, 30.44f)
        close()
      }
      // Mirrors the path at 85, with x offsets negated.
      path(
        fill = SolidColor(Color(0xFFFFC5AE)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(144.0f, 78.81f)
        curveTo(149.82f, 68.0f, 155.25f, 55.44f, 156.54f, 39.7f)
        curveToRelative(0.39f, -4.67f, -2.64f, -8.11f, -6.46f, -7.24f)
        curveToRelative(-13.38f, 3.0f, -24.73f, 11.78f, -34.82f, 23.33f)
        close()
      }
      // Drawn after the six mirrored shapes above, so it covers them wherever they overlap.
      path(
        fill = SolidColor(Color(0xFFFFA81D)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(154.41f, 74.1f)
        curveToRelative(-11.18f, -26.65f, -33.52f, -37.79f, -60.24f, -37.79f)
        // The reflected first control point is the previous end (94.17, 36.31) doubled minus the
        // previous second control (120.89, 36.31), giving (67.45, 36.31).
        reflectiveCurveTo(45.11f, 47.45f, 33.92f, 74.1f)
        curveToRelative(-3.78f, 9.0f, -7.54f, 23.59f, -7.23f, 33.27f)
        curveTo(27.8f, 141.3f, 53.36f, 160.0f, 94.17f, 160.0f)
        // Reflecting (53.36, 160) about (94.17, 160) gives the first control (134.98, 160); the
        // relative end lands at (161.64, 107.37).
        reflectiveCurveToRelative(66.36f, -18.7f, 67.47f, -52.63f)
        // Ends on the start point (154.41, 74.1), so close() draws no extra edge.
        curveTo(162.0f, 97.69f, 158.19f, 83.1f, 154.41f, 74.1f)
        close()
      }
      // Starts at (99.65, 125.0), and the final absolute curveTo returns to exactly that point.
      path(
        fill = SolidColor(Color(0xFFFFFAF0)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(99.65f, 125.0f)
        curveToRelative(-1.79f, -0.11f, -3.62f, -0.17f, -5.48f, -0.17f)
        curveToRelative(-1.53f, 0.0f, -3.0f, 0.0f, -4.51f, 0.12f)
        curveToRelative(1.18f, -19.56f, -65.65f, -20.0f, -71.12f, -10.69f)
        curveToRelative(2.58f, 14.6f, 13.46f, 25.37f, 24.58f, 32.0f)
        arcToRelative(115.67f, 115.67f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 35.37f, 13.55f)
        // Offsets of at most 0.14 units only nudge the current point between the two arcs around
        // it.
        curveToRelative(0.0f, -0.05f, 0.0f, -0.09f, 0.0f, -0.14f)
        arcToRelative(88.57f, 88.57f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 32.18f, -0.17f)
        curveToRelative(0.0f, 0.1f, 0.07f, 0.2f, 0.11f, 0.31f)
        arcToRelative(115.76f, 115.76f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 35.37f, -13.55f)
        curveToRelative(11.12f, -6.59f, 22.0f, -17.36f, 24.57f, -32.0f)
        curveTo(165.29f, 105.0f, 98.45f, 105.41f, 99.65f, 125.0f)
        close()
      }
      // Circle of radius 8 centred at (60.46, 104.31): moveToRelative steps to the left edge
      // (52.46, 104.31), and two arcs of 16 units go right and back.
      path(
        fill = SolidColor(Color(0xFF35190E)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(60.46f, 104.31f)
        moveToRelative(-8.0f, 0.0f)
        arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 16.0f, 0.0f)
        arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -16.0f, 0.0f)
      }
      // Starts 4.63 units left of the centre of the circle at 203, inside its radius of 8, and is
      // painted after it, so this fill lies on top of it.
      path(
        fill = SolidColor(Color.White),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(55.83f, 104.31f)
        arcToRelative(3.81f, 3.81f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 5.05f, -5.0f)
        curveToRelative(-0.65f, 0.42f, -1.17f, 0.75f, -1.63f, 1.11f)
        arcTo(13.11f, 13.11f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 58.0f, 101.44f)
        arcToRelative(12.0f, 12.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -1.08f, 1.24f)
        arcTo(18.79f, 18.79f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 55.83f, 104.31f)
        close()
      }
      // Same circle as at 203, shifted right by 67.41 to centre (127.87, 104.31).
      path(
        fill = SolidColor(Color(0xFF35190E)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(127.87f, 104.31f)
        moveToRelative(-8.0f, 0.0f)
        arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 16.0f, 0.0f)
        arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -16.0f, 0.0f)
      }
      // Counterpart of the path at 219 over the circle at 238; the two arcs at 233 and 234 are
      // replaced here by one relative arc of radius 11.85.
      path(
        fill = SolidColor(Color.White),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(123.24f, 104.31f)
        arcToRelative(3.81f, 3.81f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 5.0f, -5.0f)
        curveToRelative(-0.66f, 0.42f, -1.17f, 0.75f, -1.63f, 1.11f)
        arcToRelative(11.85f, 11.85f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -2.31f, 2.31f)
        arcTo(18.79f, 18.79f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 123.24f, 104.31f)
        close()
      }
      // Ellipse with radii 18.89 and 14.76 centred at (94.17, 131.89): two half arcs span its
      // 37.78-wide horizontal axis, out and back.
      path(
        fill = SolidColor(Color(0xFFFFFAF0)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(75.28f, 131.89f)
        arcToRelative(18.89f, 14.76f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 37.78f, 0.0f)
        arcToRelative(18.89f, 14.76f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, -37.78f, 0.0f)
        close()
      }
      // fill = null with a width-3 stroke draws only an outline, and round caps and joins round
      // off its open ends.
      path(
        fill = null,
        fillAlpha = 1.0f,
        stroke = SolidColor(Color(0xFF998271)),
        strokeAlpha = 1.0f,
        strokeLineWidth = 3.0f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(93.45f, 124.81f)
        // The second control point equals the end point, so the reflective curve below gets a
        // first control point that coincides with its own start.
        curveToRelative(0.43f, 0.88f, 0.0f, 3.91f, 0.0f, 3.91f)
        reflectiveCurveToRelative(-3.16f, 7.11f, -12.12f, 4.0f)
      }
      // Mirrors the stroke at 288 about x = 94.165, the midpoint of 93.45 and 94.88.
      path(
        fill = null,
        fillAlpha = 1.0f,
        stroke = SolidColor(Color(0xFF998271)),
        strokeAlpha = 1.0f,
        strokeLineWidth = 3.0f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(94.88f, 124.81f)
        curveToRelative(-0.43f, 0.88f, 0.0f, 3.91f, 0.0f, 3.91f)
        reflectiveCurveToRelative(3.16f, 7.11f, 12.12f, 4.0f)
      }
      // Added last, so nothing paints over it.
      path(
        fill = SolidColor(Color(0xFF35190E)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(99.85f, 116.13f)
        // Horizontal edge 11.53 units long, from x = 99.85 to x = 88.32 at y = 116.13.
        horizontalLineTo(88.32f)
        curveToRelative(-1.58f, 0.0f, -2.56f, 1.42f, -1.74f, 2.53f)
        curveToRelative(2.0f, 2.67f, 5.18f, 6.47f, 7.51f, 6.47f)
        // The previous second control (91.76, 125.13) reflects about (94.09, 125.13) to (96.42,
        // 125.13); the end (101.59, 118.66) mirrors the earlier point (86.58, 118.66).
        reflectiveCurveToRelative(5.54f, -3.8f, 7.5f, -6.47f)
        // Ends at the start (99.85, 116.13), so close() adds no visible segment.
        curveTo(102.41f, 117.55f, 101.43f, 116.13f, 99.85f, 116.13f)
        close()
      }
    }.build().also { cachedAv7 = it }
  }

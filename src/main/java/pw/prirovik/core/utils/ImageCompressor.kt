/*
 * Produces a downscaled, upright JPEG copy of an image file on the IO dispatcher. It reads the
 * EXIF orientation, probes the bounds without decoding pixels, picks a power-of-two sample size,
 * then draws the decoded bitmap through a rotate-and-scale matrix onto a white canvas. The result
 * goes to a uniquely named file under getCacheDir and its path is returned; any exception yields
 * null.
 */
package pw.prirovik.core.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageCompressor {
    @SuppressLint("Recycle")
    suspend fun compressImage(
        filePath: String,
        maxDimension: Int = 1920,
        quality: Int = 75
    ): String? =
        withContext(Dispatchers.IO) {
            try {
                val exif = ExifInterface(filePath)

                // Only the three plain rotations are handled; mirrored or missing orientations map
                // to 0 and the image is drawn unrotated.
                val rotation =
                    when (exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                        else -> 0f
                    }

                val options =
                    BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                BitmapFactory.decodeFile(filePath, options)

                // An unreadable file leaves non-positive bounds, so null is returned before any
                // pixels are decoded.
                if (options.outWidth <= 0 || options.outHeight <= 0) return@withContext null

                val isRotated = rotation == 90f || rotation == 270f
                // Width and height are swapped for 90 and 270 so the limit applies to the image as
                // it will be displayed.
                val sourceWidth = if (isRotated) options.outHeight else options.outWidth
                val sourceHeight = if (isRotated) options.outWidth else options.outHeight

                // Largest power-of-two sample size that keeps both halves at least maxDimension
                var sampleSize = 1
                if (sourceWidth > maxDimension || sourceHeight > maxDimension) {
                    val halfWidth = sourceWidth / 2
                    val halfHeight = sourceHeight / 2
                    // For 8000x6000 and maxDimension 1920 the halves are 4000x3000; at 1 both
                    // pass, so sampleSize becomes 2, and at 2 the height half (1500) fails,
                    // leaving a 4000x3000 decode.
                    while (halfWidth / sampleSize >= maxDimension && halfHeight / sampleSize >= maxDimension) {
                        sampleSize *= 2
                    }
                }

                options.apply {
                    inJustDecodeBounds = false
                    inSampleSize = sampleSize
                }

                val rawBitmap = BitmapFactory.decodeFile(filePath, options) ?: return@withContext null

                // The decoded size is used rather than the bounds divided by sampleSize, again
                // swapped for rotation.
                val rawWidth = if (isRotated) rawBitmap.height else rawBitmap.width
                val rawHeight = if (isRotated) rawBitmap.width else rawBitmap.height

                val finalWidth: Int
                val finalHeight: Int

                val aspectRatio = rawWidth.toFloat() / rawHeight.toFloat()

                if (rawWidth <= maxDimension && rawHeight <= maxDimension) {
                    finalWidth = rawWidth
                    finalHeight = rawHeight
                } else {
                    // The longer side is clamped to maxDimension and the other is derived from the
                    // ratio and truncated, so 4000x3000 becomes 1920x1440.
                    if (rawWidth > rawHeight) {
                        finalWidth = maxDimension
                        finalHeight = (maxDimension / aspectRatio).toInt()
                    } else {
                        finalHeight = maxDimension
                        finalWidth = (maxDimension * aspectRatio).toInt()
                    }
                }

                val destBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(destBitmap)
                // White gives transparent areas a background, since the JPEG output has no alpha
                // channel.
                canvas.drawColor(Color.WHITE)

                // Post operations apply in order: centre the bitmap on the origin, rotate about
                // that centre, scale to the upright final size, then move the centre to the middle
                // of the destination. The scale uses the swapped sizes because it runs after
                // rotation.
                val matrix =
                    Matrix().apply {
                        postTranslate(
                            -rawBitmap.width / 2f,
                            -rawBitmap.height / 2f
                        )
                        if (rotation != 0f) {
                            postRotate(rotation)
                        }
                        val scaleX = finalWidth / rawWidth.toFloat()
                        val scaleY = finalHeight / rawHeight.toFloat()
                        postScale(scaleX, scaleY)
                        postTranslate(finalWidth / 2f, finalHeight / 2f)
                    }

                val paint =
                    Paint().apply {
                        isFilterBitmap = true
                        isAntiAlias = true
                    }
                canvas.drawBitmap(rawBitmap, matrix, paint)

                // The source bitmap is freed once it has been drawn, before the encode allocates
                // more.
                rawBitmap.recycle()

                val newPath = File(getCacheDir(), "opt_comp_${UUID.randomUUID()}.jpg").absolutePath

                FileOutputStream(newPath).use { out ->
                    destBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                }

                destBitmap.recycle()

                return@withContext newPath
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }
}

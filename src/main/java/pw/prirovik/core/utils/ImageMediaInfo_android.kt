package pw.prirovik.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * Reads the image's size and makes a JPEG thumbnail of at most 320 px on its longer side. Throws
 * when the file is not a decodable image.
 */
fun generateImageThumbnailAndDimensions(path: String): ImageMediaInfo {
    val maxThumb = 320
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    val width = bounds.outWidth
    val height = bounds.outHeight
    require(width > 0 && height > 0) { "Not an image: $path" }

    var sampleSize = 1
    while (maxOf(width, height) / (sampleSize * 2) >= maxThumb) sampleSize *= 2
    val sampled = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        ?: throw IllegalArgumentException("Not an image: $path")
    val scale = minOf(1f, maxThumb.toFloat() / maxOf(sampled.width, sampled.height))
    val thumb = Bitmap.createScaledBitmap(
        sampled,
        (sampled.width * scale).toInt().coerceAtLeast(1),
        (sampled.height * scale).toInt().coerceAtLeast(1),
        true
    )
    val bytes = ByteArrayOutputStream().use { out ->
        thumb.compress(Bitmap.CompressFormat.JPEG, 70, out)
        out.toByteArray()
    }
    if (thumb !== sampled) thumb.recycle()
    sampled.recycle()
    return ImageMediaInfo(bytes, width, height)
}

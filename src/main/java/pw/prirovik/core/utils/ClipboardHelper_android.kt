/*
 * Turns clipboard or shared content URIs into PendingAttachment values. Each URI item is copied
 * into a uniquely named cache file, and its MIME type and display name are read from the content
 * resolver. Image items also get a thumbnail and their original dimensions. resolveSharedContent
 * wraps plain URI strings in ClipData, so shared files take the same path as a paste. The work
 * runs on the IO dispatcher because it does content queries and stream copies.
 */
package pw.prirovik.core.utils

import android.content.ClipData
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.platform.ClipEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.model.getCategoryFromMime
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

suspend fun resolveClipEntry(clipEntry: ClipEntry): List<PendingAttachment> = withContext(Dispatchers.IO) {
    val context = AppContext.context
    val contentResolver = context.contentResolver
    val clipData = clipEntry.clipData
    val newAttachments = mutableListOf<PendingAttachment>()
    val cacheDir = getCacheDir()

    // Items without a URI, such as plain text clips, are skipped and add nothing to the result.
    for (i in 0 until clipData.itemCount) {
        val item = clipData.getItemAt(i)
        val uri: Uri? = item.uri
        
        if (uri != null) {
            // A failure on one item is printed and that item is dropped, so the remaining items
            // are still resolved.
            try {
                // When the provider reports no type, the item is treated as PNG, which sends it
                // through the image branch below.
                val mimeType = contentResolver.getType(uri) ?: "image/png"
                var originalName = "pasted_image.png"
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // The default name is kept when the cursor has no rows or lacks the
                        // display-name column.
                        if (nameIndex != -1) originalName = cursor.getString(nameIndex)
                    }
                }

                // Keeps only the text after the last slash and then the last backslash, so
                // "dir/sub\photo.jpg" becomes "photo.jpg" and the cache file is created directly
                // in cacheDir.
                val localName = originalName.substringAfterLast('/').substringAfterLast('\\')
                // The random UUID prefix stops two pastes with the same name from overwriting each
                // other's cache file.
                val tempFile = File(cacheDir, "opt_${UUID.randomUUID()}_$localName")
                contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(tempFile).use { output -> input.copyTo(output) }
                }

                val category = getCategoryFromMime(mimeType)
                var thumb: ByteArray? = null
                var w = 0
                var h = 0

                // Only image attachments get thumbnail bytes and dimensions; other categories keep
                // a null thumbnail and 0 by 0.
                if (category == AttachmentCategory.IMAGES) {
                    val metrics = generateImageThumbnailAndDimensions(tempFile.absolutePath)
                    thumb = metrics.thumbBytes
                    w = metrics.originalWidth
                    h = metrics.originalHeight
                }

                newAttachments.add(
                    PendingAttachment(
                        thumbBytes = thumb,
                        localPath = tempFile.absolutePath,
                        mimeType = mimeType,
                        name = originalName,
                        category = category,
                        width = w,
                        height = h
                    )
                )
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
    return@withContext newAttachments
}

/**
 * Files shared from another app (content URIs) become attachments the same way as pasted ones.
 */
suspend fun resolveSharedContent(uris: List<String>): List<PendingAttachment> {
    // The first URI seeds the ClipData and the rest are appended after it; first() throws on an
    // empty list, so callers must pass at least one URI.
    val clipData = ClipData.newRawUri(null, Uri.parse(uris.first()))
    uris.drop(1).forEach { clipData.addItem(ClipData.Item(Uri.parse(it))) }
    return resolveClipEntry(ClipEntry(clipData))
}

/*
 * Holds the gallery's attachments and the index of the one to show first.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.model.Attachment

data class GalleryState(
    val images: List<Attachment>,
    val initialIndex: Int
)

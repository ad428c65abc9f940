/*
 * Sorts attachments by where their entry in currentMap, looked up by id, sits in the gallery
 * state's images list. When an id resolves, galleryStateDelegate.value must be non-null.
 */
package pw.prirovik.chat.ui

import androidx.compose.runtime.State

import kotlin.comparisons.compareValues

import pw.prirovik.chat.model.Attachment

class ChatWallGalleryComparator(
    private val currentMap: Map<String, Attachment>,
    private val galleryStateDelegate: State<GalleryState?>
) : Comparator<Attachment> {
    override fun compare(first: Attachment, second: Attachment): Int {
        val resolved1: Attachment? = currentMap[first.id]
        // An id missing from the map gives 0. A resolved attachment absent from images gives
        // indexOf's -1, so it sorts before index 0.
        val index1: Int = if (resolved1 != null)
            galleryStateDelegate.value!!.images.indexOf(resolved1)
        else
            0

        val resolved2: Attachment? = currentMap[second.id]
        val index2: Int = if (resolved2 != null)
            galleryStateDelegate.value!!.images.indexOf(resolved2)
        else
            0

        return compareValues(index1, index2)
    }
}

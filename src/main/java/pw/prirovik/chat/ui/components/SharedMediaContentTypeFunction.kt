package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.Attachment

// Adapts a per-item content type lambda to the index-based form used by lazy lists.
class SharedMediaContentTypeFunction(
    private val contentType: (Attachment) -> Any?,
    private val items: List<Attachment>,
) : (Int) -> Any? {
    /**
     * Indices must refer to this same items list. One out of range throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}

package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.Attachment

// Adapts a per-item key lambda to the index-based form used by lazy lists.
class SharedMediaKeyFunction(
    private val key: (Attachment) -> Any,
    private val items: List<Attachment>,
) : (Int) -> Any {
    /**
     * Keys must be unique across items, as lazy lists require. An index outside items throws.
     */
    override fun invoke(index: Int) = key(items[index])
}

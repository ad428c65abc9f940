package pw.prirovik.chat.ui

/** Supplies the content type of the item at a given index. */
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}

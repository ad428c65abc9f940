/*
 * Content type function for an indexed lazy list that assigns no type.
 */
package pw.prirovik.chat.ui.components

class ItemsIndexedContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Returning null gives every item the same content type, and reading items[index] still throws
     * for an index outside the list.
     */
    override fun invoke(index: Int): Any? = null.also { items[index] }
}

/*
 * Returns the content type of the item at a list index by applying contentType.
 */
package pw.prirovik.chat.ui.components

class SecondaryItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

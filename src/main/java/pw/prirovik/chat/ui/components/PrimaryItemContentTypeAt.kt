/*
 * Looks up the item at an index and returns its content type from contentType.
 */
package pw.prirovik.chat.ui.components

class PrimaryItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Turns an item-based content type function into an index-based one by looking up the item at that
 * index; an out-of-range index throws.
 */
package pw.prirovik.chat.ui.components

private class InviteItemsContentTypeB<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (kotlin.Int) -> Any? {
    override fun invoke(index: kotlin.Int) = contentType(items[index])
}

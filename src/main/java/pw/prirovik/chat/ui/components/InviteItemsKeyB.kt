/*
 * Turns an item-based key function into an index-based one, which returns the non-null key of the
 * item at that index.
 */
package pw.prirovik.chat.ui.components

private class InviteItemsKeyB<T>(private val key: (T) -> Any, private val items: List<T>) : (kotlin.Int) -> Any {
    override fun invoke(index: kotlin.Int) = key(items[index])
}

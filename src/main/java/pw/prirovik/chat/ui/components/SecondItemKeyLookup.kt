/*
 * Resolves an index to a key by applying the key function to that list item.
 */
package pw.prirovik.chat.ui.components

class SecondItemKeyLookup<T>(private val key: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}

/*
 * Maps a list index to its item's key through the key function.
 */
package pw.prirovik.chat.ui.components

class SecondaryItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

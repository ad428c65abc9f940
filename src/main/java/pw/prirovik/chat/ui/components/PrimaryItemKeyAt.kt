/*
 * Gives the item at an index its key by applying the key function.
 */
package pw.prirovik.chat.ui.components

class PrimaryItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

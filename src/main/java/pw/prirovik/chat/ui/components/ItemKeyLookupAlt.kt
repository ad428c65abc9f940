/*
 * Maps an index to the key of the item at that index.
 */
package pw.prirovik.chat.ui.components

class ItemKeyLookupAlt(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

package pw.prirovik.chat.ui

/** Supplies the key of the item at a given index. */
class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        return key(items[index])
    }
}

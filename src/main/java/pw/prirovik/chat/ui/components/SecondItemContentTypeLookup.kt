/*
 * Maps a list index to the content type of the item there, using the supplied function.
 */
package pw.prirovik.chat.ui.components

class SecondItemContentTypeLookup<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

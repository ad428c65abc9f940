/*
 * Key function that ignores its argument and always returns null.
 */
package pw.prirovik.chat.ui.components

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(core: Any?): Nothing? = null
}

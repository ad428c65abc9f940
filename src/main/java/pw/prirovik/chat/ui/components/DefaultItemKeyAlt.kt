/*
 * Ignores whatever item it is given and always returns null.
 */
package pw.prirovik.chat.ui.components

object DefaultItemKeyAlt : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

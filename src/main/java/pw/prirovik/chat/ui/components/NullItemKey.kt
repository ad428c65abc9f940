/*
 * An item-to-value function that ignores its input and returns null for every item.
 */
package pw.prirovik.chat.ui.components

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

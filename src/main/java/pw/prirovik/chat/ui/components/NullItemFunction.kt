/*
 * Shared item function that returns null for every item it gets.
 */
package pw.prirovik.chat.ui.components

object NullItemFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

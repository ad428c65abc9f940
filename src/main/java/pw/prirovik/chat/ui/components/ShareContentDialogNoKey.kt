/*
 * Returns null for any item, so no item gets a key.
 */
package pw.prirovik.chat.ui.components

object ShareContentDialogNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

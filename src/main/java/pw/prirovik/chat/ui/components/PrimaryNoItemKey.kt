package pw.prirovik.chat.ui.components

// Default content type: every item gets the same (null) type.
object PrimaryNoItemKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so null items are accepted as well.
     */
    override fun invoke(item: Any?): Any? = null
}

package pw.prirovik.chat.ui.components

// Default content type: every item has none
private object InviteItemsNullB : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so one instance serves lists of any item type.
     */
    override fun invoke(item: Any?): Nothing? = null
}

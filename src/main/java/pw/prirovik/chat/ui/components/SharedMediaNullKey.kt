package pw.prirovik.chat.ui.components

// Content type lambda that yields no content type for any item.
object SharedMediaNullKey : (Any?) -> Any? {
    /**
     * A null result for every item puts all items in one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}

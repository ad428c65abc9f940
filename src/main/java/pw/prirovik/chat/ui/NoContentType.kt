package pw.prirovik.chat.ui

/** Default content type provider that returns no content type. */
object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        // Returns null for every item, so all items share one content type.
        return null
    }
}

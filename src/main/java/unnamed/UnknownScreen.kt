/*
 * Fallback for unmatched screens, failing fast with the screen in the message.
 */
package unnamed

class UnknownScreen : (Any?) -> Nothing {
    override fun invoke(screen: Any?): Nothing = throw IllegalStateException("Unknown screen $screen")
}

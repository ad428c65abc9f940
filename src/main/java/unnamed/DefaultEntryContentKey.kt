package unnamed

import androidx.navigation3.runtime.NavEntry

class DefaultEntryContentKey : (Any) -> Any {
    /**
     * Delegates to the navigation3 default (an entry's contentKey left unset; its own function is
     * internal), so entries keep their standard content key.
     */
    override fun invoke(key: Any): Any = NavEntry(key) {}.contentKey
}

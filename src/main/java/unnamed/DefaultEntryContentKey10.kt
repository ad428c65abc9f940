package unnamed

import androidx.navigation3.runtime.defaultContentKey

class DefaultEntryContentKey10 : (Any) -> Any {
    /**
     * Delegates to the navigation3 default, so entries keep their standard content key.
     */
    override fun invoke(key: Any): Any = defaultContentKey(key)
}

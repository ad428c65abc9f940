/*
 * Shows the Contact at a list index as a SelectedContactPill. Clicking the pill toggles that
 * contact's selection, but does nothing while forwarding is on.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pw.prirovik.chat.model.Contact

class PrimaryItemContent(
    private val items: List<Any>,
    private val isForwarding: Boolean,
    private val onToggleContact: (Contact) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val contact = items[index] as Contact
        // The click lambda is remembered against all three values it captures, so it is rebuilt
        // only when one of them changes.
        val onClick = remember(isForwarding, onToggleContact, contact) {
            {
                if (!isForwarding)
                    onToggleContact(contact)
            }
        }
        SelectedContactPill(
            contact,
            onClick
        )
    }
}

/*
 * Draws one member pill for a list index inside a lazy list. Each pill gets a toggle action that
 * does nothing while isManaging is true.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pw.prirovik.chat.model.ShortContact

class MemberPillItem(
    private val items: List<ShortContact>,
    private val isManaging: Boolean,
    private val onToggleMember: (ShortContact) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val contact = items[index]
        // Keyed on all three inputs, so the same action is reused until one of them changes.
        val onClick = remember(isManaging, onToggleMember, contact) {
            GuardedMemberToggleAction(isManaging, onToggleMember, contact)
        }

        SelectedUserPill(contact, onClick)
    }
}

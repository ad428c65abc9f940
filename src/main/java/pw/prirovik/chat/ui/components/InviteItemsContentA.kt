package pw.prirovik.chat.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pw.prirovik.chat.model.ShortContact

private class InviteItemsContentA(
    private val items: List<ShortContact>,
    private val isInviting: Boolean,
    private val onToggleUser: (ShortContact) -> Unit,
) {
    /**
     * isInviting is fixed at construction, so a changed flag needs a new instance.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: kotlin.Int) {
        // The index must fall within items; otherwise the list lookup throws.
        val user = items[index]
        // Removing a selected user is ignored while the invitation is being sent
        SelectedUserPill(
            user,
            { if (!isInviting) onToggleUser(user) },
        )
    }
}

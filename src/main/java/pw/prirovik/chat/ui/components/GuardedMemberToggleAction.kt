/*
 * Turns a member-toggle callback and one contact into a no-argument action that runs only when not
 * managing.
 */
package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.ShortContact

internal class GuardedMemberToggleAction(
    private val isManaging: Boolean,
    private val onToggleMember: (ShortContact) -> Unit,
    private val user: ShortContact,
) : () -> Unit {
    override fun invoke() {
        // While isManaging is true, invoking this does nothing.
        if (!isManaging) onToggleMember(user)
    }
}

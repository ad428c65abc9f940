/*
 * Binds one contact to a member-toggle callback, giving a no-argument action that, unlike the
 * guarded variant, always fires.
 */
package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.ShortContact

private class MemberToggleAction(
    private val onToggleMember: (ShortContact) -> Unit,
    private val user: ShortContact,
) : () -> Unit {
    override fun invoke() = onToggleMember(user)
}

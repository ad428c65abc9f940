/*
 * Binds one user to the toggle callback, so calling it with no arguments passes that same user to
 * the callback.
 */
package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.ShortContact

private class InviteMembersToggleAction(private val onToggleUser: (ShortContact) -> Unit, private val user: ShortContact) : () -> Unit {
    override fun invoke() {
        onToggleUser(user)
    }
}

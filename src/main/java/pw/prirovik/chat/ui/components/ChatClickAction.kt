/*
 * Binds one contact to a chat-click callback, giving a no-argument action that passes that
 * contact.
 */
package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.ShortContact

private class ChatClickAction(
    private val onChatClick: (ShortContact) -> Unit,
    private val user: ShortContact,
) : () -> Unit {
    override fun invoke() = onChatClick(user)
}

/*
 * Seven fixed complaint reason constants for the chat UI.
 */
package pw.prirovik.chat.ui.components

enum class ComplaintReason { SPAM, VIOLENCE, SEXUAL, HARASSMENT, IMPERSONATION, PRIVATE, OTHER }

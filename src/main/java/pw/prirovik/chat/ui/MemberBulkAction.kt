/*
 * Lists seven member actions, PROMOTE through BLOCK, as plain constants.
 */
package pw.prirovik.chat.ui

enum class MemberBulkAction { PROMOTE, ACCEPT, SILENCE, UNSILENCE, DEMOTE, REMOVE, BLOCK }

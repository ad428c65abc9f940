/*
 * Declares six fixed chat filter constants, whose listed order sets each ordinal.
 */
package pw.prirovik.chat.ui

enum class ChatFilter {
    ALL, CONTACTS, GROUPS, CHANNELS, OTHERS, BLACKLIST
}

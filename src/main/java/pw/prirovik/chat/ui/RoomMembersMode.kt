/*
 * Two member-list modes, NORMAL and BLACKLIST, carrying no data.
 */
package pw.prirovik.chat.ui

enum class RoomMembersMode { NORMAL, BLACKLIST }

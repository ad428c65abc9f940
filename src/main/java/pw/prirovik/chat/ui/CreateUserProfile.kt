/*
 * Builds a UserProfile, replacing a null id with 0 and null strings with empty ones.
 */
package pw.prirovik.chat.ui

fun createUserProfile(id: Int?, name: String?, avatar: String?, status: String?): UserProfile = UserProfile(id ?: 0, name ?: "", avatar ?: "", status ?: "")

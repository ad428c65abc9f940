/*
 * Builds a UserProfile, replacing null fields with 0 or empty strings.
 */
package pw.prirovik.chat.ui

fun userProfile(
    id: Int?,
    firstName: String?,
    image: String?,
    username: String?
): UserProfile =
    UserProfile(
        id ?: 0,
        firstName ?: "",
        image ?: "",
        username ?: ""
    )

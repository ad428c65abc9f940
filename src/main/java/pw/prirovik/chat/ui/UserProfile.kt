/*
 * Holds a user's id, first name, image and username, defaulting to zero and empty strings.
 */
package pw.prirovik.chat.ui

data class UserProfile(
    val id: Int = 0,
    val firstName: String = "",
    val image: String = "",
    val username: String = ""
)

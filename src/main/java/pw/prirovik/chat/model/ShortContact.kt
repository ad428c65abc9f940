/*
 * Carries one contact's ids, names, image, note and member level as a serializable value.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx decoding falls back to empty strings, zero or UNDEFINED
 * when a key is absent.
 */
@Serializable
data class ShortContact (
    val id: String = "",
    val userId: Int = 0,
    val roomId: Int = 0,
    val username: String = "",
    val name: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val image: String = "",
    @Serializable(with = MemberLevelSerializer::class)
    val level: MemberLevel = MemberLevel.UNDEFINED,
    val note: String = "",
)

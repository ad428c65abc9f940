/*
 * Room kinds with fixed numeric codes; serialization writes the code, not the name.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = RoomTypeSerializer::class)
enum class RoomType(val code: Short) {
    /**
     * Also the result when decoding a code that matches no entry.
     */
    UNDEFINED(0),
    PRIVATE_GROUP(1),
    PUBLIC_GROUP(2),
    PRIVATE_CHANNEL(3),
    PUBLIC_CHANNEL(4),
}

/*
 * Room type converters turn each non-primitive column type into a storable value and back.
 * Instants become epoch milliseconds, enums become their numeric code, string lists become one
 * joined string and Int-to-String maps become JSON. On reading, an unknown enum code falls back to
 * a fixed entry instead of failing.
 */
package pw.prirovik.core.database

import androidx.room.TypeConverter
import kotlin.time.Instant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.MemberLevel
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.chat.model.Presence
import pw.prirovik.reports.data.ReportStatus

class Converters {
    /**
     * Storage keeps milliseconds, so any sub-millisecond part of an Instant is dropped.
     */
    @TypeConverter fun fromInstant(value: Instant?) = value?.toEpochMilliseconds()
    @TypeConverter fun toInstant(value: Long?) = value?.let { Instant.fromEpochMilliseconds(it) }

    @TypeConverter fun fromMessageStatus(status: MessageStatus): Short = status.code
    /**
     * A stored code that matches no entry maps to NONE; the other enum readers below fall back in
     * the same way.
     */
    @TypeConverter fun toMessageStatus(code: Short): MessageStatus = MessageStatus.entries.find { it.code == code } ?: MessageStatus.NONE

    @TypeConverter fun fromAttachmentCategory(category: AttachmentCategory): Short = category.code
    @TypeConverter fun toAttachmentCategory(code: Short): AttachmentCategory = AttachmentCategory.entries.find { it.code == code } ?: AttachmentCategory.TEXT

    @TypeConverter fun fromPresence(presence: Presence): Short = presence.code
    @TypeConverter fun toPresence(code: Short): Presence = Presence.entries.find { it.code == code } ?: Presence.OFFLINE

    @TypeConverter fun fromMemberLevel(level: MemberLevel): Short = level.code
    @TypeConverter fun toMemberLevel(code: Short): MemberLevel = MemberLevel.entries.find { it.code == code } ?: MemberLevel.UNDEFINED

    @TypeConverter fun fromReportStatus(status: ReportStatus): Int = status.code
    @TypeConverter fun toReportStatus(code: Int): ReportStatus = ReportStatus.entries.find { it.code == code } ?: ReportStatus.FAILED

    /**
     * Null and empty lists are both stored as "", which reads back as an empty list; ["a","b"] is
     * stored as "a|||b".
     */
    @TypeConverter
    fun fromStringList(list: List<String>?): String = list?.joinToString("|||") ?: ""

    @TypeConverter
    fun toStringList(data: String?): List<String> =
        if (data.isNullOrEmpty()) emptyList() else data.split("|||")

    /**
     * A null map is stored as "" and read back as an empty map; JSON object keys are strings, so
     * {1: "x"} is stored as {"1":"x"}.
     */
    @TypeConverter
    fun fromIntStringMap(map: Map<Int, String>?): String {
        return map?.let { Json.encodeToString(it) } ?: ""
    }

    @TypeConverter
    fun toIntStringMap(data: String?): Map<Int, String> {
        return if (data.isNullOrBlank()) emptyMap()
        else Json.decodeFromString(data)
    }
}

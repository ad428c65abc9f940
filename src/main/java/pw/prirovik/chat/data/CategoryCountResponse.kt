/*
 * Holds a Short category code paired with an Int count, serializable via kotlinx.serialization.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

/**
 * Serialized field names follow the property names category and count.
 */
@Serializable
data class CategoryCountResponse(
        val category: Short,
        val count: Int,
)

/*
 * Decodes each message's data into contacts, gives each one a derived id and its locally stored
 * note, and emits the resulting list downstream.
 */
package pw.prirovik.chat.data

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.network.appJson
import pw.prirovik.core.utils.DevLogger

internal class SearchContactsCollector(
    private val collector: FlowCollector<List<ShortContact>>,
    private val repository: ChatRepository
) : FlowCollector<WSMsg> {
    override suspend fun emit(value: WSMsg) {
        val list = try {
            // A positive roomId yields an id like r_5; otherwise the userId is used, so userId 7
            // gives u_7.
            appJson.decodeFromString<List<ShortContact>>(value.data).map { c ->
                val deterministicId = if (c.roomId > 0) "r_${c.roomId}" else "u_${c.userId}"

                val local = repository.contactDao.getContactById(deterministicId)

                c.copy(
                    id = deterministicId,
                    note = local?.note ?: ""
                )
            }
        } catch (e: Exception) {
            DevLogger.log("searchResults error: ${e.message}")
            // A decoding or lookup failure still emits, as an empty list.
            emptyList()
        }
        collector.emit(list)
    }

}

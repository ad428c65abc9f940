/*
 * Exposes a flow of contact lists as a flow of match counts; each collect subscribes the source
 * through ContactCountCollector.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.Contact

internal class ContactCountFlow(private val source: Flow<List<Contact>>) : Flow<Int> {
    
    // Функция подписки
    override suspend fun collect(collector: FlowCollector<Int>) {
        return source.collect(ContactCountCollector(collector))
    }
}

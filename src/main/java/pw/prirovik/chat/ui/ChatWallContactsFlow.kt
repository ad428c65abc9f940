/*
 * Wraps a contact-map flow so that each collection routes values through
 * ChatWallContactsFlowCollector, which can overwrite entries using the given view model.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.ShortContact

internal class ChatWallContactsFlow(
    private val flow: Flow<Map<Int, ShortContact>>,
    private val model: ChatWallViewModel
) : Flow<Map<Int, ShortContact>> {
    /**
     * The model is not read here, only when upstream emits.
     */
    override suspend fun collect(collector: FlowCollector<Map<Int, ShortContact>>) {
        flow.collect(ChatWallContactsFlowCollector(collector, model))
    }
}

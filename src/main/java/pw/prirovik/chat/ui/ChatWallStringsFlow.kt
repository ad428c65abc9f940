/*
 * Maps a flow of nullable strings to AppStrings values, delegating each emission to
 * ChatWallStringsFlowCollector on every collection.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.localization.AppStrings

internal class ChatWallStringsFlow(private val flow: Flow<String?>) : Flow<AppStrings> {
    override suspend fun collect(collector: FlowCollector<AppStrings>) {
        flow.collect(ChatWallStringsFlowCollector(collector))
    }
}

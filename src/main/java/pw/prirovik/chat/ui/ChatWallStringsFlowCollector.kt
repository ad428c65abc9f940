/*
 * Looks up AppStrings for each emitted value.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.getLocalizedStrings

internal class ChatWallStringsFlowCollector(
    private val collector: FlowCollector<AppStrings>
) : FlowCollector<String?> {
    /**
     * Only null falls back to "ru"; an empty or unknown string goes to getLocalizedStrings as it
     * is.
     */
    override suspend fun emit(value: String?) =
        collector.emit(getLocalizedStrings(value ?: "ru"))
}

/*
 * Resolves a username through the view model's repository and opens the found contact, or shows a
 * localized error snackbar when none is returned.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.firstOrNull
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.DeepLinkManager
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.getLocalizedStrings

internal class ContactLookupHandler(private val viewModel: ChatViewModel) {
    suspend fun handle(username: String) {
        val contact = viewModel.repository.resolveContactByUsername(username)
        if (contact != null) {
            viewModel.onContactSelected(contact)
        } else {
            SnackbarManager.show(
                getLocalizedStrings(
                    getAppPreferences().getString("lang").firstOrNull() ?: "en",
                ).errorFetchingContacts,
            )
        }
        // This runs after both outcomes, so the pending deep link is cleared even when the lookup
        // fails.
        DeepLinkManager.clear()
    }
}

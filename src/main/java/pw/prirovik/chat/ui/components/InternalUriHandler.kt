/*
 * Routes a clicked URI by prefix. Either chat link form hands its last path segment to
 * DeepLinkManager.publishUsername, and every other URI is passed unchanged to the wrapped handler.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.ui.platform.UriHandler

import pw.prirovik.core.utils.DeepLinkManager

/** Opens chat links in the app; any other link goes to the default handler. */
class InternalUriHandler(private val defaultUriHandler: UriHandler) : UriHandler {
    override fun openUri(uri: String) {
        when {
            uri.startsWith("https://chat-app.example/chat/") -> {
                val username = uri.substringAfterLast("/")
                // A link ending in a slash yields an empty name and is dropped rather than sent to
                // the default handler.
                if (username.isNotBlank()) {
                    DeepLinkManager.publishUsername(username)
                }
            }
            uri.startsWith("chatapp://chat/") -> {
                val username = uri.substringAfterLast("/")
                if (username.isNotBlank()) {
                    DeepLinkManager.publishUsername(username)
                }
            }
            else -> defaultUriHandler.openUri(uri)
        }
    }
}

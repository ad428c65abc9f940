/*
 * Holds pending deep-link requests (an opened chat id, an incoming call, shared content and a
 * username) as StateFlows that the publish methods set and consumers collect. Each publish
 * replaces the previous value rather than queuing it. A value stays set until clear(), and a new
 * collector receives the current value at once.
 */
package pw.prirovik.core.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object DeepLinkManager {
    /**
     * Each request is written only through this object, while outside code reads the read-only
     * views.
     */
    private val _chatId = MutableStateFlow<String?>(null)
    val chatId: StateFlow<String?> = _chatId.asStateFlow()

    private val _incomingCall = MutableStateFlow<IncomingCallDeepLink?>(null)
    val incomingCall: StateFlow<IncomingCallDeepLink?> = _incomingCall.asStateFlow()

    private val _sharedContent = MutableStateFlow<SharedContent?>(null)
    val sharedContent: StateFlow<SharedContent?> = _sharedContent.asStateFlow()

    private val _incomingUsername = MutableStateFlow<String?>(null)
    val incomingUsername: StateFlow<String?> = _incomingUsername.asStateFlow()

    /**
     * The id stays set until clear().
     */
    fun publishChatId(id: String) {
        // MutableStateFlow ignores a value equal to the one it holds, so publishing the same id
        // again emits nothing new.
        _chatId.value = id
    }

    /**
     * autoAccept defaults to false, so callers must pass true to request that the call be
     * accepted.
     */
    fun publishIncomingCall(
        callerId: Int,
        callerName: String,
        autoAccept: Boolean = false
    ) {
        _incomingCall.value = IncomingCallDeepLink(
            callerId,
            callerName,
            autoAccept
        )
    }

    fun publishSharedContent(text: String?, uris: List<String>) {
        _sharedContent.value = SharedContent(
            text,
            uris
        )
    }

    fun publishUsername(username: String) {
        _incomingUsername.value = username
    }

    /**
     * Resets all four flows together, so clearing after one kind of link also discards any other
     * pending ones.
     */
    fun clear() {
        _chatId.value = null
        _incomingCall.value = null
        _sharedContent.value = null
        _incomingUsername.value = null
    }
}

data class IncomingCallDeepLink(
    val callerId: Int,
    val callerName: String,
    val autoAccept: Boolean
)

/**
 * Text and file URIs (as strings) shared from another app.
 */
data class SharedContent(
    val text: String?,
    val uris: List<String>
)

package pw.prirovik.chat.data

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pw.prirovik.core.network.appJson
import pw.prirovik.core.network.commonConfig
import pw.prirovik.core.network.httpClient
import kotlin.time.Clock

/**
 * The one real-time connection of the app. [connectWebSocket] runs the reconnect loop; frames
 * arrive on [messages] as [WSMsg], and everything sent goes through [outboundMessages], which the
 * loop's write pump drains while a session is open.
 */
object WebSocketManager {
    internal val _connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    // Its own client: the WebSocket handshake carries the raw token, not the bearer header.
    internal val client: HttpClient by lazy { httpClient().config { commonConfig() } }

    internal val sessionMutex = Mutex()
    internal var session: DefaultClientWebSocketSession? = null
    internal val outboundMessages = Channel<String>(Channel.UNLIMITED)
    internal var reconnectJob: Job? = null

    internal val _events = MutableSharedFlow<InboundEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<InboundEvent> = _events.asSharedFlow()

    private val _messages = MutableSharedFlow<WSMsg>(extraBufferCapacity = 256)
    val messages: SharedFlow<WSMsg> = _messages.asSharedFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private const val ACTIVITY_INTERVAL_MS = 30_000L
    private var lastActivitySent = 0L

    /**
     * Starts the reconnect loop unless it is already running. The repository is created first so
     * that its frame handlers listen before the first frame arrives.
     */
    fun connect() {
        ChatRepositoryProvider.getInstance()
        if (reconnectJob?.isActive == true) return
        reconnectJob = scope.launch { connectWebSocket() }
    }

    /**
     * Stops the loop at once (the job is cancelled before this returns) and closes the session.
     */
    fun disconnect() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { pw.prirovik.chat.data.disconnect() }
    }

    internal fun enqueuePingFrame(json: String) {
        outboundMessages.trySend(json)
    }

    /**
     * Reads text frames until the session closes. Frames that are not a [WSMsg] (a pong) are
     * skipped.
     */
    internal suspend fun listenForMessages(session: DefaultClientWebSocketSession) {
        for (frame in session.incoming) {
            if (frame !is Frame.Text) continue
            val msg = try {
                appJson.decodeFromString<WSMsg>(frame.readText())
            } catch (e: Exception) {
                continue
            }
            _messages.emit(msg)
        }
    }

    /**
     * Queues one frame `{type, data}`; it goes out as soon as a session is open.
     */
    fun send(type: String, data: String) {
        outboundMessages.trySend(appJson.encodeToString(WSMsg(type, data)))
    }

    fun subscribeToChat(contactId: String) {
        send("subscribe-chat", buildJsonObject { put("contactId", contactId) }.toString())
    }

    fun syncUser(userId: Int) {
        send("sync-user", buildJsonObject { put("id", userId) }.toString())
    }

    fun syncRoom(roomId: Int) {
        send("sync-room", buildJsonObject { put("id", roomId) }.toString())
    }

    /**
     * Called on every pointer event, so it reports at most once per 30 s, and only while connected.
     */
    fun recordUserInteraction() {
        val now = Clock.System.now().toEpochMilliseconds()
        if (now - lastActivitySent < ACTIVITY_INTERVAL_MS) return
        if (_connectionState.value != ConnectionState.Connected) return
        lastActivitySent = now
        send("user-activity", "{}")
    }
}

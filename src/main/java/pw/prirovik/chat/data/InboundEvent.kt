package pw.prirovik.chat.data

/**
 * Inbound events that are not chat frames: failures of the write pump.
 */
sealed class InboundEvent {
    data class Error(val message: String) : InboundEvent()
}

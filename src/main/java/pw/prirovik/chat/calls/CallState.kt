/*
 * The stages of a call, published by CallManager.callState and read through CallViewModel.
 */
package pw.prirovik.chat.calls

enum class CallState {
    CONNECTING,
    RINGING,
    CONNECTED,
    ENDED,
    FAILED
}

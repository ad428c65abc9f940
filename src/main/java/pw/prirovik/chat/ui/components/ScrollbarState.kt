package pw.prirovik.chat.ui.components

/**
 * Represents the state of a scrollbar.
 */
sealed class ScrollbarState {
    /** Scrollbar is hidden. */
    data object Hidden : ScrollbarState()

    /** Scrollbar is visible with thumb position and size. */
    data class Visible(
        val thumbHeight: Float,
        val thumbOffset: Float,
    ) : ScrollbarState()
}

/*
 * A closed set of singleton dialog kinds, so a when over DialogType can be exhaustive without an
 * else.
 */
package pw.prirovik.chat.ui.components

sealed interface DialogType {
    data object RemoveContact : DialogType
    data object BlockUser : DialogType
    data object ClearHistory : DialogType
    data object DeleteRoom : DialogType
    data object LeaveRoom : DialogType
    data object None : DialogType
}

package pw.prirovik.core.sharedViewmodels

import kotlinx.coroutines.flow.MutableSharedFlow
import pw.prirovik.core.navigation.Screen

/**
 * Navigation asked for from outside the screens; App collects both and applies them to its stack.
 * Nothing is replayed, so a signal sent while App is not composed is dropped.
 */
val backSignalFlow = MutableSharedFlow<Unit>()

val navigateSignalFlow = MutableSharedFlow<NavInfo>()

/**
 * The screens from the first one of replaceScreen's class upwards are replaced by newScreens.
 */
data class NavInfo(val replaceScreen: Screen, val newScreens: List<Screen>)

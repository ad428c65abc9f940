package pw.prirovik.chat.ui

import androidx.compose.material3.DrawerState

/** Suspending: opens the drawer. Call from a coroutine. */
suspend fun openDrawer2(drawerState: DrawerState) = drawerState.open()

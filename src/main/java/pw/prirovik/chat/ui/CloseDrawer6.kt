package pw.prirovik.chat.ui

import androidx.compose.material3.DrawerState

/** Suspending: closes the drawer. Call from a coroutine. */
suspend fun closeDrawer6(drawerState: DrawerState) = drawerState.close()

/*
 * Navigation destination for the active call screen, with no arguments.
 */
package pw.prirovik.core.navigation

object ActiveCall : Screen

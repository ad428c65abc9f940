/*
 * Navigation destination for the chat screen, carrying no arguments at all.
 */
package pw.prirovik.core.navigation

object Chat : Screen

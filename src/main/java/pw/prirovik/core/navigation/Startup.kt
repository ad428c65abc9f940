/*
 * Navigation destination for the startup screen, with no arguments at all.
 */
package pw.prirovik.core.navigation

object Startup : Screen

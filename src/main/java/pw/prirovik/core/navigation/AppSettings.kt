/*
 * Navigation destination for the app settings screen, with no arguments.
 */
package pw.prirovik.core.navigation

object AppSettings : Screen

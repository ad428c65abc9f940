/*
 * Navigation destination for the profile settings screen, with no arguments.
 */
package pw.prirovik.core.navigation

object ProfileSettings : Screen

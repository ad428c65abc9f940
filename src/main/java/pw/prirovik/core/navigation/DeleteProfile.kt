/*
 * Navigation destination for the delete profile screen, with no arguments.
 */
package pw.prirovik.core.navigation

object DeleteProfile : Screen

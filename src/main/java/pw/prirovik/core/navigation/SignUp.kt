/*
 * Navigation destination for the sign up screen, with no arguments.
 */
package pw.prirovik.core.navigation

object SignUp : Screen

/*
 * Navigation destination for the forgot password screen, with no arguments.
 */
package pw.prirovik.core.navigation

object ForgotPassword : Screen

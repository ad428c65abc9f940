/*
 * Navigation destination for creating a report, with no arguments at all.
 */
package pw.prirovik.core.navigation

object CreateReport : Screen

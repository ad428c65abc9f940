/*
 * Navigation destination for the reports list screen, with no arguments.
 */
package pw.prirovik.core.navigation

object ReportsList : Screen

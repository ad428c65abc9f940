/*
 * Report detail destination that carries the id of one report.
 */
package pw.prirovik.core.navigation

data class ReportDetail(val reportId: String) : Screen

package pw.prirovik.reports.data

/** Statuses for reports. */
enum class ReportStatus(val code: Int) {
    /** A request has been sent, but has not been responded to yet. */
    SENDING(0),

    /** The report has been synced. */
    SYNCED(1),

    /** An error has occurred while adding a report. */
    FAILED(2),
}

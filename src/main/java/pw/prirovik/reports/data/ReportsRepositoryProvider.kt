package pw.prirovik.reports.data

object ReportsRepositoryProvider {
    /**
     * Built on first access, and default lazy locking gives every thread the same instance.
     */
    val instance: ReportsRepository by lazy { ReportsRepository() }

    // Another JVM name: the property's getter is already getInstance().
    @JvmName("obtain")
    fun getInstance(): ReportsRepository = instance
}

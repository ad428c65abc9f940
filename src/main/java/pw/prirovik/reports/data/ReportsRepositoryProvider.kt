package pw.prirovik.reports.data

object ReportsRepositoryProvider {
    /**
     * Built on first access, and default lazy locking gives every thread the same instance.
     */
    val instance: ReportsRepository by lazy { ReportsRepository() }

    @JvmName("obtain") // the property's getter holds the JVM name getInstance
    fun getInstance(): ReportsRepository = instance
}

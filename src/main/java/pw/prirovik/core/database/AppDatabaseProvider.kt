package pw.prirovik.core.database

object AppDatabaseProvider {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var instance: AppDatabase

    @JvmName("requireInstance") // the property's getter holds the JVM name getInstance
    fun getInstance(): AppDatabase = instance
}

package pw.prirovik.core.secureStorage

/**
 * Keeps the session secrets: the access token (cmpat) and its expiry (atexp), the user's DEK
 * (userdek) and the device key (devicekey).
 */
interface SecureStorage {
    suspend fun get(key: String): String?
    suspend fun set(key: String, value: String)
    suspend fun remove(key: String)
    suspend fun checkHealth(): StorageHealth
}

sealed class StorageHealth {
    object Healthy : StorageHealth()

    /** The storage works, but something stored was lost. */
    data class Warning(val message: String) : StorageHealth()

    /** The storage can't keep secrets; the app must not go on. */
    data class Critical(val message: String) : StorageHealth()
}

object SecureStorageProvider {
    /**
     * Set once by the Application before any screen reads it.
     */
    lateinit var instance: SecureStorage
}

fun getSecureStorage(): SecureStorage = SecureStorageProvider.instance

// Its own JVM name: getter and get…() would clash.
@get:JvmName("secureStorage")
val secureStorage: SecureStorage
    get() = SecureStorageProvider.instance

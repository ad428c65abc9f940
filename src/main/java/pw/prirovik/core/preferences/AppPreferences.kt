package pw.prirovik.core.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow

/**
 * The app's key-value settings (user id, language, sync marks…), read as flows.
 */
interface AppPreferences {
    fun getString(key: String): Flow<String?>
    suspend fun setString(key: String, value: String)
    fun getInt(key: String): Flow<Int?>
    suspend fun setInt(key: String, value: Int)
    fun getLong(key: String): Flow<Long?>
    suspend fun setLong(key: String, value: Long)
    suspend fun clearAll()
    suspend fun remove(key: String)
}

object AppPreferencesProvider {
    /**
     * Set once by the Application before any screen reads it.
     */
    lateinit var instance: AppPreferences
}

fun getAppPreferences(): AppPreferences = AppPreferencesProvider.instance

// Its own JVM name: getter and get…() would clash.
@get:JvmName("appPreferences")
val appPreferences: AppPreferences
    get() = AppPreferencesProvider.instance

/**
 * One store per process: DataStore allows only one active instance per file.
 */
fun createDataStore(context: Context): DataStore<Preferences> =
    PreferenceDataStoreFactory.create { context.applicationContext.preferencesDataStoreFile("app_preferences") }

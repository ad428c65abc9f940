/*
 * Adapts a Preferences DataStore to AppPreferences by building a typed key from each name. Getters
 * map the store's data flow to the stored value, or null when the key is absent. Setters, clearAll
 * and remove each run one edit transaction on the same injected store, so getter flows pick up the
 * change on their next emission.
 */
package pw.prirovik.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Wraps an [androidx.datastore.core.DataStore] of [androidx.datastore.preferences.core.Preferences] as
 * an [AppPreferences].
 */
internal class AndroidAppPreferences(
    private val dataStore: DataStore<Preferences>,
) : AppPreferences {
    /**
     * The flow emits again after a write to any key, so collectors may receive the same value
     * repeatedly.
     */
    override fun getString(key: String): Flow<String?> =
        dataStore.data.map { it[stringPreferencesKey(key)] }

    override suspend fun setString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    override fun getInt(key: String): Flow<Int?> =
        dataStore.data.map { it[intPreferencesKey(key)] }

    override suspend fun setInt(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    override fun getLong(key: String): Flow<Long?> =
        dataStore.data.map { it[longPreferencesKey(key)] }

    override suspend fun setLong(key: String, value: Long) {
        dataStore.edit { it[longPreferencesKey(key)] = value }
    }

    /**
     * Empties every key in a single transaction rather than removing them one by one.
     */
    override suspend fun clearAll() {
        dataStore.edit { it.clear() }
    }

    // Preferences keys compare by name only, so a string key removes the entry whatever its type.
    override suspend fun remove(key: String) {
        dataStore.edit { it.remove(stringPreferencesKey(key)) }
    }
}

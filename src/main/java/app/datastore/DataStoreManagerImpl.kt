package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * [PreferenceStore] over a Preferences DataStore kept in the file named [name]. DataStore allows
 * only one active instance per file in a process, so every manager for the same file shares one.
 */
class DataStoreManagerImpl(context: Context, name: String) : PreferenceStore {

    private val store: DataStore<Preferences> =
        context.applicationContext.preferencesDataStoreFile(name).let { file ->
            synchronized(stores) {
                stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create(produceFile = { file }) }
            }
        }

    override suspend fun saveString(key: String, value: String) {
        store.edit { it[stringPreferencesKey(key)] = value }
    }

    /** A missing key reads as "NO_VALUE", the marker the stores test for. */
    override fun getString(key: String): Flow<String?> = store.data.map { it[stringPreferencesKey(key)] ?: "NO_VALUE" }

    override suspend fun saveInt(key: String, value: Int) {
        store.edit { it[intPreferencesKey(key)] = value }
    }

    override fun getInt(key: String): Flow<Int?> = store.data.map { it[intPreferencesKey(key)] }

    override suspend fun saveBoolean(key: String, value: Boolean) {
        store.edit { it[booleanPreferencesKey(key)] = value }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Flow<Boolean> =
        store.data.map { it[booleanPreferencesKey(key)] ?: defaultValue }

    override suspend fun clearAll() {
        store.edit { it.clear() }
    }

    private companion object {
        val stores = HashMap<String, DataStore<Preferences>>()
    }
}

/*
 * A key-value store for the KYC feature, backed by one Preferences DataStore file. The save and
 * remove calls suspend on edit. The get calls return Flows that emit again whenever the stored
 * preferences change.
 */
package com.gartara.kyc.core.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// One store per process for the file "kyc_datastore", however many managers are built.
private val Context.kycDataStore by preferencesDataStore(name = "kyc_datastore")

/**
 * DataStoreManager over a Preferences DataStore. A string never stored reads as
 * STRING_DEFAULT_VALUE, an int never stored as null.
 */
class DataStoreManagerImpl(context: Context) : DataStoreManager {

    // Using the application context keeps the store from holding on to an activity or a service.
    private val dataStore = context.applicationContext.kycDataStore

    override suspend fun saveString(key: String, value: String) {
        // edit applies the change atomically and returns only after it is written.
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    // For example, getString("k") before any saveString emits STRING_DEFAULT_VALUE, and it emits
    // again after a save.
    override fun getString(key: String): Flow<String?> =
        dataStore.data.map { it[stringPreferencesKey(key)] ?: DataStoreManager.STRING_DEFAULT_VALUE }

    override suspend fun removeStringKey(key: String) {
        dataStore.edit { it.remove(stringPreferencesKey(key)) }
    }

    override suspend fun saveBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    override fun getBoolean(key: String, default: Boolean): Flow<Boolean> =
        dataStore.data.map { it[booleanPreferencesKey(key)] ?: default }

    override suspend fun removeBooleanKey(key: String) {
        dataStore.edit { it.remove(booleanPreferencesKey(key)) }
    }

    override suspend fun saveInt(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    // There is no default here, so a missing key emits null.
    override fun getInt(key: String): Flow<Int?> = dataStore.data.map { it[intPreferencesKey(key)] }

    override suspend fun removeIntKey(key: String) {
        dataStore.edit { it.remove(intPreferencesKey(key)) }
    }

    override suspend fun clearAll() {
        // Removes every key in the file, including keys saved through other instances, because all
        // of them share one store.
        dataStore.edit { it.clear() }
    }
}

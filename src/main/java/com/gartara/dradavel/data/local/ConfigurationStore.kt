/*
 * Stores one Configuration as a JSON string under a single preference key, with Gson writing it on
 * update and reading it back on get, which takes only the first emitted value.
 */
package com.gartara.dradavel.data.local

import app.datastore.PreferenceStore
import com.google.gson.Gson
import com.gartara.dradavel_api.domain.Configuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ConfigurationStore(private val dataStoreManager: PreferenceStore) {

    suspend fun getConfiguration(): Configuration {
        return dataStoreManager.getString(CONFIGURATION_KEY).map { json ->
            if (json == "NO_VALUE") error("Not in database")
            Gson().fromJson(json, Configuration::class.java)
        }.first()
    }

    suspend fun updateConfiguration(configuration: Configuration?) {
        // Each call overwrites the previous JSON under the same key.
        dataStoreManager.saveString(CONFIGURATION_KEY, Gson().toJson(configuration))
    }

    companion object {
        private const val CONFIGURATION_KEY = "configuration"
    }
}

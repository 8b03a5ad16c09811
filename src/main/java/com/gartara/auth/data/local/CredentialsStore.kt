/*
 * Stores the access and refresh tokens as strings in a PreferenceStore under two fixed keys. Each
 * token is exposed as a Flow that maps the store's "NO_VALUE" marker to null. The one-shot getters
 * take the first value of those flows, so they use the same null mapping.
 */
package com.gartara.auth.data.local

import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class CredentialsStore(
    private val dataStoreManager: PreferenceStore,
) {
    /**
     * Suspends until the store emits once, then returns that token or null.
     */
    suspend fun getAccessToken(): String? = observeAccessToken().first()

    suspend fun getRefreshToken(): String? = observeRefreshToken().first()

    // A missing entry is reported as "NO_VALUE" and mapped to null
    fun observeAccessToken(): Flow<String?> {
        return dataStoreManager.getString(KEY_ACCESS_TOKEN).map {
            if (it == "NO_VALUE") null else it
        }
    }

    fun observeRefreshToken(): Flow<String?> {
        return dataStoreManager.getString(KEY_REFRESH_TOKEN).map {
            if (it == "NO_VALUE") null else it
        }
    }

    suspend fun saveAccessToken(accessToken: String) {
        dataStoreManager.saveString(KEY_ACCESS_TOKEN, accessToken)
    }

    suspend fun saveRefreshToken(refreshToken: String) {
        dataStoreManager.saveString(KEY_REFRESH_TOKEN, refreshToken)
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
    }
}

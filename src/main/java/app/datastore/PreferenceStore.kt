/*
 * Declares an asynchronous key-value store whose writes are suspend functions and whose reads
 * return Flows, with boolean reads falling back to false unless given a default.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

interface PreferenceStore {
    suspend fun saveString(key: String, value: String)
    fun getString(key: String): Flow<String?>

    suspend fun saveInt(key: String, value: Int)
    fun getInt(key: String): Flow<Int?>

    suspend fun saveBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean = false): Flow<Boolean>

    suspend fun clearAll()
}

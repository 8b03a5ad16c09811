/*
 * Declares a key-value store contract for strings, booleans and ints, in which suspend functions
 * write or remove one key, getters return a Flow of the stored value, and clearAll wipes every
 * entry.
 */
package com.gartara.kyc.core.data.local

import kotlinx.coroutines.flow.Flow

interface DataStoreManager {

    suspend fun saveString(
        key: String,
        value: String,
    )

    fun getString(
        key: String,
    ): Flow<String?>


    suspend fun removeStringKey(
        key: String,
    )

    suspend fun saveBoolean(
        key: String,
        value: Boolean
    )

    fun getBoolean(
        key: String,
        default: Boolean = false
    ): Flow<Boolean>

    suspend fun removeBooleanKey(
        key: String,
    )

    suspend fun saveInt(
        key: String,
        value: Int
    )

    fun getInt(
        key: String
    ): Flow<Int?>

    suspend fun removeIntKey(
        key: String,
    )

    suspend fun clearAll()

    companion object {
        // Named fallback constants, while getInt and getString themselves declare nullable flows
        // instead of these values.
        const val INT_DEFAULT_VALUE = -1
        const val STRING_DEFAULT_VALUE = "NO_VALUE"
    }
}

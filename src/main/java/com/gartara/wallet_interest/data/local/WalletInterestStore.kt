/*
 * Caches a WalletInterest in the preference store as a Gson JSON string under one key. It reads
 * the value back either as a Flow or as a single current value.
 */
package com.gartara.wallet_interest.data.local

import app.datastore.PreferenceStore
import com.google.gson.Gson
import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Helper class that handles the read/write of WalletInterest to the data store.
 */
class WalletInterestStore(private val dataStoreManager: PreferenceStore) {

    /**
     * Takes only the first value the Flow emits, which is the cached value at call time, or null
     * when none is stored.
     */
    suspend fun getWalletInterest(): WalletInterest? =
        observeWalletInterest().first()

    /**
     * Returns a [Flow] of the cached [WalletInterest].
     */
    fun observeWalletInterest(): Flow<WalletInterest?> =
        dataStoreManager.getString(WALLET_INTEREST_KEY)
            .map { value ->
                if (value != "NO_VALUE")
                    // Only the literal "NO_VALUE" maps to null; any other string is parsed as
                    // JSON, so malformed text makes Gson throw inside the flow.
                    Gson().fromJson(value, WalletInterest::class.java)
                else null
            }

    /**
     * Serializes the whole object with Gson so observeWalletInterest can parse it back into the
     * same class.
     */
    suspend fun saveWalletInterest(walletInterest: WalletInterest) {
        dataStoreManager.saveString(
            WALLET_INTEREST_KEY,
            Gson().toJson(walletInterest)
        )
    }

    companion object {
        private const val WALLET_INTEREST_KEY = "wallet_interest"
    }
}

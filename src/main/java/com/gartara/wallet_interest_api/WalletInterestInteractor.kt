/*
 * Contract for observing, refreshing and clearing wallet interest data, and for checking whether
 * the feature is enabled.
 */
package com.gartara.wallet_interest_api

import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.Flow

interface WalletInterestInteractor {

    fun observeWalletInterest(): Flow<WalletInterest>

    suspend fun isEnabled(forceRefresh: Boolean = false): Boolean

    suspend fun refreshWalletInterest(): WalletInterest

    suspend fun nuke()
}

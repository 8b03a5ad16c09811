/*
 * Domain contract for wallet interest: a nullable one-off read, a nullable stream, and a refresh
 * that returns a non-null value.
 */
package com.gartara.wallet_interest.domain.repository

import com.gartara.wallet_interest_api.domain.WalletInterest

import kotlinx.coroutines.flow.Flow

interface WalletInterestRepository {

    suspend fun getWalletInterest(): WalletInterest?

    fun observeWalletInterest(): Flow<WalletInterest?>

    suspend fun refreshWalletInterest(): WalletInterest
}

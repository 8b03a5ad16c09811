/*
 * Serves wallet interest reads from the local store and refreshes it from the remote service.
 * Reads and observation go straight to the store, while a refresh fetches both remote parts, maps
 * them to the domain model, saves it and returns it.
 */
package com.gartara.wallet_interest.data.repository

import com.gartara.wallet_interest.data.entity.WalletInterestResponse
import com.gartara.wallet_interest.data.local.WalletInterestStore
import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService
import com.gartara.wallet_interest.domain.repository.WalletInterestRepository
import com.gartara.wallet_interest_api.domain.WalletInterest

import kotlinx.coroutines.flow.Flow

class WalletInterestRepositoryImpl(
    private val remoteSource: WalletInterestRemoteService,
    private val localSource: WalletInterestStore
) : WalletInterestRepository {

    override suspend fun getWalletInterest(): WalletInterest? {
        return localSource.getWalletInterest()
    }

    override fun observeWalletInterest(): Flow<WalletInterest?> {
        return localSource.observeWalletInterest()
    }

    override suspend fun refreshWalletInterest(): WalletInterest {
        val interest = WalletInterestResponse(
            earnings = remoteSource.getWalletInterestEarnings(),
            structure = remoteSource.getWalletInterestStructure()
        ).toDomain()

        // Reached only when both fetches and the mapping succeed, so a failed refresh leaves the
        // stored value untouched.
        localSource.saveWalletInterest(interest)

        return interest
    }
}

/*
 * Use case that reads wallet interest through the repository's get call, takes no parameters, and
 * returns its nullable result unchanged; it starts no refresh.
 */
package com.gartara.wallet_interest.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.wallet_interest.domain.repository.WalletInterestRepository
import com.gartara.wallet_interest_api.domain.WalletInterest

class GetWalletInterestUseCase(
    private val repository: WalletInterestRepository
) : UseCase<Unit, WalletInterest?>() {

    override suspend fun doWork(parameters: Unit): WalletInterest? {
        return repository.getWalletInterest()
    }
}

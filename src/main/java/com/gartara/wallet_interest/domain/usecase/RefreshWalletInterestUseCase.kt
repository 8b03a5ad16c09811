/*
 * Use case that asks the repository to refresh and returns its non-null wallet interest; doWork
 * catches nothing, so a failed refresh throws out of it.
 */
package com.gartara.wallet_interest.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.wallet_interest.domain.repository.WalletInterestRepository
import com.gartara.wallet_interest_api.domain.WalletInterest

class RefreshWalletInterestUseCase(
    private val repository: WalletInterestRepository
) : UseCase<Unit, WalletInterest>() {

    override suspend fun doWork(parameters: Unit): WalletInterest {
        return repository.refreshWalletInterest()
    }
}

/*
 * Refreshes consent status for the stored account by reading the account from the repository and
 * passing its id on.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.AccountRepository
import com.gartara.kyc_api.domain.ConsentStatus

class RefreshConsentStatusUseCase(
    private val accountRepository: AccountRepository
) : UseCase<Unit, ConsentStatus> () {
    override suspend fun doWork(parameters: Unit): ConsentStatus {
        // If the account id is null, !! throws NullPointerException and refreshConsentStatus is
        // never called.
        return accountRepository.refreshConsentStatus(accountRepository.getAccount().id!!)
    }
}

/*
 * Exposes the repository's account Flow through SubjectUseCase, whose observe and invoke methods
 * ObserveKYCStatusUseCase uses; emissions may be null, and this class is a public data class.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.kyc.domain.repository.AccountRepository
import com.gartara.kyc_api.domain.Account
import kotlinx.coroutines.flow.Flow

/**
 * Observe account creation and mutations to it.
 */
data class ObserveAccountUseCase(
    private val accountRepository: AccountRepository
) : SubjectUseCase<Unit, Account?>() {

    override fun createObservable(parameters: Unit): Flow<Account?> {
        return accountRepository.observeAccount()
    }
}

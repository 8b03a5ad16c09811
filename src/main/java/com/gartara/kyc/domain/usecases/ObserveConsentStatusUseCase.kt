/*
 * Supplies the repository's consent-status Flow to SubjectUseCase; ObserveKYCStatusUseCase
 * combines it, and a null emission there makes the combined KYC status null.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.kyc.domain.repository.AccountRepository
import com.gartara.kyc_api.domain.ConsentStatus
import kotlinx.coroutines.flow.Flow

internal class ObserveConsentStatusUseCase(
    private val accountRepository: AccountRepository
) : SubjectUseCase<Unit, ConsentStatus?>() {

    override fun createObservable(parameters: Unit): Flow<ConsentStatus?> {
        return accountRepository.observeConsentStatus()
    }
}

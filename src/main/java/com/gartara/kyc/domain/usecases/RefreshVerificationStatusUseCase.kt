/*
 * Asks the document repository to refresh verification status and returns the resulting
 * VerificationCheck; RefreshKYCStatusUseCase runs it alongside the account and consent refresh.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.DocumentRepository
import com.gartara.kyc_api.domain.VerificationCheck

class RefreshVerificationStatusUseCase (
    private val repository: DocumentRepository
) : UseCase<Unit, VerificationCheck> () {

    override suspend fun doWork(parameters: Unit): VerificationCheck {
        return repository.refreshVerificationStatus()
    }
}

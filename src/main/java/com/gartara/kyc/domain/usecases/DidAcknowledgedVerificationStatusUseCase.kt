/*
 * Returns the stored flag saying whether the verification status was already acknowledged;
 * ObserveKYCStatusUseCase reads it on each combined update.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.AccountRepository

internal class DidAcknowledgedVerificationStatusUseCase(
    private val repository: AccountRepository
) : UseCase<Unit, Boolean>() {

    override suspend fun doWork(parameters: Unit): Boolean {
        return repository.didAcknowledgedStatus()
    }
}

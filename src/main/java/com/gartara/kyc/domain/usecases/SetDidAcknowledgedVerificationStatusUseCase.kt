/*
 * Passes the caller's acknowledged-verification flag to the account repository as a UseCase that
 * returns nothing.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.AccountRepository

internal class SetDidAcknowledgedVerificationStatusUseCase(private val repository: AccountRepository) :
    UseCase<SetDidAcknowledgedVerificationStatusUseCase.Parameters, Unit>() {

    override suspend fun doWork(parameters: Parameters) {
        repository.setDidAcknowledgedStatus(parameters.didAcknowledged)
    }

    /**
     * Wraps the single flag so it fits the UseCase parameter type.
     */
    internal data class Parameters(
        val didAcknowledged: Boolean
    )
}

package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.ResultUseCase
import com.gartara.kyc.domain.repository.ConfigurationRepository

/**
 * Determines if this the first time the KYC is attempted or not
 */
internal class IsKYCFirstTimerUseCase(
    private val repository: ConfigurationRepository
): ResultUseCase<Unit, Boolean>() {

    /**
     * Runs as a ResultUseCase, so repository failures surface as a result rather than a thrown
     * exception.
     */
    override suspend fun doWork(parameters: Unit): Boolean {
        return repository.isKYCFirstTimer()
    }
}

/*
 * Saves whether the user is a KYC first timer in the configuration repository, and is run as a
 * ResultUseCase rather than a plain UseCase.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.ResultUseCase
import com.gartara.kyc.domain.repository.ConfigurationRepository

class SetKYCFirstTimerUseCase(private val repository: ConfigurationRepository) : ResultUseCase<SetKYCFirstTimerUseCase.Parameters, Unit>() {

    override suspend fun doWork(parameters: Parameters) = repository.setKYCFirstTimer(parameters.isFirstTimer)

    data class Parameters(
        val isFirstTimer: Boolean
    )
}

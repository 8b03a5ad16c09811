/*
 * Stores a Configuration through the configuration repository as a blocking use case; doWork is a
 * plain, non-suspending function that returns nothing once setConfiguration returns.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.BlockingUseCase
import com.gartara.kyc.domain.repository.ConfigurationRepository
import com.gartara.kyc_api.domain.Configuration

class SetConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository
) : BlockingUseCase<SetConfigurationUseCase.Parameters, Unit>() {

    data class Parameters(val configuration: Configuration)

    override fun doWork(parameters: Parameters) {
        configurationRepository.setConfiguration(parameters.configuration)
    }
}

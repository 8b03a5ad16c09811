/*
 * Returns the Configuration held by the configuration repository; doWork is not a suspend function
 * here because this use case extends BlockingUseCase.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.BlockingUseCase
import com.gartara.kyc.domain.repository.ConfigurationRepository
import com.gartara.kyc_api.domain.Configuration

internal class GetConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository,
) : BlockingUseCase<Unit, Configuration>() {

    override fun doWork(params: Unit): Configuration {
        return configurationRepository.getConfiguration()
    }

}

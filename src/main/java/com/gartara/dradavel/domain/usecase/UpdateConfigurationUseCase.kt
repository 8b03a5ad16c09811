/*
 * Stores the given configuration through its repository, then clears the review repository's last
 * round date, so a single call changes both stores.
 */
package com.gartara.dradavel.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.dradavel.domain.repository.ConfigurationRepository
import com.gartara.dradavel.domain.repository.InAppReviewRepository
import com.gartara.dradavel_api.domain.Configuration

/**
 * Updates [Configuration] and resets the last round date
 */
class UpdateConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val reviewRepository: InAppReviewRepository
) : UseCase<UpdateConfigurationUseCase.Parameters, Unit>() {

    override suspend fun doWork(parameters: Parameters) {
        configurationRepository.updateConfiguration(parameters.configuration)
        // Runs only after updateConfiguration returns, so if storing the configuration throws, the
        // last round date is left as it was.
        reviewRepository.resetLastRoundDate()
    }

    data class Parameters(
        val configuration: Configuration?
    )
}

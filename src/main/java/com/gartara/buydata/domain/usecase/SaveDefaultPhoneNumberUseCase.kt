/*
 * Wraps the raw string in a PhoneNumber with no format check here and stores it.
 * GetDefaultPhoneNumberUseCase checks this stored number first and falls back to the user details.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.domain.model.PhoneNumber
import com.gartara.buydata.domain.repository.ConfigurationRepository

/**
 * Domain use case for saving the user's default phone number.
 */
class SaveDefaultPhoneNumberUseCase(
    private val configurationRepository: ConfigurationRepository
) : UseCase<SaveDefaultPhoneNumberUseCase.Parameters, Unit>() {
    override suspend fun doWork(parameters: Parameters) =
        configurationRepository
            .saveDefaultPhoneNumber(PhoneNumber(parameters.phoneNumber))

    data class Parameters(val phoneNumber: String)
}

package com.gartara.buydata.domain.usecase

import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.ResultUseCase
import com.gartara.buydata.domain.model.PhoneNumber
import com.gartara.buydata.domain.repository.ConfigurationRepository

/**
 * Domain use case for fetching the user's default phone number,
 * falling back to the phone number from their user details.
 */
class GetDefaultPhoneNumberUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val legacyBridgeManager: WalletDependencies,
) : ResultUseCase<Unit, PhoneNumber>() {
    override suspend fun doWork(parameters: Unit): PhoneNumber =
        when (val configuredNumber = configurationRepository.getDefaultPhoneNumber()) {
            null ->
                legacyBridgeManager
                    .interactor
                    .getUserDetails(false)
                    ?.phoneNumber
                    .let { PhoneNumber(it) }
            else -> configuredNumber
        }
}

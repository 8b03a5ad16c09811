/*
 * Sends a phone-number login through AuthRepository and records the outcome as an analytics user
 * property. The repository call runs first and the success property after it; any throwable from
 * either step is reported as an error property and then rethrown to the caller.
 */
package com.gartara.auth.domain.usecase

import analytics.CompositeAnalyticsProvider
import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.analytics.AnalyticsLogin
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.domain.repository.AuthRepository

class LoginUseCase(
    private val authRepository: AuthRepository,
    private val analyticsService: CompositeAnalyticsProvider
) : UseCase<LoginUseCase.Parameters, Unit>() {

    override suspend fun doWork(parameters: Parameters) {
        try {
            authRepository.login(
                parameters.countryCode,
                parameters.phoneNumber,
                parameters.otpProvider!!.key
            )
            analyticsService.setUserProperty(
                AuthAnalyticsEventManager.loginSendPhoneNumber(AnalyticsLogin(parameters))
            )
        } catch (e: Throwable) {
            // Report the failed login attempt before passing the error on
            analyticsService.setUserProperty(
                AuthAnalyticsEventManager.loginSendPhoneNumberError(AnalyticsLogin(parameters), e)
            )
            throw e
        }
    }

    data class Parameters(
        val countryIsoCode: String,
        val countryCode: String,
        val phoneNumber: String,
        val otpProvider: OtpProvider?,
    )
}

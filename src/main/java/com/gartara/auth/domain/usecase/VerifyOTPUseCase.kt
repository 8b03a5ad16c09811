/*
 * Verifies a one-time code for a phone number, completes sign-in side effects and reports the
 * result to analytics. doWork calls verify, accepts both agreements when consent needs attention,
 * and marks only returning accounts whose user passes validateLogin as logged in. Any throwable is
 * logged as an error event and rethrown, so callers still receive the failure.
 */
package com.gartara.auth.domain.usecase

import analytics.CompositeAnalyticsProvider
import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.analytics.AnalyticsLogin
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.domain.repository.AuthRepository
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth.domain.repository.UserTypeRepository
import com.gartara.auth_api.domain.Account

class VerifyOTPUseCase(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val userTypeRepository: UserTypeRepository,
    private val analyticsService: CompositeAnalyticsProvider
) : UseCase<VerifyOTPUseCase.Parameters, Account>() {

    data class Parameters(
        val otp: String,
        val countryIsoCode: String,
        val countryCode: String,
        val phoneNumber: String
    )

    /**
     * Builds the error event from the parameters, the entered code and the exception, and stores
     * it as a user property.
     */
    private fun sendErrorEvent(parameters: Parameters, e: Throwable) {
        val analyticEvent = AuthAnalyticsEventManager.loginSendPhoneNumberVerificationError(
            AnalyticsLogin(parameters),
            parameters.otp,
            e
        )
        analyticsService.setUserProperty(analyticEvent)
    }

    private fun sendSuccessEvent(parameters: Parameters, account: Account) {
        // New and returning accounts use different event builders; logLogin runs in both cases
        // before the property is set.
        val analyticEvent = if (account.isNewAccount) {
            AuthAnalyticsEventManager.newAccountSendPhoneNumberVerification(
                AnalyticsLogin(parameters),
                parameters.otp
            )
        } else {
            AuthAnalyticsEventManager.loginSendPhoneNumberVerification(
                AnalyticsLogin(parameters),
                parameters.otp
            )
        }

        analyticsService.logLogin()
        analyticsService.setUserProperty(analyticEvent)
    }

    override suspend fun doWork(parameters: Parameters): Account {
        return try {
            val signInAccount = authRepository
                .verify(parameters.otp, parameters.countryCode, parameters.phoneNumber)

            // The !! throws if verify returns no user; the catch below reports and rethrows that
            // too.
            if (signInAccount.user!!.consentState.requiresAttention) {
                userRepository.acceptSBAgreements(acceptPP = true, acceptTOS = true)
            }

            if (!signInAccount.isNewAccount) {
                if (userTypeRepository.validateLogin(signInAccount.user)) {
                    userRepository.setLoggedIn()
                }
            }

            sendSuccessEvent(parameters, signInAccount)
            signInAccount
        } catch (e: Throwable) {
            sendErrorEvent(parameters, e)
            throw e
        }
    }
}

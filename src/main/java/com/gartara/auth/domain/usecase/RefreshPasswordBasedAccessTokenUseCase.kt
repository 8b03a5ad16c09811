/*
 * Exchanges a password for a fresh access token, reports the outcome to analytics and returns the
 * token. Errors from the repository call, from sending the success event or from a null token each
 * send an error event, and the same exception is then rethrown.
 */
package com.gartara.auth.domain.usecase

import analytics.CompositeAnalyticsProvider
import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.domain.model.TokenSpecs
import com.gartara.auth.domain.repository.AuthRepository

class RefreshPasswordBasedAccessTokenUseCase(
    private val authRepository: AuthRepository,
    private val analyticsService: CompositeAnalyticsProvider,
) : UseCase<RefreshPasswordBasedAccessTokenUseCase.Parameters, String>() {

    override suspend fun doWork(parameters: Parameters): String {
        val response = try {
            authRepository.refreshPasswordBasedToken(parameters.password)
        } catch (t: Throwable) {
            sendErrorEvent(t)
            throw t
        }
        try {
            sendSuccessEvent(parameters, response)
            // The PIN success event goes out first. A response without a token therefore logs a
            // success, then an error, then throws NullPointerException.
            return response.accessToken!!
        } catch (t: Throwable) {
            sendErrorEvent(t)
            throw t
        }
    }

    private fun sendSuccessEvent(
        parameters: Parameters,
        response: TokenSpecs,
    ) {
        val event = AuthAnalyticsEventManager.loginSendPinAuth("")
        analyticsService.setUserProperty(event)
    }

    private fun sendErrorEvent(
        t: Throwable,
    ) {
        val event = AuthAnalyticsEventManager.loginSendAuthError("", t)
        analyticsService.setUserProperty(event)
    }

    /**
     * The password goes to the repository as given, with no checks here.
     */
    data class Parameters(val password: String)

}

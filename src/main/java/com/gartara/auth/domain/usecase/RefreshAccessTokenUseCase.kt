/*
 * Refreshes the access token through the repository, reports the outcome to analytics and returns
 * the new token string. A failed refresh, a failed success event or a missing token each send an
 * error event, and the same exception is then rethrown.
 */
package com.gartara.auth.domain.usecase

import analytics.CompositeAnalyticsProvider
import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.domain.model.TokenSpecs
import com.gartara.auth.domain.repository.AuthRepository

class RefreshAccessTokenUseCase(
    private val authRepository: AuthRepository,
    private val analyticsService: CompositeAnalyticsProvider,
) : UseCase<Unit, String>() {

    override suspend fun doWork(parameters: Unit): String {
        val response = try {
            authRepository.refreshAccessToken()
        } catch (t: Throwable) {
            sendErrorEvent(t)
            throw t
        }
        try {
            sendSuccessEvent(response)
            // The success event is sent before the token is checked. A response with a null token
            // therefore records a success and then an error before throwing NullPointerException.
            return response.accessToken!!
        } catch (t: Throwable) {
            sendErrorEvent(t)
            throw t
        }
    }

    private fun sendSuccessEvent(
        response: TokenSpecs,
    ) {
        val event = AuthAnalyticsEventManager.loginSendAuth("")
        analyticsService.setUserProperty(event)
    }

    private fun sendErrorEvent(
        t: Throwable,
    ) {
        val event = AuthAnalyticsEventManager.loginSendAuthError("", t)
        analyticsService.setUserProperty(event)
    }

}

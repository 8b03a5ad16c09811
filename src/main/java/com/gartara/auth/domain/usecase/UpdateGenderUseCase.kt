/*
 * Changes the user's gender in the repository, reports success or failure to the analytics
 * provider, and sets the logged-in flag when the type repository accepts the returned user. The
 * update, the success event and the login check run in that order inside one try block. Any
 * throwable from them sends the error event and is rethrown, so callers still see the failure.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.analytics.AnalyticsLogin
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth.domain.repository.UserTypeRepository
import com.gartara.auth_api.domain.Gender
import com.gartara.auth_api.domain.User

import analytics.CompositeAnalyticsProvider

class UpdateGenderUseCase(
    private val repository: UserRepository,
    private val userTypeRepository: UserTypeRepository,
    private val analyticsService: CompositeAnalyticsProvider
) : UseCase<UpdateGenderUseCase.Parameters, User>() {

    private fun sendErrorEvent(parameters: Parameters, error: Throwable) {
        val message = AuthAnalyticsEventManager.pickGenderError(
            AnalyticsLogin(parameters),
            parameters.gender.name,
            error
        )
        analyticsService.setUserProperty(message)
    }

    private fun sendSuccessEvent(parameters: Parameters) {
        val message =
            AuthAnalyticsEventManager.pickGender(
                AnalyticsLogin(parameters),
                parameters.gender.name
            )
        analyticsService.setUserProperty(message)
    }

    override suspend fun doWork(parameters: Parameters): User {
        try {
            val user = repository.updateGender(parameters.gender)
            // Sent before the login check, so if validateLogin or setLoggedIn throws, both the
            // success event and the error event are sent.
            sendSuccessEvent(parameters)
            if (userTypeRepository.validateLogin(user)) {
                repository.setLoggedIn()
            }
            return user
        } catch (error: Throwable) {
            sendErrorEvent(parameters, error)
            throw error
        }

    }

    /**
     * Only gender reaches the repository; the other fields are read only through AnalyticsLogin.
     */
    data class Parameters(
        val gender: Gender,
        val countryIsoCode: String,
        val countryCode: String,
        val phoneNumber: String
    )
}

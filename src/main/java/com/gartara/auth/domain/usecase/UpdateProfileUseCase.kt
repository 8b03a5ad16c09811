/*
 * Saves the user's first and last name through the repository and reports the outcome to the
 * analytics provider as an account-creation event. When the type repository accepts the returned
 * user, it also sets the logged-in flag. The update, the success event and the login check run in
 * that order inside one try block. Any throwable from them sends the error event with both names
 * and is rethrown.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.analytics.AnalyticsLogin
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth.domain.repository.UserTypeRepository
import com.gartara.auth_api.domain.User

import analytics.CompositeAnalyticsProvider

class UpdateProfileUseCase(
    private val repository: UserRepository,
    private val userTypeRepository: UserTypeRepository,
    private val analyticsService: CompositeAnalyticsProvider
) : UseCase<UpdateProfileUseCase.Parameters, User>() {

    private fun sendErrorEvent(parameters: Parameters, error: Throwable) {
        val message = AuthAnalyticsEventManager.createNewAccountError(
            AnalyticsLogin(parameters),
            parameters.firstName,
            parameters.lastName,
            error
        )
        analyticsService.setUserProperty(message)
    }

    private fun sendSuccessEvent(parameters: Parameters) {
        val message =
            AuthAnalyticsEventManager.createNewAccount(
                AnalyticsLogin(parameters),
                parameters.firstName,
                parameters.lastName
            )
        analyticsService.setUserProperty(message)
    }

    override suspend fun doWork(parameters: Parameters): User {
        try {
            val user = repository.updateProfile(parameters.firstName, parameters.lastName)
            // Fires before the login check, so a failure in validateLogin or setLoggedIn produces
            // both a success event and an error event.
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
     * Only the two names reach the repository; the country and phone fields are read only through
     * AnalyticsLogin.
     */
    data class Parameters(
        val countryIsoCode: String,
        val countryCode: String,
        val phoneNumber: String,
        val firstName: String,
        val lastName: String
    )
}

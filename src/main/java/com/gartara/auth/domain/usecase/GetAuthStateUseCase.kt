/*
 * Works out the app's auth state by running the refresh-token, user and gender checks in order.
 * Any failure yields NotAuthorized. Otherwise an Authorized state combines the user's profile and
 * gender flags with the new-account flag.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.AuthRepository
import com.gartara.auth_api.domain.AuthState
import kotlin.coroutines.cancellation.CancellationException

class GetAuthStateUseCase(
    private val authRepository: AuthRepository,
    private val getUserUseCase: GetUserUseCase,
    private val getRefreshTokenUseCase: GetRefreshTokenUseCase,
    private val shouldAskExistingUsersForGenderUseCase: ShouldAskExistingUsersForGenderUseCase
) : UseCase<Unit, AuthState>() {

    override suspend fun doWork(parameters: Unit): AuthState = try {
        // The token value is discarded; the call matters only because a throw here skips the rest
        // and yields NotAuthorized.
        getRefreshTokenUseCase.invokeStateless(Unit)
        val user = getUserUseCase.invokeStateless(Unit)
        val shouldAskExistingUsersForGender = shouldAskExistingUsersForGenderUseCase.invokeStateless(Unit)
        val isNewAccount = authRepository.isNewAccount()
        AuthState.Authorized(
            needsProfileAttention = user.requireProfileUpdate,
            // gender is asked only when the user needs it and existing users should be asked
            needsGenderAttention = user.needsGender && shouldAskExistingUsersForGender,
            isNewAccount = isNewAccount
        )
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still stops the coroutine, instead of being turned into
        // NotAuthorized by the catch below.
        throw e
    } catch (e: Throwable) {
        AuthState.NotAuthorized
    }
}

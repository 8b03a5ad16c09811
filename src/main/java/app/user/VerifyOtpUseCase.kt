/*
 * Verifies an email with its one-time code, then refreshes the auth token.
 */
package app.user

import app.auth2.AuthUseCase
import app.repository.UserRepository2
import io.reactivex.Completable

class VerifyOtpUseCase(
    private val userRepository: UserRepository2,
    private val refreshTokenUseCase: AuthUseCase
) {

    data class Params(
        val email: String,
        val otp: String
    )

    fun verifyOtpAndRefresh(params: Params): Completable {
        /**
         * andThen subscribes to the refresh only after verification completes, so a rejected code
         * never leads to a refresh.
         */
        return userRepository.verifyEmail(params.email, params.otp).andThen(refreshTokenUseCase.refreshToken(Unit))
    }
}

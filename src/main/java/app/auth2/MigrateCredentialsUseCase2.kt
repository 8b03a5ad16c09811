/*
 * Moves stored credentials into the auth library. It reads the access token, refresh token and
 * user together, passes them to the auth interactor's migrateCredentials, and clears the
 * repository's tokens only after that succeeds. Any failure in reading, migrating or clearing is
 * logged and turned into a normal completion, so callers never see an error.
 */
package app.auth2

import app.repository.TokenRepository
import app.repository.UserRepository2
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.UserType
import com.gartara.auth_api.domain.User
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import logging.Logger2
import java.util.Locale

class MigrateCredentialsUseCase2(
    private val userRepository: UserRepository2,
    private val loginRepository: TokenRepository,
    private val authManager: AuthManager
) {
    fun execute(params: Unit): Completable {
        return Single.zip(
            loginRepository.getAccessToken(),
            loginRepository.getRefreshToken(),
            userRepository.getUser(),
            ::toCredentials
        ).flatMapCompletable(::migrateTokens).andThen(loginRepository.clearTokens()).onErrorResumeNext {
            Logger2.appLogWriter.error(it)
            Completable.complete()
        }
    }

    /**
     * Reorders zip's results so the refresh token comes first, matching the destructuring order in
     * migrateTokens.
     */
    private fun toCredentials(accessToken: String, refreshToken: String, user: User): Triple<String, String, User> {
        return Triple(refreshToken, accessToken, user)
    }

    private fun migrateTokens(triple: Triple<String, String, User>): Completable {
        return rxCompletable {
            val (refreshToken, accessToken, user) = triple
            // The user is rebuilt field by field. The account type code is lowercased with
            // Locale.US and matched against each UserType code, falling back to UNKNOWN, so "ABC"
            // matches a type whose code is "abc".
            authManager.interactor.migrateCredentials(
                refreshToken,
                accessToken,
                com.gartara.auth_api.domain.User(
                    user.id,
                    user.firstName,
                    user.lastName,
                    user.phoneNumber,
                    null,
                    user.photoUrl,
                    user.email,
                    user.currentCity,
                    user.mobileMoneyNumber,
                    user.protectedByPin,
                    user.airtimeNumber,
                    user.acceptedTerms,
                    user.acceptedPolicy,
                    UserType.values().firstOrNull { it.code == user.accountType.code.lowercase(Locale.US) } ?: UserType.UNKNOWN,
                    listOf(),
                    user.defaultPaymentMethode,
                    user.segment,
                    null
                )
            )
        }
    }
}

/*
 * Decides whether to onboard the user by zipping three Singles: whether a PIN is set, whether the
 * auth state marks a new account, and whether the user's country is Uganda. The result waits for
 * all three, and it fails if any of them fails.
 */
package app.user

import app.repository.UserRepository2
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.AuthState
import com.gartara.auth_api.domain.CountryData
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class ShouldOnboardUserUseCase(
    private val repository: UserRepository2,
    private val authManager: AuthManager
) {

    companion object {
        /**
         * NotAuthorized never counts as a new account; Authorized reports its own isNewAccount.
         */
        private fun AuthState.isNewAccountState(): Boolean =
            when (this) {
                AuthState.NotAuthorized -> {
                    false
                }
                is AuthState.Authorized -> {
                    isNewAccount
                }
            }

        /**
         * For example, no PIN, a new account and Uganda give true; a set PIN or any other country
         * gives false.
         */
        private fun combineOnboardingFlags(pinSet: Boolean, isNewAccountState: Boolean, isUganda: Boolean): Boolean =
            !pinSet && isNewAccountState && isUganda
    }

    operator fun invoke(params: Unit): Single<Boolean> = Single.zip(
        repository.isPinSet(),
        rxSingle {
            authManager.interactor.getAuthState()
        }.map { it.isNewAccountState() },
        rxSingle {
            authManager.interactor.getUser().returnCountryData() == CountryData.UGANDA
        },
        ::combineOnboardingFlags
    )
}

/*
 * Runs the interactor's password-based access token refresh as an Rx Completable by wrapping the
 * suspend call in rxCompletable.
 */
package app.auth2

import com.gartara.auth_api.AuthManager
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

class PasswordBasedAuthUseCase(private val authManager: AuthManager) {
    fun execute(params: Password): Completable {
        return rxCompletable {
            authManager.interactor.refreshPasswordBasedAccessToken(params.password)
        }
    }

    class Password(val password: String)

}

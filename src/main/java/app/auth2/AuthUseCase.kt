/*
 * Wraps the auth interactor's suspend token refresh in an RxJava Completable that completes once
 * the refresh returns; the Unit parameter is unused.
 */
package app.auth2

import com.gartara.auth_api.AuthManager
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

class AuthUseCase(
    private val authManager: AuthManager
) {

    fun refreshToken(params: Unit): Completable = rxCompletable {
        authManager.interactor.refreshAccessToken()
    }

}

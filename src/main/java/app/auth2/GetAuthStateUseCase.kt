/*
 * Exposes the auth interactor's suspend getAuthState call as an RxJava Single emitting the
 * returned AuthState; the Unit parameter is unused.
 */
package app.auth2

import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.AuthState
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class GetAuthStateUseCase(
    private val authManager: AuthManager
) {

    fun getAuthState(params: Unit): Single<AuthState> = rxSingle {
        authManager.interactor.getAuthState()
    }
}

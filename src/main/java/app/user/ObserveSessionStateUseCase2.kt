/*
 * Turns the auth interactor's session-state Flow into an RxJava Observable; no scheduler is chosen
 * here.
 */
package app.user

import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.SessionState
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable

class ObserveSessionStateUseCase2(
    private val authManager: AuthManager
) {
    operator fun invoke(params: Unit): Observable<SessionState> = authManager.interactor.observeSessionState().asObservable()
}

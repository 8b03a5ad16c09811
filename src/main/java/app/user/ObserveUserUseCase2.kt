/*
 * Streams the user from the auth interactor as an Observable and drops null values, so subscribers
 * see only non-null users.
 */
package app.user

import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.User
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable

class ObserveUserUseCase2(
    private val authManager: AuthManager
) {

    operator fun invoke(params: Unit): Observable<User> {
        // Subscription happens on a new thread; doOnError only prints the stack trace, so the
        // error still reaches the subscriber.
        return authManager.interactor.observeUser().filterNotNull().asObservable().subscribeOn(Schedulers.newThread()).doOnError { it.logError() }
    }

    companion object {

        private fun Throwable?.logError() {
            this?.printStackTrace()
        }
    }
}

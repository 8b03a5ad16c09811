/*
 * Reads the locally stored user through the auth interactor as a Single on the io scheduler, and
 * maps missing-user failures to AuthFailure.NoLogin.
 */
package app.user

import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.AuthFailure
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.base.Failure
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

class GetLocalUserUseCase(private val authManager: AuthManager) {

    /**
     * rxSingle calls the suspending getUser when subscribed; errors other than NotInDatabase and
     * NoLogin reach the caller unchanged.
     */
    operator fun invoke(params: Unit): Single<User> = rxSingle {
        authManager.interactor.getUser()
    }.onErrorResumeNext { e: Throwable ->
        // A user missing from the database is reported as not logged in
        when (e) {
            is Failure.NotInDatabase -> Single.error(AuthFailure.NoLogin)
            is AuthFailure.NoLogin -> Single.error(AuthFailure.NoLogin)
            else -> Single.error(e)
        }
    }.subscribeOn(Schedulers.io())
}

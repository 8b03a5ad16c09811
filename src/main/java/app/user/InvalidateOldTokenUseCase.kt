/*
 * Checks the stored access token on the io scheduler and calls LogoutUseCase2 when the token is
 * unusable; otherwise it completes without doing anything.
 */
package app.user

import app.auth2.LogoutParams
import app.auth2.LogoutUseCase2
import com.gartara.auth_api.AuthManager
import auth.JwtDecoder
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

class InvalidateOldTokenUseCase(
    private val authManager: AuthManager,
    private val jwtHelper: JwtDecoder,
    private val logoutUseCase: LogoutUseCase2
) {

    companion object {
        // A token that can't be decoded or carries none of the expected claims forces a logout
        private fun InvalidateOldTokenUseCase.logoutIfTokenInvalid(token: String): Completable = try {

            val claims = jwtHelper.decode(token)
            // Logout happens only when all three claims are null; for example, a token that has
            // only accountType set is kept.
            if (claims.sub == null && claims.accountType == null && claims.grantType == null) {
                // Both logout paths pass LogoutParams(true).
                logoutUseCase(LogoutParams(true))
            } else {
                Completable.complete()
            }
        } catch (e: Exception) {
            // Any exception from decode leads to the same logout.
            logoutUseCase(LogoutParams(true))
        }
    }

    operator fun invoke(): Completable = rxSingle {
        // A missing token becomes an empty string, so it still goes through decode and the claim
        // check.
        authManager.interactor.getAccessToken().orEmpty()
    }.flatMapCompletable { logoutIfTokenInvalid(it) }.subscribeOn(Schedulers.io())
}

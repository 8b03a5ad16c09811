/*
 * Checks a requested signature against the app info from the repository and clears the session
 * once the check passes, with the work on the io scheduler.
 */
package app.user

import app.repository.UserRepository2
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.AppInfo
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class AppSignatureValidationUseCase(
    private val userRepository: UserRepository2
) {

    companion object {

        /**
         * The check passes only when the request's signature string exactly equals
         * appInfo.packageName; any other value gives Failure.AppHasDifferentSignature.
         */
        private fun AppSignatureRequest.checkSignature(appInfo: AppInfo): Completable =
            if (signature == appInfo.packageName) Completable.complete()
            else Completable.error(Failure.AppHasDifferentSignature)
    }

    operator fun invoke(params: AppSignatureRequest): Completable =
        userRepository.getAppInfo()
            .flatMapCompletable { params.checkSignature(it) }
            .doOnComplete { userRepository.clearSession() }
            .subscribeOn(Schedulers.io())
}

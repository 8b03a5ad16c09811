/*
 * Turns the repository's isPinRequired answer into a Completable: true completes and false fails
 * with Failure.AppPackageNotValidated, with the lookup run on the io scheduler.
 */
package app.user

import app.repository.UserRepository2
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class AppPackageValidationUseCase(
    private val userRepository: UserRepository2
) {
    companion object {
        private fun Boolean.completeIfPackageValid() =
            if (this) Completable.complete()
            else Completable.error(Failure.AppPackageNotValidated)
    }

    operator fun invoke(params: Unit): Completable =
        userRepository.isPinRequired()
            .flatMapCompletable { it.completeIfPackageValid() }
            .subscribeOn(Schedulers.io())
}

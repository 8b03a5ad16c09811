/*
 * Clears CacheRepository's cache as a Completable subscribed on the io scheduler, so the clearing
 * runs off the caller's thread.
 */
package app.di.provider

import app.repository.CacheRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GooglePlayServicesUseCase @Inject constructor(
    private val handler: CacheRepository
) {
    fun buildUseCaseObservable(params: Unit): Completable =
        handler.clearCache().subscribeOn(Schedulers.io())
}

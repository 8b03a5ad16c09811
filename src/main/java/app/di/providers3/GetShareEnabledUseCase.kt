/*
 * Reports whether sharing is enabled, subscribing to the repository check on the io scheduler; the
 * Unit argument is unused.
 */
package app.di.providers3

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import app.repository.ShareRepository

class GetShareEnabledUseCase(private val shareRepository: ShareRepository) {

    fun execute(params: Unit): Single<Boolean> {
        return shareRepository.isShareEnabled().subscribeOn(Schedulers.io())
    }
}

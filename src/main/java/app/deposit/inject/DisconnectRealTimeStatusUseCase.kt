/*
 * Builds the repository's socket disconnect Completable and subscribes to it on the IO scheduler;
 * the Unit parameter is ignored.
 */
package app.deposit.inject

import app.repository.RealTimeStatusRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DisconnectRealTimeStatusUseCase(
    private val realTimeStatusRepository: RealTimeStatusRepository
) {
    fun buildObservable(params: Unit): Completable =
        realTimeStatusRepository.disconnectWebSocket()
            .subscribeOn(Schedulers.io())
}

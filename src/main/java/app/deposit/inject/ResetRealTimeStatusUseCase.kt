package app.deposit.inject

import app.repository.RealTimeStatusRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Opens the real-time socket connection; the work runs on the IO scheduler.
 */
class ResetRealTimeStatusUseCase(
    private val realTimeStatusRepository: RealTimeStatusRepository
) {

    /**
     * Calls connectWebSocket on the repository.
     */
    fun buildObservable(params: Unit): Completable =
        realTimeStatusRepository.connectWebSocket()
            .subscribeOn(Schedulers.io())
}

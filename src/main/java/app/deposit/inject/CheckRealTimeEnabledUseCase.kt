/*
 * Returns the repository's isConnected answer as a Single; the Unit parameter is ignored.
 */
package app.deposit.inject

import app.repository.RealTimeStatusRepository
import io.reactivex.Single

class CheckRealTimeEnabledUseCase(
    private val realTimeStatusRepository: RealTimeStatusRepository
) {

    fun buildObservable(params: Unit): Single<Boolean> = realTimeStatusRepository.isConnected()
}

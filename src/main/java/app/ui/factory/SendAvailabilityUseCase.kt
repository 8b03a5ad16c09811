/*
 * Asks the send delivery repository whether sending is available, on the IO scheduler; the Unit
 * parameter carries nothing.
 */
package app.ui.factory

import app.repository.SendDeliveryRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SendAvailabilityUseCase internal constructor(
    private val sendRepository: SendDeliveryRepository
) {

    fun isAvailable(
        params: Unit
    ): Single<Boolean> {
        return sendRepository.checkAvailability()
            .subscribeOn(Schedulers.io())
    }
}

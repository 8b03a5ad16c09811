/*
 * Resets the send delivery repository on the IO scheduler; the Unit parameter carries nothing.
 */
package app.ui.factory

import app.repository.SendDeliveryRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ClearSendUseCase internal constructor(private val sendRepository: SendDeliveryRepository)  {

    fun execute(
        params: Unit
    ): Completable {
        return sendRepository.reset()
            .subscribeOn(Schedulers.io())
    }
}

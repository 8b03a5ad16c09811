/*
 * Fetches the saved SOS for the id in the params from the order repository, logging it on success
 * and passing it through unchanged.
 */
package app.booking2

import app.repository.OrderRepository
import com.gartara.domain.entity.ride.sos.SavedSOS
import io.reactivex.Single
import logging.Logger2

class CacheSosUseCase(
    private val orderRepository: OrderRepository
) {
    fun execute(params: CachedSosIdParams): Single<SavedSOS> {
        return orderRepository.getSavedSos(params.id)
            .doOnSuccess {
                Logger2.appLogWriter.log("Cached: $it")
            }
    }
}

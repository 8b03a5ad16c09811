/*
 * Saves an incoming service only when one with the same order id is already stored and
 * validateNewUpdate accepts it; otherwise it completes without writing.
 */
package app.deposit.inject

import app.di.providers2.ServiceRepositoryProvider
import com.gartara.domain.entity.ride.Service
import io.reactivex.Completable

class UpdateServiceStatusUseCase(
    private val serviceRepositoryHelper: ServiceRepositoryProvider
) {

    data class Parameters(val service: Service)

    fun buildObservable(params: Parameters): Completable {
        val repository = serviceRepositoryHelper.getServiceRepository(params.service.toKnownServiceType())
        /**
         * The lookup runs when buildObservable is called, and a null from saveService counts as
         * done.
         */
        val savedService = repository.getService2(params.service.obtainOrderId())

        return when {
            savedService == null -> Completable.complete()

            !savedService.validateNewUpdate(params.service) -> Completable.complete()

            else -> repository.saveService(params.service) ?: Completable.complete()
        }

    }
}

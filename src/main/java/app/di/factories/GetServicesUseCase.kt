/*
 * Lists all services from the repository chosen for the given service type, and adapts the result
 * to a Maybe with the project's toMaybe helper.
 */
package app.di.factories

import app.di.providers2.ServiceRepositoryProvider
import app.utils.toMaybe
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service
import io.reactivex.Maybe

class GetServicesUseCase(
    private val serviceRepository: ServiceRepositoryProvider
) {
    fun getServices(params: Params): Maybe<List<Service>> {
        val repo = serviceRepository.getServiceRepository(params.knownServiceTypes)
        return repo.getServices().toMaybe()
    }

    /**
     * The service type is the only input; it decides which repository is queried.
     */
    data class Params(val knownServiceTypes: KnownServiceTypes)
}

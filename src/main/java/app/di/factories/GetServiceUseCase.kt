/*
 * Looks up one service by id in the repository for the given service type, and adapts the
 * repository result to a Maybe with the project's toMaybe helper.
 */
package app.di.factories

import app.di.providers2.ServiceRepositoryProvider
import app.utils.toMaybe
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service
import io.reactivex.Maybe

class GetServiceUseCase(
    private val serviceRepositoryHelper: ServiceRepositoryProvider
) {
    fun getService(params: Params): Maybe<Service> {
        val repo = serviceRepositoryHelper.getServiceRepository(params.knownServiceTypes)
        return repo.getService2(params.serviceId).toMaybe()
    }

    /**
     * Selects both the repository, through the service type, and the service within it, through
     * its id.
     */
    data class Params(val knownServiceTypes: KnownServiceTypes, val serviceId: String)
}

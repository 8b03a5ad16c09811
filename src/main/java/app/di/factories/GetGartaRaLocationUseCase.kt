/*
 * Streams location updates for one service by picking the repository that matches the service type
 * and observing the given service id there.
 */
package app.di.factories

import app.di.providers2.ServiceRepositoryProvider
import com.gartara.domain.entity.ride.GartaRaLocation
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GetGartaRaLocationUseCase(
    private val serviceRepositoryHelper: ServiceRepositoryProvider
) {
    fun getServiceLocation(params: ServiceLocationParams): Observable<GartaRaLocation> {
        return serviceRepositoryHelper
            .getServiceRepository(params.serviceType)
            .observeServiceLocation(params.serviceId)
            .subscribeOn(Schedulers.newThread())
    }
}

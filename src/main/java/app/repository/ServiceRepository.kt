/*
 * Declares storage of services of one Service subtype. It covers saving them, reading them at once
 * or as a stream, following one service's location, and removing or clearing them.
 */
package app.repository

import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.Service
import io.reactivex.Completable
import io.reactivex.Observable

interface ServiceRepository<ServiceType : Service> {
    fun observeServices(): Observable<List<ServiceType>>
    fun getServices(): List<ServiceType>
    /**
     * The result is nullable, so callers must handle an id with no service.
     */
    fun getService2(serviceId: String): ServiceType?
    fun observeServiceLocation(serviceId: String): Observable<GartaRaLocation>
    fun removeService(serviceId: String): Completable
    fun clearServices(): Completable
    fun setCurrentLocation(gartaRaLocation: GartaRaLocation): Completable
    fun saveService(service: ServiceType): Completable
}

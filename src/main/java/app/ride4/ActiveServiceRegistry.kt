/*
 * Keeps the live state of ongoing services, each in its own BehaviorSubject keyed by order id,
 * along with a per-trip stream of location updates. setService is the entry point: it drops ids
 * removed earlier, lets a stored service accept or reject the new value, stores it through
 * updateServiceValue, and removes services that are neither ongoing nor completed. Every change to
 * the service map republishes the id list, and observeServices turns each such emission into a
 * fresh snapshot of all stored services. reset completes and clears both maps, while the id
 * subject stays alive for existing subscribers.
 */
package app.ride4

import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.Service
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import logging.Logger2

open class ActiveServiceRegistry<T : Service> {

    /**
     * Entries are never cleared, not even by reset, so once a service is removed any later update
     * with that order id is ignored by setService.
     */
    private val removedIds = hashMapOf<String, Unit>()

    private val servicesById = hashMapOf<String, BehaviorSubject<T>>()

    /**
     * Carries only ids of subjects holding a value; observeServices ignores the ids and uses each
     * emission as a signal to re-read servicesById.
     */
    private var servicesIdsSubject = BehaviorSubject.create<List<String>>()

    private val generalRideSubject = BehaviorSubject.create<Service.GeneralRide>()

    init {
        reset()
    }

    /**
     * All services that currently hold a value
     */
    val services: List<T>
        get() = servicesById.values.mapNotNull { it.value }

    fun hasServices(): Boolean = servicesById.values.isNotEmpty()

    fun getService(id: String): T? {
        Logger2.writer.log("getCurrentService requested with ID: $id")
        val currentService = servicesById[id]?.value
        Logger2.writer.log("getCurrentService requested and found $id - ${currentService?.isOrderOngoing}")
        return currentService
    }

    val isOnATrip: Boolean
        get() {
            // Only subjects that hold a service count, so an empty map gives false.
            val value = servicesById.any { it.value.value != null }
            Logger2.writer.log("isOnATrip property requested with value = $value")
            return value
        }

    fun removeService(id: String) {
        Logger2.writer.log("removeServiceById Requested with data: $servicesById")
        removedIds[id] = Unit
        servicesById.remove(id)
        publishServiceIds()
    }

    fun reset() {
        Logger2.writer.log("resetInstance requested with map = $servicesById")
        // On an empty map nothing is completed or published, and this return also keeps the init
        // block's call from reaching locationSubjectsById, which is initialized only after init
        // runs.
        if (servicesById.isEmpty()) return

        // Completing the subjects ends the streams of current observers, who must subscribe again
        // to get later updates.
        servicesById.values.forEach { it.onComplete() }

        locationSubjectsById.values.forEach { it.onComplete() }

        locationSubjectsById.clear()
        servicesById.clear()
        // The same subject is kept and receives the now empty id list, so existing observeServices
        // subscribers see the cleared state and later updates.
        publishServiceIds()
        logServiceMap()
    }

    @Synchronized
    open fun setService(service: T) {
        Logger2.writer.log("requesting setNewService P {service=${service.obtainOrderId()} - $service}")
        if (service is Service.GeneralRide) {
            generalRideSubject.onNext(service)
        }
        // A removed id is never stored again, but the check runs after generalRideSubject has
        // already received the value.
        if (removedIds.containsKey(service.obtainOrderId())) return
        val currentService = getService(service.obtainOrderId())
        // hasOld is true whenever a value was stored, whether or not validateNewUpdate accepted
        // the update, so a rejected update is dropped rather than stored as new.
        val hasOld = currentService?.apply {
            if (this.validateNewUpdate(service)) {
                updateServiceValue(service)
            }
        } != null
        if (!hasOld) updateServiceValue(service)


        // Runs even when the update was rejected; the removal also blocks the id in removedIds for
        // all later calls.
        if (!service.isOrderOngoing && !service.isOrderCompleted) {
            removeService(service.obtainOrderId())
        }
        logServiceMap()
    }

    /**
     * All Locations for the running servicesMap
     */

    private val locationSubjectsById = hashMapOf<String, BehaviorSubject<GartaRaLocation>>()

    fun setLocation(gartaRaLocation: GartaRaLocation) {
        Logger2.writer.log(
            "setGartaRaLocation requested with param: " +
                    "{gartaRaLocation $gartaRaLocation}"
        )
        // Subjects are created on demand per trip id, and the BehaviorSubject replays the latest
        // location to the first subscriber.
        if (locationSubjectsById.containsKey(gartaRaLocation.tripId).not()) {
            locationSubjectsById[gartaRaLocation.tripId] = BehaviorSubject.create()
        }
        locationSubjectsById[gartaRaLocation.tripId]?.onNext(gartaRaLocation)
    }


    fun observeLocation(serviceId: String): Observable<GartaRaLocation> {
        Logger2.writer.log("getGartaRaLocationUpdates requested by ID: $serviceId")
        // Creating the subject here lets a caller subscribe before any location for that id
        // arrives; later setLocation calls feed the same subject.
        if (locationSubjectsById.containsKey(serviceId).not()) {
            locationSubjectsById[serviceId] = BehaviorSubject.create()
        }
        return locationSubjectsById[serviceId] ?: BehaviorSubject.create()
    }

    fun observeServices(): Observable<List<T>> {
        // Each id emission, including the replay on subscribe, yields a list of all current values
        // in HashMap order, not in the order of the ids.
        return servicesIdsSubject.map<List<T>> { ids ->
            val results = mutableListOf<T>()
            servicesById.values.mapNotNull { it.value }.forEach {
                results.add(it)
            }
            results
        }.doOnEach {
            Logger2.writer.log("New ALL SERVICES updates : ${it.value}")
        }
    }


    private fun updateServiceValue(newService: T) {
        Logger2.writer.log("updateServicesMapValue requested with value $newService")
        if (newService is Service.GeneralRide && newService.state == Service.State.REQUESTED) {
            // Existing observers keep the removed subject and get no more locations; the next
            // setLocation or observeLocation for that id creates a new one.
            locationSubjectsById.remove(newService.id)
        }
        if (servicesById.containsKey(newService.obtainOrderId()).not()) {
            servicesById[newService.obtainOrderId()] = BehaviorSubject.create()
        }
        servicesById[newService.obtainOrderId()]?.onNext(newService)
        publishServiceIds()
        logServiceMap()
    }

    private fun publishServiceIds() {
        // Subjects without a value are skipped, so the id list can be shorter than the map.
        val serviceIds = servicesById.values.mapNotNull {
            it.value?.obtainOrderId()
        }
        Logger2.writer.log("All Services map updated: $serviceIds")
        servicesIdsSubject.onNext(serviceIds)
    }

    private fun logServiceMap() {
        servicesById.entries.onEachIndexed { index, entry ->
            Logger2.writer.log("serviceMapBehaviorSubjectsMap at [$index] ${entry.key} - ${entry.value.value}")
        }
    }
}

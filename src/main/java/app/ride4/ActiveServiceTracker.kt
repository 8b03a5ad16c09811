/*
 * Keeps the current service in a replayable subject and filters incoming updates. onServiceUpdate
 * feeds serviceSubject, and resetInstance completes both subjects and creates fresh ones, so
 * observers must subscribe again after each reset.
 */
package app.ride4

import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.Service
import io.reactivex.subjects.BehaviorSubject
import logging.Logger2

open class ActiveServiceTracker<ServiceType : Service> {

    /**
     * Used as a set of order IDs whose updates are ignored; entries are only added, by
     * resetInstance(clearCache = true).
     */
    private val handledOrderIds = HashMap<String, Unit>()

    lateinit var serviceSubject: BehaviorSubject<ServiceType>
    lateinit var serviceLocationSubject: BehaviorSubject<GartaRaLocation>

    val currentService : ServiceType?
        get() {
            return serviceSubject.value
        }

    init {
        resetInstance()
    }

    fun resetInstance(clearCache: Boolean = false) {
        if (::serviceSubject.isInitialized) {
            serviceSubject.apply {
                if (clearCache) {
                    value?.apply {
                        handledOrderIds[obtainOrderId()] = Unit
                    }
                }
                onComplete()
            }
        }
        if (::serviceLocationSubject.isInitialized) {
            serviceLocationSubject.onComplete()
        }
        serviceSubject = BehaviorSubject.create()
        serviceLocationSubject = BehaviorSubject.create()
    }

    private val generalRideSubject: BehaviorSubject<Service.GeneralRide> = BehaviorSubject.create()

    @Synchronized
    open fun onServiceUpdate(service: ServiceType) {
        // General rides are emitted before the handled-ID check, so even ignored orders still
        // reach generalRideSubject.
        if (service is Service.GeneralRide) {
            generalRideSubject.onNext(service)
        }

        if (handledOrderIds.containsKey(service.obtainOrderId())) {
            return
        }

        Logger2.log("New service update: $service")

        // When validateNewUpdate returns false, apply still yields the non-null service, so the
        // fallback run is skipped and the update is dropped.
        currentService?.apply {
            if (validateNewUpdate(service)) {
                serviceSubject.onNext(service)
            }
        } ?: run {
            serviceSubject.onNext(service)
        }

        // A service that is neither ongoing nor completed is emitted first, then both subjects are
        // completed and replaced.
        if (!service.isOrderOngoing() && !service.isOrderCompleted()) {
            resetInstance()
        }
    }
}

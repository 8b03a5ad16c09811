/*
 * Drives a ride map screen. It turns device locations into LiveData pairs of a coordinate and a
 * refresh flag, loads nearby drivers as location and tier pairs, reports whether the ride tutorial
 * is done, and loads approved business requests while the rider is under the concurrent-trip
 * limit. On the first load, location arrives through a direct subscription; after that it comes
 * through a debounced refresh subject. Both paths end in emitLatLng, which shares the firstLoad
 * and currentLatLng state. setRideType must be given a non-null value before checkTutorial or
 * loadNearbyDrivers, since both use rideType with !!.
 */
package app.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.GetServicesUseCase
import app.di.factories.IsRideTutorialCompletedUseCase
import app.di.factories.NearbyDriversUseCase
import app.di.factories.NearestDriver
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.realtime.RealTimeStatusManager
import app.repository.ConfigurationRepository2
import app.session.ApprovedBusinessRequests
import app.session.GetApprovalBusinessRequestsParams
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TierType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import logging.Logger2

class RideMapViewModel(
    private val getLocationRefreshes: GpsLocationFetcher,
    private val isRideTutorialCompletedUseCase: IsRideTutorialCompletedUseCase,
    private val gartaRaRealtimeUpdatesService: RealTimeStatusManager,
    private val getNearestDriversUseCase: NearbyDriversUseCase,
    private val getApprovalBusinessRequestsUseCase: ApprovedBusinessRequests,
    private val getCurrentServicesUseCase: GetServicesUseCase,
    private val configurationRepository: ConfigurationRepository2
) : BaseViewModel2() {

    /**
     * Stays true until the first coordinate reaches emitLatLng. It picks the direct path in
     * requestLocation and makes that first emission carry false as its refresh flag.
     */
    private var firstLoad = true

    /**
     * When set, this value wins over every fetched fix: emitLatLng then publishes it with true
     * instead of the incoming position.
     */
    private var currentLatLng: LatLng? = null

    /**
     * Must be non-null before tier mapping, tutorial checks or nearby-driver loads, because all of
     * them read it with !!.
     */
    private var rideType: RideType? = null

    /**
     * Keeps requesting fresh (not last known) locations and retries when a
     * location timeout is encountered.
     */
    private fun requestLocationOnce() {
        // Only fresh fixes pass the filter. After a 5 second delay the first one calls
        // retryLocation, which starts this chain again, so requests repeat for as long as fixes
        // arrive. The subscriber ignores results and errors; all work happens in the doOn
        // callbacks.
        getLocationRefreshes
            .getLocation(LocationPriority.LOW)
            .filter { !it.isLastKnownLocation }
            .delay(5_000, TimeUnit.MILLISECONDS)
            .take(1)
            .doOnNext { retryLocation() }
            .doOnError {
                // A location timeout re-enters this method instead of being reported. Any other
                // error goes to handleFailure without a retry action.
                if (it is Failure.LocationTimeout) {
                    requestLocationOnce()
                } else {
                    handleFailure(it)
                }
            }
            .subscribe({ }, { })
            .addTo(disposables)
    }

    private fun locationUpdates(takeJustLastKnown: Boolean): Observable<LatLng> {
        // true limits the stream to one HIGH-priority fix; false lets a second fix through before
        // it completes.
        val maxEmissions = if (takeJustLastKnown) 1 else 2
        return getLocationRefreshes.getLocation(LocationPriority.HIGH)
            .map {
                it.toLatLng()
            }.take(maxEmissions.toLong())
    }

    /**
     * The first element is the coordinate to show. The second is false only for the very first fix
     * when no currentLatLng is set, and true otherwise.
     */
    private val mutableLatLng = MutableLiveData<Pair<LatLng, Boolean>>()
    private val latLngLiveData: LiveData<Pair<LatLng, Boolean>> = mutableLatLng
    fun getLatLngState(): LiveData<Pair<LatLng, Boolean>> = latLngLiveData

    private val mutableTutorial = MutableLiveData<Boolean>()
    private val tutorialLiveData: LiveData<Boolean> = mutableTutorial
    fun getTutorialState(): LiveData<Boolean> = tutorialLiveData

    private val mutableTiers = MutableLiveData<List<Pair<Location, TierType>>>()
    private val tiersLiveData: LiveData<List<Pair<Location, TierType>>> = mutableTiers
    fun getTiers(): LiveData<List<Pair<Location, TierType>>> = tiersLiveData

    private val mutableBusinessRequests = MutableLiveData<List<BusinessRequest>?>()
    private val businessRequestsLiveData: LiveData<List<BusinessRequest>?> = mutableBusinessRequests
    fun getBusinessRequests(): LiveData<List<BusinessRequest>?> = businessRequestsLiveData

    /**
     * Carries the takeJustLastKnown argument of each requestLocation call made after the first
     * load.
     */
    private val refreshSubject = PublishSubject.create<Boolean>()

    // Placed after the properties above so that they are initialized first
    init {
        // Paired with release in onCleared.
        gartaRaRealtimeUpdatesService.acquire()
        setupRefreshStream()
        requestLocationOnce()
    }

    private fun GpsLocation.toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * Each driver becomes a Location with an empty address, paired with the tier that the current
     * rideType assigns to its vehicleSubType.
     */
    private fun List<NearestDriver>.toNearbyDrivers() = map {
        Location(
            latitude = it.lat,
            longitude = it.lng,
            address = ""
        ) to rideType!!.getTierType(it.vehicleSubType)
    }

    /**
     * Builds the one long-lived refresh pipeline. Requests arriving within 100 ms collapse to the
     * last one, and each surviving request opens a locationUpdates stream whose fixes all reach
     * emitLatLng. subscribeLocation is given false, the value lastRefresh holds at setup time, for
     * its own error handler.
     */
    private fun setupRefreshStream() {
        var lastRefresh = false
        // lastRefresh holds the last requested value and is used as the retry argument; errors are
        // handled here and the stream is resubscribed so later refreshes still arrive.
        subscribeLocation(
            refreshSubject.debounce(100, TimeUnit.MILLISECONDS)
                .flatMap {
                    lastRefresh = it
                    locationUpdates(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { handleFailure(it) { requestLocation(lastRefresh) } }
                .retry(), lastRefresh
        )

    }

    private fun handleNearbyError(error: Throwable) {
        Logger2.e(error)
        handleFailure(error)
    }

    /**
     * Null, not an empty list, is the cleared state that observers receive.
     */
    fun clearBusinessRequests() {
        mutableBusinessRequests.value = null
    }

    private fun setBusinessRequests(requests: List<BusinessRequest>) {mutableBusinessRequests.value = requests}

    /**
     * Errors reach handleFailure with a retry action that repeats requestLocation using the same
     * flag b.
     */
    private fun subscribeLocation(observable: Observable<LatLng>, b: Boolean) {
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(::emitLatLng) {
                handleFailure(it) {
                    requestLocation(b)
                }
            }.addTo(disposables)
    }

    /**
     * Example: with no currentLatLng, the first fix F publishes (F, false) and later fixes publish
     * (fix, true). Once currentLatLng C is set, every fix publishes (C, true).
     */
    private fun emitLatLng(lng: LatLng) {
        val isItRefreshingLatLng = !firstLoad
        mutableLatLng.value = currentLatLng?.run { this to true } ?: (lng to isItRefreshingLatLng)
        firstLoad = false
    }

    /**
     * Until a fix has been emitted, each call subscribes directly, so several calls before the
     * first fix open several subscriptions. After that, calls go through the debounced refresh
     * subject.
     */
    fun requestLocation(b: Boolean) {
        if (firstLoad) {
            subscribeLocation(locationUpdates(b), b)
        } else {
            refreshSubject.onNext(b)
        }
    }

    fun checkTutorial() {
        // On error, handleTutorialError hands checkTutorial to handleFailure as its retry action.
        isRideTutorialCompletedUseCase.isTutorialCompleted(rideType!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setTutorialState, ::handleTutorialError)
            .addTo(disposables)
    }

    private fun setTutorialState(isTutorialCompleted: Boolean) {
        mutableTutorial.value = isTutorialCompleted
    }

    fun loadNearbyDrivers() {
        // The driver lookup runs on the io scheduler; tier mapping and the LiveData update run on
        // the main thread.
        getNearestDriversUseCase
            .findNearbyDrivers(NearbyDriversUseCase.Params(rideType!!))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toNearbyDrivers() }
            .subscribe(this::setNearbyDrivers, this::handleNearbyError)
            .addTo(disposables)
    }

    private fun setNearbyDrivers(list: List<Pair<Location, TierType>>) {
        mutableTiers.value = list
    }

    private fun retryLocation() {
        requestLocationOnce()
    }

    fun setCurrentLatLng(currentLatLng: LatLng?) {
        this.currentLatLng = currentLatLng
    }

    fun setRideType(rideType: RideType?) {
        this.rideType = rideType
    }

    override fun onCleared() {
        gartaRaRealtimeUpdatesService.release()
        super.onCleared()
    }

    fun loadBusinessRequests(rideType: RideType) {
        // Counts only Service.Ride entries as active trips and compares that count with
        // maxConcurrentTripsCount. For example, 2 rides with a limit of 2 yield an empty list
        // without a fetch, while 1 ride fetches approved requests for rideType. A null limit
        // throws inside the chain and, like any lookup error, ends in handleFailure. A null fetch
        // result is stored as an empty list.
        getCurrentServicesUseCase
            .getServices(GetServicesUseCase.Params(KnownServiceTypes.RIDE))
            .map { services -> services.filterIsInstance<Service.Ride>() }
            .flatMapSingle {
                configurationRepository
                    .getConfiguration()
                    .map { configuration -> configuration.maxConcurrentTripsCount }
                    .map { count -> it to count }
            }
            .flatMap { (activeTrips, maxCount) ->
                if (activeTrips.size >= maxCount!!) {
                    Single.just(emptyList())
                } else {
                    getApprovalBusinessRequestsUseCase.getApprovedRequests(GetApprovalBusinessRequestsParams(rideType, false))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { setBusinessRequests(it ?: emptyList()) }
            .subscribe({ }, { handleFailure(it) })
            .addTo(disposables)
    }

    private fun handleTutorialError(error: Throwable) {
        handleFailure(error) {
            checkTutorial()
        }
    }

}

/*
 * Drives a ride-booking screen for rides of one type. It feeds a shared ride list into a state
 * switch that tells RideStateManager which stage a ride is in, and it exposes LiveData flags for
 * searching, prompts, trip counts and card payments. loadRides writes ridesSubject, while
 * syncRideState and tripsObservable read it, so one rides stream serves both the tracked ride and
 * the ongoing-trip pair. Pickup and drop-off choices go through requestPlaceDetails and
 * handleLocations, which weigh stop distances against the far-pickup setting and the first GPS
 * fix. Card payment is a separate chain: a card URL is stored and polled until a final status,
 * then cleared, with subscriptions kept in the inherited disposables container.
 */
package app.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.booking.RidePlaceSelected
import app.booking.RideState
import app.booking.toSelected
import app.di.factories.GetGartaRaLocationUseCase
import app.di.factories.GetServicesUseCase
import app.di.factories.HelmetStatus
import app.di.factories.ObserveServicesUseCase
import app.di.factories.RideFetchUseCase
import app.di.factories.RideOptions
import app.di.factories.RideParams
import app.di.factories.ServiceLocationParams
import app.domain.ride.RideEndReason
import app.domain.ride.StopType
import app.injection.services.ObserveDistanceSettingUseCase
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import logging.Logger2
import app.payment.DpoCardPaymentMethod
import app.repository.ConfigurationRepository2
import app.repository.RatingRepository
import app.user.GetLocalUserUseCase
import app.wallet8.DpoCardPollingUseCase
import app.wallet8.WalletCardsLoader
import app.wallet8.WalletLookupUseCase
import app.wallet8.WalletSyncUseCase
import app.wallet8.WalletUrlUseCase
import com.google.android.gms.maps.model.LatLng
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.SafeCar
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.domain.entity.wallet.accountPaymentMethodToWallet
import domain.usecase.place.GetPlaceDetailsUseCase
import domain.usecase.place.PlaceDetailsParams
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import normedor.domain.NormeDorVehicleUseCase

class RideViewModel constructor(

        private val getServiceUpdatesUseCase: ObserveServicesUseCase,
        private val getGartaRaLocationUpdatesUseCase: GetGartaRaLocationUseCase,
        private val getCurrentLocationUseCase: GpsLocationFetcher,
        private val getPlaceDetailsUseCase: GetPlaceDetailsUseCase,
        private val getFarPickupAddressSettingUseCase: ObserveDistanceSettingUseCase,
        private val getCurrentServicesUseCase: GetServicesUseCase,
        private val getLocalUserUseCase: GetLocalUserUseCase,
        private val ratingServiceRepository: RatingRepository,
        private val configurationRepository: ConfigurationRepository2,
        private val getNormeDorMappingUseCase: NormeDorVehicleUseCase,
        private val getAllDpoCardsUseCase: WalletCardsLoader,
        private val checkDpoCardStatusUseCase: DpoCardPollingUseCase,
        private val cachePendingDpoUrlUseCase: WalletUrlUseCase,
        private val getPendingDpoUrlUseCase: WalletLookupUseCase,
        private val nukePendingDpoUrlUseCase: WalletSyncUseCase,
        private val updateTripMetaDataUseCase: RideFetchUseCase

) : BaseViewModel2() {

    /**
     * Reads whether card payments are enabled with blockingGet, so construction waits for that
     * configuration call. The manager receives subscribePriraLia and stopDriverLocationUpdates as
     * callbacks, so it can start and stop the driver location stream itself.
     */
    private val rideState = RideStateManager(configurationRepository.isCardPaymentEnabled().blockingGet(), { subscribePriraLia(it) }, ::stopDriverLocationUpdates)
    /**
     * Receives the selected driver, fetched rating values, vehicle mappings and the ride flag set
     * in loadCurrentUser.
     */
    private val driverRatings = VehicleMappingStore()

    /**
     * Most state below is a MutableLiveData written inside this class and paired with a
     * LiveData-typed alias that the public getters return, so callers can observe it but not set
     * it.
     */
    private val rideOrderOngoing = MutableLiveData<Boolean>()
    private val rideOrderOngoingLive: LiveData<Boolean> = rideOrderOngoing

    private val searching = MutableLiveData<Boolean>()
    private val searchingLive: LiveData<Boolean> = searching

    private val rideRequested = MutableLiveData<Boolean>()
    private val rideRequestedLive: LiveData<Boolean> = rideRequested

    private val userLive = MutableLiveData<User>()
    private val userLiveData: LiveData<User> = userLive

    /**
     * Plain flag with no observers: markRideChanged sets it, clearRideChanged resets it, and
     * isRideChanged reads it.
     */
    private var rideChanged = false

    /**
     * Both sources come from outside through setLocationSources or their setters, and they stay
     * null until then.
     */
    private var driverLocation: LiveData<LatLng>? = null
    private var mapReadyEvent: LiveData<Unit>? = null


    private val tripCount = MutableLiveData<Int>()
    private val tripCountLive: LiveData<Int> = tripCount

    private val refreshTrigger = MutableLiveData<Unit>()
    private val refreshTriggerLive: LiveData<Unit> = refreshTrigger

    private val selectedIndex = MutableLiveData<Int>()
    private val selectedIndexLive: LiveData<Int> = selectedIndex

    private val distanceFilter = MutableLiveData<Float>()
    private val distanceFilterLive: LiveData<Float> = distanceFilter

    /**
     * Set only when a processed ride reaches DROPPEDOFF or TERMINATED, pairing the ride id with
     * its type.
     */
    private val lastRideResult = MutableLiveData<Pair<String, RideType>>()
    private val lastRideResultLive: LiveData<Pair<String, RideType>> = lastRideResult

    // ride location data live
    private val priraLia = MutableLiveData<GartaRaLocation>()
    private val priraLiaLive: LiveData<GartaRaLocation> = priraLia

    private val mapRefresh = MutableLiveData<Unit>()
    private val mapRefreshLive: LiveData<Unit> = mapRefresh

    /**
     * Holds the latest value from the far-pickup distance setting (see observeZoomChanges).
     * handleLocations scales it by 1000 to get the allowed pickup-to-GPS distance.
     */
    private val zoomLevel = MutableLiveData<Float>()

    /**
     * Starts at construction time; getElapsedSeconds measures from here until clearStartTime sets
     * it to null.
     */
    private var startTime: Long? = System.currentTimeMillis()

    /**
     * Holds only the first high-accuracy fix, because observeHighAccuracyLocation takes one
     * emission.
     */
    private val gpsLocation = MutableLiveData<Location>()

    private val dpoCardList = MutableLiveData<List<DpoCardPaymentMethod>>()
    private val dpoCardListLive: LiveData<List<DpoCardPaymentMethod>> = dpoCardList

    private val dpoCreationStatus = MutableLiveData<DpoCardCreationStatus>()
    private val dpoCreationStatusLive: LiveData<DpoCardCreationStatus> = dpoCreationStatus

    /**
     * Starts false. handleLocations sets it true when called with complete = true, and the UI
     * clears it with hideFirstPrompt.
     */
    private val firstPrompt = MutableLiveData<Boolean>(false)
    private val firstPromptLive: LiveData<Boolean> = firstPrompt

    /**
     * Starts false. It is set true only when a place-details lookup fails with
     * NotAvailableForPickUp.
     */
    private val secondPrompt = MutableLiveData<Boolean>(false)
    private val secondPromptLive: LiveData<Boolean> = secondPrompt

    /**
     * The running card-status poll. cacheDpoUrl disposes it before starting a new one, so only one
     * poll is live at a time.
     */
    private var pendingDpoDisposable: Disposable? = null

    /** The rides subscription of the last loadRides call, replaced by the next one. */
    private var ridesDisposable: Disposable? = null

    /**
     * Registered in the inherited disposables container, so disposing that container disposes it
     * too. syncRideState clears it on each call, which drops the previous ride's sync.
     */
    private val rideSyncDisposables = CompositeDisposable().also { it.addTo(disposables) }
    /**
     * As a BehaviorSubject, it replays the most recent ride list to each new subscriber, so late
     * observers start with the current rides.
     */
    private val ridesSubject = BehaviorSubject.create<List<Service.Ride>>()
    /**
     * Set by markInitialized and never reset here.
     */
    private var initialized = false
    private val ridesSubjectView: BehaviorSubject<List<Service.Ride>> = ridesSubject


    /**
     * Pairs the currently ongoing rides with the configured maximum of concurrent trips. The
     * configuration value is read first, and then every rides emission is re-paired with it.
     * Example: a list of three rides, two of them ongoing, with a maximum of 2 gives (those two
     * rides, 2).
     */
    private val tripsObservable: Observable<Pair<List<Service.Ride>, Int?>> = configurationRepository.getConfiguration()
            .map { configuration -> configuration.maxConcurrentTripsCount }
            .flatMapObservable { maxTrips ->
                ridesSubjectView
                        .map { rides -> rides.filter { it.isOrderOngoing() } }
                        .map { rides -> rides to maxTrips }
            }


    /**
     * Holds only the driver location subscription, so stopDriverLocationUpdates can clear it
     * without touching other work.
     */
    private val locationDisposables = CompositeDisposable().also { it.addTo(disposables) }

    /**
     * Starts the far-pickup setting stream, a single GPS fix, the local user, the vehicle mapping
     * and the card list as soon as the model is created.
     */
    init {
        observeZoomChanges()
        observeHighAccuracyLocation()
        loadCurrentUser()
        loadNormeDorMapping()
        loadDpoCards()
    }



    /**
     * Applies one update of a ride. The driver rating lookup and the ongoing-ride reset run first,
     * for every state, so rideOrderOngoing ends false unless this update is an accepted rematch
     * order.
     */
    fun processRide(ride: Service.Ride) {
        Logger2.log("Got here with state ${ride.state.name}")
        val s = ride.safeVehicle
        loadDriverRating(s?.driverUUID)
        Logger2.log("TEST_MULTIPLE_RIDE VIEWMODEL PROCESS_SERVICE ${ride.id} ${ride.state} ${ride.rematching} ${ride.isRematchOrder()} ${ride.isRematchRequest()} ${ride.isRematchExhausted()}")
        hideOngoingRide()

        //check valid boda city

        checkBodaCity(ride)
        when (ride.state) {

            // An accepted rematch order raises the ongoing flag again after the reset above.
            Service.State.ACCEPTED -> {

                rideState.onRideAssigned(ride)
                if(ride.isRematchOrder()) {
                    showOngoingRide()
                }

            }

            Service.State.ARRIVED -> {

                rideState.onRideStarted(ride)

            }

            Service.State.PICKEDUP -> {

                    rideState.onRideDropped(ride)


            }

            Service.State.DRIVERCANCELLED -> {

                    rideState.setRouteMode(RideEndReason.DRIVER_CANCELLED)


            }

            Service.State.ABORTED -> {



                    rideState.setRouteMode(RideEndReason.ABORTED)


            }

            // Paired rides are locked instead of ending; other rides end the route with
            // NOT_DRIVER_FOUND.
            Service.State.MANUALDISPATCH, Service.State.MANUALDISPATCHACKNOWLEDGED -> {

                if (ride.isPair) {
                    setRideLocked(true)
                } else {

                    rideState.setRouteMode(RideEndReason.NOT_DRIVER_FOUND)
                }


            }

            Service.State.PASSENGERCANCELLED -> {


                    rideState.setRouteMode(RideEndReason.NORMAL)


            }

            Service.State.DRIVERREJECTED -> {
                setRideLocked(true)
            }
            // A rematch request and a fresh request go to different manager entry points.
            Service.State.REQUESTED -> {

                if (ride.isRematchRequest()) {

                    rideState.onRematchRequested(ride)

                } else {


                    rideState.onRideReceived(ride)

                }


            }



            // A ride without an id still publishes a pair, using the fallback id.
            Service.State.DROPPEDOFF, Service.State.TERMINATED -> {

                         lastRideResult.value = (ride.obtainRideId() ?: "") to ride.type

            }

            else -> {
            }

        }

    }

    fun getUserLiveData(): LiveData<User> {
        return userLiveData
    }





    /**
     * Returns null when the card list has not loaded yet or when no card is marked default.
     */
    fun getActiveDpoCard(): DpoCardPaymentMethod? = dpoCardList.value?.firstOrNull { it.isDefault() }

    fun hideSecondPrompt() {
        secondPrompt.value = false
    }

    fun markInitialized() {
        initialized = true
    }

    fun getDpoCards(): List<DpoCardPaymentMethod> {
        return dpoCardList.value ?: emptyList()
    }

    fun setUser(user: User)
    {
        userLive.value = user
    }

    /**
     * Marks as default every card whose brand and last four digits match, and clears the default
     * on all others. Example: with cards Visa 1111 and Mastercard 2222, selecting Mastercard 2222
     * leaves only that one as default. The same list is assigned back so observers are notified.
     * Nothing happens while the list is still null.
     */
    fun updateDpoSelection(card: DpoCardPaymentMethod) {
        dpoCardList.value?.let { cards ->
            cards.forEach {
                it.setDefault(it.getBrand() == card.getBrand() && it.getLast4() == card.getLast4())
            }
            dpoCardList.value = cards
        }
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun setLocationSources(driverLocation: MutableLiveData<LatLng>, mapReadyEvent: MutableLiveData<Unit>) {
        setDriverLocation(driverLocation)
        setMapReadyEvent(mapReadyEvent)
    }

    fun getSearching(): LiveData<Boolean> {
        return searchingLive
    }

    fun getRideRequested(): LiveData<Boolean> {
        return rideRequestedLive
    }

    private fun showSecondPrompt() {
        secondPrompt.value = true
    }

    fun getTripCount(): LiveData<Int> = tripCountLive

    fun markRideRequested() {
        rideRequested.value = true
    }

    /**
     * True when the booking is held to the business wallet (its payment restriction), so the
     * summary offers the business wallet's estimates only.
     */
    fun isBusinessOnly(): Boolean =
        rideState.getCurrentState()?.paymentRestriction?.accountPaymentMethodToWallet() == WalletType.BUSINESS

    fun getRefreshTrigger(): LiveData<Unit> = refreshTriggerLive

    fun showSearching() {
        searching.value =true
    }

    fun getSelectedIndex(): LiveData<Int> = selectedIndexLive


    fun setDriverLocation(live: LiveData<LatLng>) {
        this.driverLocation = live
    }

    fun getDriverLocation(): LiveData<LatLng>? {
        return driverLocation ?: null
    }

    fun showOngoingRide() {
        rideOrderOngoing.value = true
    }

    fun triggerMapRefresh() {
        mapRefresh.value = Unit
    }

    fun setMapReadyEvent(live: LiveData<Unit>) {
        this.mapReadyEvent = live
    }

    fun getMapReadyEvent(): LiveData<Unit>? {
        return mapReadyEvent ?: null
    }


    fun markRideChanged() {
        rideChanged = true
    }
    fun getDpoCreationStatus(): LiveData<DpoCardCreationStatus> = dpoCreationStatusLive


    fun setSelectedIndex(position: Int) {
        selectedIndex.value = position
    }

    fun getDpoCardList(): LiveData<List<DpoCardPaymentMethod>> = dpoCardListLive


    /**
     * Makes a one-shot read of all current ride services to decide how to start the flow, then
     * starts the continuous stream for the type. loadRides runs right away, without waiting for
     * this read.
     */
    fun loadRidesForRequest(type: RideType, name: BusinessRequest?, creating: Boolean) {
        addDisposable(getCurrentServicesUseCase.getServices(GetServicesUseCase.Params(KnownServiceTypes.RIDE))
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.filterIsInstance<Service.Ride>()

                }
                .subscribe(

                        { rides ->
                            val disableCar = rides.any { it.type == type && it.isOrderOngoing }

                            // disableCar is true when a ride of the requested type is already
                            // ongoing. It is passed to the manager as the second argument of
                            // startRideFlow, and creating is passed as the last.
                            startRideRequest(type, name, creating, disableCar)


                            // The configuration cache is cleared only for a BODA request with no
                            // ongoing BODA ride.
                            if (type == RideType.BODA && !disableCar) {
                                configurationRepository.clearCache()

                            }

                        },

                        { error ->
                            handleFailure(error) {
                                // The retry callback repeats the whole request with the same
                                // arguments.
                                loadRidesForRequest(type, name, creating)

                            }
                        }

                ))

        loadRides(type)
    }

    fun getLastRideResult(): LiveData<Pair<String, RideType>> {
        return lastRideResultLive
    }

    fun getPriraLia(): LiveData<GartaRaLocation> {
        return priraLiaLive
    }

    fun getDistanceFilter(): LiveData<Float> {
        return distanceFilterLive
    }

    /** Processes every update of the given ride from the shared ride list. */
    fun syncRideState(ride: Service.Ride) {
        // drop older sync subscriptions
        rideSyncDisposables.clear()
        Logger2.log("TEST_MULTIPLE_RIDE SYNC_RIDE_SERVICE ${ride.id}__${ride.state}")
        // flatMapIterable over a zero- or one-item list forwards the matching ride when it is
        // present and emits nothing when it is absent. Example: with list [A, B] while syncing B,
        // processRide(B) runs on every list update; once B leaves the list, no calls follow.
        ridesSubjectView
                .flatMapIterable { rides -> listOfNotNull(rides.firstOrNull { it.id == ride.id }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { matched ->
                    processRide(matched)
                }
                .addTo(rideSyncDisposables)
    }

    fun cacheDpoUrl(getCardUrl: String) {
        // Storing the URL must finish before polling starts, because andThen only subscribes to
        // the poll after the store completes.
        pendingDpoDisposable?.dispose()
        pendingDpoDisposable = cachePendingDpoUrlUseCase
                .buildUseCaseObservable(WalletUrlUseCase.Params(getCardUrl))
                .andThen(checkDpoCardStatusUseCase.waitForDpoCard(
                        DpoCardPollingUseCase.DpoPollParams(getCardUrl)
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { dpoCreationStatus.postValue(DpoCardCreationStatus.PENDING) }
                .subscribe(
                        {
                            // Every intermediate status reaches observers; PENDING is posted first
                            // on subscribe.
                            dpoCreationStatus.value = it

                            // The stored URL is dropped only once the status is final, so an
                            // unfinished poll can be resumed by observePendingDpoUrl.
                            if (it.isFinalState()) {
                                clearPendingDpoUrl()
                            }
                        },
                        {
                            // Both branches publish FAILED. Only errors other than
                            // MaxAttemptsTaken go to handleFailure with a retry of the whole
                            // store-and-poll chain.
                            if (it is Failure.MaxAttemptsTaken) {
                                dpoCreationStatus.value = DpoCardCreationStatus.FAILED
                            } else {
                                dpoCreationStatus.value = DpoCardCreationStatus.FAILED
                                handleFailure(it) { cacheDpoUrl(getCardUrl) }
                            }


                        }
                ).also {

                    it.addTo(disposables)
                }
    }


    fun getTripsObservable(): Observable<Pair<List<Service.Ride>, Int?>> {
        return tripsObservable
    }



    /**
     * The pin is required only when the city's ISO code equals countryCode; with the default null,
     * it matches only a null ISO code. An error in the lookup sets the pin as not required.
     */
    fun checkCountryCode(countryCode: String? = null) {
        configurationRepository.getCountryCity()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { cityData ->
                    cityData.countryIsoCode == countryCode
                }
                .subscribe(

                        { isValidRide ->

                            rideState.setPinRequired(isValidRide)

                        },

                        {

                            it.printStackTrace()
                            rideState.setPinRequired(false)

                        }

                )
                .addTo(disposables)


    }

    fun getFirstPrompt(): LiveData<Boolean> {
        return firstPromptLive
    }

    fun getMapRefresh(): LiveData<Unit> {
        return mapRefreshLive
    }

    fun getRideOrderOngoing(): LiveData<Boolean> {
        return rideOrderOngoingLive
    }

    fun getRideState(): RideStateManager {
        return rideState
    }

    fun getDriverRatings(): VehicleMappingStore {
        return driverRatings
    }

    /**
     * Hides the searching flag first. Only an ExpressRideRequest or DraftRideState current state
     * resubmits the helmet status; any other state does nothing.
     */
    fun retryHelmetCheck(helmetStatus: HelmetStatus) {
        hideRideSearching()
        val s = rideState.getCurrentState()

        when(s) {
            is RideState.ExpressRideRequest -> submitRideUpdate(s.ride, helmetStatus)
            is RideState.DraftRideState -> submitRideUpdate(s.ride, helmetStatus)
            else -> {
            }
        }
    }

    /**
     * Updates the ride's metadata with the helmet status, then fetches trip flags for the ride id
     * the update returned.
     */
    private fun submitRideUpdate(ride: Service.Ride, helmetStatus: HelmetStatus) {
        updateTripMetaDataUseCase.getRide(RideParams(ride.id, helmetStatus))
                .flatMap { updatedRide -> configurationRepository.getTripFlags(updatedRide.id) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    // Only a definite HAS_HELMET or NO_HELMET answer marks the ride as requested.
                    when (helmetStatus) {
                        HelmetStatus.HAS_HELMET -> markRideRequested()
                        HelmetStatus.NO_HELMET -> markRideRequested()
                        else -> {
                        }
                    }
                }
                .doOnError { error ->
                    handleFailure(error) {
                        // The retry goes through retryHelmetCheck, so it re-reads the current
                        // state instead of reusing this ride.
                        retryHelmetCheck(helmetStatus)
                    }
                }
                .subscribe({ }, { })
                .addTo(disposables)
    }

    /**
     * The rides stream ends only on an error; doAfterTerminate then subscribes again. Each call
     * first removes (disposes) the previous subscription, so calls never stack.
     */
    fun loadRides(type: RideType) {
        ridesDisposable?.let { disposables.remove(it) }
        ridesDisposable = getServiceUpdatesUseCase.getServices(RideOptions(
                KnownServiceTypes.RIDE, needWalletRefresh = true
        )).map {
            // Every element is cast to Service.Ride, so a non-ride element turns into a stream
            // error.
            it.map { ride -> ride as Service.Ride }
        }.map {

            it.filter { ride ->

                ride.type == type
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate {
            loadRides(type)
        }.map { rides ->
            rides.map {
                val safeVehicle = it.safeVehicle
                // Prefixes a plus sign to a driver phone number that lacks one, for example "123"
                // becomes "+123". Vehicles other than SafeCar and GartaRa keep their original
                // data.
                with(safeVehicle?.phoneNumber ?: "") {
                    if (!startsWith("+")) "+$this" else this
                }.let { phone ->
                    it.copy(safeVehicle = when (safeVehicle) {
                        is SafeCar -> safeVehicle.copy(phone = phone)
                        is GartaRa -> safeVehicle.copy(phoneNumber = phone)
                        else -> it.safeVehicle
                    })
                }
            }
        }.subscribe({
            // Each filtered and normalised list replaces the subject's value, and that list drives
            // syncRideState and tripsObservable.
            setLoading(false)
            Logger2.log("TEST_MULTIPLE_RIDE RIDES_UPDATE ${it.size}")
            ridesSubject.onNext(it)
        }, {
            setLoading(false)
            routeFailure(toFailure(it) {
                loadRides(type)
            })
        }).addTo(disposables)
    }



    /**
     * Resumes a card poll left from an earlier run. A blank stored URL and a lookup error are both
     * ignored.
     */
    fun observePendingDpoUrl() {
        getPendingDpoUrlUseCase.getWalletKey(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(

                        {

                            // cacheDpoUrl stores the same URL again before polling it.
                            if (it.isNotBlank()) {

                                cacheDpoUrl(it)

                            }

                        },

                        {


                        }

                ).addTo(disposables)
    }

    fun isRideChanged(): Boolean {
        return rideChanged
    }

    /**
     * Truncates to whole seconds, for example 2500 ms gives 2. Returns null after clearStartTime.
     */
    fun getElapsedSeconds(): Int? =
            startTime?.let { ((System.currentTimeMillis() - it) / 1000).toInt() }

    fun getSecondPrompt(): LiveData<Boolean> {
        return secondPromptLive
    }

    fun clearStartTime() {
        startTime = null
    }

    fun setTripCount(count: Int) {
        tripCount.value = count
    }


    private fun observeHighAccuracyLocation() {

        // take(1) ends the stream after the first fix, so later movement never updates
        // gpsLocation. Errors are swallowed and leave it unset.
        getCurrentLocationUseCase.getLocation(LocationPriority.HIGH)
                .take(1L)
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { }) {
                    gpsLocation.postValue(Location(it.latitude, it.longitude, ""))
                }.addTo(disposables)

    }

    /**
     * Stores the chosen stop and then decides the next step. A missing stop is reported before any
     * distance check, and the pickup check comes before the drop-off check. Only the branch for a
     * missing pickup while not creating also calls onStopReached.
     */
    fun handleLocations(c: RidePlaceSelected, a: StopType, creating: Boolean, complete:Boolean) {

        when (a) {


            StopType.DROP_OFF -> rideState.setDriverLocation(c)
            StopType.PICK_UP -> rideState.setPickupLocation(c)


        }

        if(complete) showFirstPrompt()


        val pLoc = rideState.getPickupLocation()
        val dLoc = rideState.getDriverLocation()

        // no pickup while not creating
        if(pLoc == null && !creating) {
            rideState.onDestinationUpdate(StopType.PICK_UP, false, false, false)
            rideState.onStopReached(StopType.PICK_UP, false)
        }

        // no drop-off while not creating

        else if(dLoc == null && !creating) {
            rideState.onDestinationUpdate(StopType.DROP_OFF, false, false, false)

        }

        // no pickup

        else if(pLoc == null) {
            rideState.onDestinationUpdate(StopType.PICK_UP, false, false, false)
        }

        // no drop-off
        else if(dLoc == null) {
            rideState.onDestinationUpdate(StopType.DROP_OFF, false, false, false)
        }



        else  {

            // both stops not null, check distance

            val currentDistance = pLoc.location.distanceTo(dLoc.location)
            // When the two stops fall within the manager's pickup range, the GPS comparison is
            // skipped.
            val nearPickup = rideState.isWithinPickupRange(currentDistance)
            if (nearPickup) {

                rideState.onNearPickup()

            } else {

                // Without a GPS fix or a far-pickup setting, the route ends in normal mode instead
                // of comparing distances.
                val location = gpsLocation.value
                val zoom = zoomLevel.value
                if(location == null || zoom == null) {

                    rideState.setRouteMode(RideEndReason.NORMAL)

                } else {

                    // distance difference between pickup and gps location
                    val difference = pLoc.location.distanceTo(location)
                    // far pickup setting scaled by 1000
                    val allowance = zoom * 1000
                    // Example: a setting of 2.5 gives an allowance of 2500, so a pickup 3000 away
                    // from the GPS fix goes to onLocationChanged, and one 2000 away ends in normal
                    // mode.
                    if(difference > allowance) {

                        rideState.onLocationChanged(location)

                    } else {

                        rideState.setRouteMode(RideEndReason.NORMAL)

                    }

                }

            }

        }




    }

    fun setRideLocked(locked:Boolean) {
        rideState.setRideLocked(locked)

    }

    /**
     * Looks up details for the place s and passes the result to handleLocations with the same
     * flags.
     */
    fun requestPlaceDetails(s: String, a: StopType, creating: Boolean, complete: Boolean) {

        // With no ride type set, no lookup happens.
        val type = rideState.getRideType() ?: return
        val stop = when (a) {
            StopType.DROP_OFF -> StopType.DROP_OFF.apiValue
            StopType.PICK_UP -> StopType.PICK_UP.apiValue
        }
        val l = PlaceDetailsParams(s, type, stop)
        getPlaceDetailsUseCase.getPlaceDetails(l).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {


                    handleLocations(it.location.toSelected(), a, creating, complete)

                }
                .doOnError {


                    // Only NotAvailableForPickUp is surfaced, as the second prompt. Other lookup
                    // errors are dropped.
                    if (it is Failure.NotAvailableForPickUp) {

                        showSecondPrompt()
                    }

                }
                .subscribe({ }, { })
                .addTo(disposables)
    }




    /**
     * Deselects the driver in the mapping store and clears the manager's ride together.
     */
    fun resetDriver() {
        driverRatings.selectDriver(null)
        rideState.clearRide()
    }

    fun hideRideSearching() {
        searching.value = false
    }

    fun hideRideRequested() {
        rideRequested.value = false
    }

    fun hideFirstPrompt() {
        firstPrompt.value = false
    }

    fun hideOngoingRide() {
        rideOrderOngoing.value = false
    }

    /**
     * Sets null instead of Unit, so observers receive null after a refresh has been handled.
     */
    fun clearMapRefresh() {
        mapRefresh.value = null
    }

    fun clearRideChanged() {
        rideChanged = false
    }

    fun setDistanceFilter(fare: Float) {
        distanceFilter.value = fare
    }

    fun triggerRefresh() {
        refreshTrigger.value = Unit
    }

    /**
     * Wraps each loaded card in DpoCardPaymentMethod and replaces the whole list. A failure hands
     * a retry that reloads all cards.
     */
    fun loadDpoCards() {
        getAllDpoCardsUseCase.buildUseCaseObservable(Unit)


                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .map { cards -> cards.map { card -> DpoCardPaymentMethod(card) } }

                .subscribe(

                        { cards ->
                            dpoCardList.value = cards

                        },

                        { error ->

                            handleFailure(error) {
                                loadDpoCards()
                            }
                        }

                ).addTo(disposables)
    }




    /**
     * Keeps zoomLevel in step with every emission of the far-pickup distance setting for the
     * model's lifetime.
     */
    private fun observeZoomChanges() {

        addDisposable(getFarPickupAddressSettingUseCase.observe(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    zoomLevel.postValue(it)
                })

    }

    private fun showFirstPrompt() {
        firstPrompt.value = true
    }

    private fun startRideRequest(requestedType: RideType, cities: BusinessRequest?, userOrDriverLocation: Boolean, demoOrDraft: Boolean) {
        rideState.startRideFlow(requestedType, demoOrDraft, cities, userOrDriverLocation)
    }

    /**
     * Publishes the local user. The ride flag becomes true when the user has no country data or
     * when loading the user fails.
     */
    private fun loadCurrentUser() {

        getLocalUserUseCase(Unit).observeOn(AndroidSchedulers.mainThread()).subscribe(

                {
                    setUser(it)
                    driverRatings.setRideFlag(it.returnCountryData() == null)
                },


                {
                    driverRatings.setRideFlag(true)

                }

        ).addTo(disposables)
    }


    /**
     * Loads the vehicle mapping once with execute(false). A null list and any error leave the
     * store unchanged.
     */
    private fun loadNormeDorMapping() {
        getNormeDorMappingUseCase.execute(false)
                .doOnSuccess { list ->
                    if (list != null) {
                        driverRatings.setVehicleMappings(list)
                    }
                }
                .doOnError {
                    // ignored
                }
                .subscribe({ }, { })
                .addTo(disposables)
    }



    /**
     * Drops the stored card URL after a final card status. Its result is not observed.
     */
    private fun clearPendingDpoUrl() {
        nukePendingDpoUrlUseCase.syncWallets(Unit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe().addTo(disposables)

    }



    /**
     * For BODA rides, looks up the country city and whether this trip is already rated. filter
     * stops the chain for rated trips, so only unrated ones change the flags.
     */
    private fun checkBodaCity(ride: Service.Ride) {


                if(ride.type == RideType.BODA) {

                    configurationRepository.getCountryCity()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .flatMap { cityData ->


                                configurationRepository.isTripRated(ride.id)
                                        .map { isRated ->
                                            Pair(isRated, cityData)
                                        }

                            }
                            .filter { !it.first }
                            .map { it.second }
                            .doOnSuccess { cityData ->

                                when (ride.state) {
                                    Service.State.ARRIVED,
                                    Service.State.PICKEDUP -> {

                                        // At ARRIVED or PICKEDUP, searching is shown only if no
                                        // ride has been marked requested; in every other state,
                                        // both flags are cleared.
                                        if((rideRequestedLive.value != true))
                                            showSearching()
                                    }
                                    else -> {
                                        hideRideSearching()
                                        hideRideRequested()
                                    }
                                }

                            }
                            .doOnError { }
                            .subscribe({ }, { }).addTo(disposables)
                }

    }



    /**
     * Restarts the location stream for this ride. The previous stream is stopped first, so updates
     * from two rides never mix.
     */
    private fun subscribePriraLia(ride: Service.Ride) {
        stopDriverLocationUpdates()

        // Location updates pass only while the manager reports isInRide, and errors route a retry
        // that resubscribes for the same ride.
        getGartaRaLocationUpdatesUseCase.getServiceLocation(ServiceLocationParams(KnownServiceTypes.RIDE, ride.id))

                .observeOn(AndroidSchedulers.mainThread())

                .filter { rideState.isInRide() }
                .subscribe(

                        { location ->

                            priraLia.value = location

                        },
                        { error ->
                            routeFailure(toFailure(error) {
                                subscribePriraLia(ride)
                            })
                        }

                ).addTo(locationDisposables)

    }



    /**
     * Clears only locationDisposables, then nulls the location so observers drop the last known
     * position.
     */
    private fun stopDriverLocationUpdates() {
        locationDisposables.clear()
        priraLia.value = null
    }

    /**
     * selectDriver picks the driver for this UUID. A rating is requested only when it returns
     * non-null, and the rating is stored as a Double on the same store.
     */
    private fun loadDriverRating(driverUuid:String?) {
        val driver = driverRatings.selectDriver(driverUuid)

        if (driver != null) {

            // A null rating and any error are ignored, which leaves any earlier value for that
            // driver in place.
            ratingServiceRepository.getRatingWeight(driver)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ rating ->

                        rating?.let { driverRatings.setDriverLocation(driver, it.toDouble()) }



                    }, {
                        // ignored
                    }).addTo(disposables)



        }



    }


}

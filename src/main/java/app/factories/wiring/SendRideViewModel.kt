/*
 * Holds the draft of a send order, moves the bottom sheet and the state navigator between place
 * selection, summary, searching and trip states, and follows an ongoing order until it ends. Place
 * and note setters fill the mutable rideDraft; showSendSummary and showSearchingGartaRa check it
 * and throw an IOException when required fields are missing. sendOrder hands the composed order to
 * SendCallback, which submits it and then starts observeOrderEvents. Each order update goes
 * through onOrderUpdated, which refreshes the draft, price estimate, rating and navigator state
 * and stores a pendingAction that starts or stops driver location tracking, which only runs when a
 * caller fetches and invokes it. Rx subscriptions go into the shared disposables, while
 * locationDisposable and serviceDisposable are swapped out whenever a new stream of their kind
 * starts.
 */
package app.factories.wiring

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TripSelectedPriceEstimate
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.base.BaseViewModel2
import app.di.factories.CancelRideParams
import app.di.factories.CancelRideUseCase
import app.di.factories.GetGartaRaLocationUseCase
import app.di.factories.GetServicesUseCase
import app.di.factories.ObserveServicesUseCase
import app.di.factories.SendTripPriceEstimateUseCase
import app.di.factories.ServiceLocationParams
import app.di.factories.RideOptions as ServicesParams
import app.di.factories.TripPriceEstimateUseCase
import app.helpers.safeLet
import app.helpers.toLatLng
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.map.AddMarkerDataHolder
import app.map.AddPolyLineDataHolder
import app.map.marker.MapMarkers
import app.map.marker.OrderComposer
import app.map.marker.SendFlowRequest as SendDropOffDataHolder
import app.map.marker.SendState
import app.map.marker.StateNavigator
import app.domain.ride.StopType
import app.domain.ride.RideEndReason as SummaryMode
import app.repository.ConfigurationRepository2
import app.repository.RatingRepository
import app.send.state.SendAddressSelected
import app.send.state.SendBottomSheetState
import app.send.state.SendPlaceSelected
import app.send.state.SendRequest
import app.send.state.SendRequestUI
import app.send.state.CurrentServicesWithMaxLimit as SendRideCounts
import app.send.state.PopupUpdateAction as TripCancelledActions
import app.ui.factory.OrderItem
import app.ui.factory.SendRequestData
import app.ui.factory.SendUseCase
import app.user.GetLocalUserUseCase
import app.wallet8.LocalWalletsUseCase
import logging.Logger2

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.IOException

/**
 * Construction immediately runs loadInitialData and loadCountry from init, so every injected use
 * case and repository must be ready to be called when this view model is created.
 */
class SendRideViewModel internal constructor(

    private val getServiceUpdatesUseCase: ObserveServicesUseCase,
    private val getGartaRaLocationUpdatesUseCase: GetGartaRaLocationUseCase,
    private val ratingServiceRepository: RatingRepository,
    private val cancelRideUseCase: CancelRideUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val getLocationRefreshesUseCase: GpsLocationFetcher,
    private val getCurrentServicesUseCase: GetServicesUseCase,
    private val getTripPriceEstimateDetailsUseCase: TripPriceEstimateUseCase,
    private val orderOrPairSendUseCase: SendUseCase,
    private val getLocalWalletsUseCase: LocalWalletsUseCase,
    private val saveTripPriceEstimateDetailsUseCase: SendTripPriceEstimateUseCase,
    private val mapMarkers: MapMarkers,
    private val configurationRepository: ConfigurationRepository2,

    ) : BaseViewModel2() {

    /**
     * Only postPassengerCount writes this; setPassengerCount writes rideDraft.priceEstimateId
     * instead, so the two are not kept in step.
     */
    private val _passengerCount = MutableLiveData<Int>()
    val passengerCount: LiveData<Int> = _passengerCount

    private val _dismissEvent = MutableLiveData<Unit?>()
    val dismissEvent: LiveData<Unit?> = _dismissEvent

    private val _bottomSheet = MutableLiveData<BaseBottomSheetDialogFragment>()
    val bottomSheet: LiveData<BaseBottomSheetDialogFragment> = _bottomSheet

    private val _rideId = MutableLiveData<String>()
    val rideId: LiveData<String> = _rideId

    /**
     * Carries a driver id paired with that driver's rating weight as a Double, posted by
     * handleRating after loadRating succeeds.
     */
    private val _fareEstimate = MutableLiveData<Pair<String, Double>>()
    val fareEstimate: LiveData<Pair<String, Double>> = _fareEstimate

    private val _user = MutableLiveData<User?>()
    val currentUser: LiveData<User?> = _user

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Holds the count of ongoing send orders and the configured maximum; clearConcurrentTripCount
     * posts null into it, so observers must accept a null value.
     */
    private val _concurrentTripCount = MutableLiveData<SendRideCounts>()
    val concurrentTripCount: LiveData<SendRideCounts> = _concurrentTripCount

    /**
     * Latest driver location for an ongoing order
     */
    private val _driverLocation = MutableLiveData<GartaRaLocation>()
    val driverLocation: LiveData<GartaRaLocation> = _driverLocation

    /**
     * Replaced on every order update by onOrderUpdated and never invoked here; a caller must fetch
     * it with getPendingAction and run it to start or stop driver tracking.
     */
    private var pendingAction: () -> Unit = NoOpAction.instance

    /**
     * Draft For the order
     */
    private var rideDraft = SendRequest.create()

    private val _etaMinutes = MutableLiveData<Int>()
    val etaMinutes: LiveData<Int> = _etaMinutes

    private val _refreshTrigger = MutableLiveData<Unit>()
    val refreshTrigger: LiveData<Unit> = _refreshTrigger

    private val _centerLocation = MutableLiveData<LatLng>()
    val centerLocation: LiveData<LatLng> = _centerLocation

    private val _screenState = MutableLiveData<SendBottomSheetState?>()
    val screenState: LiveData<SendBottomSheetState?> = _screenState

    private val _selectedPassengers = MutableLiveData<Int>()
    val selectedPassengers: LiveData<Int> = _selectedPassengers

    private val _routeZoom = MutableLiveData<Float>()
    val routeZoom: LiveData<Float> = _routeZoom

    /**
     * All navigateTo calls and the cancel and close handlers drive this same navigator, which is
     * also exposed as navigator.
     */
    private val stateNavigator = StateNavigator()

    private val _rideLocations: MutableLiveData<Triple<String, Location, Location>?> =
        MutableLiveData<Triple<String, Location, Location>?>()
    val rideLocations: LiveData<Triple<String, Location, Location>?> = _rideLocations

    /**
     * Supplies the service id used by both driver location streams; populateFromSend and
     * publishSend fill it, and before that getServiceId may be null, which becomes an empty id.
     */
    private val orderComposer = OrderComposer()

    /**
     * Both are assigned only by setMapSources; reading either before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapLocation: LiveData<LatLng>
    lateinit var mapRefresh: LiveData<Unit>

    /**
     * Starts as an empty CompositeDisposable so disposeIfActive can be called before any stream
     * has been assigned.
     */
    private var locationDisposable: Disposable = CompositeDisposable()
    private var serviceDisposable: Disposable = CompositeDisposable()
    /**
     * Guards observeSendLocations against a second subscription; it is reset when that stream
     * terminates so a later draggable state can subscribe again.
     */
    private var isSendSubscribed = false
    /**
     * Last order state seen by onOrderUpdated; it stays null until the first update, so
     * isActiveTrip returns false before then.
     */
    private var lastState: Service.State? = null


    init {
        loadInitialData()
        loadCountry(configurationRepository)
    }

    /**
     * first is the number of ongoing send orders, second the configured maximum; for example (2,
     * 3) is posted as two ongoing orders out of three allowed.
     */
    private fun updateConcurrentTrips(status: Pair<Int, Int>) {
        val counts = SendRideCounts(status.first, status.second)
        _concurrentTripCount.value = counts
    }

    /**
     * Navigates to the ongoing requests state before reporting the error, and the retry lambda
     * reruns the whole initial load.
     */
    private fun handleLoadError(e: Throwable) {
        navigateTo(SendState.OngoingRequestsState)
        handleFailure(e) { loadInitialData() }
    }

    /**
     * Zips the current services with the configuration, so nothing is posted until both succeed;
     * an empty getServices result counts as an empty list. Only Service.Send entries with
     * isOrderOngoing are counted: three services of which two are ongoing sends and a maximum of 3
     * give the pair (2, 3).
     */
    private fun loadInitialData() {
        val result = getCurrentServicesUseCase.getServices(GetServicesUseCase.Params(KnownServiceTypes.SEND))
        val disposable = Single.zip(
            result.toSingle(emptyList()),
            configurationRepository.getConfiguration(),
        ) { list, configuration ->
            list.filterIsInstance<Service.Send>()
                .filter { it.isOrderOngoing() }.size to
                    configuration.maxConcurrentTripsCount
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(::updateConcurrentTrips, ::handleLoadError)
        addDisposable(disposable)
    }

    /**
     * Swallows rating failures so the fare estimate keeps its previous value and no error reaches
     * the screen.
     */
    private fun ignoreRatingError(throwable: Throwable) {}

    /**
     * States in which the driver location is tracked.
     */
    private fun isTrackedState(state: Service.State): Boolean {
        // Used by pendingAction to decide whether observeLocation runs for an order; every other
        // state stops the location stream.
        return when (state) {
            Service.State.ACCEPTED,
            Service.State.ARRIVED,
            Service.State.PICKEDUP -> true

            else -> false
        }
    }

    /**
     * Returns an empty list when the holder has no sender; otherwise builds one OrderItem per
     * multiDropOff. Each drop-off's receiver name and phone fill the sender slots, the holder's
     * sender fills the receiver slots, a missing receiver or instruction becomes an empty string,
     * and the sixth argument is always empty.
     */
    private fun SendDropOffDataHolder.contactDetails(): List<OrderItem> {
        val passengerDetails = this.sender
        return if (passengerDetails == null) emptyList()
        else
            multiDropOffs.map { packageDetails ->

                val pickUp = packageDetails.packageDetails
                val senderName = packageDetails.receiver?.name.orEmpty()
                val senderPhone = packageDetails.receiver?.phoneNumber.orEmpty()
                val receiverPhone = passengerDetails.phoneNumber
                val receiverName = passengerDetails.name
                val instructions = packageDetails.instruction.orEmpty()
                OrderItem(
                    pickUp,
                    senderPhone,
                    receiverPhone,
                    senderName,
                    receiverName,
                    "",
                    instructions
                )
            }
    }

    /**
     * Only records custom keys, and only when any of the three draft fields is null; it records no
     * exception, so it never interrupts the caller.
     */
    private fun logMissingRideFields() {
        if (rideDraft.dropOff == null || rideDraft.pickUp == null || rideDraft.packageDetails == null) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("pickUp", rideDraft.pickUp?.location?.address ?: "pickup is null")
            crashlytics.setCustomKey("dropOff", rideDraft.dropOff?.location?.address ?: "dropOff is null")
            crashlytics.setCustomKey("packageDetails", rideDraft.packageDetails ?: "packageDetails is null")
        }
    }

    /**
     * Stops only the location and order streams before returning the navigator to its default
     * state; other subscriptions in disposables keep running.
     */
    fun resetSend() {
        cancelSubscriptions()
        navigateTo(SendState.defaultState())
    }

    /**
     * Posts the sheet, so it can be called from any thread and observers see it asynchronously; a
     * null sheet is posted as is.
     */
    fun setBottomSheet(sheet: BaseBottomSheetDialogFragment?) {
        _bottomSheet.postValue(sheet)
    }

    /**
     * Keeps the given MutableLiveData references and exposes them only as LiveData; this must run
     * before mapLocation or mapRefresh is read.
     */
    fun setMapSources(
        location: MutableLiveData<LatLng>,
        refresh: MutableLiveData<Unit>,
    ) {
        mapLocation = location
        mapRefresh = refresh
    }

    /**
     * Disposes only the driver location and order event streams; the shared disposables are
     * untouched.
     */
    fun cancelSubscriptions() {
        locationDisposable.disposeIfActive()
        serviceDisposable.disposeIfActive()
    }

    fun triggerRefresh() {
        _refreshTrigger.postValue(Unit)
    }

    /**
     * Stores the note in rideDraft.walletId, the same field setDropOffNote writes, so whichever
     * call comes last wins; showSearchingGartaRa later requires it to be non-null.
     */
    fun setDraftServiceNote(note: String) {
        rideDraft.walletId = note
    }

    /**
     * Stores the count in rideDraft.priceEstimateId, which showSearchingGartaRa passes as the
     * passenger value and updateDraftFromSend carries over.
     */
    fun setPassengerCount(count: Int) {
        rideDraft.priceEstimateId = count
    }

    fun postPassengerCount(count: Int) {
        _passengerCount.postValue(count)
    }

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun setCenterLocation(latLng: LatLng) {
        _centerLocation.value = latLng
    }

    fun setDraftPackageDetails(packageDetails: String) {
        rideDraft.packageDetails = packageDetails
    }

    fun setScreenState(state: SendBottomSheetState) {
        _screenState.postValue(state)
    }

    /**
     * Returns the live draft object, so callers see later in-place changes, but
     * updateDraftFromSend replaces the whole object, leaving older references stale.
     */
    val rideData
        get() = rideDraft

    fun clearConcurrentTripCount() {
        _concurrentTripCount.postValue(null)
    }

    fun setSelectedPassengers(count: Int) {
        _selectedPassengers.postValue(count)
    }


    /**
     * Clears the pick-up before showing the drop-off step. A stored drop-off reopens it in the
     * drag state together with the package details; without one, the plain drop-off selection is
     * shown.
     */
    fun showDropOffScreen() {
        rideDraft.pickUp = null
        rideDraft.dropOff?.let { dropOff ->
            showState(
                SendBottomSheetState.SelectPlaceDragState(
                    StopType.DROP_OFF,
                    SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo.PlaceSelectedInfo(dropOff, rideDraft.packageDetails)
                )
            )
        } ?: showState(SendBottomSheetState.SelectPlaceState(StopType.DROP_OFF, false))
    }

    /**
     * Requires both a pick-up location and a paired number in the draft; if either is missing no
     * state is shown and an IOException is thrown to the caller.
     */
    fun showPairUnavailable() {
        val state = safeLet(
            rideDraft.pickUp?.location,
            rideDraft.pairedGartaRaNumber,
            PairLocationFactory.instance
        ) ?: throw IOException("Needs a PICK_UP location and Paired SB_NUMBER to show PairGartaRaNotAvailableFragment")
        showState(state)
    }

    /**
     * Draft For the order
     */
    fun setDraftPlace(
        placeId: String,
        contact: Contact?,
        type: StopType
    ) {
        // Builds a place without a location and with the last flag false; stop types other than
        // pick-up and drop-off leave the draft unchanged.
        val place = SendPlaceSelected(null, placeId, contact, false)
        when (type) {
            StopType.DROP_OFF -> rideDraft.dropOff = place
            StopType.PICK_UP -> rideDraft.pickUp = place
            else -> Unit
        }
    }

    /**
     * After storing the place, picks the next screen from what the draft still lacks. With a
     * pick-up and a drop-off both set, showSendSummary runs and throws if packageDetails is still
     * null.
     */
    fun setPlace(place: SendPlaceSelected, type: StopType) {
        when (type) {
            StopType.DROP_OFF -> rideDraft.dropOff = place
            StopType.PICK_UP -> rideDraft.pickUp = place
            else -> Unit
        }
        if (rideDraft.pickUp == null) {
            showState(SendBottomSheetState.SelectPlaceDragState(StopType.PICK_UP, null))
        } else if (rideDraft.dropOff == null) {
            showState(SendBottomSheetState.SelectPlaceState(StopType.DROP_OFF, false))
        } else {
            showSendSummary(SummaryMode.NORMAL)
        }
    }

    /**
     * Reuses the stored place with the selected location when both exist, else shows the selection itself.
     */
    fun confirmPlace(selection: SendAddressSelected, type: StopType) {
        // Only the drop-off keeps the draft's packageDetails; a confirmed pick-up is always shown
        // with null details.
        val place: SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo = when (type) {
            StopType.DROP_OFF -> {
                val dropOff = rideDraft.dropOff
                if (selection.location != null && dropOff != null) {
                    SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo.PlaceSelectedInfo(
                        dropOff.copy(location = selection.location),
                        rideDraft.packageDetails
                    )
                } else {
                    SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo.AddressSelectedInfo(selection)
                }
            }

            StopType.PICK_UP -> {
                val pickUp = rideDraft.pickUp
                if (selection.location != null && pickUp != null) {
                    SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo.PlaceSelectedInfo(
                        pickUp.copy(location = selection.location),
                        null
                    )
                } else {
                    SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo.AddressSelectedInfo(selection)
                }
            }
        }
        showState(SendBottomSheetState.SelectPlaceDragState(type, place))
    }

    /**
     * A draggable state also starts driver location updates, at most once. The new state is posted
     * only if it differs from screenState.value, which does not yet include any post still
     * pending.
     */
    fun showState(state: SendBottomSheetState) {
        if (state.isDraggable) {
            observeSendLocations()
        }
        if (screenState.value != state) {
            setScreenState(state)
        }
    }

    fun setEtaMinutes(minutes: Int) {
        _etaMinutes.postValue(minutes)
    }

    /**
     * Moves the map to the current device location.
     */
    fun refreshCurrentLocation() {
        // Moves the map by setting the driver location on the map markers, not a separate camera
        // value.
        fun moveMapTo(lng: LatLng) {
            mapManager.setDriverLocation(lng)
        }

        fun handleLocationError(e: Throwable) { routeFailure(e) }

        // Only the first of up to two high-priority fixes is used; later fixes are never read.
        val result = getLocationRefreshesUseCase.getLocation(LocationPriority.HIGH)
            .map { LatLng(it.latitude, it.longitude) }
            .take(2)

        result.firstElement()
            .subscribe(::moveMapTo, ::handleLocationError)
            .addTo(disposables)
    }

    /**
     * Returns early while a stream is already active. Locations are written to driverLocation only
     * while the current screen state is draggable; an error reports a failure whose retry
     * resubscribes. The flag is set after subscribing and cleared again when the stream
     * terminates.
     */
    private fun observeSendLocations() {
        if (isSendSubscribed) return

        getGartaRaLocationUpdatesUseCase.getServiceLocation(ServiceLocationParams(KnownServiceTypes.SEND, orderComposer.getServiceId().orEmpty()))
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                isSendSubscribed = false
            }
            .filter {
                val dialogState = screenState.value
                dialogState != null && dialogState.isDraggable
            }
            .subscribe(
                { _driverLocation.value = it }
            ) { throwable ->
                routeFailure(toFailure(throwable) { observeSendLocations() })
            }
            .addTo(disposables)

        isSendSubscribed = true
    }

    fun setPickUpNote(note: String?) {
        rideDraft.priceEstimatePolyline = note
    }

    fun setDropOffNote(note: String) {
        rideDraft.walletId = note
    }

    /**
     * Disposes the previous stream first so only one order's driver updates arrive; the new stream
     * is also added to disposables, so clearing either one stops it.
     */
    private fun observeLocation(send: Service.Send) {
        locationDisposable.disposeIfActive()
        locationDisposable = getGartaRaLocationUpdatesUseCase.getServiceLocation(ServiceLocationParams(KnownServiceTypes.SEND, orderComposer.getServiceId().orEmpty()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location -> updateDriverMarker(send, location) },
            ) { throwable ->
                routeFailure(toFailure(throwable) { observeLocation(send) })
            }
            .addTo(disposables)
    }

    /**
     * While the order is ACCEPTED, the marker sits on the order origin and the raw location goes
     * to driverLocation; in any later state the route is redrawn and the marker moves to the
     * reported driver location.
     */
    private fun updateDriverMarker(send: Service.Send, location: GartaRaLocation) {
        if (send.state == Service.State.ACCEPTED) {
            mapManager.setDriverMarker(mapManager.createOriginMarker(send.origin, "IN_PROGRESS_TRIP_POLYLINE_PICKUP"))
            _driverLocation.value = location
        } else {
            drawSendRoute(send)
            mapManager.setDriverMarker(mapManager.createDriverMarker(location.location, "GARTARA_DRIVER"))
        }
    }

    /**
     * Observe ongoing orders
     */
    fun observeOrderEvents(orderId: String) {
        // Replaces any earlier order stream. Lists without the given order id are dropped and the
        // first matching order is taken, and distinctUntilChanged compares only state, so two
        // ACCEPTED updates with other changed fields produce a single emission.
        serviceDisposable.disposeIfActive()
        serviceDisposable = getServiceUpdatesUseCase.getServices(ServicesParams(KnownServiceTypes.SEND))
            .map { list -> list.filterIsInstance<Service.Send>() }
            .filter { list -> list.any { send -> send.obtainOrderId() == orderId } }
            .map { list -> list.first { send -> send.obtainOrderId() == orderId } }
            .distinctUntilChanged { send, other -> send.sameState(other) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { send -> onOrderUpdated(send) }
            ) { throwable ->
                handleFailure(throwable) { observeOrderEvents(orderId) }
            }
            .addTo(disposables)
    }

    private fun onOrderUpdated(send: Service.Send) {
        // REQUESTED orders and orders that are no longer ongoing keep the current draft and price
        // estimate.
        if (send.state != Service.State.REQUESTED && send.isOrderOngoing()) {
            updateDraftFromSend(send)
            loadTripPriceEstimate(send)
        }
        // The driver rating is reloaded on every emitted state change whenever the vehicle has a
        // driverUUID.
        send.safeVehicle?.driverUUID?.let { driverUUID -> loadRating(driverUUID) }
        lastState = send.state
        when (send.state) {
            Service.State.ACCEPTED -> navigateTo(SendState.SendRequestAcceptedState(send))
            Service.State.ARRIVED -> navigateTo(SendState.SendRequestArrivedState(send))
            Service.State.PICKEDUP -> navigateTo(SendState.SendRequestPickedUpState(send))
            // Location tracking stops at once. The same close lambda fills all four popup actions:
            // it goes back when the back stack holds the package details summary, and otherwise
            // finishes the flow.
            Service.State.DRIVERCANCELLED -> {
                locationDisposable.disposeIfActive()
                val onClose: () -> Unit = {
                    if (stateNavigator.hasBackStack() &&
                        stateNavigator.containsState(SendState.PackageDetailsSummaryState::class.java)
                    ) {
                        stateNavigator.goBack()
                    } else {
                        stateNavigator.notifyFinished()
                    }
                }
                navigateTo(SendState.SendDriverCanceledState(TripCancelledActions(onClose, onClose, onClose, onClose)))
            }

            Service.State.ABORTED -> {
                locationDisposable.disposeIfActive()
                val onClose: () -> Unit = { stateNavigator.notifyFinished() }
                navigateTo(SendState.SendDriverAbortedState(TripCancelledActions(onClose, onClose, onClose, onClose)))
            }

            // Both manual dispatch states show the unavailable screen with a false first flag and
            // the order's isPair as the second.
            Service.State.MANUALDISPATCH,
            Service.State.MANUALDISPATCHACKNOWLEDGED ->
                if (send.isPair) {
                    navigateTo(SendState.PairUnavailableState(false, true))
                } else {
                    navigateTo(SendState.PairUnavailableState(false, false))
                }

            Service.State.DRIVERREJECTED -> navigateTo(SendState.PairUnavailableState(true, true))
            Service.State.REQUESTED,
            Service.State.HOPON -> navigateTo(SendState.SendRequestSearchingState(send))

            // A finished order only posts its ride id; the navigator is left unchanged.
            Service.State.DROPPEDOFF,
            Service.State.TERMINATED -> _rideId.postValue(send.obtainRideId())

            else -> Unit
        }
        // Captures this order so that running the action later tracks it in ACCEPTED, ARRIVED or
        // PICKEDUP and stops tracking in any other state.
        pendingAction = {
            if (isTrackedState(send.state)) {
                observeLocation(send)
            } else {
                locationDisposable.disposeIfActive()
            }
        }
    }

    /**
     * A paired number already in the draft is kept; otherwise a paired order supplies its
     * pairingId. priceEstimateId carries over and the rest of the draft is rebuilt from the order,
     * then any missing fields are logged.
     */
    private fun updateDraftFromSend(send: Service.Send) {
        val sbNumber = rideDraft.pairedGartaRaNumber
            ?: if (send.isPair) send.pairingId else null
        rideDraft = SendRequest(send, null, rideDraft.priceEstimateId, sbNumber, send.priceEstimatePolyline)
        logMissingRideFields()
    }

    /**
     * The composer is filled from the order before any estimate call, so it has the service id
     * even when tripId is null and no estimate is fetched. Estimate errors are ignored.
     */
    private fun loadTripPriceEstimate(send: Service.Send) {
        orderComposer.populateFromSend(send)
        Logger2.log("Trip ID: ${send.tripId}")
        val tripId = send.tripId
        if (tripId != null) {
            getTripPriceEstimateDetailsUseCase.getTripPriceEstimate(TripPriceEstimateUseCase.Params(tripId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { estimate ->
                        Logger2.log(estimate.toString())
                        orderComposer.applyPriceEstimate(estimate)
                    }
                ) { }
                .addTo(disposables)
        }
    }

    private fun Service.Send.sameState(other: Service.Send): Boolean {
        return this.state == other.state
    }

    /**
     * Loading is shown for the whole zip, which waits for both the service list and the cancel
     * call. A service count above one pops back to the ongoing requests state; one or zero
     * finishes the flow. Errors retry the same cancel.
     */
    fun cancelSend(send: Service.Send, reason: String) {
        val params = CancelRideParams(send, reason)
        Single.zip(
            getCurrentServicesUseCase.getServices(GetServicesUseCase.Params(KnownServiceTypes.SEND)).toSingle(emptyList()),
            cancelRideUseCase.cancelService(params),
            { list, _ -> list.size }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                { serviceCount ->
                    if (serviceCount > 1) {
                        stateNavigator.popTo(SendState.OngoingRequestsState::class.java)
                    } else {
                        stateNavigator.notifyFinished()
                    }
                }
            ) { throwable ->
                handleFailure(throwable) { cancelSend(send, reason) }
            }
            .addTo(disposables)
    }

    /**
     * Runs the rating request off the main thread; failures go to ignoreRatingError and change
     * nothing.
     */
    private fun loadRating(driverId: String) {
        ratingServiceRepository.getRatingWeight(driverId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    handleRating(driverId, it)
                }
            ) { ignoreRatingError(it) }
            .addTo(disposables)
    }

    /**
     * A null rating posts nothing.
     */
    private fun handleRating(driverId: String, rating: Float?) {
        if (rating != null) {
            setFareEstimate(driverId, rating.toDouble())
        }
    }

    private fun setFareEstimate(driverId: String, rating: Double) {
        _fareEstimate.postValue(driverId to rating)
    }

    /**
     * Posts the local user when loaded; a failure is reported with a retry that reloads the user.
     */
    fun loadCurrentUser() {
        val disposable: Disposable =
            getLocalUserUseCase.invoke(Unit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { user -> _user.postValue(user) }
                ) { throwable ->

                    handleFailure(throwable) { loadCurrentUser() }
                }
        disposable.addTo(disposables)
    }

    /**
     * Draws only while the map markers treat the order state as active and the order carries a
     * route polyline; otherwise the map is left as it is.
     */
    fun drawSendRoute(send: Service.Send) {

        if (mapManager.isActiveState(send.state)) {

            val webViewPolyline = send.priceEstimatePolyline
            if (webViewPolyline != null) {

                val pickUp = send.origin
                val dropOff = send.destination
                val marker = mapManager.createOriginMarker(pickUp, "IN_PROGRESS_TRIP_POLYLINE_PICKUP")
                val destination =
                    mapManager.createDestinationMarker(dropOff, "IN_PROGRESS_TRIP_POLYLINE_DROP_OFF")

                // Every stop except the last one gets a numbered stop marker
                val stopMarkers = mutableListOf<AddMarkerDataHolder>()
                // For three stops, stops 0 and 1 get markers numbered 1 and 2 tagged STOP-0 and
                // STOP-1, and stop 2 gets none.
                for ((index, stop) in send.stopLocations.withIndex())
                    if (index != send.stopLocations.lastIndex)
                        stopMarkers.add(
                            mapManager.createStopMarker(
                                stop.toLatLng(),
                                index + 1,
                                "IN_PROGRESS_TRIP_POLYLINE_STOP-${index}"
                            )
                        )

                val addPolyLineDataHolder = AddPolyLineDataHolder(
                    webViewPolyline,
                    "IN_PROGRESS_TRIP_POLYLINE",
                    destination,
                    marker,
                    stopMarkers
                )
                mapManager.setStop(addPolyLineDataHolder)
            }
        }
    }

    /**
     * The paired number is written before the early return, so it is updated even when the
     * searching state is already shown. A given ride is shown as is; otherwise all five draft
     * fields must be non-null, and a missing one records the draft to Crashlytics and throws an
     * IOException.
     */
    fun showSearchingGartaRa(ride: Service.Send?, sbNumber: Int? = null) {
        rideDraft.pairedGartaRaNumber = sbNumber
        if (screenState.value is SendBottomSheetState.SendSearchingState) {
            return
        }
        val state = if (ride != null) {
            SendBottomSheetState.SendSearchingState(null, ride)
        } else {
            safeLet(
                rideDraft.walletId,
                rideDraft.priceEstimateId,
                rideDraft.pickUp,
                rideDraft.dropOff,
                rideDraft.packageDetails
            ) { walletId, passengers, pickUp, dropOff, packageDetails ->
                val request = SendRequestUI(
                    walletId,
                    passengers,
                    rideDraft.priceEstimatePolyline.orEmpty(),
                    pickUp,
                    dropOff,
                    packageDetails,
                    rideDraft.pairedGartaRaNumber
                )
                SendBottomSheetState.SendSearchingState(request, null)
            } ?: run {
                val exception = IOException("Needs a PICK_UP and a DROP_OFF or a Service before going to SearchingGartaRa")
                FirebaseCrashlytics.getInstance().setCustomKey("pickUp", rideDraft.pickUp.toString())
                FirebaseCrashlytics.getInstance().setCustomKey("dropOff", rideDraft.dropOff.toString())
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            }
        }
        showState(state)
    }

    /**
     * Needs pick-up, drop-off and package details in the draft; if any is null the draft is
     * recorded to Crashlytics and an IOException is thrown instead of showing a state.
     */
    fun showSendSummary(mode: SummaryMode) {
        val state = safeLet(rideDraft.pickUp, rideDraft.dropOff, rideDraft.packageDetails) { _, _, packageDetails ->
            SendBottomSheetState.SendSummaryState(packageDetails, mode)
        }
        if (state != null) {
            showState(state)
            return
        }
        val exception = IOException("Needs a PICK_UP, DROP_OFF and a packageDetails before going to SendSummary")
        FirebaseCrashlytics.getInstance().setCustomKey("pickUp", rideDraft.pickUp.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("dropOff", rideDraft.dropOff.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("packageDetails", rideDraft.packageDetails.toString())
        FirebaseCrashlytics.getInstance().recordException(exception)
        throw exception
    }

    /**
     * Passes the price estimate id, pick-up location, sender, the first drop-off's receiver,
     * location and package details, then SendCallback; SendCallback.invoke takes these six values
     * in the same order. The result is discarded, since the callback adds its own subscription to
     * disposables.
     */
    fun sendOrder(details: SendDropOffDataHolder) {
        safeLet(
            details.priceEstimateID,
            details.pickup?.location,
            details.sender,
            details.multiDropOffs.firstOrNull()?.receiver,
            details.multiDropOffs.firstOrNull()?.placeDetails?.location,
            details.multiDropOffs.firstOrNull()?.packageDetails,
            SendCallback(details)
        )
    }

    /**
     * A draggable navigation also moves the map to a fresh device location; finish is handed to
     * the navigator unchanged.
     */
    fun navigateTo(state: SendState, draggable: Boolean = false, finish: Boolean = true) {
        stateNavigator.navigate(state, finish)
        if (draggable) {
            refreshCurrentLocation()
        }
    }

    /**
     * Unlike isTrackedState, this also counts HOPON and REQUESTED, so a searching order is already
     * active here.
     */
    fun isActiveTrip(): Boolean {
        return when (lastState) {
            Service.State.ACCEPTED,
            Service.State.ARRIVED,
            Service.State.HOPON,
            Service.State.PICKEDUP,
            Service.State.REQUESTED -> true

            else -> false
        }
    }

    val navigator: StateNavigator
        get() = stateNavigator

    val tripStore: OrderComposer
        get() = orderComposer

    val tripDetails: SendDropOffDataHolder
        get() = orderComposer.getDraft()

    /**
     * Returns NoOpAction until the first order update replaces it.
     */
    fun getPendingAction(): () -> Unit {
        return pendingAction
    }

    fun getPickUpName(): String? {
        return rideDraft.pickUp?.contact?.name
    }

    fun getDropOffName(): String? {
        return rideDraft.dropOff?.contact?.name
    }

    fun postRouteZoom(rating: Float) {
        _routeZoom.postValue(rating)
    }

    val mapManager: MapMarkers
        get() = mapMarkers

    /**
     * The save starts only after the local wallets emit, and the wallet value itself is unused;
     * both success and failure are ignored.
     */
    private fun saveEstimate(estimate: TripSelectedPriceEstimate) {
        getLocalWalletsUseCase.getLocalWallets(Unit)
            .flatMapCompletable { saveTripPriceEstimateDetailsUseCase.execute(estimate) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }) { }
            .addTo(disposables)
    }

    fun setDraftSbNumber(number: Int) {
        rideDraft.pairedGartaRaNumber = number
    }

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun postRideLocations(
        serviceId: String,
        pair: Location,
        location: Location
    ) {
        val triple = Triple(serviceId, pair, location)
        _rideLocations.value = triple

    }


    /**
     * Builds the pair-unavailable state from a location's latitude and longitude and the paired
     * number, always with the last flag true; a single shared instance is used.
     */
    class PairLocationFactory private constructor() : (Location, Int) -> SendBottomSheetState.SendPairUnavailableState {

        override fun invoke(
            place: Location,
            sharedStorage: Int
        ): SendBottomSheetState.SendPairUnavailableState {
            val state = SendBottomSheetState.SendPairUnavailableState(
                place.latitude,
                place.longitude,
                sharedStorage,
                true
            )

            return state
        }

        companion object {
            val instance = PairLocationFactory()
        }
    }

    /**
     * Does nothing; it is the initial pendingAction before any order update.
     */
    object NoOpAction : () -> Unit {
        val instance = this

        override fun invoke() {
        }
    }

    /**
     * Inner class so it can reach the view model's use cases, loading state and order composer
     * while submitting one order.
     */
    inner class SendCallback(private val dropOff: SendDropOffDataHolder) :
        (Int, Location, Contact, Contact, Location, String) -> Disposable {
        override fun invoke(
            passengerNumber: Int,
            pickUpLocation: Location,
            senderContact: Contact,
            receiverContact: Contact,
            dropOffLocation: Location,
            pickUp: String
        ): Disposable {

            // A missing wallet type falls back to CREDIT and a missing min or max to 0.0; the trip
            // id stays empty until the send succeeds.
            val walletType = dropOff.walletType ?: WalletType.CREDIT
            val estimate = TripSelectedPriceEstimate(
                "",
                dropOff.walletId.orEmpty(),
                walletType,
                dropOff.currency.orEmpty(),
                dropOff.min ?: 0.0,
                dropOff.max ?: 0.0,
                dropOff.polylineEstimate.orEmpty()
            )
            // The first drop-off's instruction fills both instruction slots of the request.
            val instruction = dropOff.multiDropOffs.firstOrNull()?.instruction.orEmpty()
            val request = SendRequestData(
                dropOff.walletId.orEmpty(),
                passengerNumber,
                dropOff.polylineEstimate.orEmpty(),
                pickUpLocation,
                senderContact,
                instruction,
                dropOffLocation,
                receiverContact,
                instruction,
                pickUp,
                dropOff.sbNumber,
                dropOff.multiDropOffs.map { it.placeDetails.location },
                dropOff.contactDetails(),
                dropOff.businessNotes,
                dropOff.businessRequestID.orEmpty()
            )

            // Loading is posted on subscribe and cleared after termination. On success the
            // estimate is saved before onSendSuccess runs; on error the retry calls sendOrder with
            // the same holder, which rebuilds the request.
            return orderOrPairSendUseCase.send(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> showLoadingOnSubscribe(disposable) }
                .doAfterTerminate { hideLoadingOnTerminate() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { send -> updateEstimateOnSuccess(estimate, send) }
                .subscribe(
                    { send -> onSendSuccess(send) },
                    { e -> onSendError(e) }
                )
                .addTo(disposables)
        }

        private fun showLoadingOnSubscribe(disposable: Disposable) {
            _loading.postValue(true)
        }

        private fun hideLoadingOnTerminate() {
            _loading.postValue(false)
        }

        private fun updateEstimateOnSuccess(
            estimate: TripSelectedPriceEstimate,
            request: Service.Send
        ) {
            // A null trip id is saved as an empty string.
            val tripId = request.tripId
            val copy = estimate.copy(tripId = tripId.orEmpty())
            saveEstimate(copy)
        }

        /**
         * Starts watching the new order's events before publishing it to the order composer.
         */
        private fun onSendSuccess(request: Service.Send) {
            observeOrderEvents(request.obtainOrderId())
            orderComposer.publishSend(request)
        }

        /**
         * The retry resubmits the same drop-off data through sendOrder rather than reusing this
         * request.
         */
        private fun onSendError(e: Throwable) {
            handleFailure(e) { sendOrder(dropOff) }
        }
    }

}

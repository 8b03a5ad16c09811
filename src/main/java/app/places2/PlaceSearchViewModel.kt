/*
 * Drives a place-search screen: queries of three or more characters fetch autocomplete
 * predictions, while shorter or blank queries fall back to the user's frequent places, which are
 * loaded at construction and cached in frequentPlacesData. Both sources are mapped to PlaceItem
 * and published through predictions, so the screen shows one list whatever its source. A separate
 * flow turns a map coordinate into a Location and reports it through state as NoSelection,
 * PlaceSelected or PlaceError. Each flow has its own CompositeDisposable so a new request cancels
 * only its own earlier one.
 */
package app.places2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.booking.RidePlaceState
import app.R.string as StringRes
import app.domain.ride.StopType
import app.place.mapping.FrequentPlaceMapper
import app.place.mapping.PlaceItem
import app.place.mapping.PlacePredictionMapper
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import domain.usecase.place.AutocompletePlacesUseCase
import domain.usecase.place.GetFrequentPlacesUseCase
import domain.usecase.place.GetLocationFromLatLngParams
import domain.usecase.place.GetLocationUseCase
import domain.usecase.place.PlaceQueryUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class PlaceSearchViewModel(
    private val getPlacesAutocomplete: AutocompletePlacesUseCase,
    private val getFrequentPlaces: GetFrequentPlacesUseCase,
    private val getLocationFromLatLngUseCase: GetLocationUseCase
) : BaseViewModel2() {

    /**
     * Holds only the in-flight autocomplete request; it is cleared before each new search so late
     * results for an older query cannot overwrite newer ones.
     */
    private val placesDisposables = CompositeDisposable()
    private val frequentPlacesDisposables = CompositeDisposable()
    private val locationDisposables = CompositeDisposable()

    private val frequentPlacesData = MutableLiveData<List<PlaceItem>>()
    val frequentPlaces: LiveData<List<PlaceItem>> = frequentPlacesData

    private val predictionsData = MutableLiveData<List<PlaceItem>>()
    val predictions: LiveData<List<PlaceItem>> = predictionsData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    /**
     * Starts as NoSelection so observers get a value before any location lookup.
     */
    private val stateData = MutableLiveData<RidePlaceState>(RidePlaceState.NoSelection.instance)
    val state: LiveData<RidePlaceState> = stateData

    init {
        // Added to the base disposables so all three are also disposed with the view model.
        disposables.add(placesDisposables)
        disposables.add(frequentPlacesDisposables)
        disposables.add(locationDisposables)
        // Fetching now means the fallback list is usually ready by the time the query is cleared.
        loadFrequentPlaces()
    }

    /**
     * Cancels both list requests first, so a slow search or frequent-places load cannot land after
     * the query has changed. Example: "ab" shows the cached frequent places, or reloads them if
     * the cache is empty; "abc" starts a search.
     */
    fun onSearchQueryChanged(query: String?) {
        clearDisposables()

        if (query.isNullOrBlank() || query.length < 3) {
            val frequentPlaces = frequentPlacesData.value ?: emptyList()
            if (frequentPlaces.isNotEmpty()) {
                predictionsData.value = frequentPlaces
            } else {
                loadFrequentPlaces()
            }
        } else {
            searchPlaces(query)
        }
    }

    /**
     * Only the latest lookup is kept because any earlier one is disposed first. On failure the
     * retry repeats this call with the same coordinate, ride type and stop type.
     */
    fun fetchLocation(latLng: LatLng, rideType: RideType, stopType: StopType) {
        locationDisposables.clear()
        getLocationFromLatLngUseCase.getLocation(
            GetLocationFromLatLngParams(
                latitude = latLng.latitude,
                longitude = latLng.longitude,
                vehicleType = rideType,
                direction = stopType.apiValue
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onLocationSubscribed(it) }
            .subscribe(
                { location -> onLocationLoaded(location) },
                { throwable -> handleLocationFailure(latLng, rideType, stopType, throwable) }
            )
            .addTo(locationDisposables)
    }

    /**
     * The 700 ms delay runs before mapping and delivery. Loading is raised on subscribe and
     * lowered on success, error or disposal, so cancelling during the delay still clears it.
     */
    private fun loadFrequentPlaces() {
        frequentPlacesDisposables.clear()
        getFrequentPlaces.getFrequentPlaces(Unit)
            .delay(700, TimeUnit.MILLISECONDS)
            .map { places -> places.map { FrequentPlaceMapper().toPlaceItem(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onFrequentPlacesSubscribed(it) }
            .doAfterTerminate { onFrequentPlacesTerminated() }
            .doOnDispose { onFrequentPlacesDisposed() }
            .doOnSuccess { items -> postFrequentPlaces(items) }
            .doOnError { throwable -> handleFrequentPlacesFailure(throwable) }
            .subscribe({ }, { })
            .addTo(frequentPlacesDisposables)
    }

    /**
     * The query is normalized only for the request, and the failure retry passes the raw query
     * back through here.
     */
    private fun searchPlaces(query: String) {
        placesDisposables.clear()
        getPlacesAutocomplete.getPredictions(PlaceQueryUtils.normalizeQuery(query))
            .map { predictions -> predictions.map { PlacePredictionMapper().toPlaceItem(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onPredictionsSubscribed(it) }
            .doAfterTerminate { onPredictionsTerminated() }
            .doOnDispose { onPredictionsDisposed() }
            .doOnSuccess { items -> postPredictions(items) }
            .doOnError { throwable -> handlePredictionsFailure(query, throwable) }
            .subscribe({ }, { })
            .addTo(placesDisposables)
    }

    private fun onFrequentPlacesSubscribed(disposable: Disposable) {
        setLoading(true)
    }

    private fun onFrequentPlacesTerminated() {
        setLoading(false)
    }

    private fun onFrequentPlacesDisposed() {
        setLoading(false)
    }

    /**
     * Fills the cache and the visible list with the same items; postValue also works off the main
     * thread.
     */
    private fun postFrequentPlaces(items: List<PlaceItem>) {
        frequentPlacesData.postValue(items)
        predictionsData.postValue(items)
    }

    private fun handleFrequentPlacesFailure(throwable: Throwable) {
        handleFailure(throwable, retryAction = { loadFrequentPlaces() })
    }

    private fun onPredictionsSubscribed(disposable: Disposable) {
        loadingData.value = true
    }

    private fun onPredictionsTerminated() {
        loadingData.value = false
    }

    private fun onPredictionsDisposed() {
        loadingData.value = false
    }

    private fun postPredictions(items: List<PlaceItem>) {
        predictionsData.value = items
    }

    private fun handlePredictionsFailure(query: String, throwable: Throwable) {
        handleFailure(throwable, retryAction = { searchPlaces(query) })
    }

    /**
     * Clears any earlier selection or error so stale state is not shown while the new lookup runs.
     */
    private fun onLocationSubscribed(disposable: Disposable) {
        stateData.value = RidePlaceState.NoSelection.instance
    }

    private fun onLocationLoaded(location: Location) {
        stateData.postValue(
            RidePlaceState.PlaceSelected(
                Location(location.latitude, location.longitude, location.address)
            )
        )
    }

    private fun handleLocationFailure(
        latLng: LatLng,
        rideType: RideType,
        stopType: StopType,
        throwable: Throwable
    ) {
        showFailure(toFailure(throwable, retryAction = { fetchLocation(latLng, rideType, stopType) }))
    }

    /**
     * Picks the message in order: out of delivery area gets a fixed text and sets
     * isAddressNotFound, a failure with its own message uses it, anything else gets a string
     * resource. The retry action is passed through to the error state.
     */
    private fun showFailure(failure: Failure) {
        val isOutOfDeliveryArea = failure is Failure.OutOfDeliveryArea
        val message = if (isOutOfDeliveryArea) {
            "No address found"
        } else if (failure is Failure.FailureWithMessage) {
            failure.msg
        } else {
            resourcesProvider.get().getString(StringRes.Ca)
        }
        stateData.value = RidePlaceState.PlaceError(
            msg = message,
            isAddressNotFound = isOutOfDeliveryArea,
            retryAction = failure.retryAction
        )
    }

    /**
     * Leaves locationDisposables alone, so a pending coordinate lookup keeps running when the
     * query changes.
     */
    fun clearDisposables() {
        placesDisposables.clear()
        frequentPlacesDisposables.clear()
    }
}

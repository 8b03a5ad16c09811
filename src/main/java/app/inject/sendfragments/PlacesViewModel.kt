/*
 * Serves place search. Frequent places load on creation, and the view model also provides
 * autocomplete suggestions, details for a place id and the current GPS position, each through its
 * own LiveData. Autocomplete, details and frequent-place requests each keep a disposable so a
 * newer request can cancel the older one. Every subscription is also added to the base class's
 * disposables. Failures go to handleFailure with a retry of the same call.
 */
package app.inject.sendfragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.domain.ride.StopType
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.place.mapping.FrequentPlaceMapper
import app.place.mapping.PlaceItem
import app.place.mapping.PlacePredictionMapper
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.place.PlaceDetails
import domain.usecase.place.AutocompletePlacesUseCase
import domain.usecase.place.GetFrequentPlacesUseCase
import domain.usecase.place.GetPlaceDetailsUseCase
import domain.usecase.place.PlaceDetailsParams
import domain.usecase.place.PlaceQueryUtils.normalizeQuery
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class PlacesViewModel(
    private val getPlacesAutocomplete: AutocompletePlacesUseCase,
    private val getFrequentPlaces: GetFrequentPlacesUseCase,
    private val getPlaceDetailsUseCase: GetPlaceDetailsUseCase,
    private val getLocationRefreshesUseCase: GpsLocationFetcher
) : BaseViewModel2() {

    /**
     * Each holds only the latest request of its kind; cancelRequests disposes all three.
     */
    private var autocompleteDisposable: Disposable? = null
    private var placeDetailsDisposable: Disposable? = null
    private var frequentPlacesDisposable: Disposable? = null

    private val mutableFrequentPlaces = MutableLiveData<List<PlaceItem>>()
    val frequentPlaces: LiveData<List<PlaceItem>> = mutableFrequentPlaces

    private val mutableSuggestions = MutableLiveData<List<PlaceItem>>()
    val suggestions: LiveData<List<PlaceItem>> = mutableSuggestions

    private val mutablePlaceDetails = MutableLiveData<PlaceDetails?>()
    val placeDetails: LiveData<PlaceDetails?> = mutablePlaceDetails

    private val mutableCurrentLatLng = MutableLiveData<LatLng>()
    val currentLatLng: LiveData<LatLng> = mutableCurrentLatLng

    private val mutableCurrentLocation = MutableLiveData<Location>()
    private val currentLocation: LiveData<Location> = mutableCurrentLocation

    init {
        loadFrequentPlaces()
    }

    fun refreshLocation() {
        // Only the first position from the high-priority updates is used. If the stream completes
        // empty, currentLatLng stays unchanged.
        getLocationRefreshesUseCase
            .getLocation(LocationPriority.HIGH)
            .map { gpsLocation -> LatLng(gpsLocation.latitude, gpsLocation.longitude) }
            .take(2)
            .firstElement()
            .subscribe({
                mutableCurrentLatLng.value = LatLng(it.latitude, it.longitude)
            }, {
                handleFailure(it, retryAction = ::refreshLocation)
            })
            .addTo(disposables)
    }

    fun loadFrequentPlaces() {
        // Every mapped item is marked selected. An error from the use case or the mapping is
        // replaced by an empty list, so frequentPlaces is then set to empty.
        frequentPlacesDisposable = getFrequentPlaces.getFrequentPlaces(Unit)
            .map { frequentPlaces ->
                frequentPlaces.map { frequentPlace ->
                    FrequentPlaceMapper().toPlaceItem(frequentPlace).also { it.isSelected = true }
                }
            }
            .onErrorResumeNext { Single.just(emptyList()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { places ->
                    mutableFrequentPlaces.value = places
                },
                { error ->
                    handleFailure(error, retryAction = ::loadFrequentPlaces)
                }
            )
        frequentPlacesDisposable?.addTo(disposables)
    }

    /**
     * Length counts surrounding spaces. For example, "ab" fails, "   " fails as blank, and "  a"
     * passes with three characters.
     */
    fun isQueryValid(query: String): Boolean = query.isNotBlank() && query.length >= 3

    fun searchPlaces(query: String) {
        cancelRequests()

        // Only the normalized query is sent, but the retry passes the raw query back to
        // searchPlaces, which normalizes it again.
        autocompleteDisposable = getPlacesAutocomplete.getPredictions(
            normalizeQuery(query)
        )
            .map { places ->
                places.map { PlacePredictionMapper().toPlaceItem(it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { setLoading(false) }
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                { places ->
                    mutableSuggestions.value = places
                },
                { error ->
                    handleFailure(error) { searchPlaces(query) }
                }
            )
        autocompleteDisposable?.addTo(disposables)
    }

    /**
     * Disposing the autocomplete or details request runs its doOnDispose, which lowers the loading
     * flag. A frequent-places load from init that is still running is stopped too and not
     * restarted.
     */
    fun cancelRequests() {
        autocompleteDisposable?.dispose()
        placeDetailsDisposable?.dispose()
        frequentPlacesDisposable?.dispose()
    }

    fun fetchPlaceDetails(query: String, stopType: StopType) {
        placeDetailsDisposable?.dispose()
        // The query argument is sent as the place id. A running search is left untouched because
        // only the previous details request was disposed.
        placeDetailsDisposable = getPlaceDetailsUseCase.getPlaceDetails(PlaceDetailsParams(placeId = query, direction = stopType.apiValue))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { setLoading(false) }
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                { place ->
                    mutablePlaceDetails.postValue(place)
                },
                { error ->
                    handleFailure(error) { fetchPlaceDetails(query, stopType) }
                }
            )
        placeDetailsDisposable?.addTo(disposables)
    }
}

/*
 * Backs a delivery-location picker. It loads the stored delivery location once, and when the user
 * picks a place it resolves the coordinates, checks them against the city geofence, stores them
 * and publishes the result. Loading and saving run as RxJava chains observed on the main thread
 * and added to the base class disposables. Failures go to handleFailure with a retry that
 * resubscribes the same chain. The other members hold caller-set map state, plus two map sources
 * that must be set before they are read.
 */
package app.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.place.Location
import di.core.FoodDeliveryLocationTracker
import di.core.GeofenceCityUseCase
import di.core.MerchantLocationParams
import di.core.SetFoodDeliveryLocationUseCase
import domain.usecase.place.GetPlaceDetailsUseCase
import domain.usecase.place.PlaceDetailsParams
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import location.SelectLocationState
import location.SelectedPlace

class DeliveryLocationViewModel(
    private val getPlaceDetailsUseCase: GetPlaceDetailsUseCase,
    private val setFoodDeliveryLocationUseCase: SetFoodDeliveryLocationUseCase,
    private val getCityIdFromFoodDeliveryLocationUseCase: GeofenceCityUseCase,
    private val getFoodDeliveryLocationUpdatesUseCase: FoodDeliveryLocationTracker
) : BaseViewModel2() {

    // Map state
    private lateinit var placeLatLng: LiveData<LatLng>
    /**
     * Like placeLatLng, this is assigned only through the setters below. Reading either one
     * through its getter before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mapIdle: LiveData<Unit>
    /**
     * Passed to the geofence check, where null becomes an empty string.
     */
    private var cityName: String? = null

    // City Id
    private val cityIdMutable = MutableLiveData<Int?>()
    val cityId: LiveData<Int?> = cityIdMutable

    // Refresh trigger
    private val refreshMutable = MutableLiveData<Unit>()
    val refresh: LiveData<Unit> = refreshMutable

    private val stateMutable = MutableLiveData<SelectLocationState>()
    val state: LiveData<SelectLocationState> = stateMutable

    // Count
    private val countMutable = MutableLiveData<Int?>()
    val count: LiveData<Int?> = countMutable

    // Current Zoom Level
    private val zoomMutable = MutableLiveData<Float>()
    val zoom: LiveData<Float> = zoomMutable

    // Location of the selected place, once saved
    private val locationMutable = MutableLiveData<Location>()
    val location: LiveData<Location> = locationMutable

    // Saved Location
    private val savedLocationMutable = MutableLiveData<Location?>()
    val savedLocation: LiveData<Location?> = savedLocationMutable

    init {
        postState(SelectLocationState.SelectPlaceDragState())
        loadDeliveryLocation()
    }

    /**
     * The geofence check runs before the save, so a failing check stops the chain and nothing is
     * stored. Loading stays on from subscription until success or error. The retry resubscribes
     * the same source, which for a place id repeats the place-details request.
     */
    private fun saveLocation(single: Single<Location>) {
        single
            .flatMap { checkGeofence(it) }
            .flatMap { saveFoodLocation(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onSaveStarted(it) }
            .doAfterTerminate { onSaveFinished() }
            .subscribe({ postLocation(it) }, {
                onSaveError(single, it)
            }).addTo(disposables)
    }

    /**
     * The use case result is dropped; only its success lets the original location pass on.
     */
    private fun checkGeofence(location: Location): Single<Location> {
        return getCityIdFromFoodDeliveryLocationUseCase.build(
            MerchantLocationParams(location, cityName.orEmpty())
        ).map { location }
    }

    /**
     * Emits the same location once the save completes, so postLocation receives exactly what was
     * stored.
     */
    private fun saveFoodLocation(location: Location): Single<Location> {
        return setFoodDeliveryLocationUseCase.build(location)
            .toSingle { location }
    }

    private fun onSaveStarted(disposable: Disposable) {
        setLoading(true)
    }

    private fun onSaveFinished() {
        setLoading(false)
    }

    private fun postLocation(location: Location) {
        locationMutable.value = location
    }

    private fun onSaveError(single: Single<Location>, e: Throwable) {
        handleFailure(e) { saveLocation(single) }
    }

    /**
     * firstOrError takes only the first emission of the tracker stream and fails if the stream
     * ends without one.
     */
    private fun loadDeliveryLocation() {
        getFoodDeliveryLocationUpdatesUseCase
            .execute(Unit)
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onLocationLoaded, ::onLoadError)
            .addTo(disposables)
    }
    private fun onLoadError(e: Throwable) {
        handleFailure(e) { loadDeliveryLocation() }
    }
    private fun onLocationLoaded(location: Location?) {
        // A null location is posted unchanged.
        savedLocationMutable.postValue(location)
    }

    /**
     * A place id takes precedence over a raw location. When both are null, nothing is saved and no
     * state changes.
     */
    fun loadFromResult(selectedPlace: SelectedPlace) {
        if (selectedPlace.placeId != null) {
            val params = PlaceDetailsParams(selectedPlace.placeId)
            saveLocation(getPlaceDetailsUseCase.getPlaceDetails(params)
                .map { details -> details.location })
        } else if (selectedPlace.location != null) {
            saveLocation(Single.just(selectedPlace.location))
        }
    }


    // ------------------------------------
    // Functions to handle sources
    // ------------------------------------
    fun setZoomLevel(level: Float) {
        zoomMutable.value = level
    }

    fun setLatLngSource(data: LiveData<LatLng>) {
        this.placeLatLng = data
    }

    fun setMapIdleSource(data: LiveData<Unit>) {
        this.mapIdle = data
    }

    fun setMapSources(latLng: MutableLiveData<LatLng>, mapIdle: MutableLiveData<Unit>) {
        setLatLngSource(latLng)
        setMapIdleSource(mapIdle)
    }

    fun setCityId(id: Int) {
        cityIdMutable.value = id
    }

    fun setCityName(name: String) {
        cityName = name
    }

    // ------------------------------------
    // State Updaters
    // ------------------------------------
    fun postState(state: SelectLocationState) {
        // This and the other setters assign value directly, so they must be called on the main
        // thread.
        stateMutable.value = state
    }

    fun postCount(count: Int) {
        countMutable.value = count
    }

    fun triggerRefresh() {
        // Setting Unit again still notifies observers, because LiveData dispatches on every set,
        // so this works as a repeatable signal.
        refreshMutable.value = Unit
    }

    fun getLatLngSource(): LiveData<LatLng> = placeLatLng

    fun getMapIdle(): LiveData<Unit> = mapIdle
}

/*
 * Feeds the location picker's drag sheet through two LiveData streams. The drag state moves
 * between no selection, a selected place and an error, and the frequent locations hold mapped
 * frequent places. start resets the state and loads the frequent places. updateLocation only
 * records the centre, and refreshAddress turns that recorded centre into a place or an error.
 */
package selectplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.booking.RidePlaceState
import app.place.mapping.FrequentPlaceMapper
import app.place.mapping.PlaceItem
import com.gartara.domain.entity.base.Failure
import com.google.android.gms.maps.model.LatLng
import domain.usecase.place.GetFrequentPlacesUseCase
import domain.usecase.place.GetLocationFromLatLngParams
import domain.usecase.place.GetLocationUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.R.string as StringRes

/**
 * The place under the dragged map centre and the frequent places, for the drag sheet of the
 * location picker. The centre is only looked up when refreshAddress is called (the map is idle).
 */
class SelectPlaceViewModel(
    private val getLocationFromLatLngUseCase: GetLocationUseCase,
    private val getFrequentPlacesUseCase: GetFrequentPlacesUseCase
) : BaseViewModel2() {

    /**
     * The only writer of the sheet state; the screen observes it through dragStateLive.
     */
    private val dragState = MutableLiveData<RidePlaceState>()
    val dragStateLive: LiveData<RidePlaceState> = dragState

    private val frequentLocations = MutableLiveData<List<PlaceItem>>()
    val frequentLocationsLive: LiveData<List<PlaceItem>> = frequentLocations

    /**
     * Null until the first updateLocation; while it is null, refreshAddress returns without doing
     * anything.
     */
    private var centre: LatLng? = null
    /**
     * Kept apart from disposables so that clearing it cancels only a pending address lookup and
     * leaves the frequent places load running.
     */
    private val lookups = CompositeDisposable()

    fun start() {
        dragState.value = RidePlaceState.NoSelection.instance
        // On failure, start itself is passed as the retry action, so a retry also resets the drag
        // state before reloading.
        getFrequentPlacesUseCase.getFrequentPlaces(Unit)
            .map { places -> places.map { FrequentPlaceMapper().toPlaceItem(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ frequentLocations.value = it }, { handleFailure(it) { start() } })
            .addTo(disposables)
    }

    fun updateLocation(latLng: LatLng) {
        centre = latLng
    }

    /**
     * A lookup for a centre recorded earlier is cancelled by the next call, even if its result has
     * not arrived yet.
     */
    fun refreshAddress() {
        val latLng = centre ?: return
        // Only the latest lookup may update the state.
        lookups.clear()
        // The state returns to NoSelection as soon as the lookup subscribes, so the sheet clears
        // while the new address loads.
        getLocationFromLatLngUseCase.getLocation(GetLocationFromLatLngParams(latLng.latitude, latLng.longitude))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { dragState.value = RidePlaceState.NoSelection.instance }
            .subscribe({ location ->
                dragState.value = RidePlaceState.PlaceSelected(location)
            }, { e ->
                val failure = toFailure(e) { refreshAddress() }
                // The message is the failure's own if it is a FailureWithMessage, otherwise the
                // generic error string. OutOfDeliveryArea marks the address as not found. The
                // retry handed to toFailure reruns refreshAddress, which reads whatever centre is
                // current at that time.
                dragState.value = RidePlaceState.PlaceError(
                    msg = (failure as? Failure.FailureWithMessage)?.msg
                        ?: resourcesProvider.get().getString(StringRes.generic_error),
                    isAddressNotFound = failure is Failure.OutOfDeliveryArea,
                    retryAction = failure.retryAction
                )
            })
            .addTo(lookups)
    }

    override fun onCleared() {
        super.onCleared()
        // lookups is private to this class, so it is disposed here alongside the base class's own
        // cleanup.
        lookups.dispose()
    }
}

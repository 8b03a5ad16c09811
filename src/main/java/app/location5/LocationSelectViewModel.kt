/*
 * Turns a map coordinate for one ride stop into a place and exposes the result as LiveData. Each
 * fetchLocation call cancels the previous lookup and sets NoSelection when it subscribes. It then
 * ends in PlaceSelected or PlaceError, and PlaceError carries a retry that repeats the same fetch.
 */
package app.location5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.booking.RidePlaceState
import app.databinding.br.ResourceIds.StringRes
import app.domain.ride.StopType
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import domain.usecase.place.GetFrequentPlacesUseCase
import domain.usecase.place.GetLocationFromLatLngParams
import domain.usecase.place.GetLocationUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class LocationSelectViewModel(
    private val getLocationFromLatLngUseCase: GetLocationUseCase,
    private val getFrequentPlaces: GetFrequentPlacesUseCase
) : BaseViewModel2() {
    private val mutableState = MutableLiveData<RidePlaceState>()
    val state: LiveData<RidePlaceState> = mutableState
    /**
     * Holds at most one running lookup, because fetchLocation clears it before adding the next
     * one.
     */
    private val disposables4 = CompositeDisposable()
    
    init {
        mutableState.value = RidePlaceState.NoSelection.instance
    }

    /**
     * Runs from doOnSubscribe on the thread that calls fetchLocation, not through observeOn, so
     * that thread must be the main thread for LiveData.
     */
    private fun showLoading(disposable: Disposable) {
        mutableState.value = RidePlaceState.NoSelection.instance
    }

    private fun showLocation(location: Location) {
        // The value is set at once on the main thread, like the other setters.
        mutableState.value = (
            RidePlaceState.PlaceSelected(
                Location(
                    location.latitude,
                    location.longitude,
                    location.address
                )
            )
        )
    }

    /**
     * The retry action repeats fetchLocation with the same coordinate, ride type and stop type.
     */
    private fun handleFetchError(latLng: LatLng, rideType: RideType, stopType: StopType, throwable: Throwable) {
        showFailure(toFailure(throwable) { fetchLocation(latLng, rideType, stopType) })
    }

    /**
     * OutOfDeliveryArea gives the fixed text and sets isAddressNotFound, FailureWithMessage
     * supplies its own msg, and any other failure uses the generic string.
     */
    private fun showFailure(failure: Failure) {
        val message: String
        val isAddressNotFound: Boolean = failure is Failure.OutOfDeliveryArea
        if (isAddressNotFound) {
            message = "No address found"
        } else if (failure is Failure.FailureWithMessage) {
            message = failure.msg
        } else {
            message = resourcesProvider.get().getString(StringRes.generic_error)
        }
        mutableState.value = RidePlaceState.PlaceError(
            msg = message,
            isAddressNotFound = isAddressNotFound,
            retryAction = failure.retryAction
        )
    }

    fun fetchLocation(latLng: LatLng, rideType: RideType, stopType: StopType) {
        // Disposes an unfinished earlier lookup so its late answer cannot overwrite this one's
        // state.
        disposables4.clear()
        getLocationFromLatLngUseCase.getLocation(
            GetLocationFromLatLngParams(
                latLng.latitude,
                latLng.longitude,
                rideType,
                stopType.apiValue
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer { showLoading(it) })
            .subscribe(
                Consumer { showLocation(it) },
                Consumer { throwable -> handleFetchError(latLng, rideType, stopType, throwable) })
            .addTo(disposables4)
    }

    fun resetState() {
        mutableState.value = RidePlaceState.NoSelection.instance
    }

    override fun onCleared() {
        super.onCleared()
        // Unlike clear, dispose also disposes anything added afterwards, so no lookup survives the
        // ViewModel.
        disposables4.dispose()
    }
}

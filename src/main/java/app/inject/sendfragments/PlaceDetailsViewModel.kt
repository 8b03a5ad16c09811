/*
 * Turns a latitude and longitude into place details and publishes them through placeDetails, which
 * setPlaceDetails can also fill directly. Each fetch clears the previous lookup first, so only the
 * latest one can post a result. A lookup that takes over two seconds times out, and a failure goes
 * to handleFailure with a retry of the same fetch. The container is disposed when the view model
 * is cleared.
 */
package app.inject.sendfragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.domain.ride.StopType
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.domain.entity.place.getPlaceDetailsObject
import domain.usecase.place.GetLocationFromLatLngParams
import domain.usecase.place.GetLocationUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class PlaceDetailsViewModel(
    private val getLocationFromLatLngUseCase: GetLocationUseCase,
) : BaseViewModel2() {

    private val mutablePlaceDetails = MutableLiveData<PlaceDetails>()
    val placeDetails: LiveData<PlaceDetails> = mutablePlaceDetails

    private var disposables3 = CompositeDisposable()

    private fun clearDisposables() {
        disposables3.clear()
    }

    fun fetchPlaceDetails(lat: Double, lng: Double, stopType: StopType) {
        // Clearing rather than disposing keeps the container usable for the subscription added
        // below.
        clearDisposables()

        // The result is copied with the requested coordinates, so the details keep the exact point
        // that was asked for.
        getLocationFromLatLngUseCase.getLocation(GetLocationFromLatLngParams(lat, lng, direction = stopType.apiValue))
            .timeout(2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doOnDispose { setLoading(false) }
            .doAfterTerminate { setLoading(false) }
            .map { it.copy(latitude = lat, longitude = lng) }
            .subscribe(
                { result ->
                    mutablePlaceDetails.postValue(result.getPlaceDetailsObject())
                },
                {
                    handleFailure(it) { fetchPlaceDetails(lat, lng, stopType) }
                }
            ).addTo(disposables3)
    }

    fun showLoading() {
        setLoading(true)
    }

    fun setPlaceDetails(details: PlaceDetails) {
        mutablePlaceDetails.postValue(details)
    }

    override fun onCleared() {
        super.onCleared()
        disposables3.dispose()
    }
}

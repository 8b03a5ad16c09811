/*
 * Turns coordinates into a place Location for a given stop type and reports the device's current
 * position. fetchLocation cancels any earlier lookup and waits up to two seconds for a result. It
 * turns the loading flag on and off around the request, overwrites the returned location's
 * coordinates with the requested ones and publishes the result on location. On error,
 * handleFailure gets a retry that repeats the same lookup. observeLocationRefreshes publishes a
 * single high-priority GPS fix as a LatLng.
 */
package location2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.domain.ride.StopType
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.place.Location
import domain.usecase.place.GetLocationFromLatLngParams
import domain.usecase.place.GetLocationUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class LocationViewModel(private val getLocationFromLatLngUseCase: GetLocationUseCase,
                        private val locationRefreshesUseCase: GpsLocationFetcher) : BaseViewModel2() {

    private val locationData = MutableLiveData<Location>()
    val location: LiveData<Location> = locationData

    private val latLngData = MutableLiveData<LatLng>()
    val latLng: LiveData<LatLng> = latLngData

    /**
     * Holds only lookups from fetchLocation, kept apart from the base disposables so a new lookup
     * can cancel the old one without touching the GPS subscription.
     */
    private val locationDisposables = CompositeDisposable()

    fun fetchLocation(latitude: Double, longitude: Double, stopType: StopType) {
        // Clearing disposes the pending lookup, and its doOnDispose hook turns loading off before
        // the new request turns it back on.
        clearLocationRequests()
        val params = GetLocationFromLatLngParams(latitude, longitude, direction = stopType.apiValue)
        getLocationFromLatLngUseCase
                .getLocation(params)
                .timeout(2_000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::showLoadingOnSubscribe)
                .doOnDispose(::hideLoadingOnDispose)
                .doAfterTerminate(::hideLoadingOnTerminate)
                .map { location -> copyLocationWithLatLng(latitude, longitude, location) }
                .subscribe(::postLocation, {
                    onLocationError(latitude, longitude, stopType, it)
                })
                .addTo(locationDisposables)
    }

    fun observeLocationRefreshes() {
        locationRefreshesUseCase.getLocation(LocationPriority.HIGH)
                .map(::toLatLng)
                .take(2)
                .firstElement()
                .subscribe(::postLatLng, ::onLatLngError)
                .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // locationDisposables is not handled by the base class, so it is disposed here; unlike
        // clear, dispose also disposes anything added to it afterwards.
        locationDisposables.dispose()
    }

    private fun clearLocationRequests() {
        locationDisposables.clear()
    }

    private fun showLoadingOnSubscribe(disposable: Disposable) {
        setLoading(loading = true)
    }

    private fun hideLoadingOnDispose() {
        setLoading(loading = false)
    }

    private fun hideLoadingOnTerminate() {
        setLoading(loading = false)
    }

    private fun copyLocationWithLatLng(latitude: Double, longitude: Double, location: Location): Location {
        return location.copy(latitude = latitude, longitude = longitude)
    }

    private fun postLocation(location: Location) {
        // The value is set directly because this chain observes on the main thread, while
        // postLatLng uses postValue because the GPS stream has no observeOn.
        locationData.value = location
    }

    private fun onLocationError(latitude: Double, longitude: Double, stopType: StopType, throwable: Throwable) {
        handleFailure(e = throwable) {
            fetchLocation(latitude, longitude, stopType)
        }
    }

    private fun toLatLng(location: GpsLocation): LatLng {
        return LatLng(location.latitude, location.longitude)
    }

    private fun postLatLng(latLng: LatLng) {
        latLngData.postValue(latLng)
    }

    private fun onLatLngError(throwable: Throwable) {
        handleFailure(throwable)
    }
}

/*
 * Backs a ride-stops screen. loadConfiguration fetches the configuration off the main thread,
 * publishes it, then stores the ride that stopLocations is derived from. submitCurrentRide sends
 * the stored ride through the use case and replaces it with the returned ride, with loading raised
 * for the duration. Both requests pass failures to handleFailure along with a lambda that repeats
 * the same request. submitCurrentRide only acts after loadConfiguration or an earlier submit has
 * stored a ride.
 */
package app.di.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.RideIdentity
import app.di.factories.UpdatePriraLiaUseCase
import app.helpers.mapNonNull
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RideStopsViewModel(
    private val configurationRepository: ConfigurationRepository2,
    private val addRideStopUseCase: UpdatePriraLiaUseCase
) : BaseViewModel2() {

    private val configurationState = MutableLiveData<Configuration>()
    val configuration: LiveData<Configuration> get() = configurationState

    private val ride = MutableLiveData<Service.Ride>()
    val stopLocations: LiveData<List<Location>> = ride.mapNonNull(StopLocationsMapper)

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingState

    /**
     * This has no initial value, so observers get nothing until a show, hide or clear call; the
     * null set by clearAddingStop is a third state, separate from false.
     */
    private val addingStopState = MutableLiveData<Boolean>()
    val addingStop: LiveData<Boolean> get() = addingStopState

    fun hideAddingStop() {
        addingStopState.setValue(false)
    }

    fun clearAddingStop() {
        addingStopState.setValue(null)
    }

    fun showAddingStop() {
        addingStopState.setValue(true)
    }

    fun submitCurrentRide() {
        ride.value?.let { rideValue ->
            submitRide(rideValue)
        }
    }

    private fun submitRide(rideValue: Service.Ride) {
        // Work runs on an IO thread and results return on the main thread, where setValue is
        // allowed; loading turns true on subscribe and back to false after either success or
        // error.
        addRideStopUseCase.updatePriraLia(RideIdentity.identity(rideValue))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { loadingState.setValue(true) }
            .doAfterTerminate { loadingState.setValue(false) }
            .doOnSuccess { ride.setValue(it) }
            .doOnError { throwable ->
                ride.setValue(this.ride.value)
                handleFailure(throwable) {
                    // The retry resubmits the ride captured by this call, not whatever ride holds
                    // when the retry runs.
                    submitRide(rideValue)
                }
            }
            .subscribe()
            .addTo(disposables)
    }

    fun loadConfiguration(ride: Service.Ride) {
        configurationRepository.getConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ configuration ->
                configurationState.setValue(configuration)
                // The label is needed because the parameter named ride shadows the field; the ride
                // is stored only after the configuration has arrived.
                this@RideStopsViewModel.ride.setValue(ride)
            }, { throwable ->
                handleFailure(throwable) {
                    loadConfiguration(ride)
                }
            })
            .addTo(disposables)
    }

    private object StopLocationsMapper : (Service.Ride) -> List<Location> {

        override operator fun invoke(ride: Service.Ride): List<Location> = ride.stops
    }
}

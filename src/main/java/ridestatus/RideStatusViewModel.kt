/*
 * Follows a ride in real time over a web socket and exposes the ride, socket update signals, the
 * local user's id and GPS fixes as LiveData. connect first clears the repository and then watches
 * the socket state. On the first Connected state it sends the ride id and token and starts
 * observing ride updates and errors, and both are posted on the main thread. The user id is read
 * once at creation, and GPS and user errors are dropped without any visible effect.
 */
package ridestatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.repository.RealTimeRepository
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import logging.Logger2

class RideStatusViewModel(
        private val realTimeStatusRepository: RealTimeRepository,
        private val getLocationRefreshesUseCase: GpsLocationFetcher,
        private val getLocalUserUseCase: GetLocalUserUseCase
) : BaseViewModel2() {

    private val rideData = MutableLiveData<Service.Ride>()
    val ride: LiveData<Service.Ride> = rideData

    private val gpsData = MutableLiveData<GpsLocation>()
    val gpsLocation: LiveData<GpsLocation> = gpsData

    /**
     * Carries no data; each Unit posted signals that observeUpdates emitted.
     */
    private val errorData = MutableLiveData<Unit>()
    val errors: LiveData<Unit> = errorData

    private val userIdData = MutableLiveData<String>()
    val userId: LiveData<String> = userIdData

    init {
        observeLocalUser()
    }

    fun requestGpsLocation() {
        getLocationRefreshesUseCase.getLocation(LocationPriority.HIGH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(::postGpsLocation, ::ignoreGpsError)
                .addTo(disposables)
    }

    private fun postGpsLocation(location: GpsLocation) {
        gpsData.value = location
    }

    /**
     * A GPS failure ends the stream with no visible effect.
     */
    private fun ignoreGpsError(throwable: Throwable) { }

    private fun observeLocalUser() {
        getLocalUserUseCase(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(::postUserId, ::ignoreUserError)
                .addTo(disposables)
    }

    private fun postUserId(user: User) {
        userIdData.value = user.id
    }

    private fun ignoreUserError(throwable: Throwable) { }

    fun connect(id: String, token: String) {
        // The clear is subscribed separately and not awaited, so observeRealTimeState may start
        // before the clear completes.
        realTimeStatusRepository.clear()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe()
        observeRealTimeState(id, token)
    }

    private fun observeRealTimeState(id: String, token: String) {
        // connect and start observing only on the first Connected state
        var connected = false
        // The flag is local to this call, so each call to connect gets its own one-time trigger,
        // and every emission arrives on the main thread, so the flag is read and written on one
        // thread.
        realTimeStatusRepository.observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // Later Connected states are ignored, so the ride and error streams are
                    // subscribed to once per call.
                    if (it is RealTimeWebSocketState.Connected && !connected) {
                        realTimeStatusRepository.connect(id, token)
                        observeRides()
                        observeErrors()
                        connected = true
                    }
                }
                .addTo(disposables)
    }

    private fun observeErrors() {
        realTimeStatusRepository.observeUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    postError(it)
                }
                .addTo(disposables)
    }

    private fun postError(unit: Unit) {
        Logger2.d("Error caught")
        errorData.value = unit
    }

    private fun observeRides() {
        realTimeStatusRepository.observeRide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    postRide(it)
                }
                .addTo(disposables)
    }

    private fun postRide(ride: Service.Ride) {
        rideData.value = ride
    }
}

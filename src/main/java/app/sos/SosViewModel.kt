/*
 * Exposes two LiveData streams for an SOS screen: whether a cached SOS matches a ride, and that
 * ride paired with the local user's ID. Both methods zip two RxJava Singles, subscribe on the io
 * scheduler, observe on the main thread and add the subscription to the inherited disposables.
 * checkSos turns every error into false, while loadRideAndUser passes errors to handleFailure with
 * a retry that calls itself again.
 */
package app.sos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.booking2.CacheSosUseCase
import app.booking2.CachedSosIdParams
import app.di.factories.GetServiceUseCase
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.sos.SavedSOS
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.security.InvalidParameterException

class SosViewModel(
    private val getCachedSosIDUseCase: CacheSosUseCase,
    private val getCurrentServiceUseCase: GetServiceUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase
) : BaseViewModel2() {
    private val mutableSosActive = MutableLiveData<Boolean>()
    val sosActive: LiveData<Boolean> = mutableSosActive
    private val mutableRideAndUser = MutableLiveData<Pair<Service.Ride, String>>()
    val rideAndUser: MutableLiveData<Pair<Service.Ride, String>> = mutableRideAndUser

    /**
     * Zips the cached SOS for rideId with the ride ID of the service fetched for rideId, using an
     * empty string when obtainRideId returns null; if either source fails, the zip fails.
     */
    fun checkSos(rideId: String) {
        // An SOS is active when the cached SOS belongs to the current ride
        Single.zip(
            getCachedSosIDUseCase.execute(CachedSosIdParams(rideId)),
            getCurrentServiceUseCase.getService(GetServiceUseCase.Params(KnownServiceTypes.RIDE, rideId)).toSingle()
                .map { it.obtainRideId().orEmpty() },
            sendResult@{ sos: SavedSOS, currentRideId: String -> sos.tripID == currentRideId }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                onSuccess@{ sosActive ->
                    if (sosActive) {
                        mutableSosActive.postValue(true)
                    } else {
                        mutableSosActive.postValue(false)
                    }
                },
                onError@{
                    // A failure in either source is reported as inactive rather than surfaced.
                    mutableSosActive.postValue(false)
                })
            .addTo(disposables)
    }

    fun loadRideAndUser(rideId: String) {
        // Exceptions thrown in the zip function become errors of the Single, so a service with no
        // ride ID or a user with no ID reaches handleFailure; the cast to Service.Ride also fails
        // the Single if the service is another subtype.
        Single.zip(
            getCurrentServiceUseCase.getService(GetServiceUseCase.Params(KnownServiceTypes.RIDE, rideId)).toSingle(),
            getLocalUserUseCase(Unit),
            sendResult@{ service: Service, user: User ->
                if (service.obtainRideId() == null) {
                    throw Failure.InvalidRideState
                } else if (user.id == null) {
                    throw InvalidParameterException("Couldn't get user ID")
                } else {
                    (service as Service.Ride) to user.id!!
                }
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                sendResult@{ t: Pair<Service.Ride, String> ->
                    mutableRideAndUser.postValue(t)
                },
                onError@{ error ->
                    handleFailure(error) {
                        // The retry repeats the whole load for the same rideId with a fresh
                        // subscription.
                        loadRideAndUser(rideId)
                    }
                })
            .addTo(disposables)
    }
}

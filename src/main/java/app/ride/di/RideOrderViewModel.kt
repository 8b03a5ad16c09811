/*
 * Sends ride requests and cancellations, and exposes the resulting ride and one-off events as
 * LiveData. A successful request stores the ride, which cancelRide later reads to build its cancel
 * parameters. Request failures take one of three paths. Driver-not-found and subtype-mismatch each
 * post a nullable flag that the screen clears by posting null. Any other failure goes to
 * handleFailure with a retry that repeats the call with identical arguments.
 */
package app.ride.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.CancelRideParams
import app.di.factories.CancelRideUseCase
import app.di.factories.OrderOrPairRideParams
import app.di.factories.RideRequestUseCase
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.dpo_card.DpoCard
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OnBehalfPassengerData
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class RideOrderViewModel constructor(
    private val orderOrPairRideUseCase: RideRequestUseCase,
    private val cancelRideUseCase: CancelRideUseCase
) : BaseViewModel2() {

    private val mutableRide = MutableLiveData<Service.Ride>()
    val ride: LiveData<Service.Ride> = mutableRide

    private val mutableCancelEvent = MutableLiveData<Unit>()
    val cancelEvent: LiveData<Unit> = mutableCancelEvent

    /**
     * Typed Unit? so the event can be cleared to null once handled, which lets observers tell a
     * pending event from a consumed one.
     */
    private val mutableDriverNotFound = MutableLiveData<Unit?>()
    val driverNotFound: LiveData<Unit?> = mutableDriverNotFound

    private val mutableMismatchSubtype = MutableLiveData<Unit?>()
    val mismatchSubtype: LiveData<Unit?> = mutableMismatchSubtype

    fun cancelRide(
        requestType: RideType,
        userCancellationReason: String
    ) {
        // When a ride is stored, the cancel request starts and the method returns, because addTo
        // hands back a non-null Disposable. The cancel event then fires only on success. With no
        // ride, the event fires at once after this block.
        ride.value?.apply {
            CancelRideParams(this, userCancellationReason).let { params ->
                if (cancelRideUseCase.cancelService(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setLoading(true) }
                        .doAfterTerminate { setLoading(false) }
                        .subscribe(
                            {
                                mutableCancelEvent.value = Unit
                            },
                            { handleFailure(it) { cancelRide(requestType, userCancellationReason) } }
                        )
                        .addTo(disposables) != null
                ) return@cancelRide
            }
        }
        mutableCancelEvent.value = Unit
    }

    /**
     * Both reset and clear post null, so either one consumes a driver-not-found event.
     */
    fun resetDriverNotFound() {
        mutableDriverNotFound.postValue(null)
    }

    fun clearDriverNotFound() {
        mutableDriverNotFound.postValue(null)
    }

    private fun postDriverNotFound() {
        mutableDriverNotFound.postValue(Unit)
    }

    private fun postMismatchSubtype() {
        mutableMismatchSubtype.postValue(Unit)
    }

    fun requestRide(
        walletId: String?,
        pickUp: Location,
        destination: Location,
        rideType: RideType,
        vehicleSubType: String,
        priceEstimateId: Int,
        priceEstimatePolyline: String?,
        sbNumber: Int?,
        tripNote: String?,
        businessRequestUUID: String?,
        dpoCard: DpoCard?,
        onBehalfPassengerData: OnBehalfPassengerData?
    ) {
        // sbNumber and walletId are passed positionally in that order, which differs from this
        // method's parameter order.
        orderOrPairRideUseCase.requestRide(
            OrderOrPairRideParams(
                sbNumber,
                walletId,
                pickUp = pickUp,
                destination = destination,
                rideType = rideType,
                vehicleSubType = vehicleSubType,
                priceEstimateId = priceEstimateId,
                priceEstimatePolyline = priceEstimatePolyline,
                tripNote = tripNote,
                businessRequestUUID = businessRequestUUID,
                dpoCard = dpoCard,
                onBehalfPassengerData = onBehalfPassengerData
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { postRide(it) },
                {
                    // The two known failures become events and are not retried, and the stored
                    // ride is left unchanged.
                    when (it) {
                        is Failure.DriverNotFound -> postDriverNotFound()
                        is Failure.MismatchDriverSubtype -> postMismatchSubtype()
                        else -> handleFailure(it) {
                            requestRide(
                                walletId,
                                pickUp,
                                destination,
                                rideType,
                                vehicleSubType,
                                priceEstimateId,
                                priceEstimatePolyline,
                                sbNumber,
                                tripNote,
                                businessRequestUUID,
                                dpoCard,
                                onBehalfPassengerData
                            )
                        }
                    }
                }
            ).addTo(disposables)
    }

    /**
     * postValue applies the value later on the main thread, so ride.value, and therefore
     * cancelRide, sees the new ride only after that update runs.
     */
    fun postRide(ride: Service.Ride) {
        mutableRide.postValue(ride)
    }
}

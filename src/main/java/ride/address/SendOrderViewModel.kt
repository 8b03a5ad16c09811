/*
 * Sends a request built from the given pickup, destination, contacts and details, and later
 * cancels the returned service, reporting outcomes through LiveData. requestSendOrder stores the
 * Service.Send it gets back; sendOrder(reason) passes that stored service and the reason to the
 * cancel use case and signals sendResultLive when done. A DriverNotFound failure of the request
 * sets cancelResultLive to Unit instead of going through handleFailure, and resetCancel sets it
 * back to null. Other failures of either call go to handleFailure with a retry that repeats the
 * same call with the same arguments.
 */
package ride.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.CancelRideParams
import app.di.factories.CancelRideUseCase
import app.ui.factory.SendRequestData
import app.ui.factory.SendUseCase
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class SendOrderViewModel internal constructor(
    private val orderOrPairSendUseCase: SendUseCase,
    private val cancelRideUseCase: CancelRideUseCase
) : BaseViewModel2() {

    private val sendResult = MutableLiveData<Unit>()
    val sendResultLive: LiveData<Unit> = sendResult
    /**
     * Set by a successful request or by setSendOrder; while it is null, sendOrder skips the cancel
     * call and posts success at once.
     */
    private var sendOrder: Service.Send? = null

    /**
     * Nullable so resetCancel can clear it; Unit here means the request failed with
     * DriverNotFound.
     */
    private val cancelResult = MutableLiveData<Unit?>()
    val cancelResultLive: LiveData<Unit?> = cancelResult

    fun requestSendOrder(
        walletId: String,
        priceEstimateId: Int,
        pickUp: Location,
        sender: Contact,
        pickUpInstructions: String,
        destination: Location,
        recipient: Contact,
        deliveryInstructions: String,
        packageDetails: String,
        priceEstimatePolyline: String,
        driverId: Int?
    ) {
        // Arguments go to SendRequestData by position, with the polyline third, which differs from
        // this method's parameter order. Unlike sendOrder, this path does not set the loading
        // flag.
        orderOrPairSendUseCase.send(
            SendRequestData(
                walletId,
                priceEstimateId,
                priceEstimatePolyline,
                pickUp,
                sender,
                pickUpInstructions,
                destination,
                recipient,
                deliveryInstructions,
                packageDetails,
                driverId,
                businessRequestUUID = "",
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSendOrderReceived(it) },
                { err ->
                    handleSendFailure(
                        walletId,
                        priceEstimateId,
                        pickUp,
                        sender,
                        pickUpInstructions,
                        destination,
                        recipient,
                        deliveryInstructions,
                        packageDetails,
                        priceEstimatePolyline,
                        driverId,
                        err
                    )
                }
            )
            .addTo(disposables)
    }

    private fun onSendOrderReceived(send: Service.Send) {
        setSendOrder(send)
    }

    /**
     * Callable from outside as well, so the stored order can be replaced or cleared before
     * sendOrder runs.
     */
    fun setSendOrder(sendOrder: Service.Send?) {
        this.sendOrder = sendOrder
    }

    private fun handleSendFailure(
        walletId: String,
        priceEstimateId: Int,
        pickUp: Location,
        sender: Contact,
        pickUpInstructions: String,
        destination: Location,
        recipient: Contact,
        deliveryInstructions: String,
        packageDetails: String,
        priceEstimatePolyline: String,
        preferredDriverId: Int?,
        err: Throwable
    ) {
        // DriverNotFound is signalled through cancelResult with no retry; any other error gets a
        // retry that resends the same data.
        when (err) {
            is Failure.DriverNotFound -> {
                signalDriverNotFound()
            }
            else -> {
                handleFailure(err) {
                    requestSendOrder(
                        walletId,
                        priceEstimateId,
                        pickUp,
                        sender,
                        pickUpInstructions,
                        destination,
                        recipient,
                        deliveryInstructions,
                        packageDetails,
                        priceEstimatePolyline,
                        preferredDriverId
                    )
                }
            }
        }
    }

    /**
     * The reason goes into CancelRideParams and is also kept for the retry in onSendError.
     */
    fun sendOrder(reason: String) {
        if (sendOrder != null) {
            cancelRideUseCase.cancelService(CancelRideParams(sendOrder!!, reason))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSendStart(it) }
                .doAfterTerminate { onSendEnd() }
                .subscribe({ onSendSuccess(it) }, { onSendError(reason, it) })
                .addTo(disposables)
        } else {
            // simulate successful send
            sendResult.postValue(Unit)
        }
    }

    /**
     * Clears the driver-not-found signal; active observers also receive this null value.
     */
    fun resetCancel() {
        cancelResult.setValue(null)
    }

    private fun signalDriverNotFound() {
        cancelResult.setValue(Unit)
    }

    private fun onSendStart(disposable: Disposable) {
        setLoading(true)
    }

    private fun onSendEnd() {
        setLoading(false)
    }

    /**
     * The returned Service is ignored; only completion is signalled, through postValue.
     */
    private fun onSendSuccess(service: Service) {
        sendResult.postValue(Unit)
    }

    /**
     * The first parameter is the reason given to sendOrder, and the retry passes it back
     * unchanged.
     */
    private fun onSendError(isDriverCancel: String, err: Throwable) {
        handleFailure(err) {
            sendOrder(isDriverCancel)
        }
    }
}

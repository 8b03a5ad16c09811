/*
 * Submits a package send and reports it through the loading flag and sendResult. send builds
 * SendRequestData from its arguments and raises loading while the request runs. On success it
 * posts the package count, and errors go to RideErrorConsumer with every original argument.
 * retrySend and handleSendFailure pass a throwable to handleFailure together with a lambda that
 * calls send again with the same values.
 */
package app.send2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.ui.factory.SendRequestData
import app.ui.factory.SendUseCase
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class SendViewModel(
    private val orderOrPairSendUseCase: SendUseCase
) : BaseViewModel2() {
    /**
     * Holds the packageCount captured by the send call that last succeeded.
     */
    private val mutableSendResult = MutableLiveData<Int>()
    val sendResult: LiveData<Int> = mutableSendResult

    /**
     * Takes the arguments of send plus the failure and forwards them unchanged to
     * handleSendFailure.
     */
    fun retrySend(
        walletId: String,
        priceEstimateId: Int,
        pickUp: Location,
        sender: Contact,
        pickUpInstructions: String,
        destination: Location,
        recipient: Contact,
        deliveryInstructions: String,
        packageDetails: String,
        initialPackageCount: Int,
        packageCount: Int,
        polyline: String,
        throwable: Throwable
    ) {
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
            initialPackageCount,
            packageCount,
            polyline,
            throwable
        )
    }

    /**
     * Runs at subscription time, on the calling thread, to raise the loading flag.
     */
    private fun onSendStart(disposable: Disposable) {
        setLoading(true)
    }

    private fun onSendEnd() {
        setLoading(false)
    }

    private fun onSendSuccess(packageCount: Int, send: Service.Send) {
        mutableSendResult.value = packageCount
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
        initialPackageCount: Int,
        packageCount: Int,
        polyline: String,
        throwable: Throwable
    ) {
        // The lambda captures every argument, so a retry resubmits the identical request.
        handleFailure(throwable, {
            send(
                walletId,
                priceEstimateId,
                pickUp,
                sender,
                pickUpInstructions,
                destination,
                recipient,
                deliveryInstructions,
                packageDetails,
                initialPackageCount,
                packageCount,
                polyline
            )
        })
    }

    /**
     * Each call adds its own subscription to disposables without clearing earlier ones, so
     * repeated calls run in parallel. The request receives packageCount as driverId and leaves out
     * initialPackageCount, which only reaches RideErrorConsumer. doAfterTerminate clears loading
     * after success or error, but not when the subscription is disposed before either.
     */
    fun send(
        walletId: String,
        priceEstimateId: Int,
        pickUp: Location,
        sender: Contact,
        pickUpInstructions: String,
        destination: Location,
        recipient: Contact,
        deliveryInstructions: String,
        packageDetails: String,
        initialPackageCount: Int,
        packageCount: Int,
        polyline: String
    ) {
        // The business request UUID is always empty for sends made from here.
        orderOrPairSendUseCase.send(
            SendRequestData(
                walletId = walletId,
                priceEstimateId = priceEstimateId,
                priceEstimatePolyline = polyline,
                pickUp = pickUp,
                sender = sender,
                pickUpInstructions = pickUpInstructions,
                destination = destination,
                recipient = recipient,
                deliveryInstructions = deliveryInstructions,
                packageDetails = packageDetails,
                driverId = packageCount,
                businessRequestUUID = ""
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer { onSendStart(it) })
            .doAfterTerminate { onSendEnd() }
            .subscribe(
                Consumer { onSendSuccess(packageCount, it) },
                RideErrorConsumer(
                    this,
                    walletId,
                    priceEstimateId,
                    pickUp,
                    sender,
                    pickUpInstructions,
                    destination,
                    recipient,
                    deliveryInstructions,
                    packageDetails,
                    initialPackageCount,
                    packageCount,
                    polyline
                )
            ).addTo(disposables)
    }
}

/*
 * Builds a send-order request from a SendFlowRequest, submits it through the send use case and
 * publishes the resulting Service.Send on sendResult. The request is built inside safeLet from the
 * price estimate ID, the pickup location, the sender, and the first drop-off's receiver, place
 * details and package details. Loading is set to true on subscribe and to false after termination.
 * Errors go to handleFailure with a retry of the same request. After a successful send, the price
 * estimate is saved with the returned trip ID in a separate chain.
 */
package app.trip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.SendTripPriceEstimateUseCase
import app.helpers.safeLet
import app.map.marker.SendFlowRequest
import app.ui.factory.OrderItem as SendOrderItem
import app.ui.factory.SendRequestData
import app.ui.factory.SendUseCase
import app.wallet8.LocalWalletsUseCase
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TripSelectedPriceEstimate
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TripSendViewModel internal constructor(
    private val orderOrPairSendUseCase: SendUseCase,
    private val saveTripPriceEstimateDetailsUseCase: SendTripPriceEstimateUseCase,
    private val getLocalWalletsUseCase: LocalWalletsUseCase
) : BaseViewModel2() {
    private val mutableSendResult = MutableLiveData<Service.Send>()
    val sendResult: LiveData<Service.Send> = mutableSendResult

    fun sendOrder(sif: SendFlowRequest) {
        // The estimate built here starts with an empty tripId, which is filled from the send
        // result on success. A missing wallet type defaults to CREDIT, and missing min and max
        // prices default to 0.0. Only the first drop-off feeds the single receiver, place and
        // package fields; every drop-off's location and order item go into the list arguments.
        safeLet(
            sif.priceEstimateID,
            sif.pickup?.location,
            sif.sender,
            sif.multiDropOffs.firstOrNull()?.receiver,
            sif.multiDropOffs.firstOrNull()?.placeDetails,
            sif.multiDropOffs.firstOrNull()?.packageDetails
        ) { estimateId, pickupLocation, sender, receiver, dropoffDetails, dropoffPackage ->
            val estimate = TripSelectedPriceEstimate(
                tripId = "",
                walletId = sif.walletId.orEmpty(),
                walletType = sif.walletType ?: WalletType.CREDIT,
                currency = sif.currency.orEmpty(),
                estimatedPriceMax = sif.max ?: 0.0,
                estimatedPriceMin = sif.min ?: 0.0,
                polyline = sif.polyLine.orEmpty()
            )
            // The first drop-off's instruction fills both instruction slots. A missing
            // instruction, wallet ID, polyline estimate or business request ID becomes an empty
            // string.
            SendRequestData(
                sif.walletId.orEmpty(),
                estimateId,
                sif.polylineEstimate.orEmpty(),
                pickupLocation,
                sender,
                sif.multiDropOffs.firstOrNull()?.instruction.orEmpty(),
                dropoffDetails.location,
                receiver,
                sif.multiDropOffs.firstOrNull()?.instruction.orEmpty(),
                dropoffPackage,
                sif.sbNumber,
                sif.multiDropOffs.map { it.placeDetails.location },
                mapPassengers(sif),
                sif.businessNotes,
                sif.businessRequestID.orEmpty()
            ).let { requestData ->
                orderOrPairSendUseCase.send(requestData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setLoading(true) }
                    .doAfterTerminate { setLoading(false) }
                    .doOnSuccess { send -> saveEstimate(estimate.copy(tripId = send.tripId.orEmpty())) }
                    .subscribe({
                        mutableSendResult.postValue(it)
                    }, {
                        // The retry rebuilds everything from the same SendFlowRequest, including a
                        // new estimate.
                        handleFailure(it) { sendOrder(sif) }
                    })
                    .addTo(disposables)
            }
        }
    }

    /**
     * Maps each drop-off, in order, to an order item that pairs the sender's phone and name with
     * that drop-off's package, receiver and instruction. It returns an empty list when the sender
     * is null, and missing receiver fields become empty strings. For example, two drop-offs where
     * the second has no receiver give two items, the second with an empty receiver phone and name.
     */
    private fun mapPassengers(sif: SendFlowRequest): List<SendOrderItem> {
        return sif.sender?.let { sender ->
            val orderItems = mutableListOf<SendOrderItem>()
            sif.multiDropOffs.forEach {
                SendOrderItem(
                    it.packageDetails,
                    it.receiver?.phoneNumber.orEmpty(),
                    sender.phoneNumber,
                    it.receiver?.name.orEmpty(),
                    sender.name,
                    "",
                    it.instruction.orEmpty()
                ).let { item ->
                    orderItems.add(item)
                }
            }
            orderItems
        } ?: emptyList()
    }

    /**
     * The estimate is saved only after local wallets load; the subscription is not added to
     * disposables and errors are ignored.
     */
    private fun saveEstimate(estimate: TripSelectedPriceEstimate) {
        getLocalWalletsUseCase.getLocalWallets(Unit)
            .flatMapCompletable { saveTripPriceEstimateDetailsUseCase.execute(estimate) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }
}

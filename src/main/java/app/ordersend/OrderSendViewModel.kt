/*
 * Runs the send-order flow. A SendFlowRequest becomes either a direct send or a business approval
 * request, a user or central business wallet is checked against an amount, and each outcome goes
 * to its own LiveData. Most calls subscribe on the io scheduler and handle results on the main
 * thread, turning loading on and off through BaseViewModel2; every subscription is added to
 * disposables. A successful send leads to saveEstimate with the returned trip id, and
 * checkWalletBalance may hand off to validateCentralWalletBalance after setting
 * isCentralWalletRequired. The clear methods post null so observers can reset these one-shot
 * results.
 */
package app.ordersend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.SendTripPriceEstimateUseCase
import app.helpers.safeLet
import app.map.marker.SendFlowRequest
import app.session.BusinessRideCreateApprovalParams
import app.session.BusinessTripApprovals
import app.ui.factory.SendRequestData
import app.ui.factory.SendUseCase
import app.wallet8.BusinessLimitChecker
import app.wallet8.BusinessWalletSummaryUseCase
import app.wallet8.LocalWalletsUseCase
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TierType
import com.gartara.domain.entity.ride.TripSelectedPriceEstimate
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class OrderSendViewModel(
    private val orderOrPairSendUseCase: SendUseCase,
    private val getBusinessWalletSummaryUseCase: BusinessWalletSummaryUseCase,
    private val validateCentralWalletUseCase: BusinessLimitChecker,
    private val businessRequestCreateApprovalUseCase: BusinessTripApprovals,
    private val saveTripPriceEstimateDetailsUseCase: SendTripPriceEstimateUseCase,
    private val getLocalWalletsUseCase: LocalWalletsUseCase
) : BaseViewModel2() {

    /**
     * Updated on each successful wallet summary. It is true when the summary is not a user wallet,
     * meaning the central business wallet is the one being checked.
     */
    var isCentralWalletRequired = false
        private set
    private val sendResultData = MutableLiveData<Service.Send>()
    val sendResult: LiveData<Service.Send> = sendResultData

    private val walletCheckData = MutableLiveData<BusinessLimitChecker.ResultWithRequestType>()
    val walletCheck: LiveData<BusinessLimitChecker.ResultWithRequestType> = walletCheckData

    /**
     * Nullable so that clearOrderRequest can post null to reset observers.
     */
    private val orderRequestData = MutableLiveData<SendFlowRequest?>()
    val orderRequest: LiveData<SendFlowRequest?> = orderRequestData

    private val completedData = MutableLiveData<Boolean?>()
    val completed: LiveData<Boolean?> = completedData



    /**
     * safeLet hands the estimate id, pickup location, sender and the first drop-off's receiver,
     * place details and package details to the block, which uses them without null checks.
     * Drop-offs after the first are read only through toDeliveryRequests.
     */
    fun submitTripOrder(orderRequest: SendFlowRequest) {
        safeLet(
            orderRequest.priceEstimateID,
            orderRequest.pickup?.location,
            orderRequest.sender,
            orderRequest.multiDropOffs.firstOrNull()?.receiver,
            orderRequest.multiDropOffs.firstOrNull()?.placeDetails,
            orderRequest.multiDropOffs.firstOrNull()?.packageDetails
        ) { priceEstimateId, pickUpLocation, sender, receiver, dropOff, packageDetails ->
            val estimate = TripSelectedPriceEstimate(
                tripId = "",
                walletId = orderRequest.walletId.orEmpty(),
                walletType = orderRequest.walletType ?: WalletType.CREDIT,
                currency = orderRequest.currency.orEmpty(),
                estimatedPriceMax = orderRequest.max ?: 0.0,
                estimatedPriceMin = orderRequest.min ?: 0.0,
                polyline = orderRequest.polyLine.orEmpty()
            )
            // The first drop-off's instruction is used for both the pickup and the delivery
            // instructions. The stops hold only the first drop-off's location.
            val params = SendRequestData(
                walletId = orderRequest.walletId.orEmpty(),
                priceEstimateId = priceEstimateId,
                priceEstimatePolyline = orderRequest.polylineEstimate.orEmpty(),
                sender = sender,
                pickUp = pickUpLocation,
                pickUpInstructions = orderRequest.multiDropOffs.firstOrNull()?.instruction.orEmpty(),
                recipient = receiver,
                destination = dropOff.location,
                deliveryInstructions = orderRequest.multiDropOffs.firstOrNull()?.instruction.orEmpty(),
                packageDetails = packageDetails,
                driverId = orderRequest.sbNumber,
                stops = listOf(dropOff.location),
                ordersDetails = orderRequest.toDeliveryRequests(),
                businessNotes = orderRequest.businessNotes,
                businessRequestUUID = orderRequest.businessRequestID.orEmpty()
            )
            orderOrPairSendUseCase.send(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setLoading(true)
                }
                .doAfterTerminate {
                    setLoading(false)
                }
                .doOnSuccess {
                    // Runs before the result is posted. A null trip id in the response is saved as
                    // an empty string.
                    saveEstimate(
                        estimate.copy(
                            tripId = it.tripId ?: ""
                        )
                    )
                }
                .subscribe({
                    sendResultData.postValue(it)
                }, {
                    // The retry lambda resubmits the same request.
                    handleFailure(it) { submitTripOrder(orderRequest) }
                })
                .addTo(disposables)

        }
    }

    /**
     * postValue can be called from any thread; the value reaches observers on the main thread
     * afterwards.
     */
    fun setOrderRequest(orderRequest: SendFlowRequest) {
        orderRequestData.postValue(orderRequest)
    }

    private fun markCompleted() {
        completedData.postValue(true)
    }

    /**
     * The wallets result is ignored apart from gating the save. The subscription is added to
     * disposables, so it is cancelled with the view model, and its errors are ignored.
     */
    private fun saveEstimate(estimate: TripSelectedPriceEstimate) {
        getLocalWalletsUseCase.getLocalWallets(Unit)
            .flatMapCompletable {
                // The estimate is saved only after the local wallets call succeeds, so a failure
                // there skips the save.
                saveTripPriceEstimateDetailsUseCase.execute(estimate)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
            .addTo(disposables)
    }

    /**
     * Fetches the business summary with the flag false. A user wallet is checked here against its
     * net balance, and any other wallet is checked through validateCentralWalletBalance. Errors go
     * to handleFailure with a retry that uses the same amount and drop-off flag.
     */
    fun checkWalletBalance(amount: Double, isMultiDropOff: Boolean) {
        getBusinessWalletSummaryUseCase.getBusinessSummary(BusinessWalletSummaryUseCase.BusinessSummaryParams(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .doOnSuccess {
                isCentralWalletRequired = !it.isUserWallet;
                if (it.isUserWallet) {
                    // The comparison is inclusive. With netBalance 50.0, an amount of 50.0 posts
                    // Valid(false), while 50.01 posts InsufficientBalance.
                    if (it.userWallet.netBalance >= amount) {
                        walletCheckData.postValue(
                            BusinessLimitChecker.ValidationResult.Valid(false)
                                .withRequestType(isMultiDropOff)
                        )
                    } else {
                        walletCheckData.postValue(
                            BusinessLimitChecker.ValidationResult.InsufficientBalance
                                .withRequestType(
                                    isMultiDropOff
                                )
                        )
                    }
                } else {
                    // This call makes its own subscription, so its result arrives after this
                    // summary stream has already finished.
                    validateCentralWalletBalance(amount, isMultiDropOff)
                }
            }
            .doOnError { handleFailure(it) { checkWalletBalance(amount, isMultiDropOff) } }
            .subscribe({}, {})
            .addTo(disposables)
    }

    /**
     * The amount is cut to an Int toward zero, so 12.9 is sent as 12. Unlike the other calls it
     * does not set loading, and errors go to handleFailure with no retry lambda.
     */
    private fun validateCentralWalletBalance(amount: Double, isMultiDropOff: Boolean) {
        validateCentralWalletUseCase.checkBusinessWallet(
            BusinessLimitChecker.Params(amount = amount.toInt())
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess { walletCheckData.postValue(it.withRequestType(isMultiDropOff)) }
            .doOnError { handleFailure(it) }
            .subscribe({}, {})
            .addTo(disposables)
    }

    /**
     * The order type is PAIRED_SEND when sbNumber is set and REGULAR_SEND otherwise. On success,
     * completed receives true.
     */
    fun submitBusinessRequest(
        orderRequest: SendFlowRequest,
        planningTrip: Boolean,
        notes: String?
    ) {
        // The request's max goes into max and its min into min. The first drop-off's location is
        // used as the drop-off, and the tier is always the standard bike.
        val params = BusinessRideCreateApprovalParams(
            driverNumber = orderRequest.sbNumber,
            businessWalletID = orderRequest.walletId.orEmpty(),
            pickUp = orderRequest.pickup!!.location,
            destination = orderRequest.firstMultiDropOff!!.placeDetails.location,
            tierType = TierType.BIKE_STANDARD,
            priceEstimateId = orderRequest.priceEstimateID!!,
            priceEstimatePolyline = orderRequest.polylineEstimate,
            withReturnTrip = planningTrip,
            maxPrice = orderRequest.max ?: 0.0,
            minPrice = orderRequest.min ?: 0.0,
            orderType = if (orderRequest.sbNumber != null) OrderType.PAIRED_SEND else OrderType.REGULAR_SEND,
            businessDeliveryItems = orderRequest.toBusinessDeliveryItems(),
            tripNote = notes
        )
        // The loading flag is set on the main thread. The subscription is added to disposables.
        businessRequestCreateApprovalUseCase.getApprovals(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .doOnSuccess { markCompleted() }
            .doOnError {
                // The retry lambda repeats the request with the same order, return-trip flag and
                // notes.
                handleFailure(it) {
                    submitBusinessRequest(
                        orderRequest,
                        planningTrip,
                        notes
                    )
                }
            }
            .subscribe({}, {})
            .addTo(disposables)

    }

    /**
     * Posts null so observers of orderRequest can tell that the request has been dropped.
     */
    fun clearOrderRequest() {
        orderRequestData.postValue(null)
    }

    /**
     * Resets completed to null so that a later true is treated as a new completion.
     */
    fun clearCompleted() {
        completedData.postValue(null)
    }

    /**
     * Posts null so that a wallet result already shown is not handled again.
     */
    fun clearWalletCheck() {
        walletCheckData.postValue(null)
    }
}

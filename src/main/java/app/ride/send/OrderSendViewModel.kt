/*
 * Drives a send-order screen by checking whether the chosen wallet can pay, placing the send order
 * and requesting business approval, and it publishes each outcome through LiveData.
 * fetchBusinessSummary checks a personal wallet locally and hands a central wallet to
 * validateCentralWallet, and both post to walletResultLiveData. showRideEstimate builds the send
 * request from a SendFlowRequest, stores the price estimate under the returned trip id and posts
 * the created Service.Send. sendOrder submits an approval request and reports success through
 * loadingLiveData. On failure, each request goes to handleFailure, and most pass a retry that
 * repeats the call. The clear methods post null, so an observer attaching later sees null instead
 * of the old result.
 */
package app.ride.send

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.helpers.safeLet
import app.map.marker.SendFlowRequest
import app.di.factories.SendTripPriceEstimateUseCase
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
import javax.inject.Inject

class OrderSendViewModel @Inject internal constructor(
    private val orderOrPairSendUseCase: SendUseCase,
    private val getBusinessWalletSummaryUseCase: BusinessWalletSummaryUseCase,
    private val validateCentralWalletUseCase: BusinessLimitChecker,
    private val businessRequestCreateApprovalUseCase: BusinessTripApprovals,
    private val saveTripPriceEstimateDetailsUseCase: SendTripPriceEstimateUseCase,
    private val getLocalWalletsUseCase: LocalWalletsUseCase

) : BaseViewModel2() {

    /**
     * Written only by showRideEstimate, after a send succeeds.
     */
    private val _sendLiveData = MutableLiveData<Service.Send>()
    val sendLiveData: LiveData<Service.Send> = _sendLiveData

    /**
     * Null after clearWalletResult, otherwise the latest wallet check tagged with the caller's
     * requestSend flag.
     */
    private val _walletResultLiveData = MutableLiveData<BusinessLimitChecker.ResultWithRequestType?>()
    val walletResultLiveData: LiveData<BusinessLimitChecker.ResultWithRequestType?> = _walletResultLiveData

    private val _estimateLiveData = MutableLiveData<SendFlowRequest?>()
    val estimateLiveData: LiveData<SendFlowRequest?> = _estimateLiveData

    /**
     * True here means the approval request in sendOrder succeeded, while general progress is
     * driven separately through setLoading.
     */
    private val _loadingSendAccept = MutableLiveData<Boolean?>()
    val loadingLiveData: LiveData<Boolean?> = _loadingSendAccept

    /**
     * Overwritten on every successful summary fetch, so it reflects only the most recent one: true
     * when the summary is not a user wallet.
     */
    var isCentralWallet = false
        private set

    /**
     * The amount is truncated by toInt before the check, so 99.9 is checked as 99. Errors go to
     * handleFailure with no retry, and the empty error consumer in subscribe keeps them from
     * surfacing as unhandled.
     */
    private fun validateCentralWallet(amount: Double, needToRequest: Boolean) {
        validateCentralWalletUseCase
            .checkBusinessWallet(BusinessLimitChecker.Params(amount.toInt()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                _walletResultLiveData.postValue(it.withRequestType(needToRequest))
            }.doOnError { handleFailure(it) }
            .subscribe({}, {})
            .addTo(disposables)
    }

    private fun signalLoaded() {
        _loadingSendAccept.postValue(true)
    }

    @SuppressLint("CheckResult")
    private fun saveEstimateDetails(priceEstimate: TripSelectedPriceEstimate) {
        // The loaded wallets are ignored and only start the save. If loading them fails, nothing
        // is saved, and both outcomes are swallowed by the empty handlers.
        getLocalWalletsUseCase.getLocalWallets(Unit)
            .flatMapCompletable {
                saveTripPriceEstimateDetailsUseCase.execute(priceEstimate)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
            .addTo(disposables)
    }

    fun fetchBusinessSummary(amount: Double, requestSend: Boolean) {
        getBusinessWalletSummaryUseCase
            .getBusinessSummary(BusinessWalletSummaryUseCase.BusinessSummaryParams(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .doOnSuccess { summary ->
                isCentralWallet = !summary.isUserWallet
                // For a personal wallet, the comparison is local and inclusive: netBalance 50.0
                // against amount 50.0 is Valid, while 49.99 is InsufficientBalance. Any other
                // wallet goes to the central limit check, which posts its own result later.
                if (summary.isUserWallet) {
                    if (summary.userWallet.netBalance >= amount) {
                        _walletResultLiveData.postValue(
                            BusinessLimitChecker.ValidationResult.Valid(false).withRequestType(requestSend))
                    } else {
                        _walletResultLiveData.postValue(
                            BusinessLimitChecker.ValidationResult.InsufficientBalance.withRequestType(requestSend))
                    }
                } else {
                    validateCentralWallet(amount, requestSend)
                }
            }
            .doOnError {
                // The retry refetches with the same amount and flag.
                handleFailure(it) { fetchBusinessSummary(amount, requestSend) }
            }
            .subscribe({}, {})
            .addTo(disposables)
    }

    @SuppressLint("CheckResult")
    fun showRideEstimate(request: SendFlowRequest) {
        // The six values are passed to the block, which uses them as non-null, for example reading
        // destination.location without a safe call.
        safeLet(
            request.priceEstimateID,
            request.pickup?.location,
            request.sender,
            request.multiDropOffs.firstOrNull()?.receiver,
            request.multiDropOffs.firstOrNull()?.placeDetails,
            request.multiDropOffs.firstOrNull()?.packageDetails
        ) { priceEstimateId, origin, sender, receiver, destination, summary ->
            val selectedPriceEstimate = TripSelectedPriceEstimate(
                tripId = "",
                walletId = request.walletId ?: "",
                walletType = request.walletType ?: WalletType.CREDIT,
                currency = request.currency ?: "",
                estimatedPriceMax = request.max ?: 0.0,
                estimatedPriceMin = request.min ?: 0.0,
                polyline = request.polyLine ?: ""
            )
            // Pickup and delivery instructions both come from the first drop-off's instruction.
            // The stops list holds every drop-off location in order, while destination is only the
            // first one.
            val sendRequestData = SendRequestData(
                walletId = request.walletId.orEmpty(),
                priceEstimateId = priceEstimateId,
                priceEstimatePolyline = request.polylineEstimate.orEmpty(),
                pickUp = origin,
                sender = sender,
                pickUpInstructions = request.multiDropOffs.firstOrNull()?.instruction.orEmpty(),
                destination = destination.location,
                recipient = receiver,
                deliveryInstructions = request.multiDropOffs.firstOrNull()?.instruction.orEmpty(),
                packageDetails = summary,
                driverId = request.sbNumber,
                stops = request.multiDropOffs.map { it.placeDetails.location },
                ordersDetails = request.toDeliveryRequests(),
                businessNotes = request.businessNotes,
                businessRequestUUID = request.businessRequestID.orEmpty()
            )
            // doOnSuccess runs before the subscriber, so the estimate is saved with the response's
            // trip id (empty if null) before the Service.Send is posted. A failure retries the
            // whole request.
            orderOrPairSendUseCase.send(sendRequestData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { saveEstimateDetails(selectedPriceEstimate.copy(tripId = it.tripId ?: "")) }
                .subscribe({ _sendLiveData.postValue(it) }, {
                    handleFailure(it) { showRideEstimate(request) }
                }).addTo(disposables)
        }
    }

    fun setEstimateData(priceEstimate: SendFlowRequest) {
        _estimateLiveData.postValue(priceEstimate)
    }

    /**
     * walletId, pickup, firstMultiDropOff and priceEstimateID are forced non-null, so calling this
     * before they are set throws. A set sbNumber makes the order a paired send, otherwise it is a
     * regular send. The tier is fixed to bike standard, and userWallet is passed as
     * withReturnTrip.
     */
    fun sendOrder(viewModel: SendFlowRequest, userWallet: Boolean, comments: String) {
        val approvalParams = BusinessRideCreateApprovalParams(
            driverNumber = viewModel.sbNumber,
            businessWalletID = viewModel.walletId!!,
            pickUp = viewModel.pickup!!.location,
            destination = viewModel.firstMultiDropOff!!.placeDetails.location,
            tierType = TierType.BIKE_STANDARD,
            priceEstimateId = viewModel.priceEstimateID!!,
            priceEstimatePolyline = viewModel.polylineEstimate,
            tripNote = comments,
            withReturnTrip = userWallet,
            minPrice = viewModel.min ?: 0.0,
            maxPrice = viewModel.max ?: 0.0,
            orderType = if (viewModel.sbNumber != null) OrderType.PAIRED_SEND else OrderType.REGULAR_SEND,
            businessDeliveryItems = viewModel.toBusinessDeliveryItems()
        )

        // This subscription is added to disposables, so it is disposed along with the others.
        businessRequestCreateApprovalUseCase.getApprovals(approvalParams)
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .doOnSuccess {
                signalLoaded()
            }
            .doOnError {
                handleFailure(it) { sendOrder(viewModel, userWallet, comments) }
            }
            .subscribe({}, {})
            .addTo(disposables)
    }

    fun clearEstimate() {
        _estimateLiveData.postValue(null)
    }

    fun clearLoading() {
        _loadingSendAccept.postValue(null)
    }

    fun clearWalletResult() {
        _walletResultLiveData.postValue(null)
    }
}

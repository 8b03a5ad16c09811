/*
 * Fetches ride price estimates for a send request and publishes them as selectable wallet rows
 * through LiveData. It also checks whether the chosen wallet can cover an amount.
 * fetchPriceEstimates sets cashAllowed before it subscribes, because isEstimateEnabled reads that
 * flag while the result is mapped. fetchBusinessWalletSummary sets businessWallet, which
 * isBusinessWallet reports, and for a non-user wallet it goes on to validateCentralWallet, which
 * posts to validationResult. Every subscription is added to disposables.
 */
package app.di.send

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.WalletType
import app.map.marker.SendFlowRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.base.BaseViewModel2
import app.di.factories.RideSummaryUseCase
import app.di.factories.RideWithStopsParams
import app.inject.fragments.WalletEstimateWithPriceInfo
import app.inject.fragments.toWalletEstimateWithPrice
import app.wallet8.BusinessLimitChecker
import app.wallet8.BusinessLimitChecker.ValidationResult.InsufficientBalance
import app.wallet8.BusinessLimitChecker.ValidationResult.Valid as ValidResult
import app.wallet8.BusinessWalletSummaryUseCase

class PriceEstimateViewModel internal constructor(
    private val businessWalletSummaryUseCase: BusinessWalletSummaryUseCase,
    private val validateCentralWalletUseCase: BusinessLimitChecker,
    private val sendWalletEstimatesUseCase: RideSummaryUseCase
) : BaseViewModel2() {

    /**
     * Route geometry and endpoints copied from the first ride summary of a fetch, so the map can
     * draw the route.
     */
    data class PolyLineDrawData(
        val polyLine: String,
        val distance: Double,
        val pickup: Location,
        val dropOff: Location,
    )

    private val mutablePriceEstimates = MutableLiveData<List<SendWalletEstimateUI>>()
    val priceEstimates: LiveData<List<SendWalletEstimateUI>> get() = mutablePriceEstimates

    private val mutablePolyLineDrawData = MutableLiveData<PolyLineDrawData>()
    val polyLineDrawData: LiveData<PolyLineDrawData> get() = mutablePolyLineDrawData

    private val mutableValidationResult = MutableLiveData<BusinessLimitChecker.ValidationResult>()
    val validationResult: LiveData<BusinessLimitChecker.ValidationResult> =
        mutableValidationResult

    private val mutableVoucherEstimate = MutableLiveData<RideSummaryUI.VoucherEstimate>()
    val voucherEstimate: LiveData<RideSummaryUI.VoucherEstimate> get() = mutableVoucherEstimate

    /**
     * Set on each fetchPriceEstimates call, true only when the request has exactly one drop-off;
     * it decides whether CASH rows survive the filter.
     */
    private var cashAllowed = false
    /**
     * Stays false until a business summary loads, then becomes true when that summary is not a
     * user wallet.
     */
    private var businessWallet = false

    /**
     * A CASH row passes only when cashAllowed is true, and every other wallet type always passes.
     */
    private fun isEstimateEnabled(walletEstimate: SendWalletEstimateUI): Boolean {
        return when(walletEstimate.walletType) {
            WalletType.CASH -> cashAllowed
            else -> true
        }
    }

    private fun postPolyLineDrawData(ui: RideSummaryUI) {
        mutablePolyLineDrawData.postValue(
            PolyLineDrawData(
                ui.polyline,
                ui.distance,
                ui.origin,
                ui.dropOff
            )
        )
    }

    /**
     * The check runs on the io scheduler and its result arrives on the main thread; an error goes
     * to reportFailure and has no retry block, unlike the fetch methods.
     */
    private fun validateCentralWallet(amount: Int) {
        validateCentralWalletUseCase
            .checkBusinessWallet(BusinessLimitChecker.Params(amount))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { validationResult ->
                    postValidationResult(validationResult)
                },
                { e ->
                    handleValidationFailure(e)
                }
            )
            .addTo(disposables)
    }

    private fun postValidationResult(validationResult: BusinessLimitChecker.ValidationResult) {
        mutableValidationResult.postValue(validationResult)
    }

    private fun handleValidationFailure(e: Throwable) {
        reportFailure(e)
    }


    /**
     * Wallet fields come from the estimate, and the estimate id and both polylines come from the
     * shared summary, so every row built from one summary carries the same route data; the first
     * and second values of each price pair fill neighbouring constructor slots.
     */
    private fun buildPriceEstimate(
        walletEstimate: WalletEstimateWithPriceInfo,
        rideSummaryUI: RideSummaryUI
    ): SendWalletEstimateUI {

        return SendWalletEstimateUI(
            walletEstimate.walletEstimate.wallet.walletType,
            walletEstimate.walletEstimate.wallet.uuid,
            walletEstimate.walletEstimate.wallet.balance,
            rideSummaryUI.priceEstimateId,
            rideSummaryUI.priceEstimatePolyline,
            rideSummaryUI.polyline,
            walletEstimate.finalPrice.first,
            walletEstimate.finalPrice.second,
            walletEstimate.originalPrice.first,
            walletEstimate.originalPrice.second,
            walletEstimate.walletEstimate.wallet.currency,
            walletEstimate.walletEstimate.wallet.isDefault,
        )

    }

    /**
     * Changes the rows in place, marking the first row only when none is already selected; an
     * empty list is left as it is.
     */
    private fun selectDefaultEstimate(list: List<SendWalletEstimateUI>) {
        if (!list.any { estimate -> estimate.isSelected }) {
            list.firstOrNull()?.let { firstItem ->
                firstItem.isSelected = true
            }
        }
    }

    private fun showLoading(disposable: Disposable) {
        setLoading(true)
    }
    private fun hideLoading() {
        setLoading(false)
    }

    /**
     * Example of a user wallet: a netBalance of 500 with an amount of 450 posts Valid(false), and
     * with 600 it posts InsufficientBalance; a business wallet is checked centrally with the
     * amount truncated by toInt, so 450.9 becomes 450.
     */
    private fun onBusinessSummaryLoaded(amount: Double, summary: BusinessSummary) {
        businessWallet = !summary.isUserWallet

        if (summary.isUserWallet) {
            if (summary.userWallet.netBalance >= amount)
                mutableValidationResult.postValue(ValidResult(false))
            else
                mutableValidationResult.postValue(InsufficientBalance)
        } else {
            validateCentralWallet(amount.toInt())
        }
    }

    /**
     * The retry block passed to handleFailure repeats the whole summary fetch with the same
     * amount.
     */
    private fun onBusinessSummaryError(
        amount: Double,
        error: Throwable
    ) {
        error.printStackTrace()
        handleFailure(error) {
            fetchBusinessWalletSummary(amount)
        }
    }

    /**
     * With a walletId, each row is selected exactly when its walletId matches, which overrides the
     * default chosen earlier; a null walletId leaves the selection as it is, and the same list is
     * returned.
     */
    private fun selectRequestedWallet(request: SendFlowRequest, priceEstimate: List<SendWalletEstimateUI>): List<SendWalletEstimateUI> {
        request.walletId?.let { walletId ->
            priceEstimate.forEach { estimate ->
                estimate.isSelected = estimate.walletId == walletId
            }
        }
        return priceEstimate
    }

    /**
     * Example: a balance of 1000 and a min of 750 give 250, and the result is negative when the
     * balance is below min; CASH always gives 0.0.
     */
    fun getPriceDifference(selectedPriceEstimate: SendWalletEstimateUI): Double {
        return if (
            selectedPriceEstimate.walletType == WalletType.CASH
        ) 0.0 else selectedPriceEstimate.walletBalance - selectedPriceEstimate.min
    }

    fun setCashAllowed(z: Boolean) {
        cashAllowed = z
    }

    /**
     * Does nothing when there are no drop-offs or no pickup; the last drop-off is the destination
     * and the earlier ones become stops.
     */
    fun fetchPriceEstimates(request: SendFlowRequest) {
        request.multiDropOffs.lastOrNull()?.let { dropOff ->
            request.pickup?.let { pickup ->
                val params = RideWithStopsParams(
                    pickup.location,
                    dropOff.placeDetails.location,
                    KnownServiceTypes.SEND,
                    RideType.BODA,
                    // every drop-off location except the last one
                    request.multiDropOffs
                        .map { it.placeDetails.location }
                        .toMutableList()
                        .also {
                            // Removes the destination from the stop list, so drop-offs A, B, C
                            // give destination C and stops [A, B], while a single drop-off gives
                            // no stops.
                            it.removeAt(request.multiDropOffs.lastIndex)
                        }
                )

                // cash becomes available when there is exactly one drop-off
                if (request.multiDropOffs.singleOrNull() != null) {
                    setCashAllowed(true)
                } else {
                    setCashAllowed(false)
                }

                // Empty results are dropped and only the first summary is used; loading is shown
                // on subscribe and hidden once the stream ends, either way.
                sendWalletEstimatesUseCase
                    .getRideSummaries(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .filter { it.isNotEmpty() }
                    .map { list -> list.first() }
                    .doOnSubscribe {
                        setLoading(true)
                    }
                    .doAfterTerminate {
                        setLoading(false)
                    }
                    .subscribe(
                        { ui ->
                            postPolyLineDrawData(ui)
                            // Collects the rows, which are built from each estimate, stripped of
                            // disabled CASH rows, sorted and given a selection.
                            val list = mutableListOf<SendWalletEstimateUI>()
                            ui.estimatesList
                                .map { estimate ->
                                    estimate.toWalletEstimateWithPrice()
                                }.map { priceEstimate ->
                                    buildPriceEstimate(priceEstimate, ui)
                                }.filter {
                                    isEstimateEnabled(it)
                                }
                                .sortedWith(Comparator { left, right ->
                                    compareValues(
                                        left.walletType,
                                        right.walletType
                                    )
                                })
                                .also { selectDefaultEstimate(it) }
                                .also { selectRequestedWallet(request, it) }
                                .forEach { list.add(it) }

                            mutablePriceEstimates.postValue(list)
                            // setValue needs the main thread, and observeOn(mainThread) above
                            // provides it.
                            mutableVoucherEstimate.setValue(ui.voucherEstimate)
                        },
                        { e ->
                            handleFailure(e) {
                                // The retry block repeats the fetch with the same request.
                                fetchPriceEstimates(request)
                            }
                        }
                    ).addTo(disposables)
            }
        }
    }

    fun fetchBusinessWalletSummary(amount: Double) {
        businessWalletSummaryUseCase
            .getBusinessSummary(
                BusinessWalletSummaryUseCase.BusinessSummaryParams(false)
            )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading(it) }
            .doAfterTerminate { hideLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { summary ->
                    onBusinessSummaryLoaded(amount, summary)
                },
                { error ->
                    onBusinessSummaryError(amount, error)
                }
            )
            .addTo(disposables)
    }

    /**
     * Reports false until a business summary has loaded successfully.
     */
    fun isBusinessWallet() = businessWallet
}

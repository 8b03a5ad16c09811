/*
 * Runs the data side of a trip fare screen. The TripBillViewModel held in tripFareState calls back
 * into getData, rateRide and payAsNewPaymentMethod, and each of these starts an Rx chain that
 * works on the io scheduler and delivers on the main thread. The kind of tripFareState.tripData
 * decides which chain getData starts: a bill loads the order with its configuration and currency,
 * a report loads rating breakdowns, and a pending bill starts nothing. Results go back through
 * tripFareState setters and through the failure, retryBillResult and billAmount LiveData, and
 * every chain except the one in onCleared is added to disposables.
 */
package trip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.providers2.ServiceRepositoryProvider
import app.helpers.map as mapLiveData
import app.order.usecase.GetOrderBillUseCase
import app.order.usecase.OrderIdNormalizer
import app.order.usecase.RetryBillParams
import app.order.usecase.RetryBillUseCase
import app.repository.ConfigurationRepository2
import app.repository.RatingRepository
import app.utils.retrySingle
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.order.RetryBillResult
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.wallet.Amount
import di.core.ClearFoodOrdersUseCase
import di.core.FoodHealthUseCase
import domain.service.di.GetPromosUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TripFareViewModel(
    private val orderBillUseCase: GetOrderBillUseCase,
    private val foodTutorialUseCase: ClearFoodOrdersUseCase,
    private val isShopServiceUseCase: FoodHealthUseCase,
    private val promosUseCase: GetPromosUseCase,
    private val serviceRepositoryHelper: ServiceRepositoryProvider,
    private val ratingServiceRepository: RatingRepository,
    private val retryBillUseCase: RetryBillUseCase,
    private val configurationRepository: ConfigurationRepository2
) : BaseViewModel2() {

    private var failureData = MutableLiveData<Failure>()
    val failure: LiveData<Failure> = failureData
    private var retryBillData = MutableLiveData<RetryBillResult>()
    val retryBillResult: LiveData<RetryBillResult> = retryBillData
    private var billAmountData = MutableLiveData<Pair<Double, Amount>>()
    val billAmount: LiveData<Pair<Double, Amount>> = billAmountData

    /**
     * Initialized before the init block, so the callbacks and the loading and failure streams are
     * wired before observeShopService runs. The errorMessage mapping works like this: a null
     * failure gives null, a FailureWithMessage with msg "Timeout" gives "Timeout", and any other
     * failure gives "".
     */
    val tripFareState = TripBillViewModel(
        getData = this::getData,
        rateRide = this::rateRide,
        payAsNewPaymentMethod = this::payAsNewPaymentMethod,
        loading = loadingLive,
        errorMessage = failureLive.mapLiveData {
            // null hides the message; failures without a message map to an empty string
            (it as? Failure.FailureWithMessage)?.msg ?: if (it == null) null else ""
        }
    )

    private fun getData(showLoader: Boolean) {
        // Returns with no work while tripData is null.
        when (val data = tripFareState.tripData ?: return) {
            is TripFareData.TripBillDetails -> loadBill(data.orderId, showLoader)
            is TripFareData.TripReport -> loadRatingBreakdown(data.rideType)
            is TripFareData.TripBillPending -> {
            }
        }
    }

    /**
     * The loader is switched on at subscribe but switched off only on success. On error,
     * handleFailure gets a lambda that repeats this same load with the same rideType.
     */
    private fun loadRatingBreakdown(rideType: RideType) {
        ratingServiceRepository.getAllRatingBreakdownByRideType()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setLoading(true)
            }
            .subscribe({
                setLoading(false)
                // Keeps only the breakdowns whose vehicleType equals that of the given rideType.
                tripFareState.setRatingBreakDowns(it.filter { item -> item.vehicleType == rideType.vehicleType })
            }, {
                handleFailure(it) {
                    loadRatingBreakdown(rideType)
                }
            }).addTo(disposables)
    }

    /**
     * Runs before every rating submit. RIDE and SEND need no preparation, and FOOD runs
     * foodTutorialUseCase first, so a failure there stops the submit.
     */
    private fun prepareService(serviceType: KnownServiceTypes): Completable =
        when (serviceType) {
            KnownServiceTypes.RIDE, KnownServiceTypes.SEND -> Completable.complete()
            KnownServiceTypes.FOOD -> foodTutorialUseCase.build(Unit)
        }

    private var isShopService = false

    init {
        observeShopService()
    }

    /**
     * isShopService stays false until the use case emits a value, and an error sets it back to
     * false.
     */
    private fun observeShopService() {
        isShopServiceUseCase.build(Unit)
            .subscribe({
                isShopService = it
            }, {
                isShopService = false
            }).addTo(disposables)
    }

    private fun payAsNewPaymentMethod(receiptTypes: Receipt.PaymentMethod.Type) {
        // The pending bill is cleared before the request starts.
        tripFareState.clearPendingBill()
        val orderId = tripFareState.tripData!!.orderId
        // The payment type is sent by its enum name.
        retryBillUseCase.execute(RetryBillParams(orderId, receiptTypes.name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setLoading(true)
            }
            .doAfterTerminate {
                setLoading(false)
                tripFareState.updateTripData(TripFareData.TripBillDetails(orderId))
            }
            .subscribe({
                retryBillData.postValue(it)
            }, {
                handleFailure(it)
            }).addTo(disposables)
    }

    private fun rateRide(
        tip: String,
        rating: String,
        comment: String,
        orderId: String,
        categories: List<String>,
        serviceType: KnownServiceTypes,
        rideType: RideType
    ) {
        // The steps run in order: service preparation, then the rating submit, then the promos
        // fetch. A failure at any step skips the rest and stores a Failure whose retry lambda
        // calls rateRide again with the same arguments.
        prepareService(serviceType)
            .andThen(
                ratingServiceRepository.submitRating(
                    tip,
                    rating,
                    comment,
                    orderId,
                    categories.toMutableList(),
                    rideType
                )
            )
            .andThen(promosUseCase.invoke(Unit))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setLoading(true)
            }
            .doAfterTerminate {
                setLoading(false)
            }
            .subscribe({
                tripFareState.notifyPayCompleted()
            }, {
                failureData.value = toFailure(it) {
                    rateRide(tip, rating, comment, orderId, categories, serviceType, rideType)
                }
            }).addTo(disposables)
    }

    private fun loadBill(orderId: String, showLoader: Boolean) {
        // The order id is normalized before the fetch. retrySingle, with times 6 and base 3,
        // repeats the fetch only while the error is BillingNotFound, and any other error goes
        // straight to handleFailure. The configuration and the city currency are then joined with
        // the order into a Triple.
        orderBillUseCase.execute(OrderIdNormalizer.normalizeOrderId(orderId))
            .retrySingle(
                times = 6,
                base = 3.toDouble()
            ) {
                // Retry only on BillingNotFound
                it is Failure.BillingNotFound
            }.flatMap { order ->
                configurationRepository.getConfiguration()/*Configuration provides the Airtel payment limit*/.map {
                    order to it
                }
            }.flatMap { (order, configuration) ->
                configurationRepository.getCountryCity().map {
                    Triple(order, configuration, it.currency)
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The loader shows only when showLoader is true, but the success branch clears it
                // in every case.
                if (showLoader)
                    setLoading(true)
            }.subscribe({ (order, configuration, currency) ->
                setLoading(false)
                // Rating breakdowns are loaded here only on loads that showed the loader.
                if (showLoader)
                    loadRatingBreakdown(order.rideType)
                tripFareState.postOrder(order)
                tripFareState.setPromo(order.promoX)

                // When every payment method is NXTPE, publish the bill amount with the Airtel payment limit
                (order.receipt as? Receipt.GeneralRide)?.let {
                    // all() is true for an empty list, so a GeneralRide with no payment methods
                    // also publishes. For example, a total of 120.0 with a limit of 500 publishes
                    // the pair (120.0, Amount(500, currency)).
                    if (it.paymentMethods.all { p -> p.paymentType == Receipt.PaymentMethod.Type.NXTPE }) {
                        billAmountData.value =
                            it.total to Amount(configuration.airtelPaymentUpperLimit, currency)
                    }

                    if (it.paymentProcessState == Receipt.PaymentProcessState.PENDING) {
                        // A payment still PENDING makes tripFareState schedule a retry after
                        // momWaitingTimeoutMillSec.
                        tripFareState.scheduleRetry(configuration.momWaitingTimeoutMillSec)
                    }
                }
            }, {
                handleFailure(it) {
                    loadBill(orderId, showLoader)
                }
            }).addTo(disposables)
    }

    override fun onCleared() {
        // Fetch promos if payCompleted was never set
        if (tripFareState.payCompleted.value == null)
            // This runs only when payCompleted has no value. The promos result is ignored, and the
            // subscription is not added to disposables.
            promosUseCase.invoke(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .subscribe()
        super.onCleared()
    }
}

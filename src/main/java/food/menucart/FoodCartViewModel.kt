/*
 * Drives a food cart checkout screen: it pairs the latest cart with the delivery location,
 * requests wallet estimates for that merchant and place, tracks the cash wallet's limit and
 * currency, and places the order. Three subscriptions start in init (local wallets, the cart and
 * location pair, and merged top-up and transaction notifications). All of them, and every later
 * request, are observed on the main thread and added to the shared disposables. The stored cart
 * and location pair is the state that other paths read: top-up refreshes and placeOrder both use
 * it, and both do nothing while it is empty. Failures of the top-up, reset, cart and estimation
 * streams go to handleFailure with a retry that reruns that step, while order failures go to
 * orderFailure.
 */
package food.menucart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.di.presenters2.TransactionNotificationsUseCase
import app.base.BaseViewModel2
import app.wallet8.LocalWalletsUseCase

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.food.FoodCart
import com.gartara.domain.entity.food.FoodOrderWalletEstimation
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import com.gartara.domain.entity.wallet.WalletType

import di.core.FoodCheckoutUseCase
import di.core.FoodCheckoutUseCases
import di.core.FoodDeliveryLocationTracker
import di.core.GetFoodCartUseCase
import di.core.GetFoodWalletEstimatesUseCase
import di.core.MerchantLocationQuery

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import topup3.RefreshFlags
import topup3.TopUpNotificationObserver

class FoodCartViewModel constructor(
    private val cartUpdatesUseCase: GetFoodCartUseCase,
    private val resetCartUseCase: FoodCheckoutUseCase,
    private val deliveryLocationUseCase: FoodDeliveryLocationTracker,
    private val walletEstimationUseCase: GetFoodWalletEstimatesUseCase,
    private val topUpUpdatesUseCase: TopUpNotificationObserver,
    private val transactionUpdatesUseCase: TransactionNotificationsUseCase,
    private val placeOrderUseCase: FoodCheckoutUseCases,
    private val localWalletsUseCase: LocalWalletsUseCase
) : BaseViewModel2() {

    /**
     * Set from the first CASH wallet. It stays null until wallets arrive, or when none of them is
     * CASH.
     */
    private var maxCashFlow: Double? = null
    private var currency: String? = null

    /**
     * The latest non-empty cart paired with its delivery location; an empty cart never replaces
     * the previous pair.
     */
    private val cartLocationSource = MutableLiveData<Pair<FoodCart, Location>>()
    private val cartLocation: LiveData<Pair<FoodCart, Location>> = cartLocationSource

    private val walletEstimationSource = MutableLiveData<FoodOrderWalletEstimation>()
    private val walletEstimation: LiveData<FoodOrderWalletEstimation> = walletEstimationSource

    private val loadingSource = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = loadingSource

    private val cartUpdatedSource = MutableLiveData<Unit>()
    private val cartUpdated: LiveData<Unit> = cartUpdatedSource

    private val failureSource = MutableLiveData<Failure>()
    private val failure: LiveData<Failure> = failureSource

    private val topUpSource = MutableLiveData<TopUpNotification>()
    private val topUpNotification: LiveData<TopUpNotification> = topUpSource

    private val walletTypeSource = MutableLiveData<WalletType>()
    private val walletType: LiveData<WalletType> = walletTypeSource

    private val cartValueSource = MutableLiveData<Double>()
    private val cartValue: LiveData<Double> = cartValueSource

    private val orderLoadingSource = MutableLiveData<Boolean>()
    /** Progress while the order is being placed. */
    val orderLoading: LiveData<Boolean> = orderLoadingSource

    private val orderFailureSource = MutableLiveData<Failure>()
    /** Why placing the order failed (NotEnoughBalance leads to the top-up dialogs). */
    val orderFailure: LiveData<Failure> = orderFailureSource

    /**
     * All three subscriptions begin at construction, so observers that attach later receive the
     * last values the LiveData holds.
     */
    init {
        loadCashWallet()
        observeCart()
        subscribeTopUpUpdates()
    }

    private fun loadCashWallet() {
        // Empty wallet lists are filtered out, so maxCashFlow and currency keep their previous
        // values until a non-empty list arrives.
        localWalletsUseCase.getLocalWallets(Unit)
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only the first CASH wallet counts; if the list has none, both fields are reset
                // to null.
                val wallet = it.firstOrNull { it.walletType == WalletType.CASH }
                maxCashFlow = wallet?.maxCashFlow
                currency = wallet?.currency
            }
            .addTo(disposables)

    }

    private fun subscribeTopUpUpdates() {
        // Transaction notifications are wrapped as TopUpNotification so that both sources reach
        // one handler.
        Observable.merge(
            topUpUpdatesUseCase.observeNotifications(RefreshFlags.normalizeRefresh()),
            transactionUpdatesUseCase.observeNotifications(Unit)
                .map { TopUpNotification(it) }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onTopUpNotification(this, it) },
                { onTopUpError(this, it) })
            .addTo(disposables)
    }

    private fun onTopUpError(viewModel: FoodCartViewModel, error: Throwable) {
        // The retry subscribes anew, because the merged stream has already terminated after its
        // error.
        viewModel.handleFailure(error) { resubscribeTopUps(viewModel) }
    }

    private fun resubscribeTopUps(viewModel: FoodCartViewModel) {
        viewModel.subscribeTopUpUpdates()
    }

    private fun onTopUpNotification(
        viewModel: FoodCartViewModel,
        topUpNotification: TopUpNotification
    ) {
        viewModel.topUpSource.value = topUpNotification
        // Only SUCCESS or NO_OP request a fresh estimate for the stored merchant and place; any
        // other status is only published. Nothing reloads before a cart and location pair exists.
        if (topUpNotification.status == TopUpState.SUCCESS ||
            topUpNotification.status == TopUpState.NO_OP
        ) {
            viewModel.cartLocation.value?.let {
                viewModel.loadWalletEstimation(it.first.merchant.id, it.second)
            }
        }
    }

    fun getWalletType(): LiveData<WalletType> {
        return walletType
    }

    fun getTopUpNotification(): LiveData<TopUpNotification> {
        return topUpNotification
    }

    /**
     * A missing cash limit is reported as Double.MAX_VALUE instead of null.
     */
    fun getMaxCashFlow() = maxCashFlow ?: Double.MAX_VALUE

    fun resetCart() {
        // Success is ignored here; a failure is reported with resetCart as its retry.
        resetCartUseCase.build(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { handleFailure(it) { resetCart() } })
            .addTo(disposables)
    }

    /**
     * Returns an empty string while no CASH wallet currency is known.
     */
    fun getCurrency(): String = currency ?: ""

    /** Places the cart's order for its delivery place; cartUpdated follows once it is placed. */
    fun placeOrder(deliveryNote: String) {
        // Without a cart and location pair, no order is sent and no LiveData changes.
        val (cart, location) = cartLocation.value ?: return
        // orderLoading turns true on subscribe and false after success or error. Success emits
        // cartUpdated, and a failure is converted with a retry that resends the same note.
        placeOrderUseCase.build(cart, location, deliveryNote)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { orderLoadingSource.value = true }
            .doAfterTerminate { orderLoadingSource.value = false }
            .subscribe(
                { cartUpdatedSource.value = Unit },
                { orderFailureSource.value = toFailure(it) { placeOrder(deliveryNote) } })
            .addTo(disposables)
    }

    fun getCartValue(): LiveData<Double> {
        return cartValue
    }

    fun getWalletEstimation(): LiveData<FoodOrderWalletEstimation> {
        return walletEstimation
    }

    fun getCartLocation(): LiveData<Pair<FoodCart, Location>> {
        return cartLocation
    }

    fun getCartUpdated(): LiveData<Unit> {
        return cartUpdated
    }

    fun getFailure(): LiveData<Failure> {
        return failure
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    private fun observeCart() {
        // combineLatest emits only after both the cart stream and the location stream have emitted
        // once. After that it emits on each change of either, pairing the newest values.
        Observable.combineLatest(
            cartUpdatesUseCase.build(Unit),
            deliveryLocationUseCase.execute(Unit),
            { cart, location -> cart to location })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onCartLocation(this, it) },
                { onCartError(it) })
            .addTo(disposables)
    }

    // Errors from the cart and location streams are reported with a retry that resubscribes both.
    private fun onCartError(error: Throwable) {
        handleFailure(error) { observeCart() }
    }


    private fun onCartLocation(
        viewModel: FoodCartViewModel,
        pair: Pair<FoodCart, Location>
    ) {
        val (cart, location) = pair
        // Example: a cart with totalSize 0 reports FoodCartIsEmpty with an empty retry, keeping
        // the old pair and estimate. A cart with 3 items stores the pair and requests a new
        // estimate.
        if (cart.totalSize == 0) {
            viewModel.handleFailure(Failure.FoodCartIsEmpty()) {}
        } else {
            viewModel.cartLocationSource.value = pair
            viewModel.loadWalletEstimation(
                cart.merchant.id,
                location
            )
        }
        // The cart value is posted for empty and non-empty carts alike.
        viewModel.cartValueSource.postValue(cart.cartValue)

    }


    private fun loadWalletEstimation(merchantId: String, location: Location) {
        // The estimate request is keyed by merchant id and delivery place.
        val query = MerchantLocationQuery(
            merchantId,
            location
        )
        // The loading flag wraps the request: true on subscribe, and false after it ends either
        // way.
        walletEstimationUseCase.build(query)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(this, true) }
            .doAfterTerminate { setLoading(this, false) }
            .subscribe(
                { onWalletEstimation(this, it) },
                { onWalletEstimationError(this, merchantId, location, it) })
            .addTo(disposables)
    }


    private fun onWalletEstimationError(
        viewModel: FoodCartViewModel,
        merchantId: String,
        location: Location,
        error: Throwable
    ) {
        // The retry reuses this call's merchant and place, not whatever pair is stored at retry
        // time.
        viewModel.handleFailure(error) { reloadEstimation(viewModel, merchantId, location) }
    }

    private fun reloadEstimation(viewModel: FoodCartViewModel, merchantId: String, location: Location) {
        viewModel.loadWalletEstimation(merchantId, location)
    }


    private fun setLoading(viewModel: FoodCartViewModel, disposable: Boolean) {
        // Updates both the one-argument setLoading state and this view model's loading LiveData
        // with the same flag.
        viewModel.setLoading(disposable)
        viewModel.loadingSource.value = disposable
    }

    private fun onWalletEstimation(
        viewModel: FoodCartViewModel,
        foodOrderWalletEstimation: FoodOrderWalletEstimation
    ) {
        // Replaces the previous estimate, so observers see only the most recent response to
        // arrive.
        viewModel.walletEstimationSource.value = foodOrderWalletEstimation
    }
}

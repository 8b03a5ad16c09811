/*
 * Drives the food order sheet from a tracked stream of food services. Each emitted service is
 * mapped by its order state to a sheet state, a one-time cancel event or a ride id, and its order
 * details are fetched once. Entering a hidden sheet state starts a location stream for that order,
 * and the stream restarts itself whenever it ends. A separate stream publishes whether the shop is
 * open. Both streams start in init, and every subscription is added to disposables so it ends with
 * the view model.
 */
package app.food.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.GetGartaRaLocationUseCase
import app.di.factories.ObserveServicesUseCase
import app.di.factories.RideOptions
import app.di.factories.ServiceLocationParams
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.food.FoodDetails
import com.gartara.domain.entity.food.FoodOrder
import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.Service
import di.core.FoodHealthUseCase
import di.core.GetFoodOrderUseCase
import di.core.foodOrderIdParam
import food.sheet.FoodSheetState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class FoodOrderViewModel constructor(
    private val getServiceUpdatesUseCase: ObserveServicesUseCase,
    private val getGartaRaLocationUpdatesUseCase: GetGartaRaLocationUseCase,
    private val getFoodOrderUseCase: GetFoodOrderUseCase,
    private val isShopServiceUseCase: FoodHealthUseCase
) : BaseViewModel2() {

    private val mutableOrderCount = MutableLiveData<Int>()
    val orderCount: LiveData<Int> = mutableOrderCount

    private val mutableRetryEvent = MutableLiveData<Unit>()
    val retryEvent: LiveData<Unit> = mutableRetryEvent

    private val mutableLocation = MutableLiveData<LatLng>()
    val location: LiveData<LatLng> = mutableLocation

    private val mutableOrderState = MutableLiveData<FoodSheetState>()
    val orderState: LiveData<FoodSheetState> = mutableOrderState

    private val mutableEtaMinutes = MutableLiveData<Int>()
    val etaMinutes: LiveData<Int> = mutableEtaMinutes

    private val mutableRating = MutableLiveData<Float>()
    val rating: LiveData<Float> = mutableRating

    private val mutableCancelEvent = MutableLiveData<Unit>()
    val cancelEvent: LiveData<Unit> = mutableCancelEvent

    private val mutableRideId = MutableLiveData<String>()
    val rideId: LiveData<String> = mutableRideId

    private val mutableGartaRaLocation = MutableLiveData<GartaRaLocation>()
    val gartaRaLocation: LiveData<GartaRaLocation> = mutableGartaRaLocation

    private val mutableFoodOrder = MutableLiveData<FoodOrder>()
    val foodOrder: LiveData<FoodOrder> = mutableFoodOrder

    private val mutableShopOpen = MutableLiveData<Boolean>()
    val shopOpen: LiveData<Boolean> = mutableShopOpen

    /**
     * Guards loadFoodOrder so that only one location subscription runs at a time. It is set after
     * subscribing and cleared when that stream terminates.
     */
    private var isFoodLoading = false

    init {
        subscribeShopService()
        loadFoodServices()
    }

    /**
     * On each completion or error, doAfterTerminate clears the flag and calls this method again
     * with the same food, so the location stream is restarted after every termination.
     */
    private fun loadFoodOrder(food: Service.Food) {
        if (isFoodLoading) return
        getGartaRaLocationUpdatesUseCase.getServiceLocation(
            ServiceLocationParams(KnownServiceTypes.FOOD, food.obtainOrderId())
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                isFoodLoading = false
                loadFoodOrder(food)
            }
            // Location updates are only forwarded while the current state asks for them
            .filter { mutableOrderState.value?.isHidden == true }
            .subscribe(
                { mutableGartaRaLocation.value = it },
                { routeFailure(toFailure(it) { loadFoodOrder(food) }) }
            )
            .addTo(disposables)

        // Set only after subscribe returns. Terminal events reach doAfterTerminate through the
        // main-thread scheduler, so the reset there comes after this assignment.
        isFoodLoading = true
    }

    /**
     * On failure, handleFailure receives a retry that resubscribes from scratch.
     */
    private fun subscribeShopService() {
        isShopServiceUseCase.build(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableShopOpen.value = it },
                { handleFailure(it) { subscribeShopService() } }
            ).addTo(disposables)
    }

    private fun fetchFoodOrder(orderId: String) {
        // Once an order is stored, later services skip the request, so details load at most once
        // after a success. A failure leaves the value null, so a retry can fetch again.
        if (mutableFoodOrder.value != null) return
        getFoodOrderUseCase.getFoodOrderWithWallet(foodOrderIdParam(orderId))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                { mutableFoodOrder.value = it },
                { handleFailure(it) { fetchFoodOrder(orderId) } }
            )
            .addTo(disposables)
    }

    /**
     * Each emitted list is flattened and each element is cast to Service.Food. A non-food element
     * throws and is routed as a failure with a retry. On completion the method subscribes again,
     * so tracking keeps running.
     */
    private fun loadFoodServices() {
        getServiceUpdatesUseCase.getServices(
            RideOptions(
                KnownServiceTypes.FOOD,
                needToTrack = true
            )
        )
            .flatMapIterable { it }
            .map { it as Service.Food }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { loadFoodServices() }
            .subscribe(
                { onFoodServiceReceived(it) },
                { routeFailure(toFailure(it) { loadFoodServices() }) }
            ).addTo(disposables)
    }

    private fun onFoodServiceReceived(food: Service.Food) {
        // Details are fetched only for services that no longer need acknowledging. The state
        // mapping below runs either way.
        if (!food.needToAcknowledge()) fetchFoodOrder(food.obtainOrderId())
        // For example, CONFIRMED followed by PREPARED both map to FoodPreparingState, so
        // updateOrderState drops the second because the sheet class is unchanged.
        when (food.orderState) {
            FoodDetails.OrderState.REQUESTED -> updateOrderState(
                FoodSheetState.FoodConfirmingState(
                    food
                ), food
            )
            FoodDetails.OrderState.CONFIRMED,
            FoodDetails.OrderState.PREPARED -> updateOrderState(
                FoodSheetState.FoodPreparingState(
                    food
                ), food
            )
            FoodDetails.OrderState.WAITING_FOR_PICKUP -> updateOrderState(
                FoodSheetState.FoodPickingState(
                    food
                ), food
            )
            FoodDetails.OrderState.PICKED_UP -> updateOrderState(
                FoodSheetState.FoodDeliveringState(
                    food
                ), food
            )
            // After the first REJECTED or CANCELED stores a value, later ones find it set and do
            // not fire again.
            FoodDetails.OrderState.REJECTED,
            FoodDetails.OrderState.CANCELED -> if (mutableCancelEvent.value == null) mutableCancelEvent.value =
                Unit
            FoodDetails.OrderState.COMPLETED -> mutableRideId.postValue(food.obtainRideId())
            else -> {
            }
        }
    }

    fun setRating(newRating: Float) {
        mutableRating.postValue(newRating)
    }

    /**
     * Compares by class, not equality, so a new state of the same kind carrying a newer food is
     * dropped.
     */
    fun updateOrderState(state: FoodSheetState, food: Service.Food) {
        //State hasn't changed
        if (state::class.java == mutableOrderState.value?.javaClass) return
        // Only a hidden state starts location tracking. The isFoodLoading guard stops repeat calls
        // from opening a second stream.
        if (state.isHidden) loadFoodOrder(food)
        mutableOrderState.postValue(state)
    }

    fun setEtaMinutes(minutes: Int) {
        mutableEtaMinutes.postValue(minutes)
    }

    /**
     * postValue makes this and the other public setters callable from any thread.
     */
    fun retry() {
        mutableRetryEvent.postValue(Unit)
    }

}

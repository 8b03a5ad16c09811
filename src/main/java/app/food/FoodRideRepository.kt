/*
 * Coordinates food ordering by combining cart and location state in the FoodCartManager, order and
 * availability caches, local preference flags and a remote order API. Lookups such as merchant
 * count and order details read the cache first and fall back to the network, writing the remote
 * result back into the cache. Realtime socket events for driver locations and trip updates are
 * filtered down to food entries and routed into setCurrentLocation and saveService. saveService
 * either acknowledges the order remotely, retrying every two seconds until it succeeds, and then
 * publishes it, or removes a completed order from the cache and publishes it. Publishing goes to
 * both the cart manager and the shared multi-service holder.
 */
package app.food

import app.di.injection.RealtimeSocketListener
import app.food2.FoodCartHolder
import app.food2.FoodCartManager
import app.food2.FoodOrderCache
import app.food2.FoodOrderRepository
import app.food2.FoodPreferences
import app.realtime2.RealtimeEventListener
import app.repository.FoodRepository
import app.ride3.ServiceRepositoryBase
import com.gartara.data.entity.food.request.FoodOrderRequest
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeMessageWrapper
import com.gartara.data.entity.ride.response.GartaRaLocationResponse
import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.food.FoodCart
import com.gartara.domain.entity.food.FoodOrder
import com.gartara.domain.entity.food.FoodOrderEstimation
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.Service
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/**
 * The same FoodCartHolder goes to the base class and is kept as a field, so notifyFoodOrderUpdate
 * publishes into the holder the base repository was built with.
 */
class FoodRideRepository(
    private val localDataSource: FoodPreferences,
    private val remoteDataSource: FoodOrderRepository,
    private val updatesNotificator: FoodCartManager,
    private val cacheDataSource: FoodOrderCache,
    private val generalMultipleServicesUpdatesNotificator: FoodCartHolder,
    webSocketManager: RealtimeSocketListener
) : ServiceRepositoryBase<Service.Food>(generalMultipleServicesUpdatesNotificator), FoodRepository, RealtimeEventListener {

    /**
     * Registration happens during construction, so the socket manager can call onEvent as soon as
     * this instance exists; the topics are the same constants that onEvent matches on.
     */
    init {
        webSocketManager.addListener(DRIVER_UPDATED, this)
        webSocketManager.addListener(TRIP_UPDATED, this)
    }

    /**
     * Topics other than the two registered ones, and events that are not Message instances, fall
     * through and are ignored.
     */
    override fun onEvent(event: RealtimeEvent, topic: String, queue: String) {
        when (topic) {
            DRIVER_UPDATED -> {
                when (event) {
                    is RealtimeEvent.Message<*> -> {
                        ((event.content as RealtimeMessageWrapper<*>).payload as List<GartaRaLocationResponse>).forEach {
                            // Each entry is converted to the domain type on its own, so one batch
                            // can mix services and only the FOOD entries are forwarded.
                            val data: GartaRaLocation = it.toDomain()
                            if (data.service == KnownServiceTypes.FOOD) {
                                // Each update is a separate fire-and-forget subscription on the io
                                // scheduler with no handlers, so nothing here waits for it or
                                // observes its outcome.
                                setCurrentLocation(data).subscribeOn(Schedulers.io()).subscribe()
                            } else {
                                // Non-FOOD locations are skipped; the rest of the batch is still
                                // processed.
                                return@forEach
                            }
                        }
                    }
                    else -> {}
                }
            }
            TRIP_UPDATED -> when (event) {
                is RealtimeEvent.Message<*> -> {
                    ((event.content as RealtimeMessageWrapper<*>).payload as List<ServiceResponse>).forEach {
                        // Only Service.Food values reach saveService; the smart cast after the
                        // is-check supplies the required type.
                        val data: Service = it.toDomain()
                        if (data is Service.Food) {
                            // Fire-and-forget like the location updates, so saveService's
                            // acknowledgement and retry run in the background for each food
                            // service in the batch.
                            saveService(data).subscribeOn(Schedulers.io()).subscribe()
                        } else {
                            // Non-food services are skipped; later services in the batch are
                            // still processed.
                            return@forEach
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Any error resubscribes to acknowledgeManualDispatch after the delay in delayRetries, with no
     * retry limit; only Failure.InvalidRideState ends the stream with an error.
     */
    fun getOrderWithRetry(orderId: String) = remoteDataSource
        .acknowledgeManualDispatch(orderId)
        .retryWhen { delayRetries(it) }


    /**
     * concat subscribes to the remote check only after the cache source completes without a value;
     * firstOrError then takes the first value. A cache hit skips the network, and a miss fetches
     * and stores the count through cacheFoodAvailability.
     */
    override fun getMerchantCount(
        location: Location, cityId: Int?, countryId: Int?,
        merchantId: String?
    ): Single<Int> =
        Observable.concat(
            cacheDataSource.observeCityId(location, cityId, countryId, merchantId),
            remoteDataSource.checkDeliveryLocation(location, cityId, countryId, merchantId)
                .doOnSuccess { cacheFoodAvailability(location, cityId, countryId, merchantId, it) }
                .toObservable()
        ).firstOrError()

    /**
     * Throws NullPointerException when the cart manager holds no cart.
     */
    override fun getFoodCart(): FoodCart = updatesNotificator.getCart()!!

    override fun observeFoodCart(): Observable<FoodCart> = updatesNotificator.observeCart()

    override fun addMenuToCart(merchant: Merchant, menu: Menu, clearCurrentCart: Boolean): Completable =
        updatesNotificator.addItemToCart(merchant, menu, clearCurrentCart)

    /**
     * The cart reset runs on each subscription, not when this method is called.
     */
    override fun clearCart(): Completable = Completable
        .fromAction { refreshFoodUpdates() }

    override fun selectMerchant(merchantId: String): Completable =
        updatesNotificator.checkMerchantCart(merchantId)

    /**
     * Uses one snapshot of the cart: take(1) limits it to the first emission, and singleOrError
     * fails if the cart stream completes before emitting.
     */
    override fun estimateFoodOrder(
        deliveryLocation: Location,
        merchantId: String?
    ): Single<FoodOrderEstimation> =
        observeFoodCart()
            .take(1).singleOrError()
            .flatMap { validateCartAndEstimate(merchantId, deliveryLocation, it) }

    override fun setShopServiceMode(isShopService: Boolean): Completable = Completable
        .fromAction { setShopServiceLocal(isShopService) }

    /**
     * Same cache-then-remote pattern as getMerchantCount; a remote fetch also adds the order to
     * the cache for later calls.
     */
    override fun getFoodOrder(foodOrderId: String): Single<FoodOrder> {
        val actualDataSource = cacheDataSource.observeOrder(foodOrderId)
        val remoteApiRequest = remoteDataSource.fetchFoodOrder(foodOrderId)
        return Observable.concat(
            actualDataSource,
            remoteApiRequest
                .doOnSuccess { cacheDataSource.addOrder(it) }
                .toObservable()
        ).firstOrError()
    }

    override fun cancelFoodOrder(): Completable = Completable
        .fromAction { clearLocalFoodData() }

    override fun isFoodOrderActive(): Single<Boolean> = localDataSource.isShopService()

    override fun clearFoodOrders() = Completable
        .fromAction { resetLocalState() }

    /**
     * The clear runs only after observeFoodShopping completes; if that Completable errors, the
     * state is left unchanged.
     */
    override fun clearFoodData(): Completable = localDataSource.observeFoodShopping()
        .andThen(Completable.fromAction { clearFoodState() })

    /**
     * The Single emits the placed order only after saveService completes, so it also waits for any
     * acknowledgement retries, and a saveService error fails the placement.
     */
    override fun placeOrder(
        cart: FoodCart, location: Location, deliveryNote: String, walletId: String,
        firstName: String, lastName: String, phoneNumber: String, passengerId: String
    ): Single<Service.Food> = remoteDataSource.placeOrder(
        FoodOrderRequest(location, deliveryNote, walletId, cart, firstName, lastName, phoneNumber, passengerId)
    ).flatMap { saveService(it).toSingleDefault(it) }

    override fun isFoodServiceAvailable(): Single<Boolean> = localDataSource.isFoodShopping()

    override fun observeDeliveryLocation(): Observable<Location> =
        updatesNotificator.observeLocation()

    override fun setDeliveryLocation(location: Location): Completable =
        updatesNotificator.updateLocation(location)

    override fun saveService(service: Service.Food): Completable {
        // When acknowledgement is needed, deliveryId must be non-null, and the order is published
        // only after the remote acknowledgement succeeds.
        return if (service.needToAcknowledge()) {
            getOrderWithRetry(service.deliveryId!!).andThen(Completable
                .fromAction { notifyFoodOrderUpdate(service) })
        } else {
            // Orders that need no acknowledgement are handled locally right away.
            Completable.fromAction { removeCompletedOrderAndNotify(service) }
        }
    }

    /**
     * Resets the FoodCart.
     */
    private fun refreshFoodUpdates() {
        updatesNotificator.resetCart()
    }

    /**
     * Removes all basic food data and clear caches.
     */
    private fun clearFoodState() {
        // Resets the cart manager's instance, cart and location in that order, then clears the
        // order cache.
        updatesNotificator.resetInstance()
        updatesNotificator.resetCart()
        updatesNotificator.resetLocation()
        cacheDataSource.clear()
    }

    /**
     * Enables the food tutorial in local storage.
     */
    private fun resetLocalState() = localDataSource.enableFoodTutorial()

    /**
     * Publishes provided [service] with order updates.
     */
    private fun notifyFoodOrderUpdate(service: Service.Food) {
        // Publishes to the cart manager first and then to the shared multi-service holder.
        updatesNotificator.onServiceUpdate(service)
        generalMultipleServicesUpdatesNotificator.setService(service)
    }

    /**
     * Removes Completed FoodOrder from cache and publishes provided [service] into [updatesNotificator].
     */
    private fun removeCompletedOrderAndNotify(service: Service.Food) {
        // Only completed orders are removed, keyed by orderId; in both branches the service is
        // then published.
        if (service.isOrderCompleted) {
            cacheDataSource.removeOrders(service.orderId)
        }
        notifyFoodOrderUpdate(service)
    }

    private fun setShopServiceLocal(hasServiceMode: Boolean) {
        localDataSource.setShopService(hasServiceMode)
    }

    private fun clearLocalFoodData() {
        localDataSource.enableFoodShopping()
    }

    /**
     * The parameter it is the merchant count returned by the remote check and is stored under the
     * same location, city, country and merchant key.
     */
    private fun cacheFoodAvailability(location: Location, cityId: Int?, countryId: Int?,
                                      merchantId: String?, it: Int) {
        cacheDataSource.cacheCityId(location, cityId, countryId, merchantId, it)
    }

    private fun validateCartAndEstimate(
        merchantId: String?, location: Location, cart: FoodCart
    ): SingleSource<FoodOrderEstimation> {
        // Example: a cart from merchant "a" with merchantId "b", or with merchantId null, throws
        // inside the flatMap mapper, so the estimate Single errors with this IOException and no
        // remote request is made.
        return if (cart.merchant.id != merchantId)
            throw IOException("Incorrect FoodCart.merchant.id")
        else
            remoteDataSource.estimateOrder(location, merchantId, cart.items)
    }

    /**
     * Delays each error by 2 seconds before it triggers a retry.
     * [Failure.InvalidRideState] is re-thrown, which stops the retries.
     */
    private fun delayRetries(errors: Flowable<Throwable>): Publisher<Throwable> {
        // Because the delay comes before the map, Failure.InvalidRideState also reaches the caller
        // only after two seconds. Example: an IOException at t=0 resubscribes at about t=2s, and a
        // later InvalidRideState fails the stream about two seconds after it occurs.
        return errors
            .delay(2, TimeUnit.SECONDS)
            .map(::filterRetryError)
    }

    /**
     * Throwing inside the map turns the retry signal Flowable into an error, and retryWhen then
     * passes that error downstream. Returning a value triggers another attempt.
     */
    private fun filterRetryError(error: Throwable): Throwable {
        return when {
            error is Failure.InvalidRideState -> throw error
            else -> error
        }
    }

    companion object {

        /**
         * Realtime topic names that are used both for registration in init and for matching in
         * onEvent.
         */
        private const val DRIVER_UPDATED = "rides:driver_updated"
        private const val TRIP_UPDATED = "rides:trip_updated"
    }
}

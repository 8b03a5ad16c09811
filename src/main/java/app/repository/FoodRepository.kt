/*
 * Declares the food ordering flow on top of ServiceRepository for Service.Food. It covers finding
 * merchants, filling a cart, setting the delivery location and shop mode, and estimating, placing,
 * tracking and cancelling an order, plus clearing food data.
 */
package app.repository

import com.gartara.domain.entity.food.FoodCart
import com.gartara.domain.entity.food.FoodOrder
import com.gartara.domain.entity.food.FoodOrderEstimation
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FoodRepository : ServiceRepository<Service.Food> {
    /**
     * cityId, countryId and merchantId are all nullable; only the location is required.
     */
    fun getMerchantCount(
        location: Location,
        cityId: Int?,
        countryId: Int?,
        merchantId: String?
    ): Single<Int>

    fun selectMerchant(merchantId: String): Completable

    /**
     * clearCurrentCart tells the call whether the existing cart is emptied before the menu is
     * added.
     */
    fun addMenuToCart(merchant: Merchant, menu: Menu, clearCurrentCart: Boolean): Completable

    fun clearCart(): Completable

    /**
     * getFoodCart returns the cart at once without Rx, while observeFoodCart streams it.
     */
    fun getFoodCart(): FoodCart

    fun observeFoodCart(): Observable<FoodCart>

    fun setShopServiceMode(isShopService: Boolean): Completable

    fun setDeliveryLocation(location: Location): Completable

    fun observeDeliveryLocation(): Observable<Location>

    /**
     * merchantId is nullable, so an estimate can be requested without naming a merchant.
     */
    fun estimateFoodOrder(deliveryLocation: Location, merchantId: String?): Single<FoodOrderEstimation>

    fun clearFoodData(): Completable

    /**
     * Places the cart's order, delivered to the location and paid from the wallet.
     */
    fun placeOrder(
        cart: FoodCart,
        location: Location,
        deliveryNote: String,
        walletId: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        passengerId: String
    ): Single<Service.Food>

    // for tracking
    fun getFoodOrder(foodOrderId: String): Single<FoodOrder>

    /**
     * isFoodOrderActive and cancelFoodOrder take no order id.
     */
    fun isFoodOrderActive(): Single<Boolean>

    fun cancelFoodOrder(): Completable

    fun isFoodServiceAvailable(): Single<Boolean>

    fun clearFoodOrders(): Completable

}

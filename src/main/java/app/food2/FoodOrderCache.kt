/*
 * Keeps in-memory food orders and the delivery city ids resolved per location query; lookups are
 * wrapped as Observables that emit at most one cached value and then complete, so an absent entry
 * yields an empty stream.
 */
package app.food2

import com.gartara.domain.entity.food.FoodOrder
import com.gartara.domain.entity.place.Location

import io.reactivex.Observable

class FoodOrderCache {
    private val orders = mutableListOf<FoodOrder>()
    private val cityIdCache = hashMapOf<DeliveryLocationKey, Int>()

    fun clear() {
        removeOrders(null)
        cityIdCache.clear()
    }

    fun observeCityId(
        location: Location,
        cityId: Int?,
        countryId: Int?,
        merchantId: String?
    ): Observable<Int> {
        return Observable.create { observer ->
            if (!observer.isDisposed) {
                val key = DeliveryLocationKey(location, cityId, countryId, merchantId)
                // Key equality covers all four arguments, so a different merchantId or a null
                // cityId misses an entry cached under other values.
                if (key in cityIdCache) observer.onNext(cityIdCache[key]!!)
                observer.onComplete()
            }
        }
    }

    fun observeOrder(foodOrderId: String): Observable<FoodOrder> {
        return Observable.create { observer ->
            if (!observer.isDisposed) {
                // Runs at subscription, so it reflects orders added after the Observable was
                // built.
                orders.find { it.id == foodOrderId }?.let(observer::onNext)
                observer.onComplete()
            }
        }
    }

    fun removeOrders(orderId: String?) {
        // A null or empty id clears every order, which clear() relies on.
        if (orderId.isNullOrEmpty()) orders.clear()
        else orders.removeAll { it.id == orderId }
    }

    fun cacheCityId(
        location: Location,
        cityId: Int?,
        countryId: Int?,
        merchantId: String?,
        deliveryLocationCityId: Int
    ) {
        val key = DeliveryLocationKey(location, cityId, countryId, merchantId)
        cityIdCache[key] = deliveryLocationCityId
    }

    fun addOrder(order: FoodOrder) {
        // Orders are unique by id; a second order with the same id is dropped and the first one
        // kept.
        if (orders.any { it.id == order.id }) return
        orders.add(order)
    }

    data class DeliveryLocationKey(
        private val location: Location,
        private val cityId: Int?,
        private val countryId: Int?,
        private val merchantId: String?
    ) {
        override fun toString(): String =
            "CacheGetDeliveryLocationParams(location=$location, cityId=$cityId, countryId=$countryId, merchantId=$merchantId)"
    }
}

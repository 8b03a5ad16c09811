/*
 * Declares order and trip lookups: a last bill check, linking an order to a user, paged trip
 * history, saved SOS, a trip summary address, order and bill fetches, and bill retry.
 */
package app.repository

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.LastMpesa
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.RetryBillResult
import com.gartara.domain.entity.order.TripHistoryListItem
import com.gartara.domain.entity.ride.sos.SavedSOS
import io.reactivex.Completable
import io.reactivex.Single

interface OrderRepository {
    fun checkLastMpesaBill(): Single<LastMpesa>

    fun linkOrderToUser(uuid: String, userUUID: String): Completable

    fun getTripHistory(page: Int): Single<PaginationObject<TripHistoryListItem>>

    fun getSavedSos(tripID: String): Single<SavedSOS>

    fun getTripSummaryUrl(tripId: String, userLat: Double, userLon: Double, city: String): Single<String>

    /**
     * getOrder and getOrderBill both return an Order, so bill data is read from the same type.
     */
    fun getOrder(orderId: String): Single<Order>

    fun retryBill(orderId: String, paymentType: String): Single<RetryBillResult>

    fun getOrderBill(orderId: String): Single<Order>
}

/*
 * Implements OrderRepository by passing each call to the remote data source, which is the imported
 * app.orders.OrderRepository under the alias OrderRemoteDataSource, and returning its Single or
 * Completable as is. Only getTripHistory adds a side effect: it prints the stack trace of any
 * error before the error reaches subscribers. The other methods pass errors through untouched, and
 * the class keeps no state beyond the injected data source.
 */
package datasources

import app.repository.OrderRepository
import com.gartara.data.entity.sos.request.CreateSOSRequest
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.LastMpesa
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.RetryBillResult
import com.gartara.domain.entity.order.TripHistoryListItem
import com.gartara.domain.entity.ride.sos.SavedSOS
import io.reactivex.Completable
import io.reactivex.Single
import app.orders.OrderRepository as OrderRemoteDataSource

class OrderRepositoryImpl(private val remoteDataSource: OrderRemoteDataSource) :
    OrderRepository {

    /**
     * Prints the stack trace and returns Unit; it neither consumes nor replaces the error.
     */
    private fun logError(error: Throwable) = error.printStackTrace()

    override fun getTripSummaryUrl(
        tripId: String,
        userLat: Double,
        userLon: Double, city: String
    ): Single<String> {
        // Argument order is city, trip id, then a location built from latitude and longitude; the
        // Single<String> from createSos is returned as this method's result.
        val body = CreateSOSRequest(
            city,
            tripId,
            CreateSOSRequest.UserLocation(userLat, userLon)
        )
        return remoteDataSource.createSos(body)
    }

    /**
     * Passes uuid and userUUID to cancelSos in that order and returns its Completable.
     */
    override fun linkOrderToUser(uuid: String, userUUID: String): Completable =
        remoteDataSource.cancelSos(uuid, userUUID)

    override fun retryBill(orderId: String, paymentType: String): Single<RetryBillResult> =
        remoteDataSource.retryBill(orderId, paymentType)

    override fun checkLastMpesaBill(): Single<LastMpesa> =
        remoteDataSource.getLastMpesa()

    /**
     * doOnError only logs, so the error still reaches the subscriber.
     */
    override fun getTripHistory(page: Int): Single<PaginationObject<TripHistoryListItem>> =
        remoteDataSource
            .getTripHistoryPage(page)
            .doOnError { logError(it) }
    
    override fun getOrder(orderId: String): Single<Order> =
        remoteDataSource.getTripHistoryOrder(orderId)

    override fun getSavedSos(tripID: String): Single<SavedSOS> =
        remoteDataSource.getSavedSos(tripID)

    override fun getOrderBill(orderId: String): Single<Order> =
        remoteDataSource.getOrderBill(orderId)
}

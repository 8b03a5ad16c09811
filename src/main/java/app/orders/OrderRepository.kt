/*
 * Wraps the order, trip and billing APIs as RxJava Singles and Completables, holding no state of
 * its own. Each call goes straight to one of the three injected APIs and then through a defaults
 * helper inherited from BaseRemoteDataSource. Some calls also pass an error lambda that turns a
 * status code into a domain Failure, and getSavedSos filters the raw SOS status response itself.
 */
package app.orders

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.order.RetryOrderRequest
import com.gartara.data.entity.sos.request.CancelSOSRequest
import com.gartara.data.entity.sos.request.CreateSOSRequest
import com.gartara.data.repository.order.data.OrderApi
import com.gartara.data.repository.order.data.OrderCobraApi
import com.gartara.data.repository.trips.data.TripsRequestAPI
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.LastMpesa
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.RetryBillResult
import com.gartara.domain.entity.order.TripHistoryListItem
import com.gartara.domain.entity.ride.sos.SavedSOS
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

class OrderRepository(private val orderApi: OrderApi,
                      private val tripsRequestApi: TripsRequestAPI,
                      private val orderCobraApi: OrderCobraApi)
    : BaseRemoteDataSource() {

    fun cancelSos(uuid: String, userUUID: String): Completable {
        // fromSingle drops the API's result, so callers only learn whether the cancel request
        // succeeded or failed.
        return Completable.fromSingle(tripsRequestApi.cancelSOS(uuid,
                CancelSOSRequest(userUUID)))
    }

    fun getLastMpesa(): Single<LastMpesa> {
        return orderCobraApi.checkLastMpesaBill()
                .modifyWithDefaults(error = { code -> when (code) {
                        404, 500 -> Failure.NotFound
                        else -> unknownError()
                        } })
    }

    fun createSos(request: CreateSOSRequest): Single<String> {
        return tripsRequestApi.createSOS(request).modifySingleWithDefaults()
    }

    fun getOrderBill(orderId: String): Single<Order> {
        return orderCobraApi.getOrderBill(orderId).modifyWithDefaults(error = { code -> when (code) {
                404 -> Failure.BillingNotFound
                else -> unknownError()
            } })
    }

    fun getTripHistoryOrder(orderId: String): Single<Order> {
        // Uses the same mapping as getOrderBill, so a missing trip also surfaces as
        // Failure.BillingNotFound.
        return tripsRequestApi.getTripHistoryByUUID(orderId).modifyWithDefaults(error = { code -> when (code) {
                404 -> Failure.BillingNotFound
                else -> unknownError()
            } })
    }

    fun getTripHistoryPage(page: Int): Single<PaginationObject<TripHistoryListItem>> {
        return tripsRequestApi.getTripHistory(page).modifySingleWithDefaults()
    }

    fun getSavedSos(tripID: String): Single<SavedSOS> {
        return tripsRequestApi.getSoSStatus().modifySingleRawWithDefaults()
                .map { s ->
                    val response = s.data.find { it.tripId == tripID }
                            ?: throw Failure.NotFound
                    // Only the first SOS entry whose tripId matches is used; with no match, the
                    // throw inside map fails the Single with Failure.NotFound, so it never emits a
                    // value.
                    val idAndTripId = response.idAndTripId
                    SavedSOS(idAndTripId.tripId, idAndTripId.sosUUID)
                }
    }

    fun retryBill(orderId: String, paymentType: String): Single<RetryBillResult> {
        // The payment type is lowercased with Locale.ROOT so the result does not depend on the
        // device language, e.g. "MPESA" becomes "mpesa"; orderId is passed both as a separate
        // argument and inside the request body.
        return orderCobraApi.retryBill(orderId,
                RetryOrderRequest(paymentType.lowercase(Locale.ROOT), orderId))
                .modifySingleWithDefaults()

    }

}

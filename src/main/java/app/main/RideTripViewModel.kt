/*
 * Holds ride-trip screen state in LiveData holders that the screen observes and resets through the
 * clear methods after handling them. It also routes a star rating either to the injected
 * ratingTrip callback or to a posted TripReport. A rating can come from a given order or from the
 * combined order result. For submitRatingForOrderResult to act, a result must be published and
 * showLoading called first. Vehicle tier mappings are cached here and requested through
 * refreshNormeDor when empty.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.map as mapLiveData
import app.helpers.pairLiveData
import app.ui.bindings.PromoXDialogData
import app.ui.bindings.VehicleTierType
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.promo.PromoX
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.domain.entity.ride.RideType

class RideTripViewModel(
    private val ratingTrip: (String, String, Int, RideType) -> Unit,
    val refreshNormeDor: () -> Unit
) {

    /**
     * Callers set and clear this value; nothing in this class reads it.
     */
    var currentOrderUuid: String? = null

    private val tripFareData: MutableLiveData<TripFareData?> = MutableLiveData()
    val tripFareLive: LiveData<TripFareData?> = tripFareData

    private val orderResult: MutableLiveData<Pair<String, Order>?> = MutableLiveData()
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    // The order result is only exposed while the loading flag is set
    val orderResultLive: LiveData<Pair<String, Order>?> = orderResult.pairLiveData(loadingState).mapLiveData { it: Pair<Pair<String, Order>?, Boolean?>? ->
        // A pair is emitted only when an order result exists and loading is true; hiding loading
        // or clearing the result emits null (pairLiveData then posts null: the parameter takes it).
        if (it != null && it.second == true) it.first else null
    }

    /**
     * requestRefresh posts Unit and clearRefreshEvent resets it to null, so a held value of null
     * means no pending refresh.
     */
    private val refreshEvent: MutableLiveData<Unit?> = MutableLiveData()
    val refreshEventLive: LiveData<Unit?> = refreshEvent

    private val promo: MutableLiveData<PromoX?> = MutableLiveData()
    val promoLive: LiveData<PromoX?> = promo

    private val ratingDialog = MutableLiveData<PromoXDialogData?>()
    val ratingDialogHelper = VehicleTierType(ratingDialog)

    private val tierVehicleMappings: MutableLiveData<List<NormeDorVehicleMapping>?> = MutableLiveData()
    val tierVehicleMappingsLive: LiveData<List<NormeDorVehicleMapping>?> = tierVehicleMappings

    fun publishOrderResult(uuid: String, order: Order) {
        orderResult.value = Pair(uuid, order)
    }

    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    fun clearTripFare() {
        tripFareData.value = null
    }

    fun clearRefreshEvent() {
        refreshEvent.value = null
    }

    fun clearPromo() {
        promo.value = null
    }

    /**
     * If no mappings are cached, this calls refreshNormeDor and returns whatever is held right
     * after that call. The result is an empty list unless that call posted mappings synchronously.
     */
    fun getTierVehicleMappings(): List<NormeDorVehicleMapping> {
        return when {
            tierVehicleMappingsLive.value.isNullOrEmpty() -> {
                refreshNormeDor()
                tierVehicleMappingsLive.value.orEmpty()
            }
            else -> tierVehicleMappingsLive.value.orEmpty()
        }
    }

    fun clearRatingDialog() {
        ratingDialog.value = null
    }

    /**
     * Scores above 3 go to ratingTrip as a truncated integer, so 4.5 becomes 4. Scores of 3 or
     * below, including 3.0, become a TripReport that keeps the raw float. The method does nothing
     * when the order has no uuid or its vehicle has no driver UUID.
     */
    fun submitRating(score: Float, order: Order) {
        val tripId = order.uuid ?: return
        val driverId = order.safeVehicle?.driverUUID ?: return
        if (score > 3) {
            ratingTrip(
                tripId,
                driverId,
                score.toInt(),
                order.rideType
            )
        } else {
            postTripFare(
                TripFareData.TripReport(
                    tripId,
                    driverId,
                    order.rideType,
                    order.toKnownServiceType(),
                    score
                )
            )
        }
    }

    /**
     * Splits scores the same way as submitRating, but the trip id is the first element of the
     * order result rather than order.uuid. The result is cleared before dispatch, so it is used
     * once. A missing driver UUID returns earlier and leaves the result in place.
     */
    fun submitRatingForOrderResult(score: Float) {
        val orderResult = orderResultLive.value ?: return
        val order = orderResult.second
        val tripId = orderResult.first
        val driverId = order.safeVehicle?.driverUUID ?: return
        clearOrderResult()

        if (score > 3) {
            ratingTrip(
                tripId,
                driverId,
                score.toInt(),
                order.rideType
            )
        } else {
            postTripFare(
                TripFareData.TripReport(
                    tripId,
                    driverId,
                    order.rideType,
                    order.toKnownServiceType(),
                    score
                )
            )
        }
    }

    fun postTripFare(data: TripFareData) {
        tripFareData.value = data
    }

    fun clearCurrentOrderUuid() {
        currentOrderUuid = null
    }

    fun postTierVehicleMappings(data: List<NormeDorVehicleMapping>) {
        tierVehicleMappings.value = data
    }

    fun clearOrderResult() {
        orderResult.value = null
    }

    fun requestRefresh() {
        refreshEvent.value = Unit
    }

    fun postPromo(promo: PromoX) {
        this.promo.value = promo
    }

    /**
     * Packs the texts and the action into one dialog value; clearRatingDialog resets it to null.
     */
    fun showRatingDialog(title: String, message: String, promoCode: String, description: String, ratingAction: () -> Unit) {
        ratingDialog.value = PromoXDialogData(title, message, promoCode, description, ratingAction)
    }
}

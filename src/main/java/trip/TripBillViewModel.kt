/*
 * Holds the state of the trip bill and rating screen as LiveData, fed by fare data through
 * updateTripData and orders through postOrder. Derived streams take the general-ride receipt from
 * the order, expose either one payment method or up to three, and pick the rating breakdown that
 * matches the current star rate. User actions go out through the constructor callbacks: getData
 * reloads, rateRide sends a rating and payAsNewPaymentMethod starts a payment. The stored tripData
 * subtype decides which branch onRatingConfirmed, submitRating and autoSelectPaymentMethod take,
 * so updateTripData has to run before them. Payment retries call getData again on a five-second
 * timer until a limit is passed, and then mark the ride as failed.
 */
package trip

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.map as mapLiveData
import app.helpers.mapNonNull
import app.helpers.pairLiveData
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.promo.PromoX
import com.gartara.domain.entity.ratingseriver.RatingBreakDown
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.domain.entity.ride.RideType

class TripBillViewModel(
    private val getData: (refresh: Boolean) -> Unit,
    private val rateRide: (
        orderId: String,
        driver: String,
        comment: String,
        rating: String,
        tags: List<String>,
        serviceType: KnownServiceTypes,
        rideType: RideType
    ) -> Unit,
    private val payAsNewPaymentMethod: (type: Receipt.PaymentMethod.Type) -> Unit,
    val loading: LiveData<Boolean>,
    val errorMessage: LiveData<String>
) {

    /**
     * Grows by 5000 each time a retry timer finishes, and scheduleRetry compares it against
     * totalAttempts.
     */
    private var retryAttempt: Long = 0
    private val _payCompleted = MutableLiveData<Unit>()
    val payCompleted: LiveData<Unit>
        get() = _payCompleted

    private val _pendingBill = MutableLiveData<TripFareData.TripBillPending?>(null)
    val pendingBill: LiveData<TripFareData.TripBillPending?> get() = _pendingBill

    /**
     * Once retryAttempt is greater than totalAttempts, it resets the counter and marks the ride
     * failed; otherwise it waits five seconds and calls getData(false). With totalAttempts 10000,
     * timers are scheduled at counter values 0, 5000 and 10000, and the call at 15000 fails the
     * ride.
     */
    fun scheduleRetry(totalAttempts: Int) {
        if (retryAttempt > totalAttempts) {
            retryAttempt = 0
            markRideFailed()
        } else {
            // The timer runs 5000 ms with 1000 ms ticks, and only onFinish acts; the counter is
            // raised before getData so the next scheduleRetry call sees the new value.
            object : CountDownTimer(5000, 1000) {
                override fun onFinish() {
                    retryAttempt += 5000
                    getData(false)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // No-op
                }
            }.start()
        }
    }

    /**
     * Only updateTripData assigns this; other classes can read it but not set it.
     */
    var tripData: TripFareData? = null
        private set

    fun clearPendingBill() {
        _pendingBill.value = null
    }

    fun requestLoad() {
        getData(true)
    }

    /**
     * The star rate starts at 5; a TripReport passed to updateTripData overwrites it, and
     * onRateClicked compares it with 3.
     */
    val rate = MutableLiveData(5f)
    val comment = MutableLiveData<String>()

    private val _order = MutableLiveData<Order>()
    val order: LiveData<Order> get() = _order

    val _generalRide: LiveData<Receipt.GeneralRide> =
        _order.mapLiveData(GeneralRideSelector)
    val singlePaymentMethod: LiveData<Receipt.PaymentMethod?> =
        _generalRide.mapLiveData(SinglePaymentMethodSelector)
    val paymentMethodPair =
        _generalRide.mapLiveData(PaymentMethodPairSelector)

    private val ratingBreakDowns = MutableLiveData<List<RatingBreakDown>>(emptyList())
    /**
     * The breakdown list and the rate are paired and mapped by RatingByIndexSelector, so a rate of
     * 4f selects the breakdown whose ratingIndex is 4.
     */
    val selectedRatingBreakDown = ratingBreakDowns.pairLiveData(rate)
        .mapLiveData(RatingByIndexSelector)

    private val _selectedTags = MutableLiveData<List<String>>()
    val selectedTags: LiveData<List<String>> get() = _selectedTags

    private val _tripOrderId = MutableLiveData<String?>()
    val tripOrderId: LiveData<String?> get() = _tripOrderId

    private val _ratingDialogVisible = MutableLiveData(false)
    val ratingDialogVisible: LiveData<Boolean> get() = _ratingDialogVisible

    private val _promo = MutableLiveData<PromoX>()
    val promo: LiveData<PromoX> get() = _promo

    fun clearTripOrderId() {
        _tripOrderId.value = null
    }

    /**
     * Call this only after updateTripData; while tripData is null, the !! throws a
     * NullPointerException.
     */
    fun publishTripOrderId() {
        _tripOrderId.value = tripData!!.orderId
    }

    /**
     * Starts at 5 and drops by one on each automatic payment made through payAndDecrement.
     */
    private val _ratingCountdown = MutableLiveData(5)
    val ratingCountdown: LiveData<Int> get() = _ratingCountdown

    fun postOrder(order: Order) {
        _order.value = order
    }

    /**
     * Acts only when the current order is an Order.Ride; a null receipt stays null, and the
     * pending bill is cleared once the state is COMPLETED.
     */
    fun markRideCompleted() {
        val ride = _order.value as? Order.Ride
        ride?.let {
            val updatedReceipt = ride.receipt?.copy(
                paymentProcessState = Receipt.PaymentProcessState.COMPLETED
            )
            val updatedRide = ride.copy(receipt = updatedReceipt)
            postOrder(updatedRide)
            clearPendingBill()
        }
    }

    /**
     * Reached from scheduleRetry when retries run out; unlike markRideCompleted, it leaves the
     * pending bill in place.
     */
    private fun markRideFailed() {
        val ride = _order.value as? Order.Ride
        ride?.let {
            val updatedReceipt = ride.receipt?.copy(
                paymentProcessState = Receipt.PaymentProcessState.FAILED
            )
            val updatedRide = ride.copy(receipt = updatedReceipt)
            postOrder(updatedRide)
        }
    }

    fun setPromo(promo: PromoX?) {
        _promo.value = promo
    }

    fun setRatingBreakDowns(list: List<RatingBreakDown>) {
        ratingBreakDowns.value = list
    }

    /**
     * Tags change only when loading holds false, so a null loading value ignores taps too.
     * Toggling "late" on the list [late, rude] gives [rude], and toggling it again gives [rude,
     * late].
     */
    fun toggleTag(tag: String) {
        if (loading.value == false) {
            val current = selectedTags.value
            val updated = (current.orEmpty()).toMutableList()
            if (updated.contains(tag)) updated.remove(tag) else updated.add(tag)
            _selectedTags.value = updated
        }
    }

    /**
     * A null countdown stays null, because dec is applied only through the safe call.
     */
    private fun decrementRatingCountdown() {
        val current = _ratingCountdown.value
        _ratingCountdown.value = current?.dec()
    }

    /**
     * A rating above 3 is sent at once with the typed comment and tags; 3 or lower, or no rate at
     * all (treated as 0), opens the rating dialog instead.
     */
    fun onRateClicked() {
        val currentRating = rate.value ?: 0f
        if (currentRating > 3f) submitCurrentRating() else _ratingDialogVisible.value = true
    }

    /**
     * A pending bill, or bill details whose receipt is still PENDING, only signals payCompleted. A
     * trip report, or completed bill details, submits a rating with no comment and no tags.
     * FAILED, a missing receipt or null tripData do nothing.
     */
    fun onRatingConfirmed() {
        when (val data = tripData) {
            is TripFareData.TripBillPending -> {
                notifyPayCompleted()
            }

            is TripFareData.TripReport -> {
                // If no breakdown matches the current rate, it falls back to the breakdown with
                // ratingIndex 5; if neither exists, nothing is sent.
                val breakDown = selectedRatingBreakDown.value
                    ?: ratingBreakDowns.value?.firstOrNull { it.ratingIndex == 5 }
                breakDown?.let { submitRating("", it, emptyList()) }
            }

            is TripFareData.TripBillDetails -> {
                val order = this.order.value
                when (order?.receipt?.paymentProcessState) {
                    Receipt.PaymentProcessState.PENDING -> {
                        notifyPayCompleted()
                    }

                    Receipt.PaymentProcessState.COMPLETED -> {
                        val breakDown = selectedRatingBreakDown.value
                            ?: ratingBreakDowns.value?.firstOrNull { it.ratingIndex == 5 }
                        breakDown?.let { submitRating("", it, emptyList()) }
                    }

                    Receipt.PaymentProcessState.FAILED -> {
                        // No-op
                    }

                    null -> {
                        // No-op
                    }
                }
            }

            null -> return
        }
    }

    // Shows the report view, where the rating breakdown lets the rider report the driver.
    fun showReportDriver() {
        _ratingDialogVisible.value = true
    }

    fun payWithCash() {
        payAsNewPaymentMethod(Receipt.PaymentMethod.Type.CASH)
    }

    /**
     * The type of the receipt's first payment method decides the payment. Only when that type is
     * null does the telco institution of a pending bill choose one, for example "dpo" selects
     * CARD. Any other type or institution leaves payment untouched.
     */
    fun autoSelectPaymentMethod() {
        val ride = order.value?.receipt as? Receipt.GeneralRide
        val methodType = ride?.paymentMethods?.getOrNull(0)?.paymentType

        val telcoInstitution = when (val data = tripData) {
            is TripFareData.TripBillPending -> data.telcoInstitution
            else -> null
        }

        when (methodType) {
            Receipt.PaymentMethod.Type.MPESA -> payAndDecrement(
                this,
                Receipt.PaymentMethod.Type.MPESA
            )

            Receipt.PaymentMethod.Type.MTN -> payAndDecrement(
                this,
                Receipt.PaymentMethod.Type.MTN
            )

            Receipt.PaymentMethod.Type.FLEXIPAY -> payAndDecrement(
                this,
                Receipt.PaymentMethod.Type.FLEXIPAY
            )

            Receipt.PaymentMethod.Type.NXTPE -> payAndDecrement(
                this,
                Receipt.PaymentMethod.Type.NXTPE
            )

            Receipt.PaymentMethod.Type.CARD -> payAndDecrement(
                this,
                Receipt.PaymentMethod.Type.CARD
            )

            null -> when (telcoInstitution) {
                "safaricom" -> payAndDecrement(this, Receipt.PaymentMethod.Type.MPESA)
                "nxtpe" -> payAndDecrement(this, Receipt.PaymentMethod.Type.NXTPE)
                "mtn_direct" -> payAndDecrement(this, Receipt.PaymentMethod.Type.MTN)
                "dpo" -> payAndDecrement(this, Receipt.PaymentMethod.Type.CARD)
                "flexipay" -> payAndDecrement(this, Receipt.PaymentMethod.Type.FLEXIPAY)
                else -> Unit
            }

            else -> Unit
        }
    }

    /**
     * Returns the order only while the selected breakdown has ratingIndex 5, and null otherwise,
     * including when no breakdown is selected.
     */
    fun getFiveStarOrder(): Order? {
        val rating = selectedRatingBreakDown.value?.ratingIndex == 5
        return order.value.takeIf { rating }
    }

    /**
     * A TripReport opens the rating dialog and copies its rate; bill details and reports clear any
     * pending bill, while a pending bill is published.
     */
    fun updateTripData(data: TripFareData) {
        when (data) {
            is TripFareData.TripBillDetails -> clearPendingBill()
            is TripFareData.TripReport -> {
                _ratingDialogVisible.value = true
                rate.value = data.rate
                clearPendingBill()
            }

            is TripFareData.TripBillPending -> postPendingBill(data)
        }
        // tripData is stored only after the subtype branch has run, and every update then triggers
        // getData(true).
        tripData = data
        getData.invoke(true)
    }

    /**
     * Does nothing unless a breakdown matches the current rate; a missing comment or tag list is
     * sent as empty.
     */
    fun submitCurrentRating() {
        val breakdown = selectedRatingBreakDown.value
        breakdown?.let {
            val comment = comment.value.orEmpty()
            val tags = selectedTags.value.orEmpty()
            submitRating(comment, breakdown, tags)
        }
    }

    private fun postPendingBill(bill: TripFareData.TripBillPending) {
        _pendingBill.value = bill
    }

    fun notifyPayCompleted() {
        _payCompleted.value = Unit
    }

    /**
     * Bill details take the driver from the current order's vehicle and skip the call when the
     * order or the driver UUID is missing. A trip report carries its own driver, service type and
     * ride type. The breakdown id is passed as the rating value.
     */
    private fun submitRating(
        comment: String,
        breakDown: RatingBreakDown,
        tags: List<String>
    ) {
        when (val data = tripData) {
            is TripFareData.TripBillDetails -> {
                val order = order.value
                val driverId = order?.safeVehicle?.driverUUID
                if (order != null && driverId != null) {
                    rateRide(
                        data.orderId,
                        driverId,
                        comment,
                        breakDown.id,
                        tags,
                        order.toKnownServiceType(),
                        order.rideType
                    )
                }
            }

            is TripFareData.TripReport -> {
                rateRide(
                    data.orderId,
                    data.driverId,
                    comment,
                    breakDown.id,
                    tags,
                    data.serviceType,
                    data.rideType
                )
            }

            is TripFareData.TripBillPending -> {
                // No-op for pending bills
            }

            null -> return
        }
    }

    companion object {

        /**
         * Starts a payment of the given type and then lowers the rating countdown by one.
         */
        private fun payAndDecrement(
            viewModel: TripBillViewModel,
            paymentType: Receipt.PaymentMethod.Type
        ) {
            viewModel.payAsNewPaymentMethod(paymentType)
            viewModel.decrementRatingCountdown()
        }
    }

    /**
     * Yields null for any order whose receipt is not a GeneralRide.
     */
    private object GeneralRideSelector : (Order) -> Receipt.GeneralRide? {
        override fun invoke(order: Order): Receipt.GeneralRide? {
            return order.receipt as? Receipt.GeneralRide
        }
    }

    /**
     * A method is returned only when the total is above 0 and exactly one method exists; a zero
     * total or a missing ride gives null.
     */
    private object SinglePaymentMethodSelector : (Receipt.GeneralRide?) -> Receipt.PaymentMethod? {
        override fun invoke(ride: Receipt.GeneralRide?): Receipt.PaymentMethod? {
            val total = ride?.total ?: 0.0
            val hasSingleMethod = total > 0.0 && ride?.paymentMethods?.size == 1
            return if (hasSingleMethod) {
                ride?.paymentMethods?.firstOrNull()
            } else {
                null
            }
        }
    }

    /**
     * Needs a total above 0 and at least two methods; with two methods the result is (first,
     * second, null), and methods past the third are dropped.
     */
    private object PaymentMethodPairSelector : (Receipt.GeneralRide?) -> Triple<Receipt.PaymentMethod?, Receipt.PaymentMethod?, Receipt.PaymentMethod?>? {
        override fun invoke(ride: Receipt.GeneralRide?): Triple<Receipt.PaymentMethod?, Receipt.PaymentMethod?, Receipt.PaymentMethod?>? {
            val methods = ride?.paymentMethods
            val total = ride?.total ?: 0.0
            val hasMultipleMethods = total > 0.0 && methods != null && methods.size > 1
            return if (hasMultipleMethods) {
                Triple(
                    methods?.getOrNull(0),
                    methods?.getOrNull(1),
                    methods?.getOrNull(2)
                )
            } else {
                null
            }
        }
    }

    /**
     * The rate is truncated with toInt, so 4.7f matches ratingIndex 4; a null rate or list gives
     * null.
     */
    private object RatingByIndexSelector :
        (Pair<List<RatingBreakDown>?, Float?>) -> RatingBreakDown? {
        override fun invoke(pair: Pair<List<RatingBreakDown>?, Float?>): RatingBreakDown? {
            val index = pair.second?.toInt()
            return pair.first?.firstOrNull { it.ratingIndex == index }
        }
    }
}

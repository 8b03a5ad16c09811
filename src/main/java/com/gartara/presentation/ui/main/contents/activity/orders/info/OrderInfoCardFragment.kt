/*
 * Shows one card of an order's info screen as a vertical list of rows, either the trip details or
 * the fare receipt. newInstance stores the order and the card type in the arguments, and
 * onViewCreated reads them back. It builds a list of (label, payload, RowType) triples and turns
 * each triple into a view appended to the items_holder layout. The parent OrderInfoFragment
 * supplies vehicle tier names, the current rating as LiveData and a listener for new ratings.
 * populateRows must run before observeRating, because it creates the two rating rows that the
 * observer later shows or hides.
 */
package com.gartara.presentation.ui.main.contents.activity.orders.info

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import com.gartara.presentation.ui.customview.CurrencyView
import com.gartara.presentation.ui.customview.order.BodaKeyValueItem
import com.gartara.presentation.ui.customview.rating_bar.FixedColoredRatingBar
import com.gartara.kyc.core.extensions.visible
import app.helpers.formatAmount
import app.helpers.minutesBetween
import app.helpers.paymentLabel
import app.helpers.setGone
import app.ui.order.DropOffAdapter.DropOffItem
import app.ui.order.DropOffListView
import app.ui.order.FoodLocationView
import app.ui.order.FoodOrderView
import app.ui.order.KeyValueView2
import app.ui.order.RatingRowView
import app.ui.order.SendInstructionView
import app.R
import app.domain.ride.StopType
import app.utils.isValidIndex
import java.io.IOException
import java.util.Locale

class OrderInfoCardFragment : Fragment() {

    /**
     * Layout inflated by onCreateView; it must contain the LinearLayout with id items_holder,
     * which every row is added to.
     */
    private val layoutRes = R.layout.fragment_order_info_card

    /**
     * Set only while building a RATING row, so it stays null on a receipt card and the rating
     * observer then changes nothing.
     */
    private var ratingView: RatingRowView? = null
    /**
     * Set only while building the ADD_RATING row; it is shown instead of ratingView when the
     * parent reports no rating yet.
     */
    private var addRatingView: View? = null

    private lateinit var order: Order
    private var pendingOrder: Order? = null

    private lateinit var cardType: CardType


    /**
     * Parcelable so it can be stored in the fragment arguments next to the order; it is written as
     * its constant name and read back with valueOf, so renaming a constant breaks any bundle saved
     * earlier.
     */
    enum class CardType : Parcelable {
        DETAILS, RECEIPT;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel?, flags: Int) {
            dest?.writeString(this.name)
        }

        companion object CREATOR : Parcelable.Creator<CardType> {
            override fun createFromParcel(parcel: Parcel): CardType = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<CardType?> = arrayOfNulls(size)
        }
    }

    /**
     * Tells populateRows which view to build for a row and how to cast the row's payload: AMOUNT
     * expects a Double, RATING an Int, SEND_DETAILS and DROP_OFFS an Order.Send, and FOOD_DELIVERY
     * and FOOD_ITEMS an Order.Food.
     */
    enum class RowType {
        AMOUNT, TEXT, LONG_TEXT, RATING, SEND_DETAILS, FOOD_DELIVERY, FOOD_ITEMS, ADD_RATING, DROP_OFFS
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument keys are the full class names used by newInstance; if a key is missing, the
        // cast of null to a non-null type throws before any row is built.
        order = if (arguments != null) arguments?.getParcelable<Order>("" + Order::class.java.name) as Order
                else throw IOException(this::class.java.simpleName + " needs a " + Order::class.java.simpleName + " to populate")
        cardType = if (arguments != null) arguments?.getParcelable<CardType>("" + CardType::class.java.name) as CardType
                else throw IOException(this::class.java.simpleName + " needs a " + CardType::class.java.simpleName + " to populate")
        populateRows()
        observeRating()
    }


    companion object {
        /**
         * Puts the card type and the order into the arguments under their class names, which are
         * the same keys that onViewCreated and buildDetailRows read back.
         */
        fun newInstance(order: Order, cardType: CardType): OrderInfoCardFragment {
            val fragment = OrderInfoCardFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable("" + CardType::class.java.name, cardType)
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable("" + Order::class.java.name, order)
            return fragment
        }
    }


    /**
     * Returns null if this fragment is not hosted by an OrderInfoFragment; the caller then shows
     * an empty car type.
     */
    private fun describeVehicle(vehicleType: String, vehicleSubtype: String,
                                serviceType: KnownServiceTypes): String? =
        (parentFragment as? OrderInfoFragment)?.tierMappingFor(vehicleType, vehicleSubtype, serviceType)

    /**
     * Both rating rows start hidden; a non-null rating shows the read-only stars and hides the
     * prompt, and a null rating does the reverse.
     */
    private fun observeRating() {
        (parentFragment as? OrderInfoFragment)?.ratingLive()
            ?.observe(viewLifecycleOwner) { rating ->
                if (rating != null) {
                    ratingView?.setRating(rating)
                    ratingView?.visible()
                    addRatingView?.setGone()
                } else {
                    ratingView?.setGone()
                    addRatingView?.visible()
                }
            }
    }

    /**
     * Builds the DETAILS rows for the order's subtype, then adds the car row for car rides, the
     * transporter row and the two rating rows. The rating rows always come last, so on a details
     * card the last-row styling lands on one of them.
     */
    private fun buildDetailRows(): MutableList<Triple<String, Any, RowType>> {
        val argumentOrder = if (arguments != null) arguments?.getParcelable<Order>("" + Order::class.java.name) as Order
            else throw IOException(this::class.java.simpleName + " needs a " + Order::class.java.simpleName + " to populate")
        pendingOrder = argumentOrder
        val keyValues = mutableListOf<Triple<String, Any, RowType>>()
        // The ride time is computed for every order type, and only Ride and Send add it as a row.
        val pendingTime = minutesBetween(argumentOrder.pickedUpAt, argumentOrder.completedAt)
        val rideTime = getString(R.string.ride_time_minutes, pendingTime)
        when (order) {
            is Order.Ride -> {
                keyValues.add(Triple(getString(R.string.pickup),
                    (order as Order.Ride).origin.address, RowType.TEXT))
                keyValues.add(Triple(getString(R.string.destination),
                    (order as Order.Ride).destination.address, RowType.TEXT))
                keyValues.add(Triple(getString(R.string.ride_time), rideTime, RowType.TEXT))
                var subtype = describeVehicle((order as Order.Ride).rideType.vehicleType,
                    (order as Order.Ride).safeCar?.vehicleSubtype ?: "", (order as Order.Ride).toKnownServiceType())
                    ?: ""
                // The comparison ignores case and yields false when there is no car, so only
                // comfort-tier cars get the car_model_specific wrapper around the tier name.
                if ((order as Order.Ride).safeCar?.vehicleSubtype.equals(TierType.CAR_COMFORT.vehicleSubtype,
                        true)) {
                    subtype = requireContext().getString(R.string.car_model_specific, subtype)
                }
                keyValues.add(Triple(getString(R.string.car_type), subtype, RowType.TEXT))
                // Blank or missing notes add no row; present notes use LONG_TEXT to get the larger
                // value style.
                val rideNotes = (order as Order.Ride).tripNotes?.takeIf { it.isNotBlank() }
                if (rideNotes != null) {
                    keyValues.add(Triple(getString(R.string.ride_notes),
                        rideNotes, RowType.LONG_TEXT))
                }
            }
            is Order.Send -> {
                // For this row type the label is a StopType constant name, because populateRows
                // parses it back with StopType.valueOf; a localized label here would throw.
                keyValues.add(Triple(StopType.PICK_UP.name, order as Order.Send,
                    RowType.SEND_DETAILS))
                // Two or more order items switch the drop-off row to the numbered list; a single
                // item reuses the same view as the pick-up row.
                val dropOffType = if ((order as Order.Send).orderItems.size > 1) {
                    RowType.DROP_OFFS
                } else RowType.SEND_DETAILS
                keyValues.add(Triple(StopType.DROP_OFF.name, order as Order.Send,
                    dropOffType))
                keyValues.add(Triple(getString(R.string.ride_time), rideTime, RowType.TEXT))
            }
            is Order.Food -> {
                keyValues.add(Triple(StopType.PICK_UP.name, order as Order.Food,
                    RowType.FOOD_DELIVERY))
                keyValues.add(Triple(StopType.DROP_OFF.name, order as Order.Food,
                    RowType.FOOD_DELIVERY))
                keyValues.add(Triple(getString(R.string.food_order_item),
                    (order as Order.Food).foodOrder.number, RowType.TEXT))
                var foodItems = (order as Order.Food).foodOrder.foodItems.size
                foodItems = (order as Order.Food).foodOrder.totalSize
                // The plural label is chosen from the order's totalSize; for example, with a
                // totalSize of 3, the "other" quantity string of R.plurals.items is used.
                val quantity = resources.getQuantityString(R.plurals.items, foodItems)
                keyValues.add(Triple(quantity, order as Order.Food,
                    RowType.FOOD_ITEMS))
            }
        }
        if (order is Order.Ride && (order as Order.Ride).rideType == RideType.CAR) {
            // Each car field is capitalized in the US locale and missing fields appear as "null";
            // this gives text in the form "Manufacturer Model, Colour • REG".
            keyValues.add(Triple(getString(R.string.car),
                String.format("%s %s, %s • %s", (order as Order.Ride).safeCar?.manufacturer?.capitalize(Locale.US),
                    (order as Order.Ride).safeCar?.model?.capitalize(Locale.US),
                    (order as Order.Ride).safeCar?.colour?.capitalize(Locale.US),
                    (order as Order.Ride).safeCar?.registrationNumber), RowType.TEXT))
        }
        // The prefix goes in front of the transporter number, giving a value such as "firstName •
        // SB 123" for a boda ride.
        val prefix: String = when (order.rideType) {
            RideType.BODA -> "SB"
            RideType.CAR -> "SC"
        }
        keyValues.add(Triple(getString(R.string.boda_transporter),
            String.format("%s • %s",
                order.gartaRa.firstName, prefix + " " + order.gartaRa.sbNumber),
            RowType.TEXT))
        // The 0 is only a starting value; the row stays hidden until the rating observer sets the
        // real rating.
        keyValues.add(Triple(getString(R.string.your_rating), 0, RowType.RATING))
        keyValues.add(Triple(getString(R.string.your_rating_of_boda,
            order.gartaRa.firstName),
            getString(R.string.your_rating_of_boda, order.gartaRa.firstName), RowType.ADD_RATING))
        return keyValues
    }

    /**
     * Builds the RECEIPT rows; every payload is a Double that populateRows shows with
     * formatAmount, in the order the rows are added.
     */
    private fun buildReceiptRows(): MutableList<Triple<String, Double, RowType>> {
        val keyValues = mutableListOf<Triple<String, Double, RowType>>()
        when (order) {
            is Order.Ride -> {
                val receipt = (order as Order.Ride).receipt as Receipt.Ride
                keyValues.add(Triple(getString(R.string.base_fee),
                    receipt.baseFare, RowType.AMOUNT))
                keyValues.add(Triple(getString(R.string.time),
                    receipt.duration, RowType.AMOUNT))
                keyValues.add(Triple(getString(R.string.dist),
                    receipt.distance, RowType.AMOUNT))
                 // Telecom fees are left out of the charge list here because addPaymentMethods
                 // adds them as their own row next to each mobile money payment.
                 val nChargeList =  receipt.chargeList.filter { charge -> charge.name != "Telecom Fees" }
                 if(!nChargeList.isNullOrEmpty()){
                     for (adjustment in nChargeList) {
                           keyValues.add(Triple(adjustment.name, adjustment.value, RowType.AMOUNT))
                     }
                 }
                // A minimum fare row appears only when the receipt has one, and a rounding row
                // only when rounding is not exactly 0.0.
                receipt.minFare?.let { keyValues.add(Triple(getString(R.string.min_fare), it, RowType.AMOUNT)) }
                keyValues.add(Triple(getString(R.string.subtotal),
                    receipt.subTotal, RowType.AMOUNT))
                if (receipt.rounding != 0.0) {
                    keyValues.add(Triple(getString(R.string.rounding),
                        receipt.rounding, RowType.AMOUNT))
                }
                addDiscount(keyValues, receipt)
                // The total label depends on the ride type: boda rides use boda_total and car
                // rides use total_fare.
                val totalLabel = when ((order as Order.Ride).rideType) {
                    RideType.BODA -> getString(R.string.boda_total)
                    RideType.CAR -> getString(R.string.total_fare)
                }
                keyValues.add(Triple(totalLabel, receipt.total, RowType.AMOUNT))

                // In this branch the order is a Ride, so the flag is false and a cash payment
                // falls through to the generic payment label.
                addPaymentMethods(keyValues, receipt.paymentMethods, order is Order.Send)
            }
            is Order.Send -> {
                val receipt = (order as Order.Send).receipt as Receipt.Send
                keyValues.add(Triple(getString(R.string.total_price),
                    receipt.total, RowType.AMOUNT))
                addDiscount(keyValues, receipt)
                // Here the flag is true, so cash payments get the dedicated cash label.
                addPaymentMethods(keyValues, receipt.paymentMethods, order is Order.Send)
            }
            is Order.Food -> {
                val receipt = (order as Order.Food).receipt as Receipt.Food
                keyValues.add(Triple(getString(R.string.sub_total),
                    receipt.basketPrice, RowType.AMOUNT))
                keyValues.add(Triple(getString(R.string.delivery_fee),
                    receipt.deliveryFee, RowType.AMOUNT))
                addTripValues(keyValues, receipt)
                // A food receipt shows one payment row whose amount is the whole total, labeled
                // with the receipt's payment method.
                keyValues.add(Triple(getString(R.string.payment_method_with_usage, receipt.paymentMethod),
                    receipt.total, RowType.AMOUNT))
            }
        }
        return keyValues
    }

    /**
     * Each lookup passes the localized label text as the key and reuses that text as the row
     * label; a null result adds no row.
     */
    private fun addTripValues(keyValues: MutableList<Triple<String, Double, RowType>>,
                              receipt: Receipt): MutableList<Triple<String, Double, RowType>> {
        val minFareValue = receipt.getTripValueByKey(getString(R.string.minimum_fare))
        minFareValue?.let { keyValues.add(Triple(getString(R.string.minimum_fare), it, RowType.AMOUNT)) }
        val serviceFeeValue = receipt.getTripValueByKey(getString(R.string.service_fee))
        serviceFeeValue?.let { keyValues.add(Triple(getString(R.string.service_fee), it, RowType.AMOUNT)) }
        val minimumChargeValue = receipt.getTripValueByKey(getString(R.string.minimum_charge))
        minimumChargeValue?.let { keyValues.add(Triple(getString(R.string.minimum_charge), it, RowType.AMOUNT)) }
        return keyValues
    }

    private fun addDiscount(keyValues: MutableList<Triple<String, Double, RowType>>,
                            receipt: Receipt): MutableList<Triple<String, Double, RowType>> {
        // Only a negative total is treated as a discount; for example, -50.0 adds a discount row,
        // while 0.0 or any positive value adds nothing.
        if (receipt.totalDiscount < 0) {
            keyValues.add(Triple(getString(R.string.discount),
                receipt.totalDiscount, RowType.AMOUNT))
        }
        return keyValues
    }

    private fun addPaymentMethods(keyValues: MutableList<Triple<String, Double, RowType>>,
                                  paymentMethods: List<Receipt.PaymentMethod>,
                                  isSend: Boolean): MutableList<Triple<String, Double, RowType>> {
        // Payment rows follow the list order, and each mobile money method is preceded by a
        // telecom fees row.
        paymentMethods.forEach {
            if (it.isMobileMoney) {
                // The fee is the first adjustment named exactly "Telecom Fees", matched
                // case-sensitively; with no such adjustment, or no receipt, the row shows 0.0.
                keyValues.add(Triple(resources.getString(R.string.payment_method_telecom_fees),
                    order.receipt?.adjustments?.find { rs -> rs.name.equals("Telecom Fees", false) }?.value
                        ?: 0.0, RowType.AMOUNT))
            }
            when {
                (isSend && it.paymentType == Receipt.PaymentMethod.Type.CASH) -> {
                    keyValues.add(Triple(getString(R.string.payment_method_cash),
                        it.value, RowType.AMOUNT))
                }
                (it.paymentType == Receipt.PaymentMethod.Type.CARD || it.paymentType == Receipt.PaymentMethod.Type.NXTPE) -> {
                    keyValues.add(Triple(getString(R.string.credit_cardname,
                        it.paymentLabel(resources)), it.value, RowType.AMOUNT))
                }
                else -> {
                    keyValues.add(Triple(getString(R.string.payment_method_with_usage,
                        it.paymentLabel(resources)), it.value, RowType.AMOUNT))
                }
            }
        }
        return keyValues
    }

    /**
     * Chooses the row builder by card type, adds a currency header for receipts, then appends one
     * view per row in list order. Each step runs only while the fragment has a context, so a
     * detached fragment adds nothing.
     */
    private fun populateRows() {
        val rows: List<Triple<String, Any, RowType>> = when (cardType) {
            CardType.DETAILS -> buildDetailRows()
            CardType.RECEIPT -> buildReceiptRows()
        }
        // Used to drop the divider or icon on the final row; with no rows it is -1, and no row
        // matches it.
        val lastIndex = rows.size - 1
        // The currency view goes in before any row, so on a receipt card it heads the list; it is
        // skipped when the order has no receipt.
        order.receipt?.let { receipt ->
            if (cardType == CardType.RECEIPT) {
                context?.apply {
                    val currencyView = CurrencyView(this)
                    currencyView.setCurrency(receipt.currency)
                    requireView().findViewById<LinearLayout>(R.id.items_holder).addView(currencyView)
                }
            }
        }
        for ((index, row) in rows.withIndex()) {
            context?.apply {
                val view: View
                when (row.third) {
                    RowType.AMOUNT -> {
                        val keyValueView: KeyValueView2 = KeyValueView2(this).apply {
                            setKey(row.first)
                            setValue((row.second as Double).formatAmount())
                            if (index == lastIndex) hideDivider()
                        }
                        view = keyValueView
                    }
                    RowType.TEXT -> {
                        val keyValueItem = BodaKeyValueItem(this).apply {
                            setKey(row.first)
                            setValue(row.second.toString())
                            if (index == lastIndex) hideIcon()
                        }
                        view = keyValueItem
                    }
                    RowType.LONG_TEXT -> {
                        val keyValueItem = BodaKeyValueItem(this).apply {
                            setKey(row.first)
                            setValue(row.second.toString())
                            setLargeValueStyle()
                            if (index == lastIndex) hideIcon()
                        }
                        view = keyValueItem
                    }
                    RowType.RATING -> {
                        val ratingRowView: RatingRowView = RatingRowView(this).apply {
                            setKey(row.first)
                            setRating(row.second as Int)
                            if (index == lastIndex) hideDivider()
                            // Created hidden and kept in ratingView, so that only the rating
                            // observer decides whether it shows.
                            setGone()
                            ratingView = this
                        }
                        view = ratingRowView
                    }
                    RowType.SEND_DETAILS -> {
                        view = SendInstructionView(this).apply {
                            // The label was stored as a StopType name, so upper-casing it and
                            // calling valueOf maps it back to PICK_UP or DROP_OFF.
                            bindSendDetails(row.second as Order.Send,
                                StopType.valueOf(row.first.toUpperCase(Locale.getDefault())))
                        }
                    }
                    RowType.FOOD_DELIVERY -> {
                        view = FoodLocationView(this).apply {
                            bindFoodLocation(row.second as Order.Food,
                                StopType.valueOf(row.first.toUpperCase(Locale.getDefault())))
                        }
                    }
                    RowType.FOOD_ITEMS -> {
                        view = FoodOrderView(this).apply {
                            setLabel(row.first)
                            setUI(row.second as Order.Food)
                        }
                    }
                    RowType.DROP_OFFS -> {
                        // If the payload is not an Order.Send, the list is added empty.
                        view = DropOffListView(requireContext(), null)
                        if (row.second is Order.Send) {
                            val deliveries = mutableListOf<DropOffItem>()
                            val sendOrder = row.second as Order.Send
                            // The first item, or null when there are no items, is the reference
                            // that later drop-offs are compared with.
                            val first = sendOrder.orderItems.takeIf { it.isValidIndex(0) }?.get(0)
                            sendOrder.orderItems.forEachIndexed { index, orderItem ->
                                // Later drop-offs that repeat the first item's instructions are flagged
                                deliveries.add(
                                    DropOffItem(orderItem.deliveryStatus,
                                        sendOrder.stops.getOrElse(index) { Location(0.0, 0.0, "") },
                                        index + 1, Contact(orderItem.recipientName,
                                        orderItem.recipientPhoneNumber), orderItem.deliveryInfo,
                                        orderItem.description,
                                        index != 0
                                                && first?.deliveryInfo == orderItem.deliveryInfo
                                                && first?.description == orderItem.description))
                            }
                            // Each item gets the stop at the same index, or a 0.0, 0.0 location
                            // when the stops list is shorter, and is numbered from 1.
                            view.setDropOffs(deliveries)
                        }
                    }
                    RowType.ADD_RATING -> {
                        // Inflated against items_holder for layout parameters but not attached,
                        // since the shared addView at the end of the loop attaches it.
                        view = layoutInflater.inflate(R.layout.item_info_keyvalue_rating_center,
                            requireView().findViewById(R.id.items_holder), false)
                        // The prompt text depends on the ride type: car rides use
                        // add_ratings_car_share and boda rides use add_ratings_message.
                        val ratingIs = when (order.rideType) {
                            RideType.CAR -> R.string.add_ratings_car_share
                            RideType.BODA -> R.string.add_ratings_message
                        }
                        view.findViewById<MaterialTextView>(R.id.message).text = getString(ratingIs)
                        view.findViewById<MaterialTextView>(R.id.title).text = row.first
                        view.findViewById<ShapeableImageView>(R.id.info_add_rating_icon).setGone()
                        view.findViewById<MaterialButton>(R.id.btnSend).setGone()
                        val ratingBar = view.findViewById<FixedColoredRatingBar>(R.id.rate)
                        // Each star selection is passed to the parent's ratingListener as a Float;
                        // nothing happens if the parent is not an OrderInfoFragment or has no
                        // listener.
                        ratingBar.onSelectedValueChanged.observe(viewLifecycleOwner) {
                            val parent = parentFragment as? OrderInfoFragment
                            parent?.ratingListener?.invoke(it.toFloat())
                        }
                        // Created hidden and kept in addRatingView, so the rating observer can
                        // show it when there is no rating.
                        view.setGone()
                        addRatingView = view
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.items_holder).addView(view)
            }
        }
    }
}

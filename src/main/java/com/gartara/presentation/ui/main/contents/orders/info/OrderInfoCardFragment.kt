/*
 * Shows one card of an order's information, either its details or its receipt, chosen by a
 * parcelable card type passed together with the order in the fragment arguments. newInstance
 * stores both values, onViewCreated reads them back into lateinit fields, and populateItems asks
 * buildDetailItems or buildReceiptItems for a list of (label, value, RowType) triples.
 * populateItems then turns each triple into a row view and appends it to items_container in list
 * order. The rating row and the add-rating row are created hidden and kept in fields, so the
 * observer set up by observeRating can later show one and hide the other.
 */
package com.gartara.presentation.ui.main.contents.orders.info

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import com.gartara.presentation.ui.customview.CurrencyView
import com.gartara.presentation.ui.customview.RatingBarVectorFix
import com.gartara.presentation.ui.customview.order.BodaKeyValueItem
import extensions.ViewExtensions
import location.LocationType
import rows.AmountItem
import rows.FoodDeliveryItem
import rows.FoodItemsItem
import rows.RatingItem
import rows.SendDetailsItem
import util.FormatUtils
import util.ViewUtils
import java.io.IOException
import java.util.Locale

class OrderInfoCardFragment : Fragment() {

    /**
     * Holds the RatingItem built for a RATING row; it stays null until populateItems builds one,
     * and only details cards add that row, so every use goes through a safe call.
     */
    private var ratingView: RatingItem? = null
    /**
     * Holds the view inflated for the ADD_RATING row; like ratingView it is null on receipt cards
     * and before populateItems runs.
     */
    private var ratingRowView: View? = null

    /**
     * Set in onViewCreated from the arguments; any builder that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var order: Order

    /**
     * Decides in populateItems whether the details builder or the receipt builder supplies the
     * rows.
     */
    private lateinit var cardType: OrdersInfoCardType

    @LayoutRes
    private val layoutResId: Int = R.layout.fragment_order_info_card

    /**
     * Crosses a Bundle as its constant name and is restored with valueOf, so a name written
     * earlier must still match a constant when it is read back.
     */
    enum class OrdersInfoCardType : Parcelable {
        DETAILS,
        RECEIPT;

        /**
         * Returns 0 because the parcel holds only a string and no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(name)
        }

        class OrdersInfoCardTypeCreator : Parcelable.Creator<OrdersInfoCardType> {
            override fun createFromParcel(parcel: Parcel): OrdersInfoCardType {
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // the !! throws if the parcel holds a null string.
                return OrdersInfoCardType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OrdersInfoCardType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = OrdersInfoCardTypeCreator()
        }
    }

    /**
     * Tells populateItems which row view to build and what the triple's second value must be cast
     * to: Double for AMOUNT, Int for RATING, Order.Send for SEND_DETAILS, Order.Food for both food
     * rows, and any value shown through toString for TEXT.
     */
    enum class RowType {
        AMOUNT,
        TEXT,
        RATING,
        SEND_DETAILS,
        FOOD_DELIVERY,
        FOOD_ITEMS,
        ADD_RATING
    }

    /**
     * Follows the rating reported by the parent fragment
     */
    private fun observeRating() {
        val p = parentFragment
        if (p is OrderInfoFragment) {
            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed;
            // if the parent is not an OrderInfoFragment, nothing is observed and both rating rows
            // stay hidden.
            p.paymentStatus.observe(
                viewLifecycleOwner,
                { updatePaymentStatusBox(this, it) })
        }
    }

    /**
     * Filled by buildDetailItems from the same argument as order and read only to work out the
     * duration text.
     */
    private lateinit var detailOrder: Order

    /**
     * Build order details
     */
    @Throws(IOException::class)
    private fun buildDetailItems(): MutableList<Triple<String, Any, RowType>> {
        // Throws when the fragment was created without arguments, before any row is built.
        if (arguments == null) {
            throw IOException(javaClass.simpleName + " needs a " + Order::class.java.simpleName + " to populate")
        }

        // Uses the same key newInstance writes: the fully qualified class name of Order.
        detailOrder = arguments?.getParcelable<Parcelable>("" + Order::class.java.name) as Order

        // Duration
        val orderDuration = getString(
            R.string.duration_minutes,
            FormatUtils.durationMinutes(
                this.detailOrder.pickedUpAt,
                this.detailOrder.completedAt
            )
        )

        // Build content based on order type
        return order.let {
            // The order of the adds is the display order: the rows for the order's own type come
            // first, then the car-details row for car rides, the driver row, the hidden rating row
            // and the add-rating row.
            mutableListOf<Triple<String, Any, RowType>>().apply {
                when (it) {
                    is Order.Send -> {
                        // The label here is a LocationType constant name, not display text,
                        // because populateItems parses it back with LocationType.valueOf after
                        // uppercasing it.
                        add(Triple(LocationType.PICK_UP.name, it, RowType.SEND_DETAILS))
                        add(Triple(LocationType.DROP_OFF.name, it, RowType.SEND_DETAILS))
                        add(Triple(getString(R.string.package_details_label), it.packageDetails, RowType.TEXT))
                        add(Triple(getString(R.string.duration_label), orderDuration, RowType.TEXT))
                    }
                    is Order.Food  -> {
                        add(Triple(LocationType.PICK_UP.name, it, RowType.FOOD_DELIVERY))
                        add(Triple(LocationType.DROP_OFF.name, it, RowType.FOOD_DELIVERY))
                        add(Triple(getString(R.string.order_number_label), it.foodOrder.number, RowType.TEXT))
                        val numberOfItems = it.foodOrder.foodItems.size
                        // The plural form is picked from foodOrder.totalSize and no format
                        // arguments are passed; for example a totalSize of 1 selects the
                        // resource's "one" form.
                        val itemsCount = resources.getQuantityString(
                            R.plurals.food_items_count,
                            it.foodOrder.totalSize
                        )
                        // The whole Order.Food is passed so FoodItemsItem can render the item list
                        // itself.
                        add(Triple(itemsCount, it, RowType.FOOD_ITEMS))
                    }
                    is Order.Ride  -> {
                        add(Triple(getString(R.string.pickup_label), it.origin.address, RowType.TEXT))
                        add(Triple(getString(R.string.destination_label), it.destination.address, RowType.TEXT))
                        add(Triple(getString(R.string.duration_label), orderDuration, RowType.TEXT))

                        // Request info
                        var requested =
                            getVehicleInfo(
                                it.rideType.vehicleType,
                                it.safeCar?.vehicleSubtype.orEmpty(),
                                it.toKnownServiceType()
                            ).orEmpty()

                        // The nullable equals returns false when safeCar or its subtype is null,
                        // so the comfort wording wraps the text only when the subtype matches
                        // CAR_COMFORT's subtype, ignoring case.
                        if(it.safeCar?.vehicleSubtype.equals(TierType.CAR_COMFORT.vehicleSubtype, ignoreCase = true))
                            requested = requireContext().getString(R.string.comfort_format, requested)

                        // requested is empty when getVehicleInfo returns null, so the row then
                        // shows a blank value.
                        add(Triple(getString(R.string.requested_vehicle_label), requested, RowType.TEXT))
                    }
                }

                // Boda info
                if (it is Order.Ride && it.rideType == RideType.CAR) {
                    // For manufacturer "toyota", model "axio", colour "silver" and registration
                    // "ABC1", the text reads "Toyota Axio, Silver • ABC1"; a null field is printed
                    // as "null" by %s.
                    add(Triple(
                        getString(R.string.car_details_label),
                        String.format(
                            "%s %s, %s \u2022 %s",
                            it.safeCar?.manufacturer?.capitalize(Locale.US),
                            it.safeCar?.model?.capitalize(Locale.US),
                            it.safeCar?.colour?.capitalize(Locale.US),
                            it.safeCar?.registrationNumber
                        ),
                        RowType.TEXT
                    ))
                }

                // Shows the driver's first name, a bullet, then "SB" for boda rides or "SC" for
                // car rides, a space and sbNumber, so number 42 on a boda ride gives "<first name>
                // • SB 42".
                add(Triple(
                    getString(R.string.driver_label),
                    String.format(
                        "%s \u2022 %s",
                        it.gartaRa.firstName,
                        when (it.rideType) {
                            RideType.BODA -> {
                                "SB"
                            }
                            RideType.CAR -> {
                                "SC"
                            }
                        } + " ${it.gartaRa.sbNumber}"
                    ),
                    RowType.TEXT
                ))

                // The 0 is a starting value only; the shown rating arrives later through
                // updatePaymentStatusBox.
                add(Triple(getString(R.string.rating_label), 0, RowType.RATING))
                // The prompt fills both the label and the value, but populateItems reads only the
                // label for ADD_RATING rows.
                add(
                    Triple(
                        getString(R.string.rate_driver_prompt, it.gartaRa.firstName),
                        getString(
                            R.string.rate_driver_prompt,
                            it.gartaRa.firstName
                        ),
                        RowType.ADD_RATING
                    )
                )
            }
        }
    }

    /**
     * Delegates to the parent OrderInfoFragment's tier mapping and returns null when the parent is
     * of any other type.
     */
    private fun getVehicleInfo(
        vehicleType: String,
        vehicleSubtype: String,
        serviceType: KnownServiceTypes
    ): String? {
        return (parentFragment as? OrderInfoFragment)?.resolveTierMapping(vehicleType, vehicleSubtype, serviceType)
    }

    /**
     * Build receipt
     */
    private fun buildReceiptItems(): MutableList<Triple<String, Double, RowType>> {
        // Each branch casts order.receipt to the subtype matching the order, so a null receipt or
        // one of another subtype makes the cast throw.
        return mutableListOf<Triple<String, Double, RowType>>().apply {
            // Cost breakdown
            when (order) {
                is Order.Ride -> {
                    (order.receipt as Receipt.Ride).apply {
                        // Inside the receipt's apply, baseFare, duration, distance and the other
                        // bare names are read from the Receipt.Ride.
                        add(Triple(getString(R.string.base_fare), baseFare, RowType.AMOUNT))
                        add(Triple(getString(R.string.time_fare), duration, RowType.AMOUNT))
                        add(Triple(getString(R.string.distance_fare), distance, RowType.AMOUNT))
                        if (chargeList.isNotEmpty()) {
                            chargeList.forEach {
                                add(Triple(it.name, it.value, RowType.AMOUNT))
                            }
                        }
                        // The minimum fare row appears only when minFare is non-null and is
                        // converted to Double like the other amounts.
                        minFare?.let { add(Triple(getString(R.string.minimum_fare), it.toDouble(), RowType.AMOUNT)) }
                        add(Triple(getString(R.string.subtotal), subTotal, RowType.AMOUNT))
                        // A rounding of exactly 0.0 adds no row.
                        if (rounding != 0.0) add(
                            Triple(
                                getString(R.string.rounding),
                                rounding,
                                RowType.AMOUNT
                            )
                        )
                        // this@apply names the innermost apply receiver, the receipt, while the
                        // list stays the implicit receiver of the extension call.
                        addDiscountItem(this@apply)
                        // The total row's label depends on the ride type, and the row sits after
                        // the discount and before the payment rows.
                        add(
                            Triple(
                                when (order.rideType) {
                                    RideType.BODA -> {
                                        getString(R.string.boda_total)
                                    }
                                    RideType.CAR -> {
                                        getString(R.string.car_total)
                                    }
                                },
                                total,
                                RowType.AMOUNT
                            )
                        )
                        // Adds one "paid with" row for each payment method on the receipt.
                        addPaymentMethodItems(this@apply.paymentMethods)
                    }
                }
                is Order.Food -> {
                    (order.receipt as Receipt.Food).apply {
                        add(Triple(getString(R.string.basket_price), basketPrice, RowType.AMOUNT))
                        add(Triple(getString(R.string.delivery_fee), deliveryFee, RowType.AMOUNT))
                        // Here this is the Receipt.Food, so its trip values are looked up after
                        // the fee rows.
                        addTripValueItems(this)
                        // Unlike the other receipts, food uses its raw paymentMethod text in the
                        // label and puts the receipt total in the value.
                        add(
                            Triple(
                                getString(
                                    R.string.paid_with,
                                    paymentMethod
                                ), total, RowType.AMOUNT
                            )
                        )
                    }
                }
                is Order.Send -> {
                    (order.receipt as Receipt.Send).apply {
                        // A send receipt shows the total first, then any discount, then the
                        // payment rows.
                        add(Triple(getString(R.string.send_total), total, RowType.AMOUNT))
                        addDiscountItem(this@apply)
                        addPaymentMethodItems(this@apply.paymentMethods)
                    }
                }
            }
        }
    }

    /**
     * The localized text of each resource is both the lookup key and the row label, so the lookup
     * follows the current locale's strings; keys with no value add no row.
     */
    private fun MutableList<Triple<String, Double, RowType>>.addTripValueItems(receipt: Receipt): MutableList<Triple<String, Double, RowType>> {
        return this.apply {
            listOf(R.string.trip_value_primary, R.string.trip_value_secondary, R.string.trip_value_additional).forEach {
                receipt.getTripValueByKey(getString(it))?.let { value ->
                    add(
                        Triple(
                            getString(it),
                            value.toDouble(),
                            RowType.AMOUNT
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds the row only for a negative totalDiscount, such as -50.0; zero or positive values add
     * nothing.
     */
    private fun MutableList<Triple<String, Double, RowType>>.addDiscountItem(receipt: Receipt): MutableList<Triple<String, Double, RowType>> {
        return this.apply {
            if (receipt.totalDiscount < 0.0) add(
                Triple(
                    getString(R.string.discount),
                    receipt.totalDiscount,
                    RowType.AMOUNT
                )
            )
        }
    }

    /**
     * The label comes from the translated payment method name and the value is that method's
     * amount; an empty list adds no rows.
     */
    private fun MutableList<Triple<String, Double, RowType>>.addPaymentMethodItems(list: List<Receipt.PaymentMethod>): MutableList<Triple<String, Double, RowType>> {
        return this.apply {
            list.forEach {
                add(
                    Triple(
                        getString(
                            R.string.paid_with,
                            FormatUtils.translatePaymentMethod(it.name, resources)
                        ), it.value, RowType.AMOUNT
                    )
                )
            }
        }
    }

    /**
     * Both builders give triples whose second value is used as Any here, which is why each row
     * branch casts it back.
     */
    private fun populateItems() {
        when (cardType) {
            OrdersInfoCardType.DETAILS -> buildDetailItems()
            OrdersInfoCardType.RECEIPT -> buildReceiptItems()
        }.also { items ->
            val last = items.size - 1

            // The currency view is added before any row, and only on receipt cards whose order has
            // a receipt, so it appears at the top.
            order.let { o ->
                if (o.receipt != null && cardType == OrdersInfoCardType.RECEIPT) context?.let {
                    CurrencyView(it)
                        .apply {
                            setCurrency(o.receipt!!.currency)
                            requireView().findViewById<LinearLayout>(R.id.items_container).addView(this)
                        }
                }
            }

            // last is size - 1, so with five items only index 4 gets a divider and an empty list
            // gives -1, which matches no index; rows are added only while a context is attached.
            items.forEachIndexed { i, item ->
                context?.let {
                    when (item.third) {
                        RowType.AMOUNT   -> {
                            AmountItem(it).apply {
                                setKey(item.first)
                                // AMOUNT values come from the receipt builder as Double.
                                setValue(FormatUtils.formatCurrency(item.second as Double?))
                                if (i == last) showDivider()
                            }
                        }
                        RowType.TEXT     -> {
                            BodaKeyValueItem(it).apply {
                                setKey(item.first)
                                setValue(item.second.toString())
                                if (i == last) showDivider()
                            }
                        }
                        RowType.RATING   -> {
                            RatingItem(it).apply {
                                setKey(item.first)
                                // A RATING value is the Int placeholder from buildDetailItems; the
                                // row is then hidden and kept in ratingView for the observer.
                                setRating(item.second as Int?)
                                if (i == last) showDivider()
                                ViewUtils.hide(this)
                                ratingView = this
                            }
                        }
                        RowType.SEND_DETAILS -> {
                            SendDetailsItem(it).apply {
                                bind(
                                    item.second as Order.Send,
                                    LocationType.valueOf(item.first.uppercase())
                                )
                            }
                        }
                        RowType.FOOD_DELIVERY   -> {
                            FoodDeliveryItem(it).apply {
                                bind(
                                    item.second as Order.Food,
                                    LocationType.valueOf(item.first.uppercase())
                                )
                            }
                        }
                        RowType.FOOD_ITEMS -> {
                            FoodItemsItem(it)
                                .apply {
                                    setLabel(item.first)
                                    setUI(item.second as Order.Food)
                                }
                        }
                        // This row is inflated from a layout with attachToRoot false, so the
                        // shared also below is the only place it is added to the container.
                        RowType.ADD_RATING -> {
                            val idOrderRowAddRating = R.layout.item_add_rating
                            requireView()
                                .findViewById<LinearLayout>(R.id.items_container)
                                .let {
                                    val view = layoutInflater.inflate(
                                        idOrderRowAddRating,
                                        it,
                                        false
                                    )
                                    // The vehicle label is chosen from the order's ride type, boda
                                    // or car.
                                    val boda = getString(
                                        when (order.rideType) {
                                            RideType.BODA -> {
                                                R.string.boda_label
                                            }
                                            RideType.CAR -> {
                                                R.string.car_label
                                            }
                                        }
                                    )
                                    view.findViewById<MaterialTextView>(R.id.vehicle_label).text = boda
                                    view.findViewById<MaterialTextView>(R.id.rating_prompt).text = item.first

                                    // The driver photo and rate button are hidden, leaving the
                                    // rating bar as the only input.
                                    ViewUtils.hide(view.findViewById<ShapeableImageView>(R.id.driver_photo))
                                    ViewUtils.hide(view.findViewById<MaterialButton>(R.id.rate_button))

                                    val rb = view.findViewById<RatingBarVectorFix>(R.id.rating_bar)
                                    // Every change of the bar is passed to the parent's
                                    // fareChangeHandler; when there is no OrderInfoFragment parent
                                    // or no handler, nothing happens.
                                    rb.onRatingBarChangeListener =
                                        RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                                            (parentFragment as? OrderInfoFragment)?.fareChangeHandler?.invoke(
                                                rating
                                            )
                                        }
                                    // Stays hidden until updatePaymentStatusBox receives a null
                                    // value and shows it.
                                    ViewUtils.hide(view)
                                    ratingRowView = view
                                    view
                                }
                        }
                    }.also { requireView().findViewById<LinearLayout>(R.id.items_container).addView(it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of the steps matters: both arguments are read before populateItems uses them,
        // and observeRating runs last so the rows it toggles already exist.
        if (arguments == null) {
            throw IOException(javaClass.simpleName + " needs a " + Order::class.java.simpleName + " to populate")
        }
        // The cast throws when the Bundle has no entry under this key.
        order = arguments?.getParcelable<Parcelable>("" + Order::class.java.name) as Order

        if (arguments == null) {
            throw IOException(javaClass.simpleName + " needs a " + OrdersInfoCardType::class.java.simpleName + " to populate")
        }
        // Reads the card type stored by newInstance under OrdersInfoCardType's class name.
        cardType = arguments?.getParcelable<Parcelable>("" + OrdersInfoCardType::class.java.name) as OrdersInfoCardType

        populateItems()
        observeRating()
    }

    companion object {
        /**
         * Construct Order.Info card fragment for the given order and card type
         *
         * @return OrderInfoCardFragment
         */
        fun newInstance(
            order: Order,
            cardType: OrdersInfoCardType
        ): OrderInfoCardFragment {
            // Both values go under their class names, the same keys onViewCreated reads, and the
            // return inside apply returns the fragment from newInstance.
            OrderInfoCardFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable("" + OrdersInfoCardType::class.java.name, cardType)
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable("" + Order::class.java.name, order)
                return this
            }
        }

        // A known rating replaces the add-rating row; without one the row is shown instead
        private fun updatePaymentStatusBox(cardFragment: OrderInfoCardFragment, payment: Int?) {
            // A non-null value becomes the shown rating, so 4 sets four stars, shows the rating
            // row and hides the add-rating row.
            if (payment != null) {
                cardFragment.ratingView?.setRating(payment)
                cardFragment.ratingView?.let {
                    ViewExtensions.show(
                        it
                    )
                }
                cardFragment.ratingRowView?.let {
                    ViewUtils.hide(
                        it
                    )
                }
            } else {
                cardFragment.ratingView?.let {
                    ViewUtils.hide(
                        it
                    )
                }
                cardFragment.ratingRowView?.let { ViewExtensions.show(it) }
            }
        }
    }
}

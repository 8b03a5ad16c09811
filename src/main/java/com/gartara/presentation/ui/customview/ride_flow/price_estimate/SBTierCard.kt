/*
 * Renders one ride tier as a selectable card by inflating view_tier_card into this FrameLayout and
 * filling its name, description, image, seat count and price views. The card is filled either from
 * XML attributes through setStyle, which init runs when attrs exist, or from a RideSummaryUI
 * through bind, which stores the summary for later calls. updateSelection and
 * setSelectedWalletEstimate read that stored summary, so bind must run before either of them.
 * Colors and visibility come in two layers: applyTierColors sets the selected or unselected look,
 * and setTierActivity, run after it, switches the card between the active look and a greyed-out
 * inactive one.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.R
import app.ui.bindings.bindVisibility
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierData
import com.gartara.domain.entity.ride.TierType
import com.gartara.domain.entity.ride.WalletEstimate
import app.helpers.dpToPx
import app.helpers.formatAmount
import app.helpers.setGone
import app.helpers.loadImage
import com.gartara.presentation.ui.customview.ride_flow.price_estimate.EstimateTier as VehicleTierType
import app.helpers.show

/**
 * The constructor fits both code and XML inflation; attrs is null when the view is built in code,
 * and then no attribute styling runs.
 */
class SBTierCard constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Set by bind, mapped from the tier's TierType, or by setStyle; setSeatCount reads it for
     * counts outside 0 and 1, so it must be assigned before that call.
     */
    private lateinit var tierVehicleType: VehicleTierType
    /**
     * Assigned only by bind; updateSelection and setSelectedWalletEstimate throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var currentRideSummary: RideSummaryUI
    /**
     * Holds the estimate picked by setSelectedWalletEstimate, whose price is what the card shows.
     */
    private lateinit var selectedEstimate: WalletEstimate

    /**
     * Each child view below is looked up once, on first access, and that lookup only finds the
     * view after init has inflated the layout into this card.
     */
    private val tierCardIndicator: CircularRevealCardView by lazy {
        findViewById(R.id.tier_card_indicator)
    }

    private val tierCardTierNameTextView: MaterialTextView by lazy {
        findViewById(R.id.tier_card_tier_name_textview)
    }

    private val tierCardSeatsImageView: ShapeableImageView by lazy {
        findViewById(R.id.tier_card_seats_imageview)
    }

    private val tierCardSeatsTextView: MaterialTextView by lazy {
        findViewById(R.id.tier_card_seats_textview)
    }

    private val tierCardFinalPriceTextView: MaterialTextView by lazy {
        findViewById(R.id.tier_card_final_price)
    }

    private val tierCardOriginalPriceTextView: MaterialTextView by lazy {
        findViewById(R.id.tier_card_original_price)
    }

    private val tierCardDescriptionTextView: MaterialTextView by lazy {
        findViewById(R.id.tier_card_description_textView)
    }

    private val tierCardImageView: ShapeableImageView by lazy {
        findViewById(R.id.tier_card_imageView)
    }

    private val tierCardFreeRideCard: CircularRevealCardView by lazy {
        findViewById(R.id.tier_card_free_ride_card)
    }

    private val tierCardPriceLayout: CircularRevealLinearLayout by lazy {
        findViewById(R.id.tier_card_price_layout)
    }

    private val tierCardMain: CircularRevealCardView by lazy {
        findViewById(R.id.tier_card_main)
    }

    init {
        // Inflation must come before setStyle because setStyle reaches the lazy child views, which
        // an empty layout would not contain.
        View.inflate(context, R.layout.view_tier_card, this)
        attrs?.let {
            setStyle(attrs)
        }
    }

    /**
     * Builds the price label from a (lower, higher) pair: (500.0, 500.0) gives the fixed-price
     * string with the currency and one amount, while (400.0, 600.0) gives the range string with
     * both amounts.
     */
    private fun formatPriceRange(price: Pair<Double, Double>, currency: String): String {
        val (lowerPrice, higherPrice) = price
        return if (lowerPrice == higherPrice) {
            context.getString(
                R.string.tier_card_fixed_price,
                currency,
                lowerPrice.formatAmount()
            )
        } else {
            context.getString(
                R.string.tier_card_range_price,
                currency,
                lowerPrice.formatAmount(),
                higherPrice.formatAmount()
            )
        }
    }

    /**
     * Get the color for the provided resource id
     * This function calls [ContextCompat.getColor] to resolve the color value of the
     * resource provided.
     */
    @ColorInt
    private fun getColorFor(@ColorRes nameId: Int) = ContextCompat.getColor(context, nameId)

    /**
     * Select and deselect tier card
     */
    private fun applyTierColors(
        isSelected: Boolean,
        isAvailable: Boolean,
        isBikeEv: Boolean
    ) {
        // Selected look: a 6dp green indicator strip and green bold text, with the card background
        // chosen by isBikeEv.
        if (isSelected) {
            val p = 6.dpToPx(context.resources.displayMetrics)
            setViewWidth(tierCardIndicator, p)
            tierCardIndicator.setCardBackgroundColor(getColorFor(R.color.green_1))

            if (isBikeEv) {
                tierCardMain.setCardBackgroundColor(getColorFor(R.color.insight_1))
            } else {
                tierCardMain.setCardBackgroundColor(getColorFor(R.color.white))
            }

            tierCardTierNameTextView.setTextColor(getColorFor(R.color.green_1))
            tierCardTierNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            tierCardSeatsTextView.setTextColor(getColorFor(R.color.green_1))
            tierCardSeatsTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tierCardSeatsImageView.setColorFilter(getColorFor(R.color.green_1))

            tierCardOriginalPriceTextView.setTextColor(getColorFor(R.color.green_1))
            tierCardFinalPriceTextView.setTextColor(getColorFor(R.color.green_1))
            tierCardFinalPriceTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            tierCardDescriptionTextView.setTextColor(getColorFor(R.color.green_1))
            tierCardDescriptionTextView.show()
        } else {
            // Unselected look: a 3dp cloud-colored indicator, black regular text and mouse_1
            // prices, though the final price keeps its bold face.
            val p = 3.dpToPx(context.resources.displayMetrics)
            setViewWidth(tierCardIndicator, p)
            tierCardIndicator.setCardBackgroundColor(getColorFor(R.color.cloud_1))
            tierCardMain.setCardBackgroundColor(getColorFor(R.color.almona))

            tierCardTierNameTextView.setTextColor(getColorFor(R.color.black_1))
            tierCardTierNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

            tierCardSeatsTextView.setTextColor(getColorFor(R.color.black_1))
            tierCardSeatsTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            tierCardSeatsImageView.setColorFilter(getColorFor(R.color.black_1))

            tierCardOriginalPriceTextView.setTextColor(getColorFor(R.color.mouse_1))
            tierCardFinalPriceTextView.setTextColor(getColorFor(R.color.mouse_1))
            tierCardFinalPriceTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            // The description is hidden only for available tiers; for unavailable ones its
            // visibility is left as it was, so a description made visible earlier stays shown.
            if (isAvailable) {
                tierCardDescriptionTextView.setGone()
            }
        }
    }

    /**
     * Called when the tier is busy
     */
    private fun showBusyState() {
        // Replaces the description with the busy text, then greys the card out;
        // setTierActivity(false) also makes the description visible.
        setTierDescription(context.getString(R.string.tier_card_busy_description))
        setTierActivity(false)
    }

    /**
     * Called when EV tier is unavailable
     */
    private fun showUnavailableState() {
        // Same sequence as the busy state, using the unavailable-EV text.
        setTierDescription(context.getString(R.string.tier_card_unavailable_ev_description))
        setTierActivity(false)
    }

    /**
     * Edits the width in place and then reassigns the same params object, since assigning
     * layoutParams is what makes the view lay itself out again.
     */
    private fun setViewWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        view.layoutParams.width = width
        view.layoutParams = layoutParams
    }


    /**
     * Chooses between three price displays. For example, originalPrice (0.0, 0.0) on a paid ride
     * shows only the final price, while originalPrice (700.0, 900.0) shows both the original and
     * the final price.
     */
    private fun setPrice(price: WalletEstimate.CalculatedPrice) {
        val isFreeRide = price.isFreeRide
        // A discount is assumed whenever both original bounds are positive, so a zero in either
        // bound means no original price is shown.
        val isDiscounted =
            price.originalPrice.first > 0.0 && price.originalPrice.second > 0.0

        val originalPriceStr = formatPriceRange(price.originalPrice, price.currency)
        val finalPriceStr = formatPriceRange(price.finalPrice, price.currency)

        tierCardOriginalPriceTextView.text = originalPriceStr
        bindVisibility(tierCardOriginalPriceTextView, true)
        tierCardFinalPriceTextView.text = finalPriceStr

        // The branches below settle the final visibility of both price views and override the call
        // above; a free ride takes precedence over a discount.
        if (isFreeRide) {
            tierCardFreeRideCard.show()
            tierCardOriginalPriceTextView.setGone()
            tierCardFinalPriceTextView.setGone()
        } else if (isDiscounted) {
            tierCardFreeRideCard.setGone()
            tierCardOriginalPriceTextView.show()
            tierCardFinalPriceTextView.show()
        } else {
            tierCardFreeRideCard.setGone()
            tierCardOriginalPriceTextView.setGone()
            tierCardFinalPriceTextView.show()
        }
    }

    /**
     * Set the number of seats in this tier
     * if seatCount is 0 or 1 then the seat layout will be gone
     * @param seatCount: Int number of available seats
     */
    private fun setSeatCount(seatCount: Int) {
        // Only 0 and 1 hide the seat row; a negative count falls into the else branch and is shown
        // as its number.
        if (seatCount < 2 && seatCount >= 0) {
            tierCardSeatsImageView.setGone()
            tierCardSeatsTextView.setGone()
        } else {
            // The when covers every VehicleTierType as an expression, so any new enum value must
            // be added here; only CAR_XL uses the squared seat icon.
            val seatIcon = when (tierVehicleType) {
                VehicleTierType.CAR_STANDARD -> R.drawable.ic_seat_rounded
                VehicleTierType.CAR_XL -> R.drawable.ic_seat_squared
                VehicleTierType.CAR_COMFORT -> R.drawable.ic_seat_rounded

                VehicleTierType.BIKE_STANDARD -> R.drawable.ic_seat_rounded
                VehicleTierType.BIKE_PREMIUM -> R.drawable.ic_seat_rounded
                VehicleTierType.BIKE_EV -> R.drawable.ic_seat_rounded
            }

            tierCardSeatsImageView.show()
            tierCardSeatsTextView.show()

            tierCardSeatsImageView.setImageDrawable(
                ContextCompat.getDrawable(context, seatIcon)
            )
            tierCardSeatsTextView.text = seatCount.toString()
        }
    }

    /**
     * Fade the tier card image view's color and alpha
     */
    private fun setTierActivity(isActive: Boolean) {
        // The active branch only restores the image and the price row. Text colors and the seat
        // tint are reset by applyTierColors, which bind runs just before this call.
        if (isActive) {
            tierCardImageView.clearColorFilter()
            tierCardImageView.imageAlpha = 255

            tierCardPriceLayout.show()
        } else {
            // Inactive look: hide the prices, grey the name, description and seat icon, and
            // desaturate and fade the tier image.
            tierCardPriceLayout.setGone()

            tierCardTierNameTextView.setTextColor(
                ContextCompat.getColor(context, R.color.cloud_1)
            )
            tierCardDescriptionTextView.show()
            tierCardDescriptionTextView.setTextColor(
                ContextCompat.getColor(context, R.color.cloud_1)
            )
            // A saturation of 0 turns the tier image to greyscale.
            val matrix = ColorMatrix().apply {
                setSaturation(0f)
            }
            val filter = ColorMatrixColorFilter(matrix)
            tierCardImageView.colorFilter = filter
            // 196 is 77% of 255
            tierCardImageView.imageAlpha = 196
            tierCardSeatsImageView.setColorFilter(
                ContextCompat.getColor(context, R.color.cloud_1)
            )

        }
    }

    /**
     * Set the tier card's description text
     * @param description: String description of the tier's service
     */
    private fun setTierDescription(description: String) {
        tierCardDescriptionTextView.text = description
    }

    private fun setTierImage(data: TierData) {
        tierCardImageView.loadImage(
            url = data.icon,
            placeholder = R.drawable.default_rider_image1,
            false
        )

        // Image view dimensions
        val rideType = data.tierType.rideType
        // BODA images are sized to a 26dp square and CAR images to a 52dp square; the when must
        // cover every RideType.
        val dimension = when (rideType) {
            RideType.BODA -> 26
            RideType.CAR -> 52
        }
        val pixels = dimension.dpToPx(context.resources.displayMetrics)
        val layoutParams = tierCardImageView.layoutParams
        layoutParams.height = pixels
        layoutParams.width = pixels
        tierCardImageView.layoutParams = layoutParams
    }

    /**
     * Set the title of the tier
     */
    private fun setTierName(name: String) {
        tierCardTierNameTextView.text = name
    }

    private fun setTierVehicleSubtype(type: TierType) {
        val vehicleType = VehicleTierType.fromTierType(type)
        setTierVehicleSubtype(vehicleType)
    }

    private fun setTierVehicleSubtype(subtype: VehicleTierType) {
        tierVehicleType = subtype
    }

    /**
     * This method uses the current riderSummary data to update the selection state of the view
     *
     * @param selectedRideSummary the rideSummary that may or may not be the current one
     * @return a boolean indicating whether this tier card is selected
     */
    fun updateSelection(selectedRideSummary: RideSummaryUI): Boolean {
        // Equality relies on RideSummaryUI's equals. Only the colors are reapplied here, not the
        // busy or unavailable greying that bind applies.
        val isTierSelected = currentRideSummary == selectedRideSummary

        applyTierColors(
            isTierSelected,
            currentRideSummary.isAvailable(),
            currentRideSummary.tierData.tierType == TierType.BIKE_EV
        )

        return isTierSelected
    }


    /**
     * This method updates the UI according to the binding data received
     */
    fun bind(ui: RideSummaryUI, onClick: () -> Unit) {
        // Stored first so that later calls can read it. The vehicle subtype is then assigned
        // before setSeatCount, which needs it.
        currentRideSummary = ui

        // Tier name
        setTierVehicleSubtype(ui.tierData.tierType)
        setTierName(ui.tierData.displayName)

        // Tier description
        setTierDescription(ui.tierData.description)

        // Tier image view
        setTierImage(ui.tierData)

        // Seat count
        setSeatCount(ui.tierData.vehicleSubtypeSeatCount)

        // Tier activity
        applyTierColors(
            ui.tierData.isDefaultTier,
            ui.isAvailable(),
            isBikeEv = ui.tierData.tierType == TierType.BIKE_EV
        )
        // Runs after applyTierColors so the active look is the baseline; the busy and unavailable
        // checks below may then grey the card out, and if both hold, the unavailable-EV text
        // replaces the busy text.
        setTierActivity(true)

        if (ui.isBusy) {
            showBusyState()
        }

        if (ui.isUnavailableEV()) {
            showUnavailableState()
        }


        // Perform click action for tier card
        tierCardMain.setOnClickListener { onClick() }
    }


    /**
     * Shows the price of this tier's estimate whose wallet type matches the one of [estimate]
     * @param estimate: WalletEstimate
     */
    fun setSelectedWalletEstimate(estimate: WalletEstimate) {
        // Picks the first estimate in the stored summary whose wallet type matches; first throws
        // NoSuchElementException when none match, so the summary must contain that wallet type.
        selectedEstimate = currentRideSummary.estimatesList.first {
            it.wallet.walletType == estimate.wallet.walletType
        }
        setPrice(selectedEstimate.asCalculatePrice())
    }

    /**
     * This method sets the style of the property given in the [attrs] bundle
     * The [attrs] bundle is provided only when using xml layout definition
     * After the general styling is provided, we provide the attributes that change
     * the initial state of the view
     */
    fun setStyle(attrs: AttributeSet) {

        // Attribute defaults: vehicle_type 0, seat_count 0 (which hides the seat row), is_selected
        // false and every fare 0.
        val ia = context.obtainStyledAttributes(attrs, R.styleable.SBTierCard)

        // Vehicle type
        val type: Int = ia.getInt(R.styleable.SBTierCard_vehicle_type, 0)
        val vehicleType = VehicleTierType.fromIndex(type)
        setTierVehicleSubtype(vehicleType)

        // TierName
        val tierName: String? = ia.getString(R.styleable.SBTierCard_tier_name)
        tierName?.let { setTierName(it) }

        // Seat count
        setSeatCount(ia.getInt(R.styleable.SBTierCard_seat_count, 0))

        // Tier state
        val isSelected: Boolean = ia.getBoolean(R.styleable.SBTierCard_is_selected, false)
        // Availability is fixed to true here, so an unselected card defined in XML hides its
        // description.
        applyTierColors(
            isSelected,
            isAvailable = true,
            vehicleType == VehicleTierType.BIKE_EV
        )

        // Description
        ia.getString(R.styleable.SBTierCard_tier_description)?.let { setTierDescription(it) }

        // Price
        val originalPrice = Pair(
            ia.getFloat(R.styleable.SBTierCard_original_min_fare, 0f).toDouble(),
            ia.getFloat(R.styleable.SBTierCard_original_max_fare, 0f).toDouble(),
        )
        val finalPrice = Pair(
            ia.getFloat(R.styleable.SBTierCard_final_min_fare, 0f).toDouble(),
            ia.getFloat(R.styleable.SBTierCard_final_max_fare, 0f).toDouble(),
        )

        // A missing currency attribute falls back to an empty currency string; with the default
        // fares of 0, the original price is not treated as a discount.
        setPrice(
            ia.getString(R.styleable.SBTierCard_currency)?.let {
                WalletEstimate.CalculatedPrice(
                    originalPrice = originalPrice,
                    finalPrice = finalPrice,
                    null,
                    currency = it
                )
            } ?: WalletEstimate.CalculatedPrice(
                originalPrice = originalPrice,
                finalPrice = finalPrice,
                null,
                currency = ""
            )
        )

        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this call.
        ia.recycle()
    }
}

/*
 * Custom tier card that inflates its layout into itself and styles it, first from XML attributes
 * and then through public setters called at runtime. Child views are found lazily by id and kept
 * in a map, so findViewById runs at most once for each id once a lookup succeeds. applyTierColors
 * paints the selected or unselected color scheme, setUnavailable greys the card out, and
 * setFreePromo chooses between the promo, fare and unavailable areas. These methods write
 * overlapping views, so the last call wins for any view they share.
 */
package com.gartara.presentation.ui.customview.ride_flow

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.helpers.loadImage
import app.helpers.dpToPx
import app.ui.helpers.gone
import app.helpers.resetAppearance
import app.helpers.setVisibleOrGone
import app.helpers.show
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import com.gartara.presentation.R

class SBTier(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * This map must stay above init. Property initializers run in declaration order, and setStyle
     * inside init reaches this map through the lazy views.
     */
    private val views = mutableMapOf<Int, View?>()

    // Declared before init so they are ready when setStyle runs
    private val tierTitleView by lazy { findCachedView<MaterialTextView>(R.id.tierTitleView) }
    private val seatIconView by lazy { findCachedView<ShapeableImageView>(R.id.seatIconView) }
    private val seatsView by lazy { findCachedView<MaterialTextView>(R.id.seatsView) }
    private val tierImageView by lazy { findCachedView<ShapeableImageView>(R.id.tierImageView) }
    private val fareLayout by lazy { findCachedView<CircularRevealLinearLayout>(R.id.fareLayout) }
    private val primaryLabelView by lazy { findCachedView<MaterialTextView>(R.id.primaryLabelView) }
    private val secondaryLabelView by lazy { findCachedView<MaterialTextView>(R.id.secondaryLabelView) }
    private val unavailableLayout by lazy { findCachedView<CircularRevealLinearLayout>(R.id.unavailableLayout) }
    private val statusTextView by lazy { findCachedView<MaterialTextView>(R.id.statusTextView) }
    private val freePromoCard by lazy { findCachedView<CircularRevealCardView>(R.id.freePromoCard) }
    private val tierCard by lazy { findCachedView<CircularRevealCardView>(R.id.tierCard) }

    init {
        // Inflation has to come before setStyle, because the first access of each lazy view
        // resolves it and keeps it. A lookup made before the layout is attached would find
        // nothing.
        View.inflate(context, R.layout.sb_tier, this)
        attrs?.let { setStyle(it) }
    }


    /**
     * Selection picks the palette. A selected BIKE_EV uses its own accent and background, any
     * other selected tier uses the shared tier colors, and an unselected tier uses the inactive
     * pair with a border width of 0 instead of 2 dp.
     */
    private fun applyTierColors(tierType: RideOption, selected: Boolean) {
        val (accentColorRes: Int, backgroundColorRes: Int) = if (selected)
            when (tierType) {
                RideOption.BIKE_EV -> Pair(R.color.colorBikeEvAccent, R.color.colorBikeEvBackground)
                else -> Pair(R.color.colorTierAccent, R.color.colorTierBackground)
            }
        else Pair(R.color.colorInactiveAccent, R.color.colorInactiveBackground)

        val (accentColor, backgroundColor) = ContextCompat.getColor(context, accentColorRes) to
                ContextCompat.getColor(context, backgroundColorRes)

        seatIconView.setColorFilter(accentColor)
        tierTitleView.setTextColor(accentColor)
        seatsView.setTextColor(accentColor)
        primaryLabelView.setTextColor(accentColor)
        secondaryLabelView.setTextColor(accentColor)
        tierCard.setCardBackgroundColor(backgroundColor)
        tierCard.setStrokeColor(accentColor)
        tierCard.strokeWidth = if (selected)
            2.dpToPx(context.resources.displayMetrics)
        else 0.dpToPx(context.resources.displayMetrics)
    }


    private fun setStyle(attrs: AttributeSet) {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.styleableSBTier)
        // The attribute is used as an index into RideOption.values(), so it must be a valid
        // ordinal. Without the attribute, index 0 picks the first constant.
        val tierType =
            RideOption.values()[styledAttributes.getInt(R.styleable.styleableSBTier_ride_option_type, 0)]
        styledAttributes.getString(R.styleable.styleableSBTier_sb_icon_url)
            ?.let { loadIcon(it, tierType.getRideType()) }
        styledAttributes.getString(R.styleable.styleableSBTier_sb_tier_name)
            ?.also { setTierName(it) }
        // A missing seat count reads as 0, which hides the seat views in setSeats.
        val seats = styledAttributes.getInt(R.styleable.styleableSBTier_sb_seats, 0)
        setSeats(seats, tierType.getTierType())
        val freePromo =
            styledAttributes.getBoolean(R.styleable.styleableSBTier_sb_free_promo, false)
        setFreePromo(freePromo)
        val (primaryLabel, secondaryLabel) =
            styledAttributes.getString(R.styleable.styleableSBTier_sb_primary_label) to
                    styledAttributes.getString(R.styleable.styleableSBTier_sb_secondary_label)
        setLabels(primaryLabel, secondaryLabel)
        val selected = styledAttributes.getBoolean(R.styleable.styleableSBTier_sb_selected, false)
        applyTierColors(tierType, selected)
        styledAttributes.recycle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(viewId: Int): T {
        // A hit returns the stored view. A miss calls findViewById and stores the result only when
        // it is non-null, so an id that is not found is looked up again on the next call.
        return (views[viewId] ?: findViewById<View>(viewId)?.also { views[viewId] = it }) as T
    }

    fun setActive(active: Boolean) {
        setVisibleOrGone(active)
    }

    fun setOnTierClickListener(onTierClick: () -> Unit) {
        tierCard.setOnClickListener {
            onTierClick.invoke()
        }
    }

    /**
     * Loading and unavailability share one look. The fare and promo areas are hidden and the
     * unavailable area is shown. The text and seat icon take the unavailable color, and the tier
     * image is desaturated to grey at imageAlpha 196 of 255, about 77% opacity. Only the status
     * text tells loading apart from unavailable.
     */
    fun setUnavailable(isLoading: Boolean, unavailable: Boolean) {
        if (isLoading || unavailable) {
            fareLayout.gone()
            freePromoCard.gone()
            unavailableLayout.show()
            val disabledTextColor = ContextCompat.getColor(context, R.color.colorTextUnavailable)
            tierTitleView.setTextColor(disabledTextColor)
            seatsView.setTextColor(disabledTextColor)
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            tierImageView.colorFilter = filter
            tierImageView.imageAlpha = 196
            seatIconView.setColorFilter(disabledTextColor)
            statusTextView.text =
                if (isLoading) context.getString(R.string.statusLoadingText) else context.getString(
                    R.string.statusDefaultText
                )
            return
        }
        // The available path resets only the image filter and alpha. Text colors, the seat icon
        // tint and the area visibility set above stay until applyTierColors or setFreePromo writes
        // them again.
        tierImageView.colorFilter = null
        tierImageView.imageAlpha = 255
    }

    fun updateSelection(selectedTierType: TierType?, pickedTierType: TierType) {
        // Each TierType maps to the RideOption of the same name, so applyTierColors can pick the
        // palette.
        val tierType: RideOption = when (pickedTierType) {
            TierType.CAR_XL -> RideOption.CAR_XL
            TierType.CAR_STANDARD -> RideOption.CAR_STANDARD
            TierType.CAR_COMFORT -> RideOption.CAR_COMFORT
            TierType.BIKE_PREMIUM -> RideOption.BIKE_PREMIUM
            TierType.BIKE_STANDARD -> RideOption.BIKE_STANDARD
            TierType.BIKE_EV -> RideOption.BIKE_EV
        }
        // A null selectedTierType never equals the picked tier, so the card is drawn unselected.
        applyTierColors(tierType, selectedTierType == pickedTierType)
    }

    fun setSeats(seats: Int, tierType: TierType) {
        // Only counts 0 and 1 hide the seat views. Any other count, such as 4, shows the icon and
        // the text "4", and the seat icon is used only for CAR_XL.
        if (seats in 0..1) {
            seatIconView.gone()
            seatsView.gone()
        } else {
            val seatIcon = when (tierType) {
                TierType.CAR_XL -> R.drawable.ic_tier_addr_seat
                TierType.CAR_STANDARD, TierType.CAR_COMFORT, TierType.BIKE_PREMIUM, TierType.BIKE_STANDARD, TierType.BIKE_EV -> R.drawable.ic_tier_addr
            }
            seatIconView.setImageDrawable(ContextCompat.getDrawable(context, seatIcon))
            seatIconView.show()
            seatsView.show()
            seatsView.text = seats.toString()
        }
    }


    fun loadIcon(imageUrl: String, rideType: RideType) {
        // RideType.BODA gets a 26 dp square image and CAR gets 42 dp. The layout params are
        // reassigned so the new size takes effect before the image loads.
        val sizePx = when (rideType) {
            RideType.BODA -> 26.dpToPx(context.resources.displayMetrics)
            RideType.CAR -> 42.dpToPx(context.resources.displayMetrics)
        }
        val params = tierImageView.layoutParams
        params.height = sizePx
        params.width = sizePx
        tierImageView.layoutParams = params
        tierImageView.loadImage(imageUrl, R.drawable.delivery_image, false)
    }


    /**
     * A null or blank label hides its view, so passing null for secondaryLabel leaves only the
     * primary label showing.
     */
    fun setLabels(primaryLabel: String?, secondaryLabel: String?) {
        primaryLabelView.resetAppearance()
        primaryLabelView.text = primaryLabel
        primaryLabelView.setVisibleOrGone(!primaryLabel.isNullOrBlank())
        secondaryLabelView.text = secondaryLabel
        secondaryLabelView.setVisibleOrGone(!secondaryLabel.isNullOrBlank())
    }

    fun setFreePromo(freePromo: Boolean) {
        // Both branches hide the unavailable area, so this also undoes the layout visibility left
        // by setUnavailable.
        when {
            freePromo -> {
                freePromoCard.show()
                fareLayout.gone()
                unavailableLayout.gone()
            }
            !freePromo -> {
                freePromoCard.gone()
                fareLayout.show()
                unavailableLayout.gone()
            }
        }
    }

    fun setTierName(name: String) {
        tierTitleView.text = name
    }
}

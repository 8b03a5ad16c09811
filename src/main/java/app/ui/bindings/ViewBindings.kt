/*
 * Data binding adapters that turn receipt, wallet, fare, promo and ride-tier models into text,
 * icons, colours and shapes on Android views. Generated binding code runs each one when its layout
 * attributes are bound. The functions share no state. When a nullable input is null, an adapter
 * either keeps the view's current content or clears and hides it, depending on the adapter. Fare
 * text is built from a min/max price pair with fare_single or fare_range, and bindTier reuses that
 * logic through bindTierFare before bindTierDetails fills the SBTier. Wallet and payment adapters
 * map each WalletType or PaymentMethod.Type to a drawable or string, and handle cards separately
 * through their card details.
 */
@file:Suppress("UNUSED")
@file:JvmName("ViewBindings")

package app.ui.bindings

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.R
import resources.DrawableLoader
import app.helpers.dpToPx
import app.helpers.formatAmount
import app.helpers.formatCount
import app.helpers.safeLet
import app.helpers.loadImage
import app.helpers.setStrikeThrough
import app.helpers.setVisibleOrGone
import chat.loadImageWithPlaceholder
import app.inject.fragments.RideSummaryUiWithPriceInfo
import app.inject.fragments.WalletEstimateWithPriceInfo
import app.payment.DpoCardPaymentMethod
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.order.Receipt.PaymentMethod
import com.gartara.domain.entity.order.Receipt.PaymentProcessState
import com.gartara.domain.entity.promo.PromoX
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.TierType
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.ui.customview.ride_flow.SBTier
import ui.button.SBButtonStyle
import java.math.BigDecimal
import java.math.RoundingMode

@BindingAdapter("BindDrawableStart")
fun bindDrawable(view: TextView, start: Drawable?) {
    // Passing null for top, right and bottom clears any drawables already set there. A null start
    // removes every compound drawable. The drawable is drawn at its own intrinsic size.
    view.setCompoundDrawablesWithIntrinsicBounds(start, null, null, null)
}

@BindingAdapter("setGrayscale")
fun setGrayscale(view: ImageView, isGrayscale: Boolean) {
    // Saturation 0 maps every pixel to grey. The false branch clears the filter entirely, which
    // also removes any filter set on this view by other code.
    if (isGrayscale) {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0.0f)
        val filter = ColorMatrixColorFilter(colorMatrix)
        view.colorFilter = filter
    } else {
        view.colorFilter = null
    }
}

/**
 * With requireAll = false, binding calls this when either attribute is set and passes null for the
 * missing one.
 */
@BindingAdapter(value = ["BindStrokeWidth", "BindStrokeColor"], requireAll = false)
fun setStroke(view: View, strokeWidth: Float?, @ColorInt strokeColor: Int?) {
    // For a StateListDrawable only the drawable of the current state is changed, so other states
    // keep their old stroke. A background that is neither type is left alone.
    val background = view.background
    val gradientDrawable = when (background) {
        is StateListDrawable -> {
            // Try to retrieve the currently active state's drawable
            background.current as? GradientDrawable
        }

        is GradientDrawable -> background
        else -> null
    }
    gradientDrawable?.apply {
        mutate() // Ensure we don't affect shared instances
        // The width is truncated by toInt, so 2.9f becomes a 2 px stroke.
        safeLet(strokeWidth, strokeColor) { stroke, color ->
            setStroke(stroke.toInt(), color)
        }
    }
}

@BindingAdapter("app:setStrikethroughMaybe")
fun bindVisibility(view: TextView, striked: Boolean) {
    view.setStrikeThrough(striked)
}

@BindingAdapter("setGeneralRideTotal")
fun bindGeneralRideTotal(view: MaterialTextView, invoice: Receipt.GeneralRide?) {
    // A null invoice leaves the previous text in place. Otherwise currency and the formatted total
    // fill the two placeholders of general_ride_total.
    invoice?.let {
        view.text =
            view.context.getString(
                R.string.general_ride_total,
                invoice.currency,
                invoice.total.formatAmount()
            )
    }
}

@BindingAdapter("fontStyle")
fun setFontStyle(textView: TextView, fontName: String) {
    // Any name other than the three listed falls back to NORMAL, including different casing such
    // as "Bold".
    val typeface = when (fontName) {
        "bold" -> Typeface.BOLD
        "italic" -> Typeface.ITALIC
        "bold-italic" -> Typeface.BOLD_ITALIC
        else -> Typeface.NORMAL
    }
    // defaultFromStyle returns the default font family in that style, so any custom typeface
    // already on the view is replaced.
    textView.typeface = Typeface.defaultFromStyle(typeface)
}

@BindingAdapter(value = ["bindPayment", "selectedPayment"], requireAll = false)
fun setWalletIcon(view: ShapeableImageView, estimate: WalletEstimate?, selectedEstimate: WalletEstimate?) {
    // A wallet with no type, or a type without a branch here, leaves the current image unchanged.
    estimate?.wallet?.walletType?.let { walletType ->
        when (walletType) {
            WalletType.CREDIT -> applyWalletIcon(estimate, selectedEstimate, view, R.drawable.ic_wallet_credit, R.drawable.ic_wallet_credit_unselected)
            WalletType.BUSINESS -> applyWalletIcon(estimate, selectedEstimate, view, R.drawable.ic_wallet_business, R.drawable.ic_wallet_business_unselected)
            // For MPESA, MTN, NXTPE, FLEXIPAY and CARD the same drawable is passed twice, so
            // selection does not change their icon.
            WalletType.MPESA -> applyWalletIcon(estimate, selectedEstimate, view, R.drawable.ic_wallet_mpesa, R.drawable.ic_wallet_mpesa)
            WalletType.MTN -> applyWalletIcon(estimate, selectedEstimate, view, R.drawable.ic_wallet_mtn, R.drawable.ic_wallet_mtn)
            WalletType.NXTPE -> applyWalletIcon(estimate, selectedEstimate, view, R.drawable.ic_wallet_nxtpe, R.drawable.ic_wallet_nxtpe)
            WalletType.FLEXIPAY -> applyWalletIcon(estimate, selectedEstimate, view, R.drawable.ic_wallet_flexipay, R.drawable.ic_wallet_flexipay)
            WalletType.CASH -> applyWalletIcon(estimate, selectedEstimate, view, R.drawable.ic_wallet_cash, R.drawable.ic_wallet_cash_unselected)
            WalletType.CARD -> applyWalletIcon(estimate, selectedEstimate, view, R.drawable.ic_wallet_card, R.drawable.ic_wallet_card)
            else -> {}
        }
    }
}

private fun applyWalletIcon(
    wallet: WalletEstimate?,
    selectedWallet: WalletEstimate?,
    view: ShapeableImageView,
    @DrawableRes selectedDrawableId: Int,
    @DrawableRes unselectedDrawableId: Int
) {
    // Selection is decided by equals between the two estimates, so a null selectedWallet never
    // matches and yields the unselected drawable.
    val resId = if (wallet == selectedWallet) selectedDrawableId else unselectedDrawableId
    val drawable = DrawableLoader.load(view.context, resId)
    view.setImageDrawable(drawable)
}

@BindingAdapter("app:setWalletName")
fun setWalletName(
    view: MaterialTextView,
    wallet: WalletEstimate?
) {
    // A missing wallet or type leaves the text unchanged, whereas VOUCHER maps to null and so
    // clears it.
    wallet?.wallet?.walletType?.let {
        val name = when (it) {
            WalletType.CASH -> view.context.getString(R.string.wallet_name_cash)
            WalletType.BUSINESS -> view.context.getString(R.string.wallet_name_business)
            WalletType.CREDIT -> view.context.getString(R.string.wallet_name_credit)
            WalletType.FLEXIPAY -> view.context.getString(R.string.wallet_name_flexipay)
            WalletType.MPESA -> view.context.getString(R.string.wallet_name_mpesa)
            WalletType.MTN -> view.context.getString(R.string.wallet_name_mtn)
            WalletType.NXTPE -> view.context.getString(R.string.wallet_name_nxtpe)
            WalletType.CARD -> view.context.getString(R.string.wallet_name_card)
            WalletType.VOUCHER -> null
        }
        view.text = name
    }
}

@BindingAdapter("app:setCardEnabled")
fun setCardEnabled(view: MaterialCardView, isActive: Boolean?) {
    // Null leaves the card's enabled state as it was.
    isActive?.let { view.isEnabled = it }
}

@BindingAdapter("app:setPromoText")
fun setPromoText(view: MaterialTextView, promoDetails: RideSummaryUI.PromoDetails?, showAsFreeRidesOnly: Boolean?) {
    // Free promo codes show the rides left as promoCodeRemaining minus promoCodeRidesCount,
    // together with the formatted maximum discount. For example, 5 and 2 give "3".
    val promoText = if (promoDetails?.isFreePromoCode == true) {
        val promoText = view.context.getString(
            R.string.promo_free_rides,
            (promoDetails.promoCodeRemaining - promoDetails.promoCodeRidesCount).toString(),
            promoDetails.maxDiscountAmount.formatCount()
        )
        // The all-rides-free sentence is appended after a space only when the flag is exactly
        // true; null counts as false.
        if (showAsFreeRidesOnly == true) {
            "$promoText ${view.context.getString(R.string.promo_all_rides_free)}"
        } else {
            promoText
        }
    } else {
        // A percentage wins over an amount when both are set. Both are truncated by toInt, so 12.7
        // shows as "12". With neither set, promoText is null.
        promoDetails?.discountPercentage?.let {
            view.context.getString(R.string.promo_discount_percentage, it.toInt().toString())
        } ?: promoDetails?.discountAmount?.let {
            view.context.getString(R.string.promo_discount_amount, it.toInt().formatCount())
        }
    }

    view.text = promoText
    // Null or blank text sets the view to GONE, so a null promoDetails collapses it.
    view.setVisibleOrGone(!promoText.isNullOrBlank())
}

@BindingAdapter("setFareText")
fun setFareText(
    view: MaterialTextView,
    wallet: WalletEstimateWithPriceInfo?
) {
    // A null wallet gives null text, and the last line then hides the view.
    val fareText = wallet?.let {
        val (min, max) = it.finalPrice
        val currency = it.currency
        // Ends that are equal when compared as Double show one amount: 150 and 150 give
        // fare_single, while 150 and 200 give fare_range.
        if (min.toDouble() == max.toDouble()) {
            view.context.getString(
                R.string.fare_single,
                wallet.currency,
                min.toDouble().formatAmount()
            )
        } else {
            view.context.getString(
                R.string.fare_range,
                currency,
                min.toDouble().formatAmount(),
                max.toDouble().formatAmount()
            )
        }
    }
    view.text = fareText
    view.setVisibleOrGone(!fareText.isNullOrBlank())
}

@BindingAdapter("setFareDiscountText")
fun setFareDiscountText(
    view: MaterialTextView,
    wallet: WalletEstimateWithPriceInfo?
) {
    // Reads originalPrice rather than finalPrice. A range is shown whenever the ends differ, and a
    // single amount when they match and are non-zero. A 0 to 0 price yields null, so the view is
    // hidden.
    val fareText = wallet?.let {
        val (min, max) = it.originalPrice
        val currency = it.currency
        if (min.toDouble() != max.toDouble()) {
            view.context.getString(
                R.string.fare_range,
                currency,
                min.toDouble().formatAmount(),
                max.toDouble().formatAmount()
            )
        } else if (max.toDouble() != 0.0) {
            view.context.getString(
                R.string.fare_single,
                wallet.currency,
                min.toDouble().formatAmount()
            )
        } else {
            null
        }
    }
    // The strike-through is applied on every call, even when the text ends up null and the view is
    // hidden.
    view.setStrikeThrough()
    view.text = fareText
    view.setVisibleOrGone(!fareText.isNullOrBlank())
}

@BindingAdapter("setRatingText")
fun setRatingText(
    view: MaterialTextView,
    rating: Double?
) {
    rating?.also {
        // CEILING rounds up at one decimal, so 4.21 shows as "4.3", never lower than the raw
        // rating. BigDecimal.valueOf uses the shortest decimal form of the Double, so 4.2 stays
        // "4.2".
        val driverRatingText = BigDecimal.valueOf(it).setScale(1, RoundingMode.CEILING).toPlainString()
        view.text = driverRatingText
    }
}

@BindingAdapter("setWalletBalanceText")
fun setWalletBalanceText(
    view: MaterialTextView,
    wallet: WalletEstimate?
) {
    // The !! cannot throw here: reaching CREDIT or BUSINESS means the safe-call chain found a
    // non-null wallet and inner wallet. Any other type, or a null chain, sets empty text instead
    // of keeping an old balance.
    val balance = when (wallet?.wallet?.walletType) {
        WalletType.CREDIT, WalletType.BUSINESS -> {
            view.context.getString(R.string.wallet_balance, wallet!!.wallet!!.balance.formatAmount())
        }
        else -> {
            ""
        }
    }
    view.text = balance
}

@BindingAdapter("setWalletCurrencyBalance")
fun setWalletCurrencyBalance(
    view: MaterialTextView,
    wallet: WalletEstimate?
) {
    // Same type rule as the balance text above, but the text is built inline as the currency, a
    // space, then the formatted balance; other types clear the text.
    val balance = when (wallet?.wallet?.walletType) {
        WalletType.CREDIT, WalletType.BUSINESS -> {
            "${wallet!!.wallet!!.currency} ${wallet.wallet!!.balance.formatAmount()}"}
        else -> {
            ""
        }
    }
    view.text = balance
}

@BindingAdapter("app:imageUrl")
fun loadImage(view: ShapeableImageView, url: String?) {
    // A null url leaves the current image and does not show the placeholder.
    url?.let {
        view.loadImage(it, R.drawable.ic_image_placeholder, true)
    }
}

@BindingAdapter("app:walletTypeIcon", "app:paymentCardInfo", requireAll = false)
fun setWalletTypeIcon(
    view: ShapeableImageView,
    walletType: WalletType?,
    paymentCard: DpoCardPaymentMethod?
) {
    // CARD and VOUCHER have no fixed icon and fall through to the branch below.
    val iconResId = walletType?.let {
        when (it) {
            WalletType.CASH -> R.drawable.ic_wallet_cash
            WalletType.BUSINESS -> R.drawable.ic_wallet_business
            WalletType.CREDIT -> R.drawable.ic_wallet_credit
            WalletType.FLEXIPAY -> R.drawable.ic_wallet_flexipay
            WalletType.MPESA -> R.drawable.ic_wallet_mpesa
            WalletType.MTN -> R.drawable.ic_wallet_mtn
            WalletType.NXTPE -> R.drawable.ic_wallet_nxtpe
            WalletType.CARD, WalletType.VOUCHER -> null
        }
    }

    if (iconResId != null) {
        view.setImageDrawable(ContextCompat.getDrawable(view.context, iconResId))
    } else if (walletType == WalletType.CARD && paymentCard != null) {
        loadImageWithPlaceholder(view, paymentCard.getLogoUrl(), R.drawable.ic_wallet_card)
    }
}

@BindingAdapter("app:walletTypeText", "app:paymentCardInfo", requireAll = false)
fun setWalletTypeText(
    view: MaterialTextView,
    walletType: WalletType?,
    paymentCard: DpoCardPaymentMethod?
) {
    // Labels follow the same mapping as the icon adapter above. A card shows its masked number
    // inside wallet_type_card, and the other unmapped cases keep the current text.
    val labelResId = walletType?.let {
        when (it) {
            WalletType.CASH -> R.string.wallet_type_cash
            WalletType.BUSINESS -> R.string.wallet_type_business
            WalletType.CREDIT -> R.string.wallet_type_credit
            WalletType.FLEXIPAY -> R.string.wallet_type_flexipay
            WalletType.MPESA -> R.string.wallet_type_mpesa
            WalletType.MTN -> R.string.wallet_type_mtn
            WalletType.NXTPE -> R.string.wallet_type_nxtpe
            WalletType.CARD, WalletType.VOUCHER -> null
        }
    }

    if (labelResId != null) {
        view.text = view.context.getString(labelResId)
    } else if (walletType == WalletType.CARD && paymentCard != null) {
        view.text = view.context.getString(R.string.wallet_type_card, paymentCard.getMaskedNumber())
    }
}

@BindingAdapter("app:paymentMethodText", "app:paymentProcessState", requireAll = false)
fun setPaymentMethodText(
    view: MaterialTextView,
    paymentMethod: PaymentMethod?,
    paymentState: PaymentProcessState?,
) {
    // MPESA, MTN and FLEXIPAY get a label only once the state is COMPLETED. NXTPE, CASH, CREDIT
    // and BUSINESS are labelled in any state, and BUSINESS reuses the wallet name string.
    val resId = paymentMethod?.paymentType?.let {
        when (it) {
            PaymentMethod.Type.CASH -> R.string.payment_method_cash
            PaymentMethod.Type.BUSINESS -> R.string.wallet_name_business
            PaymentMethod.Type.CREDIT -> R.string.payment_method_credit
            PaymentMethod.Type.MPESA ->
                if (paymentState == PaymentProcessState.COMPLETED) R.string.payment_method_mpesa else null

            PaymentMethod.Type.MTN ->
                if (paymentState == PaymentProcessState.COMPLETED) R.string.payment_method_mtn else null

            PaymentMethod.Type.NXTPE -> R.string.payment_method_nxtpe
            PaymentMethod.Type.FLEXIPAY ->
                if (paymentState == PaymentProcessState.COMPLETED) R.string.payment_method_flexipay else null

            else -> null
        }
    }
    // A null resId keeps the existing text unless the type is CARD. A card shows its brand, or an
    // empty brand when card details or brand are missing.
    if (resId != null) {
        view.text = view.context.getString(resId)
    } else if (paymentMethod?.paymentType == PaymentMethod.Type.CARD) {
        val brand = paymentMethod.cardDetails?.brand ?: ""
        view.text = view.context.getString(R.string.payment_method_card, brand)
    }
}

@BindingAdapter("app:paymentStatusStyle", "app:paymentProcessState", requireAll = false)
fun setPaymentStatusStyle(
    view: MaterialTextView,
    paymentMethod: PaymentMethod?,
    paymentState: PaymentProcessState?,
) {
    // The let block returns a string resource id and, as a side effect, sets colour, size and
    // weight on the view. A null result skips the getString step at the end, though some null
    // branches still restyle or write text directly.
    val text: Int? = paymentMethod?.paymentType?.let {
        val text: Int?
        when (it) {
            // These four types share styles: PENDING is yellow 16sp bold, COMPLETED green 20sp
            // bold, and FAILED yellow 14sp normal with a per-provider message. Any other state
            // keeps both the text and the style.
            PaymentMethod.Type.MPESA, PaymentMethod.Type.MTN, PaymentMethod.Type.FLEXIPAY, PaymentMethod.Type.NXTPE -> {
                when (paymentState) {
                    PaymentProcessState.PENDING -> {
                        text = R.string.payment_status_pending
                        with(view) {
                            setTextColor(ContextCompat.getColor(context, R.color.yellow_500))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            setTypeface(null, Typeface.BOLD)
                        }
                    }
                    PaymentProcessState.COMPLETED -> {
                        text = R.string.payment_status_completed
                        with(view) {
                            setTextColor(ContextCompat.getColor(context, R.color.green_500))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                            setTypeface(null, Typeface.BOLD)
                        }
                    }
                    PaymentProcessState.FAILED -> {
                        text = when (it) {
                            PaymentMethod.Type.MPESA -> {
                                R.string.payment_status_failed_mpesa
                            }
                            PaymentMethod.Type.MTN -> {
                                R.string.payment_status_failed_mtn
                            }
                            PaymentMethod.Type.FLEXIPAY -> {
                                R.string.payment_status_failed_flexipay
                            }
                            PaymentMethod.Type.NXTPE -> {
                                R.string.payment_status_failed_nxtpe
                            }
                            else -> R.string.payment_status_failed_mpesa
                        }
                        with(view) {
                            setTextColor(ContextCompat.getColor(context, R.color.yellow_500))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            setTypeface(null, Typeface.NORMAL)
                        }
                    }
                    else -> {
                        text = null
                    }
                }
            }
            // CASH, CREDIT and BUSINESS ignore paymentState and are always shown green, 18sp and
            // bold.
            PaymentMethod.Type.CASH -> {
                text = R.string.payment_status_cash
                with(view) {
                    setTextColor(ContextCompat.getColor(context, R.color.green_500))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    setTypeface(null, Typeface.BOLD)
                }
            }
            PaymentMethod.Type.CREDIT, PaymentMethod.Type.BUSINESS -> {
                text = R.string.payment_status_credit
                with(view) {
                    setTextColor(ContextCompat.getColor(context, R.color.green_500))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    setTypeface(null, Typeface.BOLD)
                }
            }
            PaymentMethod.Type.CARD -> {
                when (paymentState) {
                    PaymentProcessState.COMPLETED -> {
                        text = R.string.payment_status_completed
                        with(view) {
                            setTextColor(ContextCompat.getColor(context, R.color.green_500))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                            setTypeface(null, Typeface.BOLD)
                        }
                    }
                    PaymentProcessState.FAILED -> {
                        text = R.string.payment_status_failed_card
                        with(view) {
                            setTextColor(ContextCompat.getColor(context, R.color.yellow_500))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            setTypeface(null, Typeface.NORMAL)
                        }
                    }
                    // Card PENDING writes a literal message straight to the view and returns null,
                    // so the getString step below does not overwrite it.
                    PaymentProcessState.PENDING -> {
                        text = null
                        with(view) {
                            setTextColor(ContextCompat.getColor(context, R.color.yellow_500))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            setTypeface(null, Typeface.BOLD)
                            this.text =
                                "Confirming payment with your bank, we're working to confirm it as quickly as possible."
                        }
                    }
                    else -> {
                        text = null
                    }
                }
            }
            else -> {
                text = null
            }
        }
        return@let text
    }
    // Only a non-null id replaces the text. A null payment method, a null type or an unhandled
    // state leaves the earlier text.
    text?.let {
        view.text = view.context.getString(it)
    }
}

@BindingAdapter("app:tripBillPending")
fun setTripBillPendingText(
    view: MaterialTextView,
    pending: TripFareData.TripBillPending?
) {
    // The amount is shown through the same fare_single string used for fares above.
    pending?.let {
        val amount = pending.amount.formatAmount()
        view.text = view.context.getString(
            R.string.fare_single,
            pending.currency,
            amount
        )
    }
}

@BindingAdapter("app:promoProgress")
fun setPromoProgress(progressBar: ProgressBar, promo: PromoX?) {
    promo?.let {
        // Both values are truncated by toInt before use.
        val (current, target) = it.current to it.target
        val progress = current.toInt()
        val max = target.toInt()
        // The guard skips zero or negative targets, avoiding division by zero and leaving the
        // bar's previous progress. For example, target 4 and current 2 gives (100 / 4) * 2 = 50.
        if (max > 0) {
            progressBar.progress = (100 / max) * progress
        }
    }
}

@BindingAdapter("app:promoRemaining")
fun setPromoRemainingText(view: MaterialTextView, promo: PromoX?) {
    promo?.let {
        val (current, target) = it.current to it.target
        // For example, current 3 and target 5 shows "2".
        val remaining = target.toInt() - current.toInt()
        view.text = "$remaining"
    }
}

@BindingAdapter("app:promoProgressText")
fun setPromoProgressText(view: MaterialTextView, promo: PromoX?) {
    promo?.let {
        val (current, target) = it.current to it.target
        // Shows current over target, for example 3 and 5 as "3/5".
        view.text = "${current.toInt()}/${target.toInt()}"
    }
}

@BindingAdapter("app:promoDetails")
fun setPromoDetailsText(view: MaterialTextView, promo: PromoX?) {
    promo?.let {
        val (current, target) = it.current to it.target

        // remaining picks the wording: exactly 1 selects the _last string variant, and any other
        // count selects the other string.
        val remaining = target.toInt() - current.toInt()
        val details = promo.promoXDetails
        val isLastOne = remaining == 1
        // A fixed value takes priority over a percentage, and a missing maxDiscountAmount is
        // formatted as 0. When details has neither field, the text is left unchanged.
        val text = details?.value?.let {
            val resId = if (isLastOne) R.string.promo_remaining_value_last else R.string.promo_remaining_value
            view.context.getString(resId, remaining.toString(), it.formatCount())
        } ?: details?.discountPercentage?.let {
            val resId = if (isLastOne) R.string.promo_remaining_percentage_last else R.string.promo_remaining_percentage
            view.context.getString(resId, remaining.toString(), it.toString(), (details.maxDiscountAmount ?: 0).formatCount())
        }
        text?.let {
            view.text =  it
        }
    }
}

@BindingAdapter("app:promoDetailsLabel")
fun setPromoDetailsLabel(view: MaterialTextView, promo: PromoX?) {
    promo?.let {
        val (current, target) = it.current to it.target

        // Same rules as setPromoDetailsText, using the label strings instead of the remaining
        // strings.
        val remaining = target.toInt() - current.toInt()
        val details = promo.promoXDetails
        val isLastOne = remaining == 1
        val label = details?.value?.let {
            val resId = if (isLastOne) R.string.promo_label_value_last else R.string.promo_label_value
            view.context.getString(resId, remaining.toString(), it.formatCount())
        } ?: details?.discountPercentage?.let {
            val resId = if (isLastOne) R.string.promo_label_percentage_last else R.string.promo_label_percentage
            view.context.getString(resId, remaining.toString(), it.toString(), (details.maxDiscountAmount ?: 0).formatCount())
        }
        label?.let {
            view.text = it
        }
    }
}

@BindingAdapter("app:promoValueText")
fun setPromoValueText(view: MaterialTextView, promo: PromoX?) {
    promo?.let {
        val details = promo.promoXDetails
        // Value comes first, then percentage with the max discount (0 when absent). No remaining
        // count is used here, and a null result keeps the old text.
        val valueText = details?.value?.let {
            view.context.getString(R.string.promo_value, it.formatCount())
        } ?: details?.discountPercentage?.let {
            view.context.getString(R.string.promo_percentage, it.toString(), (details.maxDiscountAmount ?: 0).formatCount())
        }
        valueText?.let {
            view.text = it
        }
    }
}

@BindingAdapter("app:promoTargetText")
fun setPromoTargetText(view: MaterialTextView, promo: PromoX?) {
    promo?.let {
        // Only a target of exactly 1 uses the _single string; 0, negative and larger targets use
        // promo_target_multiple.
        val text = if (it.target == 1) {
            view.context.getString(R.string.promo_target_single, it.target.toString())
        } else {
            view.context.getString(R.string.promo_target_multiple, it.target.toString())
        }
        view.text = text
    }
}

@BindingAdapter("app:buttonStyle")
fun setButtonCornerRadius(button: MaterialButton, style: SBButtonStyle) {
    // Both style.high and style.radius are converted from dp to pixels with the button's display
    // metrics before use.
    val heightInPx = style.high.dpToPx(button.resources.displayMetrics)
    val radiusInPx = style.radius.dpToPx(button.resources.displayMetrics)
    button.cornerRadius = radiusInPx
    // Only a FrameLayout parent's params get the new height. For any other parent, params is null
    // and the view's layoutParams are left as they are.
    val params = button.layoutParams as? FrameLayout.LayoutParams
    params?.let { button.layoutParams = it.apply { height = heightInPx } }
}

@BindingAdapter(
    value = ["bindTier", "selectedTier", "onTierClick"],
    requireAll = false
)
fun bindTier(
    sbTier: SBTier,
    info: RideSummaryUiWithPriceInfo?,
    selectedTier: TierType?,
    onTierClick: ((RideSummaryUI) -> Unit)?,
) {
    // Both info and selectedTier must be present. Otherwise the tier is only made inactive, and
    // its earlier name, fare and listener are not cleared.
    if (info != null && selectedTier != null) {
        sbTier.setActive(true)
        // Fare labels are bound before details. Each active binding replaces the click listener,
        // so the callback receives the latest info.
        bindTierFare(info.walletEstimateWithPriceInfo, sbTier)
        bindTierDetails(sbTier, info, selectedTier, onTierClick)
    } else {
        sbTier.setActive(false)
    }
}

private fun bindTierDetails(
    sbTier: SBTier,
    info: RideSummaryUiWithPriceInfo,
    selectedTier: TierType,
    onTierClick: ((RideSummaryUI) -> Unit)?,
) {
    val rideSummary = info.rideSummaryUI
    sbTier.setTierName(rideSummary.tierData.displayName)
    sbTier.updateSelection(rideSummary.tierData.tierType, selectedTier)
    sbTier.setFreePromo(info.promoDetails?.isFreePromoCode == true)
    sbTier.setSeats(rideSummary.tierData.vehicleSubtypeSeatCount, rideSummary.tierData.tierType)
    sbTier.loadIcon(rideSummary.tierData.icon, rideSummary.tierData.tierType.rideType)
    sbTier.setUnavailable(rideSummary.isUnavailableEV(), rideSummary.isBusy)
    // The listener captures info, so a click passes the RideSummaryUI from this binding. With a
    // null callback the click does nothing.
    sbTier.setOnTierClickListener {
        onTierClick?.invoke(info.rideSummaryUI)
    }
}

private fun bindTierFare(wallet: WalletEstimateWithPriceInfo, sbTier: SBTier) {
    // priceText follows setFareDiscountText's rules on originalPrice and can be null for a 0 to 0
    // price. discountedPrice follows setFareText's rules on finalPrice and is never null. SBTier
    // receives both.
    val (min, max) = wallet.originalPrice
    val currency = wallet.currency
    val priceText = when {
        min.toDouble() != max.toDouble() -> {
            sbTier.context.getString(
                R.string.fare_range,
                currency,
                min.toDouble().formatAmount(),
                max.toDouble().formatAmount()
            )
        }
        max.toDouble() != 0.0 -> {
            sbTier.context.getString(
                R.string.fare_single,
                wallet.currency,
                min.toDouble().formatAmount()
            )
        }
        else ->
            null
    }
    val (min1, max1) = wallet.finalPrice
    val currency1 = wallet.currency
    val discountedPrice = if (min1.toDouble() == max1.toDouble()) {
        sbTier.context.getString(
            R.string.fare_single,
            wallet.currency,
            min1.toDouble().formatAmount()
        )
    } else {
        sbTier.context.getString(
            R.string.fare_range,
            currency1,
            min1.toDouble().formatAmount(),
            max1.toDouble().formatAmount()
        )
    }
    sbTier.setLabels(priceText, discountedPrice)
}

/**
 * Without requireAll set, both attributes must be present in the layout for this adapter to run.
 */
@BindingAdapter("paymentType", "paymentState")
fun setPaymentIcon(
    imageView: ShapeableImageView,
    paymentType: PaymentMethod.Type?,
    paymentState: PaymentProcessState?
) {
    // Branch order matters, because any non-card FAILED state takes the failed icon first. Cards
    // map FAILED to failed, COMPLETED to success, and anything else, including null, to pending.
    // Other non-card states show success, including PENDING and a null type.
    val iconRes = when {
        paymentType != PaymentMethod.Type.CARD && paymentState == PaymentProcessState.FAILED ->
            R.drawable.ic_payment_failed

        paymentType == PaymentMethod.Type.CARD -> when (paymentState) {
            PaymentProcessState.FAILED -> R.drawable.ic_payment_failed
            PaymentProcessState.COMPLETED -> R.drawable.ic_payment_success
            else -> R.drawable.ic_payment_pending
        }

        else -> R.drawable.ic_payment_success
    }
    imageView.setImageResource(iconRes)
}

@BindingAdapter("bindSolidColor")
fun setBackgroundColor(view: View, @ColorInt color: Int) {
    // Unwraps the background the same way as setStroke. Only a GradientDrawable, or the current
    // state's GradientDrawable inside a StateListDrawable, gets the colour.
    val background = view.background
    val gradientDrawable = when (background) {
        is StateListDrawable -> background.current as? GradientDrawable
        is GradientDrawable -> background
        else -> null
    }
    gradientDrawable?.apply {
        // mutate gives this drawable its own state, so the colour does not appear on other views
        // loaded from the same resource.
        mutate()
        setColor(color)
    }
}

/*
 * Shows the selected payment method as an icon and a label inside a clickable card, and swaps in a
 * shimmer placeholder while data loads. The layout is inflated in init, and each child view is
 * looked up lazily on first use, so the lookups run only after inflation. Callers switch the
 * loading state with setLoading and register a tap handler with setOnCardClickListener. They pass
 * the chosen wallet to setPaymentMethod, which picks a string and an icon for each wallet type.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.helpers.setGone
import app.helpers.show
import app.payment.DpoCardPaymentMethod
import chat.loadImageWithPlaceholder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.wallet.WalletType
import app.R

class SBPaymentMethodSelector(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val paymentMethodSelectorCard by lazy { findViewById<CircularRevealCardView>(R.id.sb_payment_selector_card) }

    private val paymentMethodSelectorPlaceHolder by lazy { findViewById<ShimmerFrameLayout>(R.id.place_holder) }

    private val paymentMethodSelectorSelectedMethodLayout by lazy { findViewById<CircularRevealLinearLayout>(R.id.selected_method_layout) }

    private val paymentMethodSelectorTextView by lazy { findViewById<MaterialTextView>(R.id.method_text) }

    private val paymentMethodSelectorImageView by lazy { findViewById<ShapeableImageView>(R.id.method_image) }

    init {
        inflate(context, R.layout.sb_payment_method_view, this)
    }

    /**
     * Loading hides the selected-method row behind the shimmer and makes the card unclickable, and
     * clearing it reverses both. Android's setOnClickListener marks a view clickable again, so
     * registering the listener after setLoading(true) re-enables taps while loading.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            paymentMethodSelectorPlaceHolder.show()
            paymentMethodSelectorSelectedMethodLayout.setGone()
            paymentMethodSelectorCard.isClickable = false
        } else if (!loading) {
            paymentMethodSelectorPlaceHolder.setGone()
            paymentMethodSelectorSelectedMethodLayout.show()
            paymentMethodSelectorCard.isClickable = true
        }
    }

    fun setOnCardClickListener(listener: () -> Unit) {
        paymentMethodSelectorCard.setOnClickListener { listener.invoke() }
    }

    /**
     * Only the CARD branch reads the card argument. Wallet types without a branch fall into the
     * empty else and leave the earlier text and icon on screen.
     */
    fun setPaymentMethod(type: WalletType, card: DpoCardPaymentMethod? = null) {
        when (type) {
            WalletType.CASH -> {
                setPaymentText(context.getString(R.string.cash))
                setPaymentIcon(R.drawable.ic_cash)
            }
            WalletType.MPESA -> {
                setPaymentText(context.getString(R.string.M_pesa))
                setPaymentIcon(R.drawable.ic_mpesa)
            }
            WalletType.CARD -> {
                // A null card gives a null masked number, which is still passed as the format
                // argument of credit_card_xxxx.
                val cardNumber = card?.getMaskedNumber()
                setPaymentText(context.getString(R.string.credit_card_xxxx, cardNumber))
                // Card logos are loaded from a URL rather than a resource. A null card or a null
                // URL is passed on as an empty string, with ic_card_payment given as the
                // placeholder drawable.
                loadImageWithPlaceholder(paymentMethodSelectorImageView, card?.getLogoUrl().orEmpty(), R.drawable.ic_card_payment)
            }
            WalletType.FLEXIPAY -> {
                setPaymentText(context.getString(R.string.flexipay))
                setPaymentIcon(R.drawable.ic_flexipay)
            }
            WalletType.BUSINESS -> {
                setPaymentText(context.getString(R.string.gartara_business))
                setPaymentIcon(R.drawable.ic_business)
            }
            WalletType.MTN -> {
                setPaymentText(context.getString(R.string.mtn_mobile_money))
                setPaymentIcon(R.drawable.ic_mtn)
            }
            WalletType.NXTPE -> {
                setPaymentText(context.getString(R.string.nxtpe_wallet))
                setPaymentIcon(R.drawable.ic_nxtpe)
            }
            WalletType.CREDIT -> {
                setPaymentText(context.getString(R.string.credit))
                setPaymentIcon(R.drawable.ic_credit)
            }
            else -> {}
        }
    }

    private fun setPaymentIcon(resId: Int) {
        // Drawables are resolved through AppCompatResources, so vector resources also load on
        // older API levels.
        paymentMethodSelectorImageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId))
    }

    private fun setPaymentText(text: String) {
        paymentMethodSelectorTextView.text = text
    }

}

/*
 * Renders one payment option of a ride price estimate as a card, inflating either a multi-tier
 * layout that shows a wallet balance or a single-tier layout that shows price ranges, discount and
 * free-ride state. setPaymentMethod builds a WalletOption from its arguments, stores it in
 * currentState and passes it to bindPaymentMethod, which replaces the card's children; the other
 * public methods then work on that layout and state. selectWallet restyles the card through
 * setSelected and setExtraButton, setLoading toggles a progress indicator and the extra button,
 * and updateDpoStatus switches the card-creation pending and failed panels. When inflated from
 * XML, init binds a first option from the styleable attributes through the same path.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.R.anim as AnimRes
import app.R.color as ColorRes
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.R.styleable as StyleableIds
import app.helpers.disableView
import app.helpers.dpToPx
import app.helpers.enableView
import app.helpers.formatAmount
import app.helpers.show as makeVisible
import app.helpers.setGone
import app.payment.DpoCardPaymentMethod
import chat.loadImageWithPlaceholder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.WalletType
import resources.DrawableLoader
import logging.Logger2
import ui.button.ButtonData
import app.ui.bindings.bindVisibility

class SBPaymentMethodCard(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Views are looked up on each use, in the layout that the latest bindPaymentMethod inflated.
     * Touching any of these before a bind has inflated a layout fails the lookup.
     */
    private val mainCard: CircularRevealCardView get() = findViewById(IdRes.powEdtech)
    private val indicatorCard: CircularRevealCardView get() = findViewById(IdRes.vip)
    private val tierNameText: MaterialTextView get() = findViewById(IdRes.dropout)
    private val payAfterCard: CircularRevealCardView get() = findViewById(IdRes.pakistani)
    private val imageView: ShapeableImageView get() = findViewById(IdRes.trainer)
    private val extraButtonCard: MaterialCardView get() = findViewById(IdRes.newest)
    private val extraButtonText: MaterialTextView get() = findViewById(IdRes.nuclear)
    private val extraButtonImage: ShapeableImageView get() = findViewById(IdRes.marg )

    /**
     * These five views are driven only by updateDpoStatus and setLoading.
     */
    private val dpoStateCard: CircularRevealCardView get() = findViewById(IdRes.latex)
    private val dpoPendingLayout: CircularRevealLinearLayout get() = findViewById(IdRes.lovers)
    private val dpoFailedLayout: CircularRevealLinearLayout get() = findViewById(IdRes.liked)
    private val dpoPendingIcon: ShapeableImageView get() = findViewById(IdRes.loves)
    private val loadingProgress: CircularProgressIndicator get() = findViewById(IdRes.marine)

    /**
     * balanceText is styled only for multi-tier options, and the price texts and free-ride card
     * only for single-tier ones, matching the layout that bindPaymentMethod inflates for each.
     */
    private val balanceText: MaterialTextView get() = findViewById(IdRes.cord)
    private val originalPriceText: MaterialTextView get() = findViewById(IdRes.fed)
    private val finalPriceText: MaterialTextView get() = findViewById(IdRes.carb)
    private val freeRideCard: CircularRevealCardView get() = findViewById(IdRes.glossary)
    private val errorMessageText: MaterialTextView get() = findViewById(IdRes.confis)
    /**
     * Set by each setPaymentMethod call, to null when no option could be built, and read by
     * isSelectedFor, selectWallet and setLoading. Its initializer runs before the init block, so
     * the value that setStyle assigns there is not reset afterwards.
     */
    private var currentState: WalletOption? = null

    /**
     * Styles the extra button for the given option. Inside run, unqualified calls such as
     * setCardBackgroundColor, setOnClickListener, isEnabled and makeVisible act on
     * extraButtonCard, not on this card. Every call first resets stroke, background, typeface,
     * colour and title to a base look, so nothing from an earlier call carries over before the
     * type-specific branch applies.
     */
    private fun setExtraButton(paymentMethod: WalletOption) {
        extraButtonCard.run {
            setStrokeWidth(0)
            setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.extraButtonBackground))

            extraButtonText.setTypeface(Typeface.DEFAULT)
            extraButtonText.setTextColor(resolveColor(ColorRes.selectedAccent))
            extraButtonText.text = paymentMethod.extraButtonData.title

            // The listener holds the option passed to this call; a later call installs a new one.
            setOnClickListener { paymentMethod.extraButtonData.onClick() }

            isEnabled = paymentMethod.extraButtonData.isEnabled

            if (paymentMethod.extraButtonData.isVisible) {
                makeVisible()
            } else {
                setGone()
            }

            Logger2.writer.log(
                "TEST_PRICE_ESTIMATION SET_EXTRA_BUTTON ${paymentMethod.walletType} ${paymentMethod.extraButtonData.isEnabled} ${paymentMethod.isSelected}"
            )

            // A disabled button only takes the background that matches the option's selection; the
            // bold, highlighted looks below apply only to enabled buttons.
            if (!paymentMethod.extraButtonData.isEnabled) {
                if (paymentMethod.isSelected) {
                    setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.selectedBackground))
                } else {
                    setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.defaultBackground))
                }
            } else {
                when (paymentMethod) {
                    is WalletOption.AddDPOCard -> {
                        extraButtonText.setTypeface(Typeface.DEFAULT_BOLD)
                        extraButtonText.setTextColor(resolveColor(ColorRes.extraButtonHighlight))
                        if (!paymentMethod.isMultipleTier) {
                            imageView.setGone()
                            extraButtonImage.makeVisible()
                            extraButtonImage.setImageDrawable(DrawableLoader.load(context, paymentMethod.icon))
                            this.setStrokeWidth(1.dpToPx(context.resources.displayMetrics))
                            setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.defaultBackground))
                        }
                    }

                    is WalletOption.DPOCard -> {
                        if (!paymentMethod.isMultipleTier) {
                            extraButtonText.setTypeface(Typeface.DEFAULT_BOLD)
                            extraButtonText.setTextColor(resolveColor(ColorRes.extraButtonHighlight))
                            imageView.setGone()
                            extraButtonImage.makeVisible()
                            loadImageWithPlaceholder(extraButtonImage, paymentMethod.paymentMethodName, paymentMethod.icon)
                        }
                    }

                    is WalletOption.Airtel -> {
                        // A ready Airtel option keeps the base look; only one that is not ready
                        // gets the bold highlighted text.
                        when {
                            paymentMethod.isReady -> {
                                //No-op
                            }

                            else -> {
                                extraButtonText.setTypeface(Typeface.DEFAULT_BOLD)
                                extraButtonText.setTextColor(resolveColor(ColorRes.extraButtonHighlight))
                            }
                        }
                    }

                    else -> {
                        //NO-OP
                    }
                }
            }
        }
    }

    /**
     * Applies the selected or unselected look: the indicator strip is 6 dp wide with the accent
     * colour when selected and 3 dp wide otherwise, and the title, background and price colours
     * follow. It runs setExtraButton first, so both buttons reflect the same option, and it must
     * only be called after a bind has inflated a layout.
     */
    private fun setSelected(paymentMethod: WalletOption) {
        setExtraButton(paymentMethod)
        if (paymentMethod.isSelected) {
            indicatorCard.setViewWidth(6.dpToPx(context.resources.displayMetrics))
            indicatorCard.setCardBackgroundColor(resolveColor(ColorRes.selectedAccent))
            mainCard.setCardBackgroundColor(resolveColor(ColorRes.selectedBackground))
            tierNameText.setTextColor(resolveColor(ColorRes.selectedAccent))
            tierNameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            // DPOCard images go through loadImageWithPlaceholder with the method's name and icon;
            // every other type loads its icon resource directly, in both branches.
            when (paymentMethod) {
                is WalletOption.DPOCard -> {
                    loadImageWithPlaceholder(imageView, paymentMethod.paymentMethodName, paymentMethod.icon)
                }

                else -> {
                    imageView.setImageDrawable(DrawableLoader.load(context, paymentMethod.icon))
                }
            }

            when {
                // Only the views that exist in the bound layout are recoloured: the balance for
                // multi-tier, both price texts for single-tier.
                paymentMethod.isMultipleTier -> {
                    balanceText.setTextColor(resolveColor(ColorRes.selectedAccent))
                }

                else -> {
                    originalPriceText.setTextColor(resolveColor(ColorRes.selectedAccent))
                    finalPriceText.setTextColor(resolveColor(ColorRes.selectedAccent))
                    finalPriceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
            }

        } else {
            indicatorCard.setViewWidth(3.dpToPx(context.resources.displayMetrics))
            indicatorCard.setCardBackgroundColor(resolveColor(ColorRes.unselectedIndicator))
            mainCard.setCardBackgroundColor(resolveColor(ColorRes.defaultBackground))
            tierNameText.setTextColor(resolveColor(ColorRes.unselectedTitle))
            tierNameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            when (paymentMethod) {
                is WalletOption.DPOCard -> {
                    loadImageWithPlaceholder(imageView, paymentMethod.paymentMethodName, paymentMethod.icon)
                }

                else -> {
                    imageView.setImageDrawable(DrawableLoader.load(context, paymentMethod.icon))
                }
            }

            when {
                paymentMethod.isMultipleTier -> {
                    balanceText.setTextColor(resolveColor(ColorRes.unselectedPrice))
                }

                else -> {
                    originalPriceText.setTextColor(resolveColor(ColorRes.unselectedPrice))
                    finalPriceText.setTextColor(resolveColor(ColorRes.unselectedPrice))
                    finalPriceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                }
            }
        }
    }

    /**
     * One animation instance is created per card, repeats without end, and takes 2000 ms per
     * cycle; updateDpoStatus cancels it before each status change so a previous pending spin never
     * keeps running.
     */
    private val pendingAnimation = AnimationUtils.loadAnimation(context, AnimRes.pendingIcon).apply {
        repeatCount = Animation.INFINITE
        duration = 2000
    }

    /**
     * Reports whether this card represents the given wallet, not whether it is selected. For CARD
     * with no card method it matches only an AddDPOCard state; with a card method it matches a
     * DPOCard whose isSamePaymentMethod returns true; other types compare walletType. Example:
     * CARD with null returns false when currentState is a DPOCard.
     */
    fun isSelectedFor(walletType: WalletType, dpoCardPaymentMethodUI: DpoCardPaymentMethod?): Boolean {
        return when (walletType) {
            WalletType.CARD -> when {
                dpoCardPaymentMethodUI == null -> currentState is WalletOption.AddDPOCard
                else -> (currentState as? WalletOption.DPOCard)?.isSamePaymentMethod(dpoCardPaymentMethodUI) == true
            }
            else -> walletType == currentState?.walletType
        }
    }

    /**
     * Restyles the card from a copy of currentState made by withWalletType; currentState itself
     * keeps the option from the last setPaymentMethod. Returns null when there is no state or no
     * copy was made, leaving the look unchanged.
     */
    fun selectWallet(selectedWalletType: WalletType, dpoCardPaymentMethodUI: DpoCardPaymentMethod?): Unit? =
        currentState?.withWalletType(selectedWalletType, dpoCardPaymentMethodUI)?.let {
            setSelected(it)
        }

    init {
        // Only XML inflation supplies attributes; a card built in code stays empty until
        // setPaymentMethod is called.
        attrs?.let { setStyle(it) }
    }

    /**
     * Hides the extra button, then shows the panel for the status. PENDING shows the spinning
     * pending icon and routes taps on the state card to onClick; FAILED shows the failed panel;
     * CREATED, STALE and SUCCEEDED hide both panels and bring the extra button back. Any other
     * status leaves the panels as they were and the extra button hidden. Needs a bound layout.
     */
    fun updateDpoStatus(status: DpoCardCreationStatus , onClick: () -> Unit) {
        extraButtonCard.setGone()

        pendingAnimation.cancel()
        when (status) {
            DpoCardCreationStatus.PENDING -> {
                dpoPendingLayout.makeVisible()
                dpoFailedLayout.setGone()
                dpoPendingIcon.startAnimation(pendingAnimation)
                // onClick is wired only for the pending state; the other branches ignore it.
                dpoStateCard.setOnClickListener {  onClick() }
            }

            DpoCardCreationStatus.FAILED -> {
                dpoPendingLayout.setGone()
                dpoFailedLayout.makeVisible()
                // Tapping a failed card clears both panels and restores the extra button without
                // calling onClick; the listener stays attached afterwards.
                dpoStateCard.setOnClickListener {
                    dpoPendingLayout.setGone()
                    dpoFailedLayout.setGone()
                    extraButtonCard.makeVisible()
                }
            }

            DpoCardCreationStatus.CREATED,
            DpoCardCreationStatus.STALE,
            DpoCardCreationStatus.SUCCEEDED -> {
                dpoPendingLayout.setGone()
                dpoFailedLayout.setGone()
                extraButtonCard.makeVisible()
            }

            else -> {}
        }
    }

    /**
     * Builds the option for walletType, with amount passed as the balance and isReady as Airtel
     * readiness, and binds it. Returns false when createByWalletType yields null; then
     * currentState becomes null but no bind runs, so the views from the previous bind stay on
     * screen.
     */
    fun setPaymentMethod(
        walletType: WalletType,
        amount: Double,
        currency: String,
        isMultipleTier: Boolean,
        calculatedPrice: WalletEstimate.CalculatedPrice,
        dpoCardPaymentMethodUI: DpoCardPaymentMethod?,
        isSelected: Boolean,
        onClick: () -> Unit,
        extraButtonData: ButtonData,
        isReady: Boolean
    ): Boolean {
        val walletOption = WalletOption.createByWalletType(
            walletType = walletType,
            currency = currency,
            balance = amount,
            isAirtelReady = isReady,
            isMultipleTier = isMultipleTier,
            calculatedPrice = calculatedPrice,
            dpoCardPaymentMethodUI = dpoCardPaymentMethodUI,
            isSelected = isSelected,
            extraButtonData = extraButtonData
        )
        currentState = walletOption
        walletOption?.let {
            bindPaymentMethod(walletOption = it, onClick = onClick)
        }
        return currentState != null
    }

    /**
     * Inflates a fresh layout for the option and fills it. Multi-tier shows a balance or an Airtel
     * error; single-tier shows formatted prices, an optional discount and a free-ride badge. Both
     * paths then set the pay-after badge, the title and the main click handler.
     */
    private fun bindPaymentMethod(walletOption: WalletOption, onClick: () -> Unit) {
        // A later bind replaces the layout of the one before it.
        removeAllViews()
        if (walletOption.isMultipleTier) {
            View.inflate(context, ResourceIds.multipleTierLayout, this)
            when (walletOption) {
                is WalletOption.Airtel -> {
                    // The balance check and the error message use the upper end of the final price
                    // range; for a range of 40 to 55, Airtel's balance is checked against 55.
                    val finalPrice = walletOption.calculatedPrice.finalPrice.second
                    val airtelOption = walletOption
                    Logger2.writer.log(
                        "TEST_PRICE_ESTIMATION SET_PAYMENT_METHOD AIRTEL ${airtelOption.isReady} $finalPrice ${airtelOption.isInsufficientBalance(finalPrice)} ${walletOption.walletType}"
                    )
                    // Only a ready Airtel wallet is checked; when the balance is short, the error
                    // replaces the balance and title, the secondary icon is shown and the main
                    // card is disabled.
                    if (airtelOption.isReady && airtelOption.isInsufficientBalance(finalPrice)) {
                        val errorMessage = context.getString(StringRes.insufficientBalance, walletOption.currency, walletOption.calculatedPrice.finalPrice.second.formatAmount())
                        errorMessageText.makeVisible()
                        balanceText.setGone()
                        tierNameText.setGone()
                        errorMessageText.text = errorMessage
                        imageView.setImageDrawable(
                            DrawableLoader.load(context, airtelOption.secondaryIcon)
                        )
                        this@SBPaymentMethodCard.mainCard.disableView()
                    } else {
                        if (airtelOption.isReady) {
                            errorMessageText.setGone()
                            balanceText.makeVisible()
                            tierNameText.makeVisible()
                            balanceText.text = context.getString(StringRes.airtelBalance, walletOption.currency, walletOption.balance?.formatAmount())
                            this@SBPaymentMethodCard.mainCard.enableView()
                        } else {
                            // A wallet that is not ready only hides its balance; the title and
                            // error text keep their inflated state.
                            balanceText.setGone()
                        }
                    }
                }
                is WalletOption.SBBusiness -> {
                    balanceText.makeVisible()
                    balanceText.text = context.getString(StringRes.walletBalance, walletOption.currency, walletOption.balance.formatAmount())
                }
                is WalletOption.SBWallet -> {
                    balanceText.makeVisible()
                    balanceText.text = context.getString(StringRes.walletBalance, walletOption.currency, walletOption.balance.formatAmount())
                }
                else -> {
                    balanceText.setGone()
                }
            }
        } else {
            View.inflate(context, ResourceIds.singleTierLayout, this)
            // Prices are pairs of lower and upper bounds.
            val originalPrice = walletOption.calculatedPrice.originalPrice
            val finalPrice = walletOption.calculatedPrice.finalPrice
            val isFreeRide = walletOption.calculatedPrice.isFreeRide
            // A discount is shown only when both bounds of the original price are above zero; an
            // original price of 0 to 0 means no struck-through price.
            val hasDiscount = originalPrice.first > 0 && originalPrice.second > 0

            // Helper functions for price formatting
            fun formatPriceRange(range: Pair<Double, Double>): String {
                // Equal bounds collapse to one price: 12 to 12 formats as a single amount, while
                // 10 to 15 formats as a range.
                return if (range.first == range.second) {
                    context.getString(StringRes.singlePrice, walletOption.currency, range.first.formatAmount())
                } else {
                    context.getString(
                        StringRes.priceRange,
                        walletOption.currency,
                        range.first.formatAmount(),
                        range.second.formatAmount()
                    )
                }
            }


            val finalPriceString = formatPriceRange(finalPrice)
            val originalPriceString = formatPriceRange(originalPrice)

            finalPriceText.text = finalPriceString
            originalPriceText.text = originalPriceString
            // This visibility is provisional; the when block below sets the final visibility of
            // both price texts.
            bindVisibility(originalPriceText, true)

            // In the single-tier layout the insufficient-balance error sits beside the prices
            // rather than replacing them; the price visibility below still applies.
            if (walletOption is WalletOption.Airtel) {
                val finalPrice = walletOption.calculatedPrice.finalPrice.second
                val airtelOption = walletOption
                when {
                    airtelOption.isReady && airtelOption.isInsufficientBalance(finalPrice) -> {
                        val errorMessage = context.getString(StringRes.insufficientBalance, walletOption.currency, walletOption.calculatedPrice.finalPrice.second.formatAmount())
                        errorMessageText.makeVisible()
                        errorMessageText.text = errorMessage
                        tierNameText.setGone()
                        this@SBPaymentMethodCard.mainCard.disableView()
                        imageView.setImageDrawable(
                            DrawableLoader.load(context, airtelOption.secondaryIcon)
                        )
                    }

                    else -> {
                        errorMessageText.setGone()
                        tierNameText.makeVisible()
                        this@SBPaymentMethodCard.mainCard.enableView()
                    }
                }

            }

            when {
                // Free ride takes precedence over a discount: with isFreeRide true, both price
                // texts are hidden even if the original price is above zero.
                isFreeRide -> {
                    freeRideCard.makeVisible()
                    originalPriceText.setGone()
                    finalPriceText.setGone()
                }
                hasDiscount -> {
                    freeRideCard.setGone()
                    originalPriceText.makeVisible()
                    finalPriceText.makeVisible()
                }
                else -> {
                    freeRideCard.setGone()
                    originalPriceText.setGone()
                    finalPriceText.makeVisible()
                }
            }
        }
        // The pay-after badge follows isAlwaysReady in both layouts.
        if (walletOption.isAlwaysReady) {
            payAfterCard.makeVisible()
        } else {
            payAfterCard.setGone()
        }
        // The title is set even when an Airtel error hid it above. A card shows its masked number;
        // other types use their title string resource.
        if (walletOption is WalletOption.DPOCard) {
            tierNameText.text = context.getString(StringRes.cardTitle, walletOption.dpoCardPaymentMethod.getMaskedNumber())
        } else {
            tierNameText.text = context.getString(walletOption.title)
        }
        // The main click handler is set last, after the layout it belongs to has been inflated.
        mainCard.setOnClickListener { onClick() }
    }

    /**
     * Resolves a colour resource through the card's context.
     */
    fun resolveColor(colorResId: Int): Int {
        return ContextCompat.getColor(context, colorResId)
    }

    /**
     * Shows or hides the progress indicator and toggles the extra button around it. With no state
     * only the indicator changes. Multi-tier options always hide the button while loading and
     * restore it afterwards only if its data marks it visible; single-tier options toggle it only
     * for AddDPOCard, so other single-tier buttons are left alone.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingProgress.makeVisible()
            when (currentState?.isMultipleTier) {
                true -> {
                    extraButtonCard.setGone()
                }
                false -> {
                    if (currentState is WalletOption.AddDPOCard) {
                        extraButtonCard.setGone()
                    }
                }
                else -> Unit
            }

        } else {
            loadingProgress.setGone()
            when (currentState?.isMultipleTier) {
                true -> {
                    if (currentState?.extraButtonData?.isVisible == true) {
                        extraButtonCard.makeVisible()
                    }
                }

                false -> {
                    if (currentState is WalletOption.AddDPOCard) {
                        extraButtonCard.makeVisible()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Writing the params back is what makes the view lay out again at the new width; changing the
     * width field alone does not.
     */
    private fun View.setViewWidth(targetWidth: Int) {
        val layoutParams = this.layoutParams
        layoutParams.width = targetWidth
        this.layoutParams = layoutParams
    }

    /**
     * Binds a first option from XML attributes. Missing numeric attributes fall back to 0, and the
     * wallet type is read as an index for createByIndex. The option is always single-tier with a
     * hidden, disabled extra button, and when no option comes back nothing is bound.
     */
    fun setStyle(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.SBPaymentMethodCard)
        val isReady = typedArray.getBoolean(
            StyleableIds.SBPaymentMethodCard_isReady,
            false
        )
        val isSelected = typedArray.getBoolean(
            StyleableIds.SBPaymentMethodCard_isSelected,
            false
        )
        val amount = typedArray.getFloat(
            StyleableIds.SBPaymentMethodCard_amount,
            0f
        ).toDouble()
        val currency = typedArray.getString(StyleableIds.SBPaymentMethodCard_currency) ?: ""
        val originalPriceLowerRange = typedArray.getFloat(
            StyleableIds.SBPaymentMethodCard_originalPriceLower,
            0f
        ).toDouble()
        val originalPriceUpperRange = typedArray.getFloat(
            StyleableIds.SBPaymentMethodCard_originalPriceUpper,
            0f
        ).toDouble()
        val finalPriceLowerRange = typedArray.getFloat(
            StyleableIds.SBPaymentMethodCard_finalPriceLower,
            0f
        ).toDouble()
        val finalPriceUpperRange = typedArray.getFloat(
            StyleableIds.SBPaymentMethodCard_finalPriceUpper,
            0f
        ).toDouble()
        val calculatedPrice = WalletEstimate.CalculatedPrice(
            originalPriceLowerRange to originalPriceUpperRange,
            finalPriceLowerRange to finalPriceUpperRange,
            null,
            currency = currency
        )
        val walletType = typedArray.getInt(
            StyleableIds.SBPaymentMethodCard_walletType,
            0
        )
        val paymentMethod = WalletOption.createByIndex(
            index = walletType,
            isAirtelReady = isReady,
            isSelected = isSelected,
            balance = amount,
            currency = currency,
            calculatedPrice = calculatedPrice,
            isMultipleTier = false,
            extraButtonData = ButtonData(
                title = "Set as Default",
                onClick = EmptyDefaultAction,
                isEnabled = false,
                isVisible = false
            )
        )
        paymentMethod?.let {
            // Only the type, tier, price and button data of the built option are reused; the card
            // is bound unselected with a no-op click, whatever the isSelected attribute says.
            setPaymentMethod(
                walletType = it.walletType,
                amount = amount,
                currency = currency,
                isMultipleTier = it.isMultipleTier,
                calculatedPrice = it.calculatedPrice,
                dpoCardPaymentMethodUI = null,
                isSelected = false,
                onClick = EmptyClickAction,
                extraButtonData = it.extraButtonData,
                isReady = isReady
            )
        }
        // Recycling comes after every attribute has been read, since the array must not be used
        // afterwards.
        typedArray.recycle()
    }
}

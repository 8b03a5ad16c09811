/*
 * Shows a ride price estimate panel made of a list of ride tier cards, a payment method selector
 * and, in a second mode, a list of payment method cards built from the chosen ride's wallet
 * estimates. All selection data sits in one LiveData state: the ride, the wallet estimate, the DPO
 * cards, the Airtel balance and readiness, and the display mode. Methods replace that state with
 * copies and then repaint the child views from it. The host calls bindState first to wire the
 * callbacks, render the tiers and pick the first ride and wallet. Later calls feed in data that
 * arrives afterwards: the Airtel balance, DPO cards, card status and loading state.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.button.ButtonData
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.Amount
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.R
import app.payment.DpoCardPaymentMethod as DpoCardPaymentMethodUI
import com.gartara.presentation.ui.customview.component.SBCustomButton
import app.helpers.formatAmount
import app.helpers.formatCount
import app.helpers.mapNonNull
import app.helpers.setGone
import app.helpers.setVisibleOrGone
import app.helpers.show
import logging.Logger2
import tiers.TierSelectionType
import tiers.TierSelectionType.PAYMENT_METHOD
import tiers.TierSelectionType.SINGLE_TIER
import tiers.TierSelectionType.TIERS

/**
 * Only layout attributes from XML reach this view through its single constructor. Every behaviour
 * hangs on the state held in stateHolder, and the view repaints itself after each state change.
 */
class SBPriceEstimation : FrameLayout {

    constructor(ctx: Context, attrs: AttributeSet?) :
            super(ctx, attrs) {
        // The view finds all its children lazily after this inflate, so no lazy view property may
        // be read before this line runs.
        inflate(ctx, R.layout.sb_price_estimation, this@SBPriceEstimation)
        // Clears any children the layout file places in the two dynamic containers. Tier cards and
        // payment cards are later added only by code.
        priceEstimationTiersLayout.removeAllViews()
        priceEstimationPaymentMethodsLayout.removeAllViews()

        // Each container keeps its own layout transition, but animating the parent hierarchy is
        // turned off for every one. Showing or hiding a section then does not animate this view's
        // ancestors.
        mainLayout.layoutTransition.setAnimateParentHierarchy(false)
        priceEstimateContentLayout.layoutTransition.setAnimateParentHierarchy(false)
        priceEstimationSBPromoX.layoutTransition.setAnimateParentHierarchy(false)
        priceEstimationTiersLayout.layoutTransition.setAnimateParentHierarchy(false)
        priceEstimationPaymentMethodsLayout.layoutTransition.setAnimateParentHierarchy(false)
        priceEstimationPaymentMethodSelector.layoutTransition.setAnimateParentHierarchy(false)
        attrs?.let {
            setStyle(it)
        }
    }

    private val mainLayout by lazy { findViewById<CircularRevealLinearLayout>(R.id.mainLayout) }
    private val priceEstimateContentLayout by lazy { findViewById<CircularRevealLinearLayout>(R.id.priceEstimateContentLayout) }
    private val sbPriceEstimationPlaceHolder by lazy { findViewById<SBPriceEstimationPlaceHolder>(R.id.sbPriceEstimationPlaceHolder) }
    private val retryButton by lazy { findViewById<SBCustomButton>(R.id.retryButton) }

    private val discountBannerCard by lazy { findViewById<CircularRevealCardView>(R.id.discountBannerCard) }
    private val discountBannerText by lazy { findViewById<MaterialTextView>(R.id.discountBannerText) }
    private val priceEstimationSBPromoX by lazy { findViewById<SBPromoX>(R.id.priceEstimationSBPromoX) }
    private val priceEstimationTiersLayout by lazy { findViewById<CircularRevealLinearLayout>(R.id.priceEstimationTiersLayout) }
    private val priceEstimationPaymentMethodsLayout by lazy { findViewById<CircularRevealLinearLayout>(R.id.priceEstimationPaymentMethodsLayout) }
    private val priceEstimationPaymentMethodSelector by lazy { findViewById<SBPaymentMethodSelector>(R.id.priceEstimationPaymentMethodSelector) }

    private val priceEstimationBalance by lazy { findViewById<CircularRevealLinearLayout>(R.id.priceEstimationBalance) }
    private val priceEstimationBalanceTextView by lazy { findViewById<MaterialTextView>(R.id.priceEstimationBalanceTextView) }

    private val priceEstimationButtonsLayout by lazy { findViewById<CircularRevealLinearLayout>(R.id.priceEstimationButtonsLayout) }
    private val priceEstimationPaymentMethodText by lazy { findViewById<MaterialTextView>(R.id.priceEstimationPaymentMethodText) }
    private val priceEstimationInfoLayout by lazy { findViewById<CircularRevealLinearLayout>(R.id.priceEstimationInfoLayout) }
    private val sbPriceEstimationSummaryInfoButton by lazy { findViewById<SBCustomButton>(R.id.sbPriceEstimationSummaryInfoButton) }
    private val priceEstimationOrderButton by lazy { findViewById<SBCustomButton>(R.id.priceEstimationOrderButton) }
    private val priceEstimationPairButton by lazy { findViewById<SBCustomButton>(R.id.priceEstimationPairButton) }

    private val priceEstimationBusinessTripReasonCard by lazy { findViewById<CircularRevealCardView>(R.id.priceEstimationBusinessTripReasonCard) }
    private val priceEstimationBusinessTripReasonText by lazy { findViewById<MaterialTextView>(R.id.priceEstimationBusinessTripReasonText) }

    /**
     * Holds the host's handlers for payment actions. bindCallbacks replaces it with a copy, so any
     * handler used before bindState is whatever SBPriceEstimateEvent supplies by default.
     */
    private var callbacks = SBPriceEstimateEvent()

    /**
     * The single source of truth for selection and display mode. Every update uses
     * value?.withX(...), so an update would be dropped if the value were ever null.
     */
    private val stateHolder = MutableLiveData(SBPriceEstimateState())
    /**
     * Falls back to a fresh default state when the LiveData holds null, so reads never need a null
     * check.
     */
    private val sbPriceEstimateStateValue
        get() = stateHolder.value ?: SBPriceEstimateState()

    /**
     * Exposes only the ride part of the state to observers through mapNonNull, so each state
     * change re-derives the selected ride.
     */
    private val selectedRideSummaryLiveData: LiveData<RideSummaryUI> =
        stateHolder.mapNonNull { it.selectedRideSummary }
    val selectedRideSummary: LiveData<RideSummaryUI>
        get() = selectedRideSummaryLiveData

    private val selectedWalletEstimateLiveData: LiveData<WalletEstimate> =
        stateHolder.mapNonNull { it.selectedWalletEstimate }
    val selectedWalletEstimate: LiveData<WalletEstimate>
        get() = selectedWalletEstimateLiveData

    /**
     * Called after a wallet has been picked. In payment-method mode the panel goes back to the
     * tier view; in both tier modes nothing changes.
     */
    private fun checkPaymentState() {
        when (sbPriceEstimateStateValue.priceEstimateTierState) {
            PAYMENT_METHOD -> showTiersState()
            SINGLE_TIER, TIERS -> {
                // no op
            }
        }
    }

    /**
     * Builds one payment method row for a wallet estimate and, for card wallets, one specific DPO
     * card. The row is appended to the payment methods layout only when
     * SBPaymentMethodCard.setPaymentMethod returns true.
     */
    private fun addPaymentCard(estimate: WalletEstimate, dpoCard: DpoCardPaymentMethodUI?) {
        val selectedRideSummary = sbPriceEstimateStateValue.selectedRideSummary
        // The wallet that the default-picking rules would choose for the current ride. Comparing
        // its type against this estimate decides whether this row may start out selected.
        val selectedWalletEstimate = selectedRideSummary?.let { pickDefaultWalletEstimate(it) }
        val walletTypeMatchesSelected =
            selectedWalletEstimate?.wallet?.walletType == estimate.wallet.walletType

        val paymentCard = SBPaymentMethodCard(context)
        // An NXTPE wallet shows the Airtel balance kept in state, while every other wallet shows
        // the balance carried by its own estimate.
        val balance = if (estimate.wallet.walletType == WalletType.NXTPE) {
            sbPriceEstimateStateValue.airtelBalance
        } else {
            estimate.wallet.balance
        }
        // Pre-selection needs a non-null DPO card, so only card rows can become selected here. The
        // card must also equal the selected card or, failing that, the first card in state.
        val isCardSelected =
            walletTypeMatchesSelected && dpoCard != null && dpoCard == sbPriceEstimateStateValue.getSelectedDPOCardOrFirst()
        if (isCardSelected) {
            // Records the card row's wallet and card as the current selection before the row is
            // drawn.
            stateHolder.value =
                stateHolder.value?.withWalletSelection(estimate, dpoCard)
        }
        // The row's extra button depends on the wallet type. A CARD wallet without a card offers
        // "add card". With a card, multi-tier mode offers "default" or "set as default", and
        // single-tier mode offers "change card". An unready NXTPE wallet offers "add Airtel
        // money". Any other wallet offers "default" or "set as default", visible only in
        // multi-tier mode.
        val primaryButtonData = if (estimate.wallet.walletType == WalletType.CARD) {
            if (dpoCard == null) {
                ButtonData(
                    title = context.getString(R.string.add_card),
                    onClick = callbacks.addDPOCard
                )
            } else {
                if (sbPriceEstimateStateValue.priceEstimateTierState.isMultipleTier) {
                    // A card counts as the default only when its wallet estimate is the default
                    // and the card is the one currently selected in state. Any other card gets
                    // "set as default".
                    if (estimate.wallet.isDefault && sbPriceEstimateStateValue.findSelectedDPOCard() == dpoCard) {
                        ButtonData(
                            title = context.getString(R.string.default_label),
                            onClick = {},
                            isEnabled = false
                        )
                    } else {
                        ButtonData(
                            title = context.getString(R.string.set_as_default),
                            onClick = {
                                stateHolder.value = stateHolder.value?.reset()
                                callbacks.setDefaultCard(dpoCard)
                            }
                        )
                    }
                } else {
                    ButtonData(
                        title = context.getString(R.string.change_card),
                        onClick = callbacks.changeDPOCard
                    )
                }
            }
        } else if (estimate.wallet.walletType == WalletType.NXTPE && !sbPriceEstimateStateValue.isAirtelReady) {
            ButtonData(
                title = context.getString(R.string.add_airtel_money),
                onClick = callbacks.addAirtel
            )
        } else {
            if (estimate.wallet.isDefault) {
                ButtonData(
                    title = context.getString(R.string.default_label),
                    onClick = {},
                    isEnabled = false,
                    isVisible = sbPriceEstimateStateValue.priceEstimateTierState.isMultipleTier
                )
            } else {
                ButtonData(
                    title = context.getString(R.string.set_as_default),
                    onClick = {
                        stateHolder.value = stateHolder.value?.reset()
                        callbacks.setDefaultPaymentMethod(estimate.wallet.walletType)
                    },
                    isVisible = sbPriceEstimateStateValue.priceEstimateTierState.isMultipleTier
                )
            }
        }
        // setPaymentMethod also receives this row's click handler. A tap is routed to
        // onClickPaymentMethod with the same estimate and card.
        val isWalletSelected = paymentCard.setPaymentMethod(
            walletType = estimate.wallet.walletType,
            amount = balance,
            currency = estimate.wallet.currency,
            isMultipleTier = sbPriceEstimateStateValue.priceEstimateTierState.isMultipleTier,
            calculatedPrice = estimate.asCalculatePrice(),
            dpoCardPaymentMethodUI = dpoCard,
            isReady = sbPriceEstimateStateValue.isAirtelReady,
            onClick = { onClickPaymentMethod(estimate, dpoCard) },
            extraButtonData = primaryButtonData,
            isSelected = isCardSelected
        )
        if (isWalletSelected) {
            priceEstimationPaymentMethodsLayout.addView(paymentCard)
        }
    }

    /**
     * Tier mode shows the tiers, selector, info, promo and buttons, and hides the payment list. It
     * clears the custom popup action so that nothing waits to return from payment mode.
     */
    private fun showTiersState() {
        priceEstimationPaymentMethodSelector.show()
        priceEstimationButtonsLayout.show()

        priceEstimationTiersLayout.show()
        priceEstimationInfoLayout.show()
        priceEstimationSBPromoX.show()
        priceEstimationPaymentMethodsLayout.setGone()
        priceEstimationPaymentMethodText.setGone()
        // The business trip reason card appears only while a BUSINESS wallet is selected.
        priceEstimationBusinessTripReasonCard.setVisibleOrGone(sbPriceEstimateStateValue.isWalletTypeSelected(WalletType.BUSINESS)
        )
        stateHolder.value =
            stateHolder.value?.withPriceEstimateTierState(TierSelectionType.TIERS)

        callbacks.setCustomPopup(null)
    }

    /**
     * Payment mode is the reverse of showTiersState. It shows only the payment list and its title,
     * and stores PAYMENT_METHOD as the mode.
     */
    private fun showPaymentState() {
        priceEstimationPaymentMethodSelector.setGone()
        priceEstimationButtonsLayout.setGone()
        priceEstimationTiersLayout.setGone()
        priceEstimationInfoLayout.setGone()
        priceEstimationSBPromoX.setGone()
        priceEstimationPaymentMethodsLayout.show()
        priceEstimationPaymentMethodText.show()
        priceEstimationBusinessTripReasonCard.setGone()
        stateHolder.value =
            stateHolder.value?.withPriceEstimateTierState(TierSelectionType.PAYMENT_METHOD)

        // The host gets an action that brings the panel back to tier mode, for example from a back
        // press or a popup dismissal handled outside this view.
        callbacks.setCustomPopup {
            showTiersState()
        }
    }

    fun setStyle(attrs: AttributeSet) {
    }

    /**
     * The discount banner shows only when five things hold. The price has a promo, the promoX goal
     * is not yet reached, the promo is not a cashless-only promo on a CASH wallet, the voucher
     * yields promo details, and those details are not a free promo code.
     */
    private fun updateDiscountBanner(estimate: WalletEstimate) {
        val selectedRideSummary = sbPriceEstimateStateValue.selectedRideSummary
        val calculatePrice = estimate.asCalculatePrice()
        val promoX =
            selectedRideSummary?.promoX?.isAchieved(estimate.wallet.walletType == WalletType.CASH)
                ?: false
        val cashlessOnly =
            (calculatePrice.promo?.cashlessOnly == true) && (estimate.wallet.walletType == WalletType.CASH)
        val promoDetails = selectedRideSummary?.voucherEstimate?.asPromoDetails(
            maxFinalPrice = calculatePrice.finalPrice.second.toInt(),
            achievedPromoX = promoX
        )
        if (calculatePrice.promo != null && !promoX && !cashlessOnly && promoDetails != null && !promoDetails.isFreePromoCode) {
            discountBannerCard.show()
            bindDiscountText(promoDetails)
        } else {
            discountBannerCard.setGone()
        }
    }

    /**
     * Turns the promo details into banner text. A free promo code comes first, then a percentage,
     * then a fixed amount, and anything else gives no text.
     */
    private fun bindDiscountText(details: RideSummaryUI.PromoDetails) {
        val text = when {
            details.isFreePromoCode -> {
                context.getString(
                    R.string.free_rides_discount_banner,
                    (details.promoCodeRemaining - details.promoCodeRidesCount).toString(),
                    details.maxDiscountAmount.formatCount()
                )
            }
            details.discountPercentage != null -> {
                // The percentage is cut to a whole number, so 12.7 shows as "12".
                val perc = details.discountPercentage.toInt().toString()
                context.getString(R.string.percentage_discount_banner, perc)
            }
            details.discountAmount != null -> {
                context.getString(
                    R.string.amount_discount_banner,
                    details.discountAmount.let { it.toInt().formatCount() }
                )
            }
            else -> null
        }
        discountBannerText.text = text
        // Hides only the banner when no text was produced.
        discountBannerCard.setVisibleOrGone(!text.isNullOrBlank())
    }

    /**
     * Rebuilds the tier list from scratch. The retry button shows only when the list is empty.
     */
    private fun renderTierCards(
        estimation: SBPriceEstimation,
        list: List<RideSummaryUI>,
        tierClickAction: (RideSummaryUI, () -> Unit) -> Unit
    ) {
        estimation.priceEstimationTiersLayout.removeAllViews()
        estimation.retryButton.setVisibleOrGone(list.isEmpty())
        list.forEach { ride ->
            val tierCard = SBTierCard(estimation.context)
            // Tapping a tier does not select it directly. It passes the ride and a continuation to
            // the host's tierClickAction, and only when the host calls that continuation does
            // updateTierSelection run.
            tierCard.bind(ui = ride) { tierClickAction(ride) { estimation.updateTierSelection(ride) } }
            estimation.priceEstimationTiersLayout.addView(tierCard)
        }
    }

    /**
     * Decides whether a wallet may be chosen automatically. FLEXIPAY never can. NXTPE can only
     * when Airtel is ready and the final price does not exceed the Airtel balance. Every other
     * type always can.
     */
    private fun isWalletSelectable(estimate: WalletEstimate): Boolean {

        val price = estimate.asCalculatePrice()
        // Compares against the Airtel balance for every type, but only the NXTPE branch reads the
        // result. A price of 5000 against a balance of 4000 gives true, which makes NXTPE not
        // selectable.
        var walletError = price.finalPrice.second > sbPriceEstimateStateValue.airtelBalance
        return when (estimate.wallet.walletType) {
            WalletType.FLEXIPAY -> {
                false
            }
            WalletType.NXTPE -> {
                sbPriceEstimateStateValue.isAirtelReady && !walletError
            }
            else -> {
                true
            }
        }
    }

    /**
     * Clears and refills the payment list from the ride's estimates, then selects a wallet using
     * pickDefaultWalletEstimate.
     */
    private fun refreshPaymentCards(estimation: SBPriceEstimation, ride: RideSummaryUI) {
        estimation.priceEstimationPaymentMethodsLayout.removeAllViews()
        ride.estimatesList.forEach { walletEstimate ->
            val dpoCardList = estimation.sbPriceEstimateStateValue.dpoCardsList
            val dpoListEmpty = dpoCardList.isEmpty()
            when (walletEstimate.wallet.walletType) {
                // In multi-tier mode a CARD wallet gets one row per saved DPO card. In single-tier
                // mode it gets only the default card's row. With no saved cards, either mode gets
                // one "add card" row with a null card.
                WalletType.CARD -> {
                    if (estimation.sbPriceEstimateStateValue.priceEstimateTierState.isMultipleTier) {
                        if (dpoListEmpty) {
                            estimation.addPaymentCard(walletEstimate, null)
                        } else {
                            dpoCardList.forEach { dpoCard ->
                                estimation.addPaymentCard(walletEstimate, dpoCard)
                            }
                        }
                    } else {
                        if (dpoListEmpty) {
                            estimation.addPaymentCard(walletEstimate, null)
                        } else {
                            // When cards exist but none is the default, single-tier mode adds no
                            // CARD row at all.
                            val defaultCard = dpoCardList.firstOrNull { card -> card.isDefault() }
                            defaultCard?.let { card ->
                                estimation.addPaymentCard(walletEstimate, card)
                            }
                        }
                    }
                }
                else -> {
                    estimation.addPaymentCard(walletEstimate, null)
                }
            }
        }
        estimation.pickDefaultWalletEstimate(ride)?.let { estimate ->
            estimation.showSelectedWallet(estimate)
        }
    }

    /**
     * Handles a tap on a payment row. FLEXIPAY always goes to the host's check. An unready NXTPE
     * asks the host to add Airtel. A CARD row without a card asks to add one. A CARD row with a
     * card first tells the host which card was picked. Every other tap selects the wallet.
     */
    private fun onClickPaymentMethod(estimate: WalletEstimate, dpoCard: DpoCardPaymentMethodUI?) {
        when (estimate.wallet.walletType) {
            WalletType.FLEXIPAY -> {
                callbacks.checkFlexiPay()
            }
            WalletType.NXTPE -> {
                if (sbPriceEstimateStateValue.isAirtelReady) {
                    selectWalletEstimate(estimate)
                } else {
                    callbacks.addAirtel()
                }
            }
            WalletType.CARD -> {
                if (dpoCard == null) {
                    callbacks.addDPOCard()
                } else {
                    callbacks.setSelectedDPOCard(dpoCard)
                    selectWalletEstimate(estimate)
                }
            }
            else -> {
                selectWalletEstimate(estimate)
            }
        }
    }

    /**
     * Chooses the wallet to show for a ride, in this order: the current selection if selectable,
     * then the ride's default wallet if selectable, then the ride's CASH estimate, then the
     * current selection even if unselectable, then the default. With Airtel not ready and NXTPE as
     * the default, the CASH estimate wins.
     */
    private fun pickDefaultWalletEstimate(ride: RideSummaryUI): WalletEstimate? {
        // This estimate comes from state and may belong to the previously selected ride, not to
        // the ride passed in.
        val walletEstimate = sbPriceEstimateStateValue.selectedWalletEstimate
        val selectedWalletSelectable = walletEstimate?.let { isWalletSelectable(it) } ?: false
        val defaultWalletEstimate = ride.estimatesList.find { estimate -> estimate.wallet.isDefault }
        val defaultWalletSelectable = defaultWalletEstimate?.let { isWalletSelectable(it) } ?: false
        return if (walletEstimate != null && selectedWalletSelectable) {
            walletEstimate
        } else if (defaultWalletEstimate != null && defaultWalletSelectable) {
            defaultWalletEstimate
        } else {
            ride.estimatesList.find { it.wallet.walletType == WalletType.CASH } ?: walletEstimate
            ?: defaultWalletEstimate
        }
    }

    /**
     * Scans every payment row and keeps the last one whose isSelectedFor matches. When several
     * rows match, the one added latest is returned.
     */
    private fun findPaymentMethodCard(
        walletType: WalletType,
        dpoCard: DpoCardPaymentMethodUI?
    ): SBPaymentMethodCard? {
        var found: SBPaymentMethodCard? = null
        val layout = priceEstimationPaymentMethodsLayout
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child is SBPaymentMethodCard && child.isSelectedFor(walletType, dpoCard)) {
                found = child
            }
        }
        return found
    }

    /**
     * Searches only the ride held in state and returns null when no ride is selected or the ride
     * has no estimate of that type.
     */
    private fun findWalletEstimate(walletType: WalletType): WalletEstimate? {
        return sbPriceEstimateStateValue.selectedRideSummary?.estimatesList?.firstOrNull {
            it.wallet.walletType == walletType
        }
    }

    /**
     * Stores the ride before rebuilding the payment rows, because addPaymentCard and
     * pickDefaultWalletEstimate read the ride from state.
     */
    private fun updateTierSelection(ride: RideSummaryUI) {
        stateHolder.value = stateHolder.value?.withRideSummary(ride)

        val tiersLayout = priceEstimationTiersLayout
        for (i in 0 until tiersLayout.childCount) {
            tiersLayout.getChildAt(i).let { child ->
                if (child is SBTierCard) {
                    child.updateSelection(ride)
                }
            }
        }

        refreshPaymentCards(this, ride)
    }

    /**
     * Stores the estimate first, so the getSelectedDPOCardOrFirst reads and mode checks below see
     * the new selection. It then pushes the estimate to every tier card, every payment row, the
     * selector, the promo view, the balance row, the business card and the banner.
     */
    private fun showSelectedWallet(estimate: WalletEstimate) {
        priceEstimationPaymentMethodText.text = context.getString(R.string.payment_methods_title, estimate.wallet.currency)
        stateHolder.value = stateHolder.value?.withWalletEstimate(estimate)

        val tiersLayout = priceEstimationTiersLayout
        for (i in 0 until tiersLayout.childCount) {
            val tierCard = tiersLayout.getChildAt(i) as? SBTierCard
            tierCard?.let {
                it.setSelectedWalletEstimate(estimate)
            }
        }

        val paymentMethodsLayout = priceEstimationPaymentMethodsLayout
        for (i in 0 until paymentMethodsLayout.childCount) {
            val paymentCard = paymentMethodsLayout.getChildAt(i) as? SBPaymentMethodCard
            paymentCard?.let {
                it.selectWallet(
                    estimate.wallet.walletType,
                    sbPriceEstimateStateValue.getSelectedDPOCardOrFirst()
                )
            }
        }

        priceEstimationPaymentMethodSelector.setPaymentMethod(
            type = estimate.wallet.walletType,
            card = sbPriceEstimateStateValue.getSelectedDPOCardOrFirst()
        )

        val selectedRideSummary = sbPriceEstimateStateValue.selectedRideSummary
        priceEstimationSBPromoX.bindPromo(
            selectedRideSummary?.promoX,
            estimate.wallet.walletType == WalletType.CASH
        )

        // The wallet balance row appears only for CREDIT or BUSINESS wallets, and only in
        // SINGLE_TIER mode.
        if ((estimate.wallet.walletType == WalletType.CREDIT
                    || estimate.wallet.walletType == WalletType.BUSINESS)
            && sbPriceEstimateStateValue.priceEstimateTierState == SINGLE_TIER
        ) {
            priceEstimationBalanceTextView.text = context.getString(
                R.string.wallet_balance,
                estimate.wallet.currency,
                estimate.wallet.balance.formatAmount()
            )
            priceEstimationBalance.show()
        } else {
            priceEstimationBalance.setGone()
        }


        // After a wallet change the business trip reason card appears only in TIERS mode. In
        // SINGLE_TIER and PAYMENT_METHOD modes it stays hidden even for a BUSINESS wallet.
        priceEstimationBusinessTripReasonCard.setVisibleOrGone(sbPriceEstimateStateValue.isWalletTypeSelected(WalletType.BUSINESS) && sbPriceEstimateStateValue.priceEstimateTierState == TIERS
        )

        updateDiscountBanner(estimate)
    }

    /**
     * Selecting a wallet repaints the views and then leaves payment mode if the panel is in it.
     */
    private fun selectWalletEstimate(estimate: WalletEstimate) {
        showSelectedWallet(estimate)
        checkPaymentState()
    }

    /**
     * Starts the loading indicator on the matching payment rows and stops it on all others. A null
     * wallet type stops it everywhere.
     */
    fun updatePaymentCardLoading(
        walletType: WalletType?,
        dpoCard: DpoCardPaymentMethodUI?
    ) {
        val layout = priceEstimationPaymentMethodsLayout
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            val paymentCard = child as? SBPaymentMethodCard
            val shouldLoad =
                walletType != null && paymentCard != null && paymentCard.isSelectedFor(walletType, dpoCard)
            paymentCard?.setLoading(shouldLoad)
        }
    }

    /**
     * The host's entry point. Callbacks are bound first, because configurePaymentSelector and
     * observeSelection already call them. Tier cards are rendered before observeSelection, because
     * updateTierSelection updates the selection of the cards already in the layout.
     */
    fun bindState(
        rideSummaryList: List<RideSummaryUI>,
        retryAction: () -> Unit,
        pairButtonAction: () -> Unit,
        orderButtonAction: () -> Unit,
        checkFlexiPayAction: () -> Unit,
        toggleAirtelSelectedAction: (isSelected: Boolean) -> Unit,
        addDpoCardAction: () -> Unit,
        changeDpoCardAction: () -> Unit,
        addAirtelAction: () -> Unit,
        checkDpoStatusAction: () -> Unit,
        businessTripReasonAction: () -> Unit,
        summaryInfoAction: () -> Unit,
        setDefaultPaymentMethodAction: (walletType: WalletType) -> Unit,
        setDefaultCardAction: (DpoCardPaymentMethodUI) -> Unit,
        setSelectedDpoCardAction: (DpoCardPaymentMethodUI) -> Unit,
        tierClickAction: (RideSummaryUI, () -> Unit) -> Unit,
        setCustomPopupAction: (() -> Unit)?.() -> Unit,
    ) {
        bindCallbacks(
            this,
            summaryInfoAction,
            orderButtonAction,
            pairButtonAction,
            addAirtelAction,
            checkFlexiPayAction,
            addDpoCardAction,
            changeDpoCardAction,
            checkDpoStatusAction,
            setSelectedDpoCardAction,
            setDefaultCardAction,
            setDefaultPaymentMethodAction,
            setCustomPopupAction,
            businessTripReasonAction,
            retryAction
        )
        configurePaymentSelector(rideSummaryList, this)
        renderTierCards(this, rideSummaryList, tierClickAction)
        observeSelection(rideSummaryList, this, toggleAirtelSelectedAction)
    }

    /**
     * Wires the fixed buttons directly. The payment related handlers are stored in callbacks,
     * because the payment rows are rebuilt many times and read them when each row is built.
     */
    private fun bindCallbacks(
        estimation: SBPriceEstimation,
        summaryInfo: () -> Unit,
        orderBtn: () -> Unit,
        pairBtn: () -> Unit,
        addAirtel: () -> Unit,
        flexiPay: () -> Unit,
        addDpoCard: () -> Unit,
        changeDpoCard: () -> Unit,
        dpoStatus: () -> Unit,
        setDpoCard: (DpoCardPaymentMethodUI) -> Unit,
        defaultCard: (DpoCardPaymentMethodUI) -> Unit,
        setDefaultMethod: (WalletType) -> Unit,
        setPopup: (() -> Unit)?.() -> Unit,
        businessTripReason: () -> Unit,
        retry: () -> Unit
    ) {
        estimation.sbPriceEstimationSummaryInfoButton.setClickAction(summaryInfo)
        estimation.priceEstimationBusinessTripReasonCard.setOnClickListener {
            businessTripReason()
        }
        estimation.priceEstimationOrderButton.setClickAction(orderBtn)
        estimation.priceEstimationPairButton.setClickAction(pairBtn)
        // After calling retry, the retry button hides itself until renderTierCards finds an empty
        // list again.
        estimation.retryButton.setClickAction {
            retry()
            estimation.retryButton.setGone()
        }
        // copy keeps any handler of SBPriceEstimateEvent not listed here, so only these nine are
        // replaced.
        estimation.callbacks = estimation.callbacks.copy(
            addAirtel = addAirtel,
            checkFlexiPay = flexiPay,
            addDPOCard = addDpoCard,
            changeDPOCard = changeDpoCard,
            checkDPOStatus = dpoStatus,
            setSelectedDPOCard = setDpoCard,
            setDefaultCard = defaultCard,
            setDefaultPaymentMethod = setDefaultMethod,
            setCustomPopup = setPopup
        )

    }

    /**
     * With more than one ride, the selector opens payment mode on tap, but only while in TIERS
     * mode. With a single ride, the payment list is simply shown.
     */
    private fun configurePaymentSelector(
        rideSummaryList: List<RideSummaryUI>,
        estimation: SBPriceEstimation
    ) {
        if (rideSummaryList.size > 1) {
            // The selector is wired only while the mode is SINGLE_TIER. showTiersState then
            // switches the mode to TIERS, so a second bindState call skips this block.
            if (estimation.sbPriceEstimateStateValue.priceEstimateTierState == SINGLE_TIER) {

                estimation.priceEstimationPaymentMethodSelector.setOnCardClickListener {
                    when (estimation.sbPriceEstimateStateValue.priceEstimateTierState) {
                        TIERS -> estimation.showPaymentState()
                        else -> {
                            // no op
                        }
                    }
                }

                estimation.showTiersState()
            }
        } else {
            estimation.priceEstimationPaymentMethodsLayout.show()
        }
    }

    /**
     * Picks the first ride and wallet when the panel is bound, and tells the host whether the
     * Airtel wallet should be toggled on or off.
     */
    private fun observeSelection(
        rideSummaryList: List<RideSummaryUI>,
        estimation: SBPriceEstimation,
        showNewsRideAction: (isSelected: Boolean) -> Unit
    ) {
        val initialSelectedRideSummary =
            estimation.sbPriceEstimateStateValue.selectedRideSummary


        // Prefers an available ride whose tier type matches the ride already in state, or, with
        // none in state, an available default tier. Otherwise it takes any ride of a default tier
        // type, even one that is not available.
        val ride = rideSummaryList.find { ride ->
            ride.isAvailable() && (initialSelectedRideSummary?.let { ride.tierData.tierType == it.tierData.tierType }
                ?: ride.isDefaultTier())
        } ?: rideSummaryList.find { ride ->
            ride.tierData.tierType.isDefaultTierType
        }
        // A wallet already in state, for example one set through setDefaultWalletEstimate, takes
        // precedence over the ride's default wallet.
        val initialWalletType =
            estimation.sbPriceEstimateStateValue.selectedWalletEstimate?.wallet?.walletType

        val availableMethod = ride?.estimatesList?.find { it.wallet.isDefault }?.wallet?.walletType

        val walletList =
            ride?.estimatesList ?: emptyList()
        val isRequireAirtelWallet =
            walletList.find { it.wallet.walletType == WalletType.NXTPE } != null
        // True when the chosen ride offers NXTPE and the Airtel currency in state is still empty.
        val isAirtelWalletAvailable =
            isRequireAirtelWallet &&
                    estimation.sbPriceEstimateStateValue.airtelCurrency.isEmpty()

        (initialWalletType ?: availableMethod)?.let {
            // If the wallet about to be used is not NXTPE and that condition holds, the host is
            // told to switch the Airtel selection off.
            if (it != WalletType.NXTPE && isAirtelWalletAvailable) {
                showNewsRideAction(false)
            }
            // Only when no wallet was chosen before does the panel leave payment mode here.
            if (initialWalletType == null) {
                estimation.checkPaymentState()
            }
            when (it) {
                WalletType.FLEXIPAY -> {
                    estimation.callbacks.checkFlexiPay()
                }
                WalletType.NXTPE -> {
                    showNewsRideAction(true)
                }
                else -> {
                    // no op
                }
            }
        }
        // Applying the ride rebuilds the payment rows and selects a wallet through
        // pickDefaultWalletEstimate. This can end on a different wallet than the one used for the
        // host calls above.
        ride?.let { estimation.updateTierSelection(it) }
    }

    /**
     * A blank note shows the placeholder prompt in bold at 17sp in the placeholder colour. A real
     * note shows in regular 14sp text.
     */
    fun setBusinessTripNote(note: String) {
        if (note.isBlank()) {
            priceEstimationBusinessTripReasonText.text = context.getString(R.string.add_business_trip_reason)
            priceEstimationBusinessTripReasonText.typeface = Typeface.DEFAULT_BOLD
            priceEstimationBusinessTripReasonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            priceEstimationBusinessTripReasonText.setTextColor(
                ContextCompat.getColor(context, R.color.business_trip_reason_placeholder)
            )
        } else {
            priceEstimationBusinessTripReasonText.text = note
            priceEstimationBusinessTripReasonText.typeface = Typeface.DEFAULT
            priceEstimationBusinessTripReasonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            priceEstimationBusinessTripReasonText.setTextColor(
                ContextCompat.getColor(context, R.color.business_trip_reason_text)
            )
        }
    }

    /**
     * Changes only the state and redraws nothing. Called before bindState, this ride's tier type
     * guides observeSelection's choice of ride.
     */
    fun setDefaultRideSummary(ride: RideSummaryUI) {
        stateHolder.value = stateHolder.value?.withRideSummary(ride)
    }

    /**
     * Changes only the state. Called before bindState, this estimate's wallet type is used as the
     * starting wallet in observeSelection.
     */
    fun setDefaultWalletEstimate(estimate: WalletEstimate) {
        stateHolder.value = stateHolder.value?.withWalletEstimate(estimate)
    }

    /**
     * While loading, the order and pair buttons are disabled and the placeholder covers the
     * content.
     */
    fun setPriceEstimateLoading(isLoading: Boolean) {
        priceEstimationPaymentMethodSelector.setLoading(isLoading)
        priceEstimationOrderButton.setButtonEnabled(!isLoading)
        priceEstimationPairButton.setButtonEnabled(!isLoading)
        sbPriceEstimationPlaceHolder.setVisibleOrGone(isLoading)
    }

    /**
     * Returns null when the selected ride has no estimate of that wallet type, and Unit after the
     * wallet has been selected.
     */
    fun selectWallet(walletType: WalletType): Unit? {
        val walletEstimation = findWalletEstimate(walletType)
        return walletEstimation?.let { selectWalletEstimate(it) }
    }

    /**
     * Replaces the NXTPE row with one built from the new Airtel state. The new row is appended at
     * the end of the list, so its position can change.
     */
    fun updateNxtpeBalance(
        connected: Boolean,
        amount: Amount?,
        isAutoSelect: Boolean
    ) {
        findPaymentMethodCard(WalletType.NXTPE, null)?.let {
            priceEstimationPaymentMethodsLayout.removeView(it)
        }
        stateHolder.value = stateHolder.value?.withAirtelAmount(connected, amount)

        findWalletEstimate(WalletType.NXTPE)?.let { station ->
            addPaymentCard(
                estimate = station,
                dpoCard = null
            )
        }
        // Uses the final price of the currently selected estimate, or 0.0 with no selection. A
        // price of 3000 against a balance of 3500 counts as enough.
        val amountValue =
            sbPriceEstimateStateValue.selectedWalletEstimate?.asCalculatePrice()?.finalPrice?.second
                ?: 0.0
        val amountIsEnough =
            amountValue <= sbPriceEstimateStateValue.airtelBalance

        // Auto-selects NXTPE only when asked to, connected and affordable. Otherwise it repaints
        // the existing selection so the rows reflect the new balance.
        if (isAutoSelect && connected && amountIsEnough) {
            findWalletEstimate(WalletType.NXTPE)?.let { station ->
                showSelectedWallet(station)
            }
        } else {
            sbPriceEstimateStateValue.selectedWalletEstimate?.let { station ->
                showSelectedWallet(station)
            }
        }

    }

    /**
     * Stores the new card list, then rebuilds the CARD row and, when the current selection is a
     * CARD wallet, binds it to the new default card.
     */
    fun updateDpoCards(cards: List<DpoCardPaymentMethodUI>) {
        Logger2.logd("TEST_PRICE_ESTIMATE " + "DPO_LIST ${cards.map { "${it.getBrand()} ${it.isDefault()}" }}")

        stateHolder.value = stateHolder.value?.withDpoCardsList(cards)

        val defaultCard = cards.find { card -> card.isDefault() }
        val cardWalletType = WalletType.CARD
        // Only when a CARD row exists is it removed and replaced by one row for the default card.
        // A list with no default card gives an "add card" row.
        findPaymentMethodCard(walletType = cardWalletType, dpoCard = null)?.let { removeView ->
            priceEstimationPaymentMethodsLayout.removeView(removeView)
            findWalletEstimate(cardWalletType)?.let { addPaymentCard(it, defaultCard) }
            sbPriceEstimateStateValue.selectedWalletEstimate?.let { showSelectedWallet(it) }
        }


        val catEstimate = sbPriceEstimateStateValue.selectedWalletEstimate
        if (defaultCard != null && catEstimate != null) {

            // The selected estimate is tied to the default card only when its wallet type is CARD.
            // Any other selection is left as it is.
            catEstimate.takeIf {
                it.wallet.walletType == WalletType.CARD
            }?.let {
                stateHolder.value = stateHolder.value?.withWalletSelection(it, defaultCard)
                showSelectedWallet(it)
            }
        }
    }

    /**
     * Passes the status to the CARD row along with the host's status check handler. The result is
     * null when the list has no CARD row.
     */
    fun updateCardStatus(status: DpoCardCreationStatus): Unit? {
        return findPaymentMethodCard(
            walletType = WalletType.CARD,
            dpoCard = null
        )?.updateDpoStatus(status, callbacks.checkDPOStatus)
    }
}

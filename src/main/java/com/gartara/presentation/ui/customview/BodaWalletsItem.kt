/*
 * Shows a horizontal row of wallet tiles, one per wallet type, and reports which tile the user
 * picks. setupWallets drives the whole view: it hides tiles for types the list lacks and sizes the
 * rest from the screen width. It then highlights the default wallet, fills the credit and business
 * balances and attaches click listeners. A tap goes through onWalletSelected, which animates the
 * highlight, scrolls the tile toward the middle and pushes the type into a BehaviorSubject. The
 * first highlight made by setupWallets emits nothing, so observers hear only about taps.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.R.dimen as Dimens
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.helpers.formatAmount
import app.helpers.animateSelection
import app.helpers.dpToPx
import app.helpers.getScreenSize
import app.helpers.setThrottledClickListener
import app.ui.helpers.gone
import app.helpers.show
import validation.isUuidValid
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import logging.Logger2 as Logger

/**
 * The constructor takes a non-null AttributeSet, so the view can only be built where attributes
 * are supplied, as during layout inflation.
 */
class BodaWalletsItem constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private var walletsSetUp = false
    /**
     * Holds the last tapped type and replays it to each new subscriber. Only onWalletSelected
     * pushes into it.
     */
    private val walletTypeSubject = BehaviorSubject.create<WalletType>()

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot emit.
     */
    val walletTypeSelectedObservable: Observable<WalletType> = walletTypeSubject

    init {
        // The inflated layout supplies every tile, the scroll view and the walletsContainer that
        // the methods below look up by id.
        inflate(context, ResourceIds.viewBodaWalletsItem, this)
    }

    /**
     * The list must not be empty, because the fallback selection calls first(), which throws on an
     * empty list. Calling again reapplies visibility, sizes and listeners; each call replaces the
     * click listeners set by the previous one.
     */
    fun setupWallets(wallets: List<Wallet>) {
        context?.let {
            walletsSetUp = true
            val screenWidth = getScreenSize(context).x
            // A business tile counts only when its uuid passes isUuidValid, so a business wallet
            // with a malformed uuid keeps the tile hidden.
            val userHasBusinessWallets = wallets.any { it.walletType == WalletType.BUSINESS && it.uuid.isUuidValid() }
            val userHasCreditWallet = wallets.any { it.walletType == WalletType.CREDIT }
            val userHasCashWallet = wallets.any { it.walletType == WalletType.CASH }
            val userHasMpesaWallet = wallets.any { it.walletType == WalletType.MPESA }
            val userHasMtnWallet = wallets.any { it.walletType == WalletType.MTN }
            val userHasCardWallet = wallets.any { it.walletType == WalletType.CARD }
            val userHasFlexipayWallet = wallets.any { it.walletType == WalletType.FLEXIPAY }
            val userHasNxtpeWallet = wallets.any { it.walletType == WalletType.NXTPE }

            // Sets how many tiles fit across the screen. A 1080 px wide screen uses 2.5, so tiles
            // are 432 px wide. A 720 px screen uses 1.7, so 720 / 1.7 = 423.5, truncated to 423
            // px.
            val divider = if (screenWidth > 720) 2.5 else 1.7

            findViewById<View>(IdRes.creditWallet).run {
                if (userHasCreditWallet) show() else gone()
            }

            findViewById<View>(IdRes.cardWallet).run {
                if (userHasCardWallet) show() else gone()
            }

            findViewById<View>(IdRes.cashWallet).run {
                if (userHasCashWallet) show() else gone()
            }

            findViewById<View>(IdRes.businessWallet).run {
                if (userHasBusinessWallets) show() else gone()
            }

            findViewById<View>(IdRes.mpesaWallet).run {
                if (userHasMpesaWallet) show() else gone()
            }

            findViewById<View>(IdRes.mtnWallet).run {
                if (userHasMtnWallet) show() else gone()
            }

            findViewById<View>(IdRes.flexipayWallet).run {
                if (userHasFlexipayWallet) show() else gone()
            }

            findViewById<View>(IdRes.nxtpeWallet).run {
                if (userHasNxtpeWallet) show() else gone()
            }

            // The test covers every type except credit and cash.
            if (!userHasBusinessWallets && !userHasMpesaWallet && !userHasMtnWallet && !userHasCardWallet && !userHasNxtpeWallet && !userHasFlexipayWallet) {
                // Only credit and cash can be visible, so they split the screen width without scrolling
                findViewById<BodaHorizontalScrollView>(IdRes.walletsScrollView).setScrollable(false)

                findViewById<View>(IdRes.creditWallet).run {
                    // Credit gives up the container's start padding and cash its end padding, so
                    // the two tiles and the padding fill the width exactly. For example, with
                    // width 1080 and padding 32, each tile is 540 - 32 = 508 px.
                    layoutParams = LinearLayout.LayoutParams((screenWidth / 2).minus(this@BodaWalletsItem.findViewById<LinearLayout>(IdRes.walletsContainer).paddingStart), resources.getDimension(Dimens.twoWalletsItemHeight).toInt())
                }

                findViewById<View>(IdRes.cashWallet).run {
                    layoutParams = LinearLayout.LayoutParams((screenWidth / 2).minus(this@BodaWalletsItem.findViewById<LinearLayout>(IdRes.walletsContainer).paddingEnd), resources.getDimension(Dimens.twoWalletsItemHeight).toInt())
                }
            } else {
                // Scrolling is turned back on here because an earlier call may have taken the
                // two-tile branch and switched it off.
                findViewById<BodaHorizontalScrollView>(IdRes.walletsScrollView).setScrollable(true)
                findViewById<View>(IdRes.flexipayWallet).run {
                    // Every tile gets the same width, hidden ones included. Gone views take no
                    // space, so only the visible ones affect the row.
                    layoutParams = LinearLayout.LayoutParams((screenWidth / divider).toInt(), resources.getDimension(Dimens.walletItemHeight).toInt())
                }

                findViewById<View>(IdRes.creditWallet).run {
                    layoutParams = LinearLayout.LayoutParams((screenWidth / divider).toInt(), resources.getDimension(Dimens.walletItemHeight).toInt())
                }

                findViewById<View>(IdRes.cardWallet).run {
                    layoutParams = LinearLayout.LayoutParams((screenWidth / divider).toInt(), resources.getDimension(Dimens.walletItemHeight).toInt())
                }

                findViewById<View>(IdRes.cashWallet).run {
                    layoutParams = LinearLayout.LayoutParams((screenWidth / divider).toInt(), resources.getDimension(Dimens.walletItemHeight).toInt())
                }
                findViewById<View>(IdRes.businessWallet).run {
                    layoutParams = LinearLayout.LayoutParams((screenWidth / divider).toInt(), resources.getDimension(Dimens.walletItemHeight).toInt())
                }
                findViewById<View>(IdRes.mpesaWallet).run {
                    layoutParams = LinearLayout.LayoutParams((screenWidth / divider).toInt(), resources.getDimension(Dimens.walletItemHeight).toInt())
                }
                findViewById<View>(IdRes.mtnWallet).run {
                    layoutParams = LinearLayout.LayoutParams((screenWidth / divider).toInt(), resources.getDimension(Dimens.walletItemHeight).toInt())
                }
                findViewById<View>(IdRes.nxtpeWallet).run {
                    layoutParams = LinearLayout.LayoutParams((screenWidth / divider).toInt(), resources.getDimension(Dimens.walletItemHeight).toInt())
                }
            }

            Logger.appLogWriter.log("DEFAULT WALLET: $wallets")

            // The first wallet flagged isDefault wins. If none is flagged, the first wallet in the
            // list is used.
            val selectedWallet = wallets.firstOrNull { it.isDefault } ?: wallets.first()

            Logger.appLogWriter.log("DEFAULT WALLET: $selectedWallet")

            // The highlight runs here directly, not through onWalletSelected, so the subject does
            // not emit for the initial choice.
            highlightWallet(selectedWallet.walletType)

            setBalances(wallets)

            // Each tile reports its own fixed type. Hidden tiles keep their listeners but cannot
            // be tapped while gone.
            findViewById<View>(IdRes.creditWallet).setThrottledClickListener {
                onWalletSelected(WalletType.CREDIT)
            }

            findViewById<View>(IdRes.cashWallet).setThrottledClickListener {
                onWalletSelected(WalletType.CASH)
            }

            findViewById<View>(IdRes.businessWallet).setThrottledClickListener {
                onWalletSelected(WalletType.BUSINESS)
            }

            findViewById<View>(IdRes.mpesaWallet).setThrottledClickListener {
                onWalletSelected(WalletType.MPESA)
            }

            findViewById<View>(IdRes.mtnWallet).setThrottledClickListener {
                onWalletSelected(WalletType.MTN)
            }

            findViewById<View>(IdRes.cardWallet).setThrottledClickListener {
                onWalletSelected(WalletType.CARD)
            }

            findViewById<View>(IdRes.flexipayWallet).setThrottledClickListener {
                onWalletSelected(WalletType.FLEXIPAY)
            }

            findViewById<View>(IdRes.nxtpeWallet).setThrottledClickListener {
                onWalletSelected(WalletType.NXTPE)
            }
        }
    }

    /**
     * For each type, the tile is paired with the other seven tiles so animateSelection can mark
     * one and un-mark the rest. Each tile must be a ViewGroup, or the casts below throw
     * ClassCastException. VOUCHER has no tile, so it yields null and nothing is highlighted or
     * scrolled.
     */
    private fun highlightWallet(walletType: WalletType) {
        (when (walletType) {
            WalletType.CASH -> Pair(findViewById<View>(IdRes.cashWallet), arrayOf(
                findViewById<View>(IdRes.flexipayWallet),
                findViewById<View>(IdRes.creditWallet),
                findViewById<View>(IdRes.businessWallet),
                findViewById<View>(IdRes.mpesaWallet),
                findViewById<View>(IdRes.mtnWallet),
                findViewById<View>(IdRes.cardWallet),
                findViewById<View>(IdRes.nxtpeWallet)
            ))
            WalletType.CREDIT -> Pair(findViewById<View>(IdRes.creditWallet), arrayOf(
                findViewById<View>(IdRes.flexipayWallet),
                findViewById<View>(IdRes.cashWallet),
                findViewById<View>(IdRes.businessWallet),
                findViewById<View>(IdRes.mpesaWallet),
                findViewById<View>(IdRes.mtnWallet),
                findViewById<View>(IdRes.cardWallet),
                findViewById<View>(IdRes.nxtpeWallet)
            ))
            WalletType.BUSINESS -> Pair(findViewById<View>(IdRes.businessWallet), arrayOf(
                findViewById<View>(IdRes.flexipayWallet),
                findViewById<View>(IdRes.creditWallet),
                findViewById<View>(IdRes.cashWallet),
                findViewById<View>(IdRes.mpesaWallet),
                findViewById<View>(IdRes.mtnWallet),
                findViewById<View>(IdRes.cardWallet),
                findViewById<View>(IdRes.nxtpeWallet)
            ))
            WalletType.MPESA -> Pair(findViewById<View>(IdRes.mpesaWallet), arrayOf(
                findViewById<View>(IdRes.flexipayWallet),
                findViewById<View>(IdRes.creditWallet),
                findViewById<View>(IdRes.businessWallet),
                findViewById<View>(IdRes.cashWallet),
                findViewById<View>(IdRes.mtnWallet),
                findViewById<View>(IdRes.cardWallet),
                findViewById<View>(IdRes.nxtpeWallet)
            ))
            WalletType.MTN -> Pair(findViewById<View>(IdRes.mtnWallet), arrayOf(
                findViewById<View>(IdRes.flexipayWallet),
                findViewById<View>(IdRes.creditWallet),
                findViewById<View>(IdRes.businessWallet),
                findViewById<View>(IdRes.mpesaWallet),
                findViewById<View>(IdRes.cashWallet),
                findViewById<View>(IdRes.cardWallet),
                findViewById<View>(IdRes.nxtpeWallet)
            ))
            WalletType.CARD -> Pair(findViewById<View>(IdRes.cardWallet), arrayOf(
                findViewById<View>(IdRes.flexipayWallet),
                findViewById<View>(IdRes.creditWallet),
                findViewById<View>(IdRes.cashWallet),
                findViewById<View>(IdRes.businessWallet),
                findViewById<View>(IdRes.mpesaWallet),
                findViewById<View>(IdRes.mtnWallet),
                findViewById<View>(IdRes.nxtpeWallet)
            ))
            WalletType.FLEXIPAY -> Pair(findViewById<View>(IdRes.flexipayWallet), arrayOf(
                findViewById<View>(IdRes.cardWallet),
                findViewById<View>(IdRes.creditWallet),
                findViewById<View>(IdRes.cashWallet),
                findViewById<View>(IdRes.businessWallet),
                findViewById<View>(IdRes.mpesaWallet),
                findViewById<View>(IdRes.mtnWallet),
                findViewById<View>(IdRes.nxtpeWallet)
            ))
            WalletType.NXTPE -> Pair(findViewById<View>(IdRes.nxtpeWallet), arrayOf(
                findViewById<View>(IdRes.flexipayWallet),
                findViewById<View>(IdRes.cardWallet),
                findViewById<View>(IdRes.creditWallet),
                findViewById<View>(IdRes.cashWallet),
                findViewById<View>(IdRes.businessWallet),
                findViewById<View>(IdRes.mpesaWallet),
                findViewById<View>(IdRes.mtnWallet)
            ))
            WalletType.VOUCHER -> null
        })?.apply {
            animateSelection(first as ViewGroup, *second.map { it as ViewGroup }.toTypedArray())
            // The target is the tile's x within its parent minus half its width. For example, a
            // tile at x 864 with width 432 gives 648; doScroll then moves it a further 40 dp left.
            scrollToCenter(first.x.toInt() - ( first.width / 2 ))
        }
    }

    private fun scrollToCenter(targetX: Int) {
        // The target is computed from the tile's current position before posting. Only the scroll
        // itself is deferred to the scroll view's message queue.
        findViewById<BodaHorizontalScrollView>(IdRes.walletsScrollView).post { doScroll(targetX) }
    }

    private fun doScroll(action: Int) {
        // The extra 40 dp is converted to pixels for the current density. At 2.75 that is 110 px,
        // so a target of 648 scrolls to 538.
        findViewById<BodaHorizontalScrollView>(IdRes.walletsScrollView).smoothScrollTo(action - 40.dpToPx(resources.displayMetrics),0)
    }

    /**
     * The highlight happens before the emit, so a subscriber reacting to the new type sees the
     * tile already selected.
     */
    private fun onWalletSelected(walletType: WalletType) {
        highlightWallet(walletType)
        walletTypeSubject.onNext(walletType)
    }

    /**
     * Only credit and business wallets have balance fields; all other types are skipped. When
     * several wallets share a type, each overwrites the same views, so the last one in the list is
     * what shows. Business balances are written even when the uuid check above kept that tile
     * hidden.
     */
    private fun setBalances(wallets: List<Wallet>) {
        wallets.forEach { wallet ->
            when (wallet.walletType) {
                WalletType.CREDIT -> {
                    // The currency is passed as the format argument of the walletCurrencyLabel
                    // string resource.
                    findViewById<PaymentMethodTextView>(IdRes.creditCurrency).text = resources.getString(StringRes.walletCurrencyLabel,
                        wallet.currency)
                    findViewById<PaymentMethodTextView>(IdRes.creditBalance).text = wallet.balance.let { it.formatAmount() }
                }
                WalletType.BUSINESS -> {
                    findViewById<PaymentMethodTextView>(IdRes.businessCurrency).text = resources.getString(StringRes.walletCurrencyLabel,
                        wallet.currency)
                    findViewById<PaymentMethodTextView>(IdRes.businessBalance).text = wallet.balance.let { it.formatAmount() }
                }
                else -> { }
            }
        }
    }
}

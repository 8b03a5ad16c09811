/*
 * Shows a wallet balance inside a top-up item: the view_boda_balance layout is inflated into this
 * view, and bindBalance picks a style by wallet type before writing the formatted balance into
 * tv_balance. The business style clears the container's background and passes no click action. The
 * credit style, which is also used for any other wallet type, gives the container a ripple
 * background and routes taps to handleTopUpAction. Every public method first makes the view
 * visible with show(), and views are looked up by id through a small cache.
 */
package com.gartara.presentation.ui.customview.topup

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.R.color as ColorRes
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.R.styleable as StyleableIds

import app.helpers.setBalanceText
import app.helpers.setClickAnimation
import app.helpers.show

import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.countryCodeToCountry
import com.gartara.domain.entity.wallet.WalletType

/**
 * BodaBalance custom view
 *
 * Usage instructions:
 *
 * - Call [bindBalance] to display the balance
 * - Call [setCountryCode] to show the view for the given country
 * - Call [setTopUpEnabled] to make the view enabled/disabled
 */
class BodaBalanceItem(context: Context, attributeSet: AttributeSet) : BaseTopUpItem(context, attributeSet) {

    /**
     * Only topUpPlusTextViewColor receives a value in this class, so setTopUpState's recoloring
     * finds no icon or label to update here and mainly records the state.
     */
    override var topUpPlusImageView: ImageView? = null
    override var topUpPlusTextViewColor: Int? = null
    override var topUpPlusTextView: TextView? = null
    override var dotImageView: ImageView? = null

    init {
        // Passing this as the root attaches the layout's children directly under this FrameLayout,
        // which is what lets findViewById reach them.
        View.inflate(context, LayoutRes.view_boda_balance, this)
        setStyle(attributeSet)
        initDefaultTextColor()
    }

    private fun initDefaultTextColor() {
        // Read by setTopUpState as the label color for enabled states.
        topUpPlusTextViewColor = ColorRes.top_up_enabled
    }

    private fun applyBusinessStyle() {
        this.show()
        (findCachedView(IdRes.ll_balance) as CircularRevealLinearLayout).let { container ->
            container.background = null
            // Passes no action, unlike the credit style, which wires taps to handleTopUpAction.
            container.setClickAnimation(action = null)
         }
    }

    private fun applyCreditStyle() {
        this.show()
        val typedValue = TypedValue()
        // Resolves the theme's selectableItemBackground to a resource id (resolveRefs true), so
        // the container shows the standard pressed feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        (findCachedView(IdRes.ll_balance) as CircularRevealLinearLayout).let { container ->
            container.setBackgroundResource(typedValue.resourceId)

            // The tap goes to handleTopUpAction, which decides by the state last given to
            // setTopUpState.
            container.setClickAnimation { handleTopUpAction() }

            isEnabled
        }
    }

    private fun setStyle(attributeSet: AttributeSet?) {
        attributeSet?.let {
            // The TypedArray must be recycled after reading, as done below.
            val typedArray = context.obtainStyledAttributes(it, StyleableIds.BodaBalanceItem)
            typedArray.getInteger(StyleableIds.BodaBalanceItem_style, 24)

            typedArray.recycle()
        }
    }

    /**
     * A null lookup result is searched again on the next call, because getOrPut treats a stored
     * null as missing.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id)
        }
    }

    fun checkCountry(countryCode: CountryIso2AlphaCode) {
        this.show()
        when (countryCode) {
            CountryIso2AlphaCode.UGANDA -> {
            }
            CountryIso2AlphaCode.KENYA -> {
            }
            CountryIso2AlphaCode.NIGERIA -> {
            }
        }
    }

    fun setCountryCode(country: String) {
        this.show()
        checkCountry(country.countryCodeToCountry())
    }

    fun bindBalance(walletType: WalletType, balance: Double, currency: String) {
        this.show()
        // Example: BUSINESS gets a plain container without a top-up click; CREDIT and any other
        // type get the ripple background and the top-up click.
        when(walletType) {
            WalletType.CREDIT -> applyCreditStyle()
            WalletType.BUSINESS -> {
                applyBusinessStyle()
            }
            else -> applyCreditStyle()
        }

        (findCachedView(IdRes.tv_balance) as TextView).setBalanceText(balance, currency, false)
    }

    /**
     * Enables or disables the view.
     */
    fun setTopUpEnabled(topUpAllowed: Boolean) {
        this.show()
        // Sets only this item's enabled flag; the inner container's click behavior comes from the
        // style methods.
        isEnabled = topUpAllowed
    }
}

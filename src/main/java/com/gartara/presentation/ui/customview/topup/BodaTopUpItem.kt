/*
 * A tappable top-up button whose label names a country: init inflates view_boda_top_up, wires the
 * cl_top_up container's click to handleTopUpAction, and hands the plus icon, label and enabled
 * color to BaseTopUpItem for state recoloring. setCountry and setCountryCode replace the label
 * text, while setTopUpState changes only its color.
 */
package com.gartara.presentation.ui.customview.topup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import app.R.color as ColorRes
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.R.string as StringRes

import app.helpers.setClickAnimation

import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.countryCodeToCountry

/**
 * BodaTopUp custom view
 *
 * Usage instructions:
 *
 * - Call [setCountry] or [setCountryCode] to apply corresponding country text to the view
 */
class BodaTopUpItem(
    context: Context,
    attributeSet: AttributeSet
) : BaseTopUpItem(context, attributeSet) {

    override var topUpPlusImageView: ImageView? = null
    override var topUpPlusTextViewColor: Int? = null
    override var topUpPlusTextView: TextView? = null
    override var dotImageView: ImageView? = null

    // Must be initialized before the init block, which already looks views up
    private val viewCache = mutableMapOf<Int, View?>()

    init {
        View.inflate(context, LayoutRes.view_boda_top_up, this)
        // Runs right after inflating, because the lookups need the inflated children.
        initViews()
    }

    private fun initViews() {
        (findCachedView(IdRes.cl_top_up) as ConstraintLayout).setClickAnimation { handleTopUpAction() }

        // Nullable casts let a missing view stay null, which setTopUpState skips.
        topUpPlusImageView = findCachedView(IdRes.iv_top_up_plus) as AppCompatImageView?
        topUpPlusTextView = findCachedView(IdRes.tv_top_up) as TextView?
        topUpPlusTextViewColor = ColorRes.top_up_enabled
    }

    /**
     * Same caching as the balance item: each id is searched once unless the result was null.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id)
        }
    }

    fun setCountry(country: CountryIso2AlphaCode) {
        // The when has no else, so it must cover every CountryIso2AlphaCode value; a new value
        // needs a branch here.
        val countryName = when (country) {
            CountryIso2AlphaCode.UGANDA -> StringRes.top_up_uganda
            CountryIso2AlphaCode.KENYA -> StringRes.top_up_kenya
            CountryIso2AlphaCode.NIGERIA -> StringRes.top_up_nigeria
        }
        (findCachedView(IdRes.tv_top_up) as TextView).text = resources.getString(countryName)
    }

    fun setCountryCode(country: String) {
        // The raw code string is converted by countryCodeToCountry, e.g. to KENYA, which selects
        // top_up_kenya.
        setCountry(country.countryCodeToCountry())
    }
}

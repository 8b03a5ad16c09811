/*
 * Shows a currency string in a text view inflated into this FrameLayout; the text view is found by
 * id once and then read from a map.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.R.id as IdRes
import app.R.layout as ResourceIds

class CurrencyView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflate(context, ResourceIds.viewCurrency, this)
    }

    fun setCurrency(currency: String) {
        currencyTextView.text = currency
    }

    /**
     * A lookup that finds nothing returns null and is not stored, so a missing id is searched
     * again on each call.
     */
    private fun View.findCachedView(resourceId: Int) = viewCache[resourceId]
        ?: findViewById<View>(resourceId)?.also { viewCache[resourceId] = it }

    private val currencyTextView: TextView
        get() = findCachedView(IdRes.currencyTextView) as TextView
}

/*
 * Static placeholder view that only inflates the price-estimate placeholder layout into itself. It
 * has no state or behaviour of its own.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.R

class SBPriceEstimationPlaceHolder(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.sb_price_estimate_place_holder, this)
    }
}

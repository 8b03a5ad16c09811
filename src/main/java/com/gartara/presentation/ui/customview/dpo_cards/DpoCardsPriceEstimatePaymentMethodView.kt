package com.gartara.presentation.ui.customview.dpo_cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.R

/**
 * The price estimate's DPO card payment method (layout dpo_card_price_estimate_payment_method), the
 * card counterpart of AirtelPriceEstimatePaymentMethodView in the payment methods panel.
 */
class DpoCardsPriceEstimatePaymentMethodView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.dpo_card_price_estimate_payment_method, this, true)
    }
}

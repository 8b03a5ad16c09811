/*
 * Shows a phone number and an amount through a data-binding layout, with a submit button that runs
 * a caller-supplied delete callback.
 */
package com.gartara.presentation.ui.customview.airtel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gartara.domain.entity.wallet.Amount
import app.databinding2.AirtelDeleteCardBinding

class AirtelPaymentMethodDeleteCardView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    val binding: AirtelDeleteCardBinding =
        AirtelDeleteCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(phone: String, amount: Amount) {
        binding.setAmount(amount)
        binding.setPhoneNumber(phone)
    }

    /**
     * Each call replaces the earlier click listener, so only the latest callback runs.
     */
    fun setOnDeleteListener(listener: () -> Unit) {
        binding.submitButton.setOnClickListener {
            listener()
        }
    }
}

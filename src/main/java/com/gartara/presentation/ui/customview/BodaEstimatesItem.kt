/*
 * A frame that inflates a payment-methods binding into itself. At construction it passes the
 * binding's lifecycleOwner, as it stands at that moment, to five nested option bindings. The
 * binding is exposed so callers can fill those options.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding2.PaymentMethodsBinding

class BodaEstimatesItem(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

	private val binding: PaymentMethodsBinding =
		PaymentMethodsBinding.inflate(LayoutInflater.from(this.context), this, true).apply {
			// Inside apply, lifecycleOwner refers to the outer PaymentMethodsBinding's value.
			optionFive.lifecycleOwner = lifecycleOwner
			optionTwo.lifecycleOwner = lifecycleOwner
			walletOption.lifecycleOwner = lifecycleOwner
			optionOne.lifecycleOwner = lifecycleOwner
			optionThree.lifecycleOwner = lifecycleOwner
		}

	fun getItemBodaEstimatesBinding() = binding
}

/*
 * Custom view that inflates its layout into itself and passes a TripBillViewModel to the binding's
 * item variable with a lifecycle owner, so bound expressions render and follow the view model's
 * data.
 */
package com.gartara.presentation.ui.customview.trip_fare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding2.RideBindingBase
import trip.TripBillViewModel

class TripFarePromoX(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = RideBindingBase.inflate(LayoutInflater.from(context), this, true)

    fun bindData(viewModel: TripBillViewModel, owner: LifecycleOwner) {
        binding.setItem(viewModel)
        binding.lifecycleOwner = owner

    }

}

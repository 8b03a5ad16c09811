/*
 * Custom view that inflates its layout into itself and hands a TripBillViewModel and a lifecycle
 * owner to the generated binding, so the layout's bound expressions render that view model's trip
 * fare data.
 */
package com.gartara.presentation.ui.customview.trip_fare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding2.ViewModelBinding as TripFareDetailsBinding
import trip.TripBillViewModel

class TripFareDetails(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = TripFareDetailsBinding.inflate(LayoutInflater.from(context), this, true)


    fun bindData(viewModel: TripBillViewModel, owner: LifecycleOwner) {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = owner

    }

}

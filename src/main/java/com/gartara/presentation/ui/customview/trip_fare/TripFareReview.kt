/*
 * Custom view that binds a TripBillViewModel to a rating bar layout and copies each value the bar
 * emits into the view model's rate, observed through the given owner.
 */
package com.gartara.presentation.ui.customview.trip_fare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding2.RatingBarBinding
import trip.TripBillViewModel

class TripFareReview(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = RatingBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(viewModel: TripBillViewModel, owner: LifecycleOwner) {
        binding.setRating(viewModel)
        binding.lifecycleOwner = owner

        binding.ratingBar.onSelectedValueChanged.observe(owner) { rating ->
            applyRating(viewModel, rating)
        }
    }

    private fun applyRating(viewModel: TripBillViewModel, rating: Int) {
        // Ratings arrive as Int and are stored as Float, so a selection of 4 sets rate to 4.0.
        viewModel.rate.value = rating.toFloat()
    }
}

/*
 * Shows five tappable stars whose icon comes from an optional XML attribute, and publishes the
 * chosen rating as LiveData. The init block applies the attributes, draws the stored value and
 * then sets up one click listener per star. Each click stores a value from 1 to 5, redraws it
 * through the binding and sends it to observers.
 */
package com.gartara.presentation.ui.customview.rating_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding2.DetailPanelBaseBinding as RatingBarBinding
import app.R.drawable as DrawableIds
import app.R.styleable as StyleableIds

class FixedColoredRatingBar(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Redraws the stored value without sending it, so observers are not told; init calls it to
     * show the starting value of 0.
     */
    fun refresh()
    {
        binding.setSelectedRating(selectedValue)
    }

    private val binding = RatingBarBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Stays 0 until the first tap; only the click listeners change it.
     */
    private var selectedValue = 0
    private val selectedValueData = MutableLiveData<Int>()
    /**
     * A read-only view of selectedValueData. It holds no value until a star is tapped, and tapping
     * the same star again sends the same number again.
     */
    val onSelectedValueChanged: LiveData<Int> = selectedValueData

    init {
        attrs?.let { applyAttributes(it) }
        refresh()
        setupClickListeners()
    }

    private fun updateRating() {
        binding.setSelectedRating(this.selectedValue)
        selectedValueData.setValue(this.selectedValue)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, StyleableIds.FixedColoredRatingBar).run {
            // Falls back to ic_star when the attribute is absent, and the one drawable is used for
            // all five stars.
            val drawable = getResourceId(StyleableIds.FixedColoredRatingBar_starIcon, DrawableIds.ic_star)
            (1..5).forEach {
                setStarImage(it,drawable)
            }
            // Recycled only after every read, because the typed array cannot be read afterwards.
            recycle()
        }
    }

    private fun setStarImage(starNumber: Int, drawableResId: Int) {
        // A number outside 1 to 5 matches no branch and changes nothing.
        when (starNumber) {
            1 -> binding.star1Image.setImageResource(drawableResId)
            2 -> binding.star2Image.setImageResource(drawableResId)
            3 -> binding.star3Image.setImageResource(drawableResId)
            4 -> binding.star4Image.setImageResource(drawableResId)
            5 -> binding.star5Image.setImageResource(drawableResId)
        }
    }

    private fun setupClickListeners() {
        binding.star1Click.setOnClickListener {
            selectedValue = 1
            updateRating()
        }
        binding.star2Click.setOnClickListener {
            selectedValue = 2
            updateRating()
        }
        binding.star3Click.setOnClickListener {
            selectedValue = 3
            updateRating()
        }
        binding.star4Click.setOnClickListener {
            selectedValue = 4
            updateRating()
        }
        binding.star5Click.setOnClickListener {
            selectedValue = 5
            updateRating()
        }
    }
}

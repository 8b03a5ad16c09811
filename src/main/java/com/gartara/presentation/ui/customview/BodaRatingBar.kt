/*
 * Rating bar whose star colors, starting rating, step size and star count come from XML attributes
 * that are applied once at construction. The setRating(Int) overload lets callers pass
 * whole-number ratings.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.graphics.drawable.DrawableCompat
import app.R.styleable as StyleableIds

/**
 * context!! throws when the view is built with a null context.
 */
class BodaRatingBar(context: Context?, attrs: AttributeSet?) : AppCompatRatingBar(context!!, attrs) {

    @JvmField
    var views: MutableMap<Int, View?>

    init {
        // Assigned in init, before setStyle runs.
        views = mutableMapOf()
        setStyle(attrs)
    }

    private fun setStyle(attributeSet: AttributeSet?) {
        if (attributeSet == null) return

        // Fetched before the attributes are read so that this same drawable can be tinted below.
        val stars = getProgressDrawable()
        val typedArray =
            context.obtainStyledAttributes(attributeSet, StyleableIds.BodaRatingBar)

        // -1 is the fallback for an absent color, and the check below relies on it.
        val activeColor = typedArray.getColor(
            StyleableIds.BodaRatingBar_activeColor,
            -1
        )
        val unActiveColor = typedArray.getColor(
            StyleableIds.BodaRatingBar_inactiveColor,
            -1
        )
        val initialRating = typedArray.getInt(
            StyleableIds.BodaRatingBar_initialRating,
            0
        )
        val ratingStep = typedArray.getFloat(
            StyleableIds.BodaRatingBar_ratingStep,
            1.0f
        )
        val numRating = typedArray.getInt(
            StyleableIds.BodaRatingBar_numStars,
            5
        )

        typedArray.recycle()

        // Colors are applied only when both are given. For a LayerDrawable, the whole drawable is
        // first tinted with the active color, then layer 0 gets the inactive color and layers 1
        // and 2 get the active one.
        if (activeColor != -1 && unActiveColor != -1) {
            DrawableCompat.setTint(stars, activeColor)
            if (stars is LayerDrawable) {
                stars.getDrawable(0).setColorFilter(
                    unActiveColor,
                    PorterDuff.Mode.SRC_IN
                )
                stars.getDrawable(1).setColorFilter(
                    activeColor,
                    PorterDuff.Mode.SRC_IN
                )
                stars.getDrawable(2).setColorFilter(
                    activeColor,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        setBackgroundColor(Color.TRANSPARENT)
        // Example: initialRating 3 with the default step of 1.0 and 5 stars shows three full
        // stars.
        this.rating = initialRating.toFloat()
        stepSize = ratingStep
        numStars = numRating
    }

    /**
     * Int overload converting to float; for example, 4 becomes 4.0.
     */
    fun setRating(rating: Int) {
        this.rating = rating.toFloat()
    }
}

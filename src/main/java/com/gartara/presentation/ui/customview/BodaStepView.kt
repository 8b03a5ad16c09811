/*
 * Renders a numbered list of steps. The first step is written into fixed header views, and each
 * later step goes into a row that is inflated and appended to the items container. Step text is
 * parsed as HTML in legacy mode. An image is shown only for steps that have hasImage set. Calling
 * setSteps again clears the appended rows and overwrites the header.
 */
package com.gartara.presentation.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.R

class BodaStepView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.step_view, this)
    }

    /**
     * imageRes is read only when hasImage is true, and it must then be a drawable resource id.
     */
    data class BodaStep(val text: String, val hasImage: Boolean, val imageRes: Int)

    /**
     * The suppression covers the inflate call with a null parent further down, where rows are
     * created before being added to the container.
     */
    @SuppressLint("InflateParams")
    fun setSteps(steps: List<BodaStep>) {
        /**
         * Removes the rows added by an earlier call so they do not pile up. The header views are
         * not cleared here, because bindStep overwrites them.
         */
        findViewById<LinearLayout>(R.id.items).removeAllViews()
        /**
         * The header shows step 1. steps.first() throws on an
         * empty list.
         */
        bindStep(1, steps.first())
        /**
         * Rows are numbered from 2 because the header is step 1. For three steps, drop(1) gives
         * indexes 0 and 1, which become the rows "2" and "3". A one-step list adds no rows.
         */
        steps.drop(1).forEachIndexed { index, step ->
            val number = (index + 2)
            val v = LayoutInflater.from(context).inflate(R.layout.item_step, null)
            v.findViewById<TextView>(R.id.number).text = String.format("%d", number)
            v.findViewById<TextView>(R.id.text).text =
                HtmlCompat.fromHtml(step.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Without hasImage, the row's image keeps the visibility set in the item_step layout.
            if (step.hasImage) {
                v.findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
                v.findViewById<ImageView>(R.id.image).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        step.imageRes
                    )
                )
            }
            findViewById<LinearLayout>(R.id.items).addView(v)
        }
    }

    /**
     * Fills the header; setSteps only ever calls this with number 1.
     */
    private fun bindStep(number: Int, step: BodaStep) {
        findViewById<TextView>(R.id.first_step_number).text = number.toString()
        findViewById<TextView>(R.id.first_step_text).text =
            HtmlCompat.fromHtml(step.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (step.hasImage) {
            findViewById<ImageView>(R.id.first_step_image).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.first_step_image).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    step.imageRes
                )
            )
        }
    }

}

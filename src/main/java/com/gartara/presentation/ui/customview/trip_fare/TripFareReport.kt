/*
 * Custom view that shows rating words as tappable chips in centered horizontal rows. bindData must
 * run first because it sets the view model that bindWords reads, and bindWords does nothing while
 * that is null. bindWords empties the container and inflates one chip per word, wired to the view
 * model's selected tags and toggleTag. It passes each chip to addViewToRow, which appends it to
 * the last row or opens a new row when the caller-measured widths would reach the screen width.
 */
package com.gartara.presentation.ui.customview.trip_fare

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.ui.bindings.ChipData
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.gartara.domain.entity.ratingseriver.RatingBreakDown
import app.inject.fragments.ComponentData
import app.databinding2.StatefulBinding as ChipItemBinding
import app.databinding2.CircularItemBinding
import trip.TripBillViewModel

class TripFareReport(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = CircularItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Rebinding replaces all earlier rows, because the container is emptied before any chip is
     * added.
     */
    fun bindWords(word: RatingBreakDown, owner: LifecycleOwner, screenWidth: Int, measureViewWidth: (View) -> Int) {
        val inflater = LayoutInflater.from(context)
        val container = binding.container

        container.removeAllViews()

        val viewModel = binding.item
        if (viewModel != null) {
            word.words.forEach { word ->
                val chipData = ChipData(
                    id = word.wordId,
                    title = word.word,
                    selectedId = viewModel.selectedTags,
                    onClick = viewModel::toggleTag
                )
                val chipBinding = ChipItemBinding.inflate(inflater, container, false).apply {
                    this.chipData = chipData
                    lifecycleOwner = owner
                }
                addViewToRow(chipBinding.root, screenWidth, measureViewWidth)
            }
        }
    }

    fun bindData(viewModel: TripBillViewModel, componentData: ComponentData, owner: LifecycleOwner) {
        binding.setItem(viewModel)
        binding.content.bind(componentData)
        binding.lifecycleOwner = owner
    }

    private fun addViewToRow(view: View, screenWidth: Int, measureViewWidth: (View) -> Int) {
        val container = binding.container
        // Every container child is a row made by createRow, since bindWords empties the container
        // first; the cast relies on that.
        val lastRow = if (container.childCount > 0) {
            container.getChildAt(container.childCount - 1) as CircularRevealLinearLayout
        } else {
            null
        }

        val viewWidth = measureViewWidth(view)
        val lastRowWidth = lastRow?.let { measureViewWidth(it) } ?: 0

        // A row counts as full at equality: with screenWidth 1080, a 780-wide row plus a 300-wide
        // chip gives 1080, so the chip starts a new row.
        if (lastRow == null || lastRowWidth + viewWidth >= screenWidth) {
            // Start a new row
            val newRow = createRow()
            newRow.addView(view)
        } else {
            // Add to the existing row
            lastRow.addView(view)
        }
    }

    /**
     * Adds the row to the container before returning it, so it becomes the last child that the
     * next addViewToRow call finds.
     */
    private fun createRow(): CircularRevealLinearLayout {
        val row = CircularRevealLinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_HORIZONTAL // Center child views horizontally
        }
        binding.container.addView(row)
        return row
    }
}

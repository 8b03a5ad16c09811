/*
 * Wraps a generated card binding in a FrameLayout and seeds its item count and title from XML
 * attributes. It also exposes setters and two click hooks for later updates.
 */
package com.gartara.presentation.ui.customview.ride_flow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding2.LinearCardBinding
import com.gartara.presentation.R

class SendMultiDropOffsCard(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {
    /**
     * The binding is inflated with attachToRoot set to true into this view. It is declared before
     * init so that it exists when setupAttrs runs.
     */
    val binding: LinearCardBinding =
        LinearCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attributeSet?.let { setupAttrs(it) }
    }

    private fun setupAttrs(attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.StackedDropOffCardStyleable
        )
        // Missing attributes fall back to a count of 0 and a null title.
        val itemCount = typedArray.getInt(
            R.styleable.StackedDropOffCardStyleable_stacked_drop_off_card_item_count,
            0
        )
        binding.setCount(itemCount)
        binding.setTitle(typedArray.getString(
            R.styleable.StackedDropOffCardStyleable_main_address
        ))
        typedArray.recycle()
    }

    fun setPrimaryClickListener(onClick: () -> Unit) {
        // actionLayout and containerLayout get separate handlers, and each call replaces that
        // view's previous listener.
        binding.actionLayout.setOnClickListener { onClick.invoke() }
    }

    fun setSecondaryClickListener(onClick: () -> Unit) {
        binding.containerLayout.setOnClickListener { onClick.invoke() }
    }

    fun setItemCount(count: Int) {
        binding.setCount(count)
    }

    fun setMainAddress(address: String?) {
        binding.setTitle(address)
    }
}

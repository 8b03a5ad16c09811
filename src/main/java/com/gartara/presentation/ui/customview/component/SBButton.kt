/*
 * Hosts a data-bound button layout and updates it by passing whole SBButtonData values to the
 * binding. setButtonData supplies a value, and setLoading and setText copy the current one with
 * one field changed.
 */
package com.gartara.presentation.ui.customview.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ui.button.SBButtonData as ButtonData
import app.databinding2.StateButtonBinding as ButtonViewBinding

class SBButton(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private val binding = ButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLoading(loading: Boolean) {
        // Until setButtonData has run, buttonData is null, so the copy is null and null is handed
        // to the binding.
        binding.setButtonData(binding.buttonData?.copy(isLoading = loading))
    }

    fun setButtonData(buttonData: ButtonData) {
        binding.setButtonData(buttonData)
    }

    fun setText(str: String) {
        binding.setButtonData(binding.buttonData?.copy(text = str))
    }

}

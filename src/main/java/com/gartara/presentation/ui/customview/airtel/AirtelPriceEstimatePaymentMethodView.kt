/*
 * Mirrors four boolean flags into a data-binding loading form. Each public setter writes to the
 * binding and to its backing field together. In init, applyState pushes the defaults, so the third
 * flag starts enabled and the others start disabled.
 */
package com.gartara.presentation.ui.customview.airtel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding2.LoadingFormBinding

class AirtelPriceEstimatePaymentMethodView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val binding: LoadingFormBinding =
        LoadingFormBinding.inflate(LayoutInflater.from(context), this, true)

    private var cost = ""
    private var currency = ""
    private var activeType = false
    private var initiated = false
    private var loading = false
    /**
     * Defaults to true, so the third binding flag is the only one that starts enabled.
     */
    private var withinLimits = true

    /**
     * applyState runs only here; later setters update the binding directly instead of calling it.
     */
    init {
        applyState()
    }

    /**
     * The binding's third, first and second enabled flags map to withinLimits, activeType and
     * initiated respectively.
     */
    private fun applyState() {
        binding.setThirdEnabled(withinLimits)
        binding.setIsLoading(loading)
        binding.setFirstEnabled(activeType)
        binding.setSecondEnabled(initiated)
    }

    private fun setCost(value: String) {
        binding.setFirstText(value)
        this.cost = value
    }

    private fun setCurrency(value: String) {
        binding.setSecondText(value)
        this.currency = value
    }

    fun setActiveType(value: Boolean) {
        binding.setFirstEnabled(value)
        this.activeType = value
    }

    fun setInitiated(value: Boolean) {
        binding.setSecondEnabled(value)
        this.initiated = value
    }

    fun setLoading(value: Boolean) {
        binding.setIsLoading(value)
        this.loading = value
    }

    fun setWithinLimits(value: Boolean) {
        binding.setThirdEnabled(value)
        this.withinLimits = value
    }
}

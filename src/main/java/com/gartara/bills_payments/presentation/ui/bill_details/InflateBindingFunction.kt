/*
 * Supplies the inflate function that the viewBinding delegate uses to build
 * FragmentBillDetailsBinding from a LayoutInflater.
 */
package com.gartara.bills_payments.presentation.ui.bill_details

import android.view.LayoutInflater
import databinding.FragmentBillDetailsBinding

internal object InflateBindingFunction : (LayoutInflater) -> FragmentBillDetailsBinding {
    override fun invoke(layoutInflater: LayoutInflater) = FragmentBillDetailsBinding.inflate(layoutInflater)
}

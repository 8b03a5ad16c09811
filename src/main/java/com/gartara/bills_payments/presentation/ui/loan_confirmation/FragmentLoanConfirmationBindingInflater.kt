/*
 * Supplies a function object that inflates the loan confirmation view binding from a layout
 * inflater, for use with viewBinding.
 */
package com.gartara.bills_payments.presentation.ui.loan_confirmation

import android.view.LayoutInflater
import com.gartara.bills_payments.databinding.FragmentLoanConfirmationBinding

object FragmentLoanConfirmationBindingInflater : (LayoutInflater) -> FragmentLoanConfirmationBinding {

    override fun invoke(layoutInflater: LayoutInflater) =
        FragmentLoanConfirmationBinding.inflate(layoutInflater)
}

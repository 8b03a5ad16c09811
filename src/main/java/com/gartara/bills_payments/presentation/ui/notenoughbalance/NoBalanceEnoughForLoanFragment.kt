/*
 * Shows a bottom sheet saying the balance is not enough, with two ways out. In onCreate it injects
 * itself from the application's injector map and throws when no factory is bound; it wires its
 * buttons once the view exists.
 */
package com.gartara.bills_payments.presentation.ui.notenoughbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.bills_payments.databinding.FragmentNoBalanceEnoughForLoanBinding
import app.core2.CoreApplication
import dagger.android.AndroidInjector
import ui.binding.viewBinding

class NoBalanceEnoughForLoanFragment : BaseBottomSheetDialogFragment() {

    companion object Factory {
        fun newInstance(): NoBalanceEnoughForLoanFragment {
            return NoBalanceEnoughForLoanFragment()
        }
    }

    /**
     * Inflated lazily by the viewBinding delegate and returned as the sheet's content in
     * onCreateView.
     */
    private val _binding: FragmentNoBalanceEnoughForLoanBinding by viewBinding(FragmentNoBalanceEnoughForLoanBinding::inflate)

    override var screenNameForAnalytics: String = "BILL_PAYMENTS_NO_BALANCE"

    private fun bindClickListeners() {
        _binding.run {
            leftIcon.setOnClickListener {
                dismiss()
            }

            // The left icon closes only this sheet, but this button sends a back press to the host
            // activity.
            actionButton.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Look up this fragment's injector in the application graph
        val injectors = CoreApplication.getInstance().androidInjectors.get() as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = injectors[NoBalanceEnoughForLoanFragment::class.java] as AndroidInjector.Factory<NoBalanceEnoughForLoanFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", NoBalanceEnoughForLoanFragment::class.simpleName))
        // Injection comes before super.onCreate so injected members are ready when the base class
        // runs.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound here because the binding's views exist only once the view has been
        // created.
        bindClickListeners()
    }
}

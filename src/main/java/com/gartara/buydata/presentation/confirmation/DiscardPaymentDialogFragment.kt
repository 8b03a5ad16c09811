/*
 * Bottom-sheet dialog asking whether to discard a payment: the positive button finishes the whole
 * hosting activity, while the negative and close buttons only dismiss the sheet. In onCreate it
 * injects itself with a factory taken from the injector map that LibManager exposes, throwing if
 * none is bound, and this happens before the base class's onCreate runs; click listeners are
 * attached once the view exists.
 */
package com.gartara.buydata.presentation.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.databinding.FragmentDiscardPaymentDialogBinding
import dagger.android.AndroidInjector
import ui.binding.viewBinding

class DiscardPaymentDialogFragment: BaseBottomSheetDialogFragment() {

    override var screenNameForAnalytics: String = ""

    /**
     * Layout binding from the viewBinding delegate, whose root onCreateView returns as the
     * dialog's content.
     */
    private val _binding by viewBinding(FragmentDiscardPaymentDialogBinding::inflate)

    companion object {
        fun newInstance(): DiscardPaymentDialogFragment =
            DiscardPaymentDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return _binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Look up this fragment's injector factory in the library's injector map
        @Suppress("UNCHECKED_CAST")
        val factory = (LibManager.get().androidInjectors.get() as Map<*, *>)[DiscardPaymentDialogFragment::class.java]
            as AndroidInjector.Factory<DiscardPaymentDialogFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", DiscardPaymentDialogFragment::class.qualifiedName)
            )
        // Injection comes before super.onCreate so injected members are set before the base
        // class's onCreate runs.
        factory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
    }

    private fun attachListeners() {
        _binding.apply {
            btnPositive.setOnClickListener {
                // activity is null once the fragment is detached, so a late click then does
                // nothing.
                activity?.finish()
            }

            btnNegative.setOnClickListener {
                dismiss()
            }

            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }


}

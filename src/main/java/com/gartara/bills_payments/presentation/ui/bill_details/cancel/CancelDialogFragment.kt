/*
 * Bottom sheet with two exits: the close icon and the action button dismiss only the sheet, while
 * the secondary button finishes the whole hosting activity. onCreate injects the fragment from the
 * application's injector map before calling super.onCreate, and onCreateView returns the root of
 * the bound layout.
 */
package com.gartara.bills_payments.presentation.ui.bill_details.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.viewBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import app.core2.CoreApplication
import dagger.android.AndroidInjector
import databinding.FragmentCancelDialogBinding

class CancelDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        fun newInstance(): CancelDialogFragment = CancelDialogFragment()
    }

    override var screenNameForAnalytics: String = ""
    private val _binding by viewBinding(FragmentCancelDialogBinding::inflate)

    /**
     * If no factory is bound for this class, the lookup yields null and the elvis throws with the
     * class's simple name, so creation stops.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this fragment's injector factory in the application graph
        val injectorFactory = CoreApplication.getInstance().androidInjectors.get()[CancelDialogFragment::class.java] as AndroidInjector.Factory<CancelDialogFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", CancelDialogFragment::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismissAllowingStateLoss still dismisses after the host has saved its state, but that
        // dismissal may not be restored later.
        _binding.iconImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        _binding.actionButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        _binding.secondaryButton.setOnClickListener {
            // activity is nullable, so a click while detached does nothing.
            activity?.finish()
        }
    }
}

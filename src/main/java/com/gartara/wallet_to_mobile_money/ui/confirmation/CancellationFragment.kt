/*
 * Shows a bottom sheet that asks whether to abandon the current flow. The close and confirm
 * buttons only dismiss the sheet, and the cancel button finishes the host activity. Dependencies
 * are injected in onAttach, and listeners are wired in onViewCreated once the binding exists.
 */
package com.gartara.wallet_to_mobile_money.ui.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.binding2.ItemActionBinding
import mobilemoney.ComponentHolder

class CancellationFragment : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): CancellationFragment {
            return CancellationFragment()
        }
    }
    /**
     * Starts empty and changes only when something outside assigns screenNameForAnalytics.
     */
    private var screenName: String = ""
    private lateinit var binding: ItemActionBinding

    private fun setupListeners() {
        // Close and confirm do the same thing: they dismiss the sheet and leave the screen
        // underneath unchanged.
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            // Finishing the activity ends the whole flow, not just this sheet; if the fragment is
            // detached, activity is null and the tap does nothing.
            activity?.finish()
        }
    }

    override var screenNameForAnalytics: String
        get() = screenName
        set(value) {
            this.screenName = value
        }

    override fun onAttach(context: Context) {
        // Injects dependencies through the factory bound for this class
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = ComponentHolder.getComponent().androidInjectors.get()[CancellationFragment::class.java] as AndroidInjector.Factory<CancellationFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", CancellationFragment::class.qualifiedName))
        // Injection runs before super.onAttach, so injected members are set before any base-class
        // attach code uses them.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = ItemActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      // Listeners are set here because the binding is only assigned in onCreateView.
      setupListeners()
    }
}

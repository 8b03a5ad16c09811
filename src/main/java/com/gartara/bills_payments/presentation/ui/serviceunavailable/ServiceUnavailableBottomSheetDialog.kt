/*
 * Shows a bottom sheet whose only behaviour is closing itself. It injects its dependencies from
 * the library's injector map before it is created, and takes its view from a layout binding. A tap
 * on either the back button or the logo image dismisses it.
 */
package com.gartara.bills_payments.presentation.ui.serviceunavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.buydata.LibManager
import ui.binding.viewBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import app.databinding3.GuidedLayoutBinding as FragmentBillsServiceUnavailableDialogBinding
import dagger.android.AndroidInjector

class ServiceUnavailableBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Built from the guided layout's inflate reference, and onCreateView returns its root, so the
     * sheet's layout comes from this binding.
     */
    private val binding by viewBinding(FragmentBillsServiceUnavailableDialogBinding::inflate)

    override var screenNameForAnalytics: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects this fragment through the library's Android injector map
        val factory = LibManager.get().androidInjectors!!.get()[ServiceUnavailableBottomSheetDialog::class.java]
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    ServiceUnavailableBottomSheetDialog::class.qualifiedName
                )
            )
        // The map's values are factories of unknown type, so this cast is unchecked and holds only
        // if the entry under this class key builds injectors for this class.
        @Suppress("UNCHECKED_CAST")
        (factory as AndroidInjector.Factory<ServiceUnavailableBottomSheetDialog>).create(this).inject(this)
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's creation logic runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's views exist by now because onCreateView returned the binding root.
        attachListeners()
    }


    private fun attachListeners() {
        binding.backButton.setOnClickListener {
            dismiss()
        }
        binding.logoImage.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments because the dialog needs nothing passed in.
         */
        fun newInstance(): ServiceUnavailableBottomSheetDialog {
            return ServiceUnavailableBottomSheetDialog()
        }
    }
}

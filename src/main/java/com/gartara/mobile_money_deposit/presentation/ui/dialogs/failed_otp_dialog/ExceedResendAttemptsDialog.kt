/*
 * Bottom sheet that injects itself from the application's injector map on attach, then calls
 * super. It returns the binding delegate's root as its view and wires the logo and the submit
 * button to a single dismissAction, which only dismisses the sheet. The analytics screen name is
 * kept in a mutable field that the overridden property reads and writes.
 */
package com.gartara.mobile_money_deposit.presentation.ui.dialogs.failed_otp_dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.MainApplication
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.databinding4.ScrollLayoutBinding as FragmentExceedResendAttemptsDialogBinding
import ui.binding.viewBinding

class ExceedResendAttemptsDialog : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentExceedResendAttemptsDialogBinding::inflate)

    private var screenName = "ExceedResendAttemptsDialog"
    /**
     * Private and never reassigned, so every click path here ends in dismiss().
     */
    private var dismissAction: () -> Unit = {
        dismiss()
    }

    companion object {
        fun newInstance() = ExceedResendAttemptsDialog()
    }


    /**
     * Injection runs before super.onAttach so members are set before the base class attaches. A
     * missing factory in the map throws instead of silently skipping injection.
     */
    override fun onAttach(context: Context) {
        // Look up this fragment's injector factory in the application's injector map
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = (MainApplication.getInstance().androidInjectors!!.get() as Map<*, *>)[ExceedResendAttemptsDialog::class.java]
                as AndroidInjector.Factory<ExceedResendAttemptsDialog>?
            ?: throw Exception(String.format("%s not bound in the graph", ExceedResendAttemptsDialog::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Each button has its own handler, but both handlers end in the same dismissAction, so the two
     * buttons behave alike.
     */
    private fun setListeners() = with(binding) {
        logo.setOnClickListener {
            onButtonAClick()
        }
        submitButton.setOnClickListener {
            onButtonBClick()
        }
    }

    private fun onButtonAClick() {
        runDismissAction()
    }

    private fun onButtonBClick() {
        runAction()
    }

    private fun runAction() {
        dismissAction()
    }

    private fun runDismissAction() {
        dismissAction()
    }

    /**
     * The setter overwrites the field, so later reads return the new name.
     */
    override var screenNameForAnalytics: String
        get() = screenName
        set(screenName) {
            this.screenName = screenName
        }
}

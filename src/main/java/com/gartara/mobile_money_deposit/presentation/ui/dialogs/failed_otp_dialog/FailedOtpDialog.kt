/*
 * Bottom sheet whose buttons, and every dismissal, run one replaceable dismissAction that by
 * default finishes the host activity. It injects itself from the application's injector map on
 * attach, before super, and returns the binding's root as its view. Callers can swap the action
 * with setDismissAction before the sheet closes.
 */
package com.gartara.mobile_money_deposit.presentation.ui.dialogs.failed_otp_dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.MainApplication
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.databinding4.ActionPanelBinding as FragmentFailedOtpDialogBinding
import ui.binding.viewBinding

class FailedOtpDialog : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentFailedOtpDialogBinding::inflate)

    private var screenName = "FailedOtpDialog"
    /**
     * requireActivity throws if the fragment is no longer attached when this runs.
     */
    private var dismissAction: () -> Unit = {
        requireActivity().finish()
    }

    companion object {
        fun newInstance() = FailedOtpDialog()

    }

    /**
     * The lambda lives only in this field, so an instance recreated by the system falls back to
     * the default action.
     */
    fun setDismissAction(action: () -> Unit) {
        this.dismissAction = action
    }


    /**
     * A missing injector factory throws rather than leaving members uninjected.
     */
    override fun onAttach(context: Context) {
        // Look up this fragment's injector factory in the application's injector map
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = (MainApplication.getInstance().androidInjectors!!.get() as Map<*, *>)[FailedOtpDialog::class.java]
                as AndroidInjector.Factory<FailedOtpDialog>?
            ?: throw Exception(String.format("%s not bound in the graph", FailedOtpDialog::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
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
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs the action after the base dismissal handling, for any dismissal and not only for button
     * presses.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        runDismissAction()
    }


    /**
     * Both logo and actionButton lead to dismissAction.
     */
    private fun setListeners() = with(binding) {
        logo.setOnClickListener {
            onButtonAClick()
        }
        actionButton.setOnClickListener {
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

    override var screenNameForAnalytics: String
        get() = screenName
        set(screenName) {
            this.screenName = screenName
        }
}

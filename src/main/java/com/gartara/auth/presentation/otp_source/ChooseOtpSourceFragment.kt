/*
 * Shows a bottom sheet with two ways to receive a one-time code, WhatsApp and SMS, and passes the
 * chosen OtpProvider back to the code that opened it as a fragment result. The steps run in this
 * order: show() adds the sheet under its class's simple name, onCreate injects its members,
 * onCreateView returns the bound root view and onViewCreated fills in both option cards. Tapping
 * either card sets the result and then dismisses the sheet. The dismiss button closes the sheet
 * without setting any result.
 */
package com.gartara.auth.presentation.otp_source

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentChooseOtpSourceBinding
import com.gartara.auth.domain.statemachine.StateMachine
import com.gartara.auth.domain.usecase.OtpProvider
import dagger.android.AndroidInjector
import javax.inject.Inject
import resources.DrawableLoader
import ui.binding.viewBinding

class ChooseOtpSourceFragment :  BaseBottomSheetDialogFragment() {

    companion object Show {
        fun show(
            fragmentManager: androidx.fragment.app.FragmentManager
        ) {
            // The choice goes back as a fragment result under the sheet's tag, for which the caller
            // listens again when it is recreated, so a recreated sheet's choice still reaches it.
            ChooseOtpSourceFragment().show(fragmentManager, ChooseOtpSourceFragment::class.java.simpleName)
        }
    }

    override var screenNameForAnalytics: String = "OTP_SOURCE_SCREEN"
    /**
     * Sets the choice, under OtpProvider's class name, as the result for the sheet's tag on its
     * fragment manager, where the caller listens for it.
     */
    private val onSelectOtpProvider:((OtpProvider) -> Unit) = {
        parentFragmentManager.setFragmentResult(ChooseOtpSourceFragment::class.java.simpleName, bundleOf(OtpProvider::class.java.name to it))
    }
    /**
     * The layout binding is inflated through the delegate. onCreateView hands over its root, so
     * the views are read only from onViewCreated onward.
     */
    private val chooseOtpSourceBinding by viewBinding(FragmentChooseOtpSourceBinding::inflate)
    @Inject
    lateinit var stateMachine: StateMachine

    /**
     * This needs the view and requireContext(), so it runs only from onViewCreated, once per
     * created view. Both cards share one item layout, and each is given its own icon, title and
     * provider.
     */
    private fun setBottomSheet() {
        // Closing this way sends no result, so the listener receives nothing in that case.
        chooseOtpSourceBinding.dismissButton.setOnClickListener {
            dismiss()
        }
        chooseOtpSourceBinding.otPViaWhatsapp.otpSourceIcon.setImageDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.ic_auth_whatsapp))
        chooseOtpSourceBinding.otPViaWhatsapp.otpSourceTitle.text = getString(R.string.send_via_whatsapp)
        chooseOtpSourceBinding.otPViaWhatsapp.otpCard.setOnClickListener {
            // The result is set before dismiss(), while the sheet is still attached to
            // parentFragmentManager, which throws when no manager is attached.
            onSelectOtpProvider.invoke(OtpProvider.WHATSAPP)
            dismiss()
        }

        chooseOtpSourceBinding.otpViaSms.otpSourceIcon.setImageDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.ic_auth_message))
        chooseOtpSourceBinding.otpViaSms.otpSourceTitle.text = getString(R.string.send_via_sms)
        chooseOtpSourceBinding.otpViaSms.otpCard.setOnClickListener {
            onSelectOtpProvider.invoke(OtpProvider.SMS)
            dismiss()
        }

    }

    override fun onCreate(maybeSavedInstanceState: Bundle?) {
        // Member injection through the injector factories registered in the library graph
        val injectorFactory = LibManager.get().androidInjectors.get()[ChooseOtpSourceFragment::class.java]
                as AndroidInjector.Factory<ChooseOtpSourceFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", ChooseOtpSourceFragment::class.qualifiedName))
        // Injection comes before super.onCreate, so the injected fields are already set for the
        // base class's onCreate and anything it starts.
        injectorFactory.create(this).inject(this)
        super.onCreate(maybeSavedInstanceState)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return chooseOtpSourceBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheet()
    }
}

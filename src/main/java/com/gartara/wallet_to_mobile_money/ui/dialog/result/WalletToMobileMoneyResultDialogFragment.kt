/*
 * Shows the outcome of a wallet to mobile money transfer in a bottom sheet. A companion factory
 * stores a ResultUI in the arguments Bundle, keyed by the ResultUI class name. onViewCreated reads
 * it back, setupUI fills the title, subtitle, button text and icon from it, and setupListeners
 * wires the two buttons. Injection happens in onAttach, so legacyBridgeManager is set before the
 * action button can use it.
 */
package com.gartara.wallet_to_mobile_money.ui.dialog.result

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.binding2.FeeRowBinding as RideInfo
import app.dialog3.ResultUI
import app.wallet10.WalletDependencies
import mobilemoney.ComponentHolder
import app.R
import app.ui.launchActivity
import java.io.IOException

class WalletToMobileMoneyResultDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Filled by the injector in onAttach and read only when the action button launches the next
     * activity.
     */
    lateinit var legacyBridgeManager: WalletDependencies

    override var screenNameForAnalytics: String = "WalletToMobileMoneyResultDialog"
    private lateinit var resultUi: ResultUI
    private lateinit var binding: RideInfo

    /**
     * Looks up this class's injector factory in the component's map, throws if none is bound, and
     * injects before calling super.onAttach.
     */
    override fun onAttach(context: Context) {
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = ComponentHolder.getComponent().androidInjectors.get()[WalletToMobileMoneyResultDialogFragment::class.java] as
            AndroidInjector.Factory<WalletToMobileMoneyResultDialogFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", WalletToMobileMoneyResultDialogFragment::class.simpleName)
            )
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RideInfo.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val message = "${WalletToMobileMoneyResultDialogFragment::class.java.simpleName} needs a " +
            ResultUI::class.java.simpleName + " to populate"

        // With no arguments there is no ResultUI to show, so the view fails at once with an
        // IOException whose message names both classes.
        if (arguments == null) {
            throw IOException(message)
        }

        // The key must match the one both factory methods write: the fully qualified class name of
        // ResultUI.
        resultUi = arguments?.getParcelable<Parcelable>(ResultUI::class.java.name) as ResultUI

        setupUI()
        setupListeners()
    }

    // region Object
    companion object {

        /**
         * Wraps the reason in ResultUI.Failure; setupUI still shows the fixed
         * confirm_payment_error string as the subtitle for any Failure.
         */
        fun createWithReason(reason: String): WalletToMobileMoneyResultDialogFragment {
            val fragment = WalletToMobileMoneyResultDialogFragment()
            val resultUi = ResultUI.Failure(reason)
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable(ResultUI::class.java.name, resultUi)
            return fragment
        }

        /**
         * Presets the dialog with ResultUI.Retry, whose subtitle comes from its bodyRes.
         */
        fun createDefault(): WalletToMobileMoneyResultDialogFragment {
            val fragment = WalletToMobileMoneyResultDialogFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable(ResultUI::class.java.name, ResultUI.Retry)
            return fragment
        }

    }
    // endregion

    // region Fragment
    private fun setupListeners() = binding.run {
        arrowView.setOnClickListener {
            dismiss()
        }

        // Dismisses first, then launches the activity through legacyBridgeManager.
        actionButton.setOnClickListener {
            dismiss()
            launchActivity(legacyBridgeManager, false)
        }
    }

    private fun setupUI() = binding.run {
        titleView.text = getString(resultUi.title)
        subtitleView.text =
            when (resultUi) {
                is ResultUI.Failure -> getString(R.string.confirm_payment_error)
                // The double-bang assertion requires Retry to carry a non-null bodyRes, or
                // getString is never reached.
                ResultUI.Retry -> getString(resultUi.bodyRes!!)
            }
        actionButton.text = getString(resultUi.buttonTitle)
        iconView.setImageResource(resultUi.drawable)
    }
    // endregion

}

/*
 * Shows a bottom sheet for the outcome of an operation, either a failure with a reason or a retry
 * state, each held as a ResultUI value. Both factories put the chosen ResultUI into the arguments
 * under the ResultUI class name. onViewCreated reads that value into resultUi, and setupUI and
 * setupListeners depend on the field being set first. Field injection in onAttach supplies
 * legacyBridgeManager, which the action button passes to launchActivity.
 */
package com.gartara.syberel.presentation.dialogs.result

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.databinding.EvdeVanResultBinding
import java.io.IOException
import javax.inject.Inject
import app.wallet10.WalletDependencies
import app.ui.launchActivity
import app.dialog3.ResultUI
import app.R.string as StringIds
import app.injection3.EvdeVanComponent

class EvdeVanResultDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {

        /**
         * Wraps the reason in ResultUI.Failure, while newDefaultInstance stores the Retry object
         * instead.
         */
        fun newInstance(reason: String) = EvdeVanResultDialogFragment().apply {
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.putParcelable(ResultUI::class.java.name, ResultUI.Failure(reason))
        }

        fun newDefaultInstance() = EvdeVanResultDialogFragment().apply {
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.putParcelable(ResultUI::class.java.name, ResultUI.Retry)
        }
    }

    private lateinit var binding: EvdeVanResultBinding
    private var screenName = "EvdeVanSuccessDialog"
    private lateinit var resultUi: ResultUI

    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    override var screenNameForAnalytics: String
        get() = screenName
        set(name) {
            this.screenName = name
        }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, using the factory bound for this class. If none is bound,
        // it throws an exception naming the class.
        EvdeVanComponent.getInstance()!!.androidInjectors!!.get().apply {
            val injectorFactory =
                get(EvdeVanResultDialogFragment::class.java) as AndroidInjector.Factory<Any>?
                    ?: throw Exception(
                        String.format(
                            "%s not bound in the graph",
                            EvdeVanResultDialogFragment::class.simpleName
                        )
                    )
            injectorFactory.create(this@EvdeVanResultDialogFragment).inject(this@EvdeVanResultDialogFragment)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EvdeVanResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val requiredMessages = "${EvdeVanResultDialogFragment::class.java.simpleName} needs" +
            " a ${ResultUI::class.java.simpleName} to populate"

        // Only a null bundle raises the IOException. A bundle without the ResultUI entry makes the
        // cast below throw instead.
        if (arguments == null) {
            throw IOException(requiredMessages)
        }
        resultUi = arguments?.getParcelable<Parcelable>(ResultUI::class.java.name) as ResultUI

        setupUI()
        setupListeners()
    }

    /**
     * Title, button text and icon come straight from ResultUI properties, and only the body text
     * depends on the variant.
     */
    private fun setupUI() = binding.run {
        labelText.text = getString(resultUi.title)
        valueText.text = when (resultUi) {
            is ResultUI.Failure -> {
                // A null reason is shown as "Unknown" and passed as the format argument of the
                // secondary description string. For example, reason "timeout" fills that
                // placeholder.
                val reason = (resultUi as ResultUI.Failure).reason ?: "Unknown"
                getString(StringIds.wallet_topup_secondary_description, reason)
            }
            ResultUI.Retry -> getString((resultUi as ResultUI.Retry).bodyRes!!)
        }
        actionButton.text = getString(resultUi.buttonTitle)
        leadingIcon.setImageResource(resultUi.drawable)
    }

    private fun setupListeners() = binding.run {
        trailingIcon.setOnClickListener {
            dismiss()
        }

        // Dismisses first, then launches through launchActivity with finish = false, passing the
        // wallet dependencies.
        actionButton.setOnClickListener {
            dismiss()
            this@EvdeVanResultDialogFragment.launchActivity(legacyBridgeManager, finish = false)
        }
    }
}

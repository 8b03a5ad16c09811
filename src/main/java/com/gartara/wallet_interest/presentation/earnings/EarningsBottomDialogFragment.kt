/*
 * Injects itself in onCreate through a factory looked up in LibManager's injector map. In
 * onViewCreated it reads a currency string from its arguments, then gets EarningsViewModel through
 * the base class's viewModelFactory and renders every state that the view model emits. Each
 * monetary figure is shown as currency plus a formatted amount. Nothing is drawn until the state
 * holds a non-null wallet interest.
 */
package com.gartara.wallet_interest.presentation.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import ui.binding.viewBinding
import com.gartara.wallet_interest.LibManager
import com.gartara.wallet_interest.R
import com.gartara.wallet_interest.databinding.FragmentEarningsDialogBinding
import app.support2.BadgeContentBinder
import dagger.android.AndroidInjector

/**
 * Bottom sheet that shows the wallet interest rate, the earned amount and the wallet balance.
 */
internal class EarningsBottomDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Inflated by the viewBinding delegate, and onCreateView hands its root to the fragment.
     */
    private val _binding by viewBinding(FragmentEarningsDialogBinding::inflate)
    private lateinit var _viewModel: EarningsViewModel
    /**
     * lateinit because render reads it, so it must be set before the state observer is attached.
     */
    private lateinit var _currency: String

    override var screenNameForAnalytics: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fetches this class's injector factory. A null androidInjectors map fails at the !!, and
        // a missing entry throws, so the fragment never runs half-injected.
        val injector = LibManager.get()
                .androidInjectors!!
                .get()[EarningsBottomDialogFragment::class.java]
                as AndroidInjector.Factory<EarningsBottomDialogFragment>?
                ?: throw Exception(
                        String.format(
                                "%s not bound in the graph",
                                EarningsBottomDialogFragment::class.qualifiedName
                        )
                )

        // Injects members before super.onCreate so that they are already set when any base-class
        // onCreate logic runs.
        injector.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = _binding.root

    override fun onDestroyView() = super.onDestroyView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: extractArgs sets _currency before setupViewModel starts observing,
        // because render uses _currency.
        extractArgs()
        attachListeners()
        setupViewModel()

    }

    private fun attachListeners() {
        _binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun extractArgs() {
        // A missing or null currency becomes "", so the amounts render with no currency text.
        _currency = arguments?.getString(ARG_CURRENCY, "") ?: ""
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()

        // Scoping the view model to the fragment keeps it across configuration changes. Observing
        // with viewLifecycleOwner stops rendering once the view is destroyed.
        _viewModel = ViewModelProvider(this, factory)
                .get(EarningsViewModel::class.java)
                .also { vm ->
                    vm.state.observe(viewLifecycleOwner) { render(it) }
                }
    }

    private fun render(state: EarningsViewModel.ViewState) {
        // In the initial state walletInterest is null, so the views stay as inflated.
        state.walletInterest?.let { model ->
            _binding.viewBadge.configure(
                    "\u3164",
                    "${BadgeContentBinder.format(model.rate)}%"
            )
            // Fills the description with the minimum threshold as a currency string and the rate
            // as a percentage.
            _binding.tvDescription.text = getString(
                    R.string.wallet_interest_dialog_description,
                    getString(R.string.wallet_interest_currency_format, _currency, BadgeContentBinder.format(model.minimumThreshold)),
                    "${BadgeContentBinder.format(model.rate)}%"
            )
            _binding.tvEarnedAmount.text = getString(R.string.wallet_interest_currency_format, _currency, BadgeContentBinder.format(model.earnings))
            _binding.tvWalletBalance.text = getString(R.string.wallet_interest_currency_format, _currency, BadgeContentBinder.format(model.balance))
        }
    }

    companion object {
        private const val ARG_CURRENCY = "EARNINGS.CURRENCY"

        /**
         * A null currency is stored as null and later read back as "".
         */
        fun getFragment(currency: String?): BottomSheetDialogFragment {
            return EarningsBottomDialogFragment().apply {
                arguments = bundleOf(ARG_CURRENCY to currency)
            }
        }
    }
}

/*
 * Lets the user pick an amount to send to a mobile money recipient taken from the arguments.
 * Suggested amounts fill a grid, and each is disabled when it breaks the view model's limits or
 * the wallet balance. An extra tile opens an other-amount dialog that registers this fragment as
 * its callback. Choosing an amount stores it in selectedOption. The continue button then runs a
 * daily limit check; success triggers a balance check, and a valid balance pushes the confirmation
 * screen. The KYC document status decides the fee text and the document button's state.
 */
package com.gartara.wallet_to_mobile_money.ui.amount

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import app.binding2.WalletBalanceBinding
import mobilemoney.ComponentHolder
import app.R
import app.ui.helpers.gone
import app.ui.helpers.hideKeyboard
import app.ui.helpers.visible
import app.wallet.amount.ViewActionListener
import app.wallet7.Amount
import app.wallet7.Recipient
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.kyc_api.KYCManager
import com.gartara.kyc_api.domain.KYCStatus
import com.gartara.wallet_to_mobile_money.ui.confirmation.ConfirmationFragment
import com.gartara.wallet_to_mobile_money.ui.confirmation.InsufficientWalletBalanceDialogFragment
import com.gartara.wallet_to_mobile_money.ui.amount.otheramount.OtherAmountBottomDialogFragment
import dagger.android.AndroidInjector
import app.helpers.formatAmount
import java.io.IOException
import app.ui.helpers.observe
import amountscreen.AmountItemView
import ui.amount.AmountViewModel

/**
 * Mobile money specific implementation of the Amount Fragment
 */

class AmountFragment : BaseFragment(), ViewActionListener {

    /**
     * Row and column specs use an undefined start, span 1 and weight 1. The grid therefore places
     * tiles in order and shares spare space equally among them.
     */
    private fun addItemView(item: View) {
        item.layoutParams =  GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
        )
        binding.gridLayout.addView(item, item.layoutParams)
    }

    private lateinit var binding: WalletBalanceBinding
    private lateinit var viewModel: AmountViewModel
    private lateinit var recipient: Recipient
    /**
     * Assigned only in applyAmount. It must be set before the continue button or a limit check
     * result reads it.
     */
    private lateinit var selectedOption: Amount
    lateinit var legacyBridgeManager: WalletDependencies
    override fun getScreenNameForAnalytics(): String = screenName
    override val trackOnScreenFirstOpen: Boolean = false

    companion object {
        fun newInstance(recipient: Recipient): AmountFragment {
            return AmountFragment().apply {
                if (arguments == null) arguments = Bundle()
                // The key must match the one read in onViewCreated.
                arguments?.putParcelable("" + Recipient::class.java.name, recipient)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WalletBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            throw IOException(
                AmountFragment::class.java.simpleName
                        + " needs a "
                        + Recipient::class.java.simpleName
                        + " to populate"
            )
        }
        recipient = arguments?.getParcelable<Parcelable>(
            "" + Recipient::class.java.name
        ) as Recipient
        // setupListeners runs last, after the view model exists, since its handlers call into it.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        binding.balanceView.setHostWithPendingFlag(this, legacyBridgeManager, true)
        // The config's key overrides the view's own key. When the config has none, the view keeps
        // its current value.
        binding.balanceView.pinConfirmationRequestKey = (
            ComponentHolder.getComponent().config.walletPinRequestKey ?: binding.balanceView.pinConfirmationRequestKey
        )
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(AmountViewModel::class.java)

        // Observers follow the view lifecycle, so they stop when the view is destroyed.
        viewModel.isLoading.observe(viewLifecycleOwner, { binding.setIsLoading(it) })
        viewModel.errorStream.observe(viewLifecycleOwner, { handleFailure(it) })
        viewModel.state.observe(viewLifecycleOwner, { renderState(it) })
    }

    private fun renderState(state: AmountViewModel.ViewState) {
        when (state) {
            AmountViewModel.ViewState.EmptyState -> Unit
            is AmountViewModel.ViewState.AmountSuggestionsLoaded -> renderAmountList(state.suggestions)
            is AmountViewModel.ViewState.UserWalletLoaded -> {
                // The main amount display resets to 0.0 while the balance view gets the wallet
                // figures. A missing currency becomes an empty string, and a missing balance or
                // blocked amount becomes 0.0.
                binding.setBalance(0.0)
                binding.setCurrency(state.userWallet.currency)
                binding.balanceView.setBalance(state.userWallet.currency ?: "", state.userWallet.balance ?: 0.0, state.userWallet.blockedWallet ?: 0.0)
            }
            is AmountViewModel.ViewState.DailyLimitCheckResult -> {
                // Second step of the chain: only a passed daily limit moves on to the balance
                // check for the same selected value.
                if (state.success) {
                    viewModel.checkBalanceToAmount(selectedOption.value)
                } else {
                    showSnackBar(getString(R.string.amount_error))
                }
            }
            is AmountViewModel.ViewState.BalanceLimitChecked -> {
                // Final step: a valid balance moves to confirmation with the chosen amount and
                // recipient.
                if (state.isValid) {
                    pushStack(ConfirmationFragment.newInstance(selectedOption, recipient))
                } else {
                    showDialog(InsufficientWalletBalanceDialogFragment.newInstance())
                }
            }
            is AmountViewModel.ViewState.SolraBexLoaded -> updateFeeText()
            is AmountViewModel.ViewState.KYCStatusLoaded -> renderKycStatus(state.status)
        }
    }

    private fun showAmounts(currentAmount: Amount, list: List<Amount>) {
        // Applies the tapped suggestion, then gives it and the whole list to the view model.
        applyAmount(currentAmount)
        viewModel.selectSuggestion(currentAmount, list)
    }

    private fun applyAmount(option: Amount) {
        selectedOption = option
        binding.setBalance(option.value)
        binding.setCurrency(option.currency)
        binding.setEnabled(true)
        viewModel.reloadSuggestions()
    }

    private fun renderKycStatus(kycStatus: KYCStatus) {
        // Example: pending verification only means the button stays but is disabled, and neither
        // flag means it is gone. While pending, its visibility is left unchanged rather than set
        // to visible.
        val isDocPending = kycStatus.documentStatus.pendingSubmission or kycStatus.documentStatus.pendingVerification

        binding.primaryButton.isEnabled = kycStatus.documentStatus.pendingSubmission

        if (!isDocPending) {
            binding.primaryButton.gone()
        }
    }

    private fun updateFeeText() {
        // Without KYC the fee text always shows. With KYC it shows only while a document is
        // pending submission or verification, each with its own string, and is hidden otherwise.
        // Every variant formats the SolraBex maximum with the currency.
        if (viewModel.isKycEnabled()) {
            if (viewModel.isDocumentPendingSubmission()) {
                binding.titleText.text = getString(
                    R.string.fee_pending_submission_text, viewModel.getCurrency(),
                    viewModel.getSolraBex().max.formatAmount()
                )
                binding.titleText.visible()
            } else if (viewModel.isDocumentPendingVerification()) {
                binding.titleText.text = getString(
                    R.string.fee_pending_verification_text, viewModel.getCurrency(),
                    viewModel.getSolraBex().max.formatAmount()
                )
                binding.titleText.visible()
            } else {
                binding.titleText.gone()
            }

        } else {
            binding.titleText.text = getString(
                R.string.fee_text, viewModel.getCurrency(),
                viewModel.getSolraBex().max.formatAmount()
            )
            binding.titleText.visible()
        }
    }

    private fun onOtherAmountClick() {
        // Does nothing until a wallet has loaded. The !! below relies on hasUserWallet implying a
        // non-null wallet.
        if (viewModel.hasUserWallet()) {
            val dialogFragment = OtherAmountBottomDialogFragment.newInstance(viewModel.getUserWallet()!!)
            dialogFragment.setBalanceFragment(this)
            showDialog(dialogFragment)
            dialogFragment.setCallback(this)
        }
    }

    private fun renderAmountList(suggestions: List<Amount>) {
        // Cleared first so each reload replaces the tiles instead of adding to them. Without a
        // context the grid stays empty.
        binding.gridLayout.removeAllViews()
        context?.let { context ->

            for (suggestion in suggestions) {
                // Only disables; an already enabled suggestion within both limits is left as is
                if (!viewModel.isAmountWithinLimits(suggestion.value) || !viewModel.isAmountWithinBalance(suggestion.value)) {
                    // This mutates the suggestion object itself, so the flag persists in the list
                    // later passed to showAmounts.
                    suggestion.enabled = false
                }
                val item = AmountItemView(context)
                item.bind(suggestion) { this@AmountFragment.showAmounts(suggestion, suggestions) }
                addItemView(item)
            }

            // The other-amount tile is always added last, even when there are no suggestions.
            val otherItem = AmountItemView(context, true)
            otherItem.setClickListener(::onOtherAmountClick)
            addItemView(otherItem)
        }
    }


    /**
     * Read once when the fragment is built. When it is null, the document button does nothing.
     */
    private var kycManager: KYCManager? =
        ComponentHolder.getComponent().config.kycManager

    private fun setupListeners() {
        binding.secondaryButton.setOnClickListener {
            hideKeyboard()
            // The result comes back as DailyLimitCheckResult in renderState.
            viewModel.checkDailyLimit(
                recipient.networkDisplayName, recipient.phone, recipient.name, selectedOption.value
            )
        }

        binding.primaryButton.setOnClickListener {
            kycManager?.uiInteractor?.collectDocument(requireContext(), true)
        }
    }

    override fun onAction(amount: Amount) {
        // Amounts arriving through the listener take the same applyAmount path as tapped
        // suggestions, but skip selectSuggestion.
        applyAmount(amount)
    }

    override fun onAttach(context: Context) {
        ((ComponentHolder.getComponent().androidInjectors.get() as Map<*, *>)[AmountFragment::class.java]
                as AndroidInjector.Factory<AmountFragment>?)
            ?.create(this)?.inject(this)
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    AmountFragment::class.simpleName
                )
            )
        super.onAttach(context)
    }

    private val screenName = ""

    override fun onResume() {
        // Hides the keyboard every time the screen comes back, not only on first open.
        hideKeyboard()
        super.onResume()
    }
}

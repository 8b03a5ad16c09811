/*
 * Reads the chosen BankAccount from the arguments, shows the wallet balance with the account's
 * limits and fee text, and checks the typed amount before pushing ConfirmationFragment with
 * AmountData. The view model emits one state at a time: limits loaded, wallet loaded or KYC status
 * loaded. handleViewState routes each state to a UI refresh, and the loading and error streams are
 * observed separately. The arguments must carry the account under its class-name key, which
 * newInstance writes, and the account must be read before setupViewModel because the limits
 * request needs its number. The cancel button starts KYC document collection rather than leaving
 * the screen.
 */
package com.gartara.syberel.presentation.amount

import app.account2.UserWallet as Wallet
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.amount.AmountData
import app.amount.AmountViewModel
import app.databinding.BalanceCardBinding
import app.R.color as AmountColors
import app.R.string as StringIds
import app.injection3.EvdeVanComponent
import app.support2.BadgeContentBinder
import app.ui.helpers.gone
import app.ui.helpers.hideKeyboard
import app.ui.helpers.setTextChangeListener
import app.ui.helpers.visible
import app.ui.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import app.wallet10.WalletDependencies
import bankaccount.BankAccount
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.kyc_api.KYCManager
import com.gartara.syberel.presentation.confirmation.ConfirmationFragment
import dagger.android.AndroidInjector
import java.io.IOException
import javax.inject.Inject

class AmountFragment : BaseFragment() {
    override fun getScreenNameForAnalytics() = ""
    @Inject
    lateinit var walletDependencies: WalletDependencies
    @Inject
    lateinit var kycManager: KYCManager
    private lateinit var binding: BalanceCardBinding
    private lateinit var viewModel: AmountViewModel

    /**
     * If no factory is bound for this class, injection throws with the class name; it runs before
     * super.onAttach so the injected fields are ready.
     */
    override fun onAttach(context: Context) {
        (EvdeVanComponent.getInstance()!!.androidInjectors!!.get()[AmountFragment::class.java]
                as AndroidInjector.Factory<AmountFragment>?)?.create(this)
                ?.inject(this) ?: throw Exception(
                "${this::class.simpleName} not bound in the graph"
        )

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BalanceCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set in onViewCreated from the arguments; every later step reads it.
     */
    private lateinit var account: BankAccount
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorMessage = "${AmountFragment::class.java.simpleName} needs a ${BankAccount::class.java.simpleName} to populate"
        // Only a null bundle throws here; a bundle without the key makes the `as BankAccount` cast
        // of null throw instead.
        if (arguments == null) throw IOException(errorMessage)
        account = arguments?.getParcelable<Parcelable>("${BankAccount::class.java.name}") as BankAccount

        // The account is read first because setupViewModel passes its number to the limits
        // request.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get() as ViewModelProvider.Factory
        viewModel = ViewModelProvider(this, factory).get(AmountViewModel::class.java)

        // Limits are requested with the account number as soon as the view model exists, so the
        // footer can fill once SolraBexLoaded arrives.
        viewModel.loadSolraBex(account.accountNumber.orEmpty())

        // Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed and a recreated view gets fresh ones.
        viewModel.state.observeNonNull(viewLifecycleOwner) { state ->
            handleViewState(state)
        }

        viewModel.isLoading.observeNonNull(viewLifecycleOwner) {
            binding.setIsLoading(it)
        }

        viewModel.errorStream.observeNonNull(viewLifecycleOwner) { failure ->
            handleFailure(failure)
        }
    }

    private fun setupUI() {
        binding.balance.setHostWithPendingFlag(this, walletDependencies, true)
        // The session's wallet PIN key is used when present; otherwise the widget keeps its
        // current key.
        binding.balance.pinConfirmationRequestKey =
            EvdeVanComponent.getInstance()!!.sessionComponent.walletPinRequestKey ?: binding.balance.pinConfirmationRequestKey

        binding.setItem(account)
        // The balance label is formatted with the account number.
        binding.tvBalanceLabel.text = getString(
                StringIds.BALANCE_LABEL,
                account.accountNumber
        )
    }

    private fun setupListeners() {
        binding.okButton.setOnClickListener {
            hideKeyboard()
            pushStack(
                    ConfirmationFragment.create(
                            AmountData(
                                    amount = binding.inputAmount.getTextWithoutFormat().toDouble(),
                                    account = account
                            )
                    )
            )
        }

        binding.cancelButton.setOnClickListener {
            // When uiInteractor is null, the tap does nothing.
            kycManager.uiInteractor?.collectDocument(requireContext(), true)
        }

        setTextChangeListener(binding.inputAmount) {
            // Validation runs on each text change, using the same unformatted text the OK button
            // later parses.
            validateAmount(binding.inputAmount.getTextWithoutFormat())
        }
    }

    private fun handleViewState(viewState: AmountViewModel.AmountState) {
        // A wallet state with a null wallet is ignored, and the initial state changes nothing.
        when (viewState) {
            is AmountViewModel.AmountState.SolraBexLoaded -> {
                updateSummaryText()
            }
            is AmountViewModel.AmountState.UserWalletLoaded -> {
                viewState.userWallet?.let { showBalance(it) }
            }
            is AmountViewModel.AmountState.KycStatusLoaded -> {
                updateActionButtons()
            }
            AmountViewModel.AmountState.AmountInitialState -> {}
        }
    }

    private fun updateActionButtons() {
        // Nothing changes until a KYC status exists. Limits and KYC status can each arrive first,
        // so the summary is refreshed here too when limits are already loaded.
        if (viewModel.hasKycStatus()) {
            if (viewModel.isDocumentSubmissionPending()) {
                binding.cancelButton.visible()
            } else {
                binding.cancelButton.gone()
            }

            if (viewModel.hasSolraBex()) {
                updateSummaryText()
            }
        }
    }

    private fun updateSummaryText() {
        // The range label shows min to max whenever limits exist. The fee title is set only when
        // the flag is on and a document is pending: a pending submission picks the flat-fee text
        // and a pending verification picks the percent-fee text. Otherwise the title keeps its old
        // text.
        if (viewModel.hasSolraBex()) {
            val limits = viewModel.getLimits()

            binding.tvEnvelopeTypeLabel.setVisibleOrGone(canShowSummary())

            binding.tvEnvelopeTypeLabel.text = getString(
                    StringIds.AMOUNT_RANGE,
                    BadgeContentBinder.formatAmount(limits.min),
                    BadgeContentBinder.formatAmount(limits.max)
            )

            if (viewModel.isFlagEnabled() && viewModel.isDocumentPending()) {
                when {
                    viewModel.isDocumentSubmissionPending() -> {
                        binding.paymentMethodTitle.text = getString(
                                StringIds.SUMMARY_FLAT_FEE,
                                viewModel.getCurrency(),
                                BadgeContentBinder.formatAmount(limits.max)
                        )
                    }
                    viewModel.isDocumentVerificationPending() -> {
                        binding.paymentMethodTitle.text = getString(
                                StringIds.SUMMARY_PERCENT_FEE,
                                viewModel.getCurrency(),
                                BadgeContentBinder.formatAmount(limits.max)
                        )
                    }
                }

                if (viewModel.hasKycStatus()) {
                    // The title is made visible only once a KYC status exists.
                    binding.paymentMethodTitle.visible()
                }
            }
        }
    }

    private fun showBalance(wallet: Wallet) {
        binding.setLabel(wallet.currency)

        // Missing wallet fields are shown as an empty currency and zero amounts.
        binding.balance.setBalance(
                wallet.currency ?: "",
                wallet.balance ?: 0.0,
                wallet.blockedWallet ?: 0.0
        )
    }

    private fun isSummaryVisible() =
            viewModel.isFlagEnabled() && !viewModel.hasKycStatus() || binding.tvEnvelopeTypeLabel.isVisible

    private fun canShowSummary() =
            viewModel.isFlagEnabled() || viewModel.isFlagEnabled() && viewModel.hasKycStatus() && viewModel.isDocumentPending()

    private fun validateAmount(value: String) {
        // Only digits are kept, so separators are dropped; e.g. "1,500" gives 1500.0. No digits
        // gives null, which turns the button off and leaves the colour unchanged.
        val amount = value.filter(Char::isDigit).toDoubleOrNull()
        if (amount == null) binding.okButton.isEnabled = false
        amount?.let {
            // The balance check sets the first answer; failing the limits check turns it off.
            var isEnabled = viewModel.isAmountWithinBalance(it)
            // The limits only apply while the summary is shown; they also decide the footer colour
            val isWithinLimits = !isSummaryVisible() || viewModel.isAmountWithinLimits(it)
            if (!isWithinLimits) {
                isEnabled = false
            }
            // For example, with the summary visible and an amount below the minimum, the footer
            // turns the disabled colour and the button turns off.
            val colour = if (isWithinLimits) AmountColors.ENABLED else AmountColors.DISABLED
            binding.tvEnvelopeTypeLabel.setTextColor(
                    ContextCompat.getColor(
                            requireContext(),
                            colour
                    )
            )

            binding.okButton.isEnabled = isEnabled
        }
    }

    companion object {
        fun newInstance(account: BankAccount) = AmountFragment().apply {
            // A bundle is created if none exists, and the account is stored under the class-name
            // key that onViewCreated reads.
            arguments ?: Bundle().also(::setArguments)
            arguments?.putParcelable("${BankAccount::class.java.name}", account)
        }
    }
}

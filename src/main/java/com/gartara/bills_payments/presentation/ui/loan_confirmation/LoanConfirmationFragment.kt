/*
 * Shows a loan confirmation screen built from a LoanConfirmationDataHolder passed in the fragment
 * arguments, and drives the confirm flow through LoanConfirmationViewModel. onCreate injects
 * dependencies, then onViewCreated reads the holder, creates the view model and its observers,
 * fills the views and wires the clicks. Pressing confirm asks the view model to validate the
 * amount. A valid result opens a wallet PIN dialog, and its fragment result, when confirmed,
 * triggers createLoan. Later states and errors replace the back stack with a result screen.
 */
package com.gartara.bills_payments.presentation.ui.loan_confirmation

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.BaseViewModel2 as BaseViewModel
import app.loan.LoanConfirmationDataHolder
import com.gartara.bills_payments.presentation.ui.notenoughbalance.NoBalanceEnoughForLoanFragment
import com.gartara.bills_payments.presentation.ui.result.BillPaymentsResultFragment
import app.core2.CoreApplication
import app.core2.UserSession
import dagger.android.AndroidInjector
import app.ui.helpers.gone
import ui.binding.setAmountText
import app.ui.helpers.setVisible
import com.gartara.kyc.core.extensions.visible
import java.io.IOException
import javax.inject.Inject
import app.ui.helpers.observeNonNull
import app.billpayments.navigation.LoanStatus
import merchant.merchantLogoUrl
import customer.TransferType
import app.R.string as Strings
import app.payments.ui.TaxResult
import app.bills.model.UserRole
import ui.binding.viewBinding
import app.priremex.di.LoanConfirmationViewModel

class LoanConfirmationFragment : BaseFragment() {
    /**
     * Created in setupViewModel. setupUI, the click handlers and the PIN result listener all read
     * it, so it must be set before any of them runs.
     */
    private lateinit var viewModel: LoanConfirmationViewModel

    /**
     * Filled by inject() in onCreate. It supplies the balance view host, the PIN request dialog
     * and the handling of the PIN result bundle.
     */
    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    /**
     * Set from the arguments bundle in onViewCreated. Every setup step and click handler reads it.
     */
    private lateinit var dataHolder: LoanConfirmationDataHolder

    private val screenName = ""

    override fun getScreenNameForAnalytics() = screenName

    /**
     * Inflated through the inflater object and returned as the root view from onCreateView.
     */
    private val binding by viewBinding(FragmentLoanConfirmationBindingInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this fragment's injector in the application graph.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = (CoreApplication.getInstance().androidInjectors.get() as Map<*, *>)[LoanConfirmationFragment::class.java] as AndroidInjector.Factory<LoanConfirmationFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", LoanConfirmationFragment::class.simpleName))
        // A missing factory in the map makes the elvis branch above throw, naming this class as
        // not bound. Injection runs before super.onCreate, so legacyBridgeManager is set before
        // any later lifecycle callback reads it.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requiredDataError = "${LoanConfirmationFragment::class.java.simpleName} needs a ${LoanConfirmationDataHolder::class.java.simpleName} to populate"

        // run returns the assignment's Unit, so the elvis throws only when arguments is null. A
        // bundle without the holder key fails at the cast instead, because null cannot be cast to
        // the non-null holder type.
        arguments?.run {
            dataHolder = getParcelable<Parcelable>(LoanConfirmationDataHolder::class.java.name) as LoanConfirmationDataHolder
        } ?: throw IOException(requiredDataError)

        // Order matters: the view model must exist before setupUI reads isAgent and before any
        // listener calls it.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(LoanConfirmationViewModel::class.java)
        viewModel.loadBalance()
        // The provider name is passed only for THIRD_PARTY transfers, as resolveProviderName
        // decides.
        viewModel.getAgentCommission(dataHolder.amount, dataHolder.type, resolveProviderName())

        viewModel.isLoading.observeNonNull(viewLifecycleOwner) {
            onLoadingStateChanged(it)
        }

        viewModel.state.observeNonNull(viewLifecycleOwner) {
            renderState(it)
        }

        viewModel.errorStream.observeNonNull(viewLifecycleOwner) {
            onErrorPushed(it)
        }
    }

    private fun setupUI() {
        // The agent commission row is shown only when the view model reports an agent user.
        binding.agentCommissionLabel.setVisible(viewModel.isAgent)
        binding.agentCommissionValue.setVisible(viewModel.isAgent)
        // A missing customer ref or fee counts as zero, so the total equals the amount. For
        // example, amount 100.0 with fee 2.5 gives a total of 102.5.
        val commission = dataHolder.customerRef?.customerFee?.toDouble() ?: 0.0
        val total = (commission + dataHolder.amount)

        binding.balanceView.setHostWithPendingFlag(this, this.legacyBridgeManager, true)
        binding.toolbar.setTitle(dataHolder.merchant.category.name)
        binding.setHeading(dataHolder.merchant.merchantLogoUrl())

        binding.amountValue.setAmountText(dataHolder.amount, dataHolder.currency)
        binding.feeValue.setAmountText(commission, dataHolder.currency)
        binding.totalValue.setAmountText(total, dataHolder.currency)
        binding.categoryValue.text = dataHolder.merchant.category.name
        binding.phoneNumberValue.text = dataHolder.phoneNumber
        binding.noteValue.text = dataHolder.note
        // The fee label follows the agent flag. bindLoanDetails may overwrite it or hide it for
        // specific loan types.
        binding.feeLabel.text = if(viewModel.isAgent) getString(Strings.agentFeeLabel) else getString(Strings.serviceFeeLabel)

        // Runs last, so its per-merchant labels and visibility override the generic values set
        // above.
        bindLoanDetails()
    }

    private fun setupListeners() {
        // A clickable root consumes taps, so they do not reach views beneath this fragment.
        binding.root.setOnClickListener(NoOpClickListener)
        binding.toolbar.leadingIcon.setOnClickListener {
            onBackPressed()
        }

        binding.confirmButton.setOnClickListener {
            // This only asks the view model to validate the amount. The PIN dialog or the
            // no-balance dialog is opened from renderState on OnValidateBalance, not here.
            viewModel.validateWithCommission(dataHolder.amount)
        }
    }

    /**
     * Updates the screen for each state emitted by the view model.
     */
    private fun renderState(viewState: LoanConfirmationViewModel.ViewState) {
        when (viewState) {
            LoanConfirmationViewModel.ViewState.InitialState -> {
                // Do nothing.
            }

            is LoanConfirmationViewModel.ViewState.OnValidateBalance -> {
                // A valid balance opens the wallet PIN dialog. Otherwise the insufficient balance
                // dialog is shown.
                if (viewState.isValid) showWalletPinDialog() else showDialog(NoBalanceEnoughForLoanFragment.newInstance())
                // Reset runs after either outcome, once the dialog has been requested.
                viewModel.reset()
            }

            LoanConfirmationViewModel.ViewState.LoanCreatedState -> clearStackAndPush(BillPaymentsResultFragment.newInstance(TaxResult.TaxFailure))

            is LoanConfirmationViewModel.ViewState.OnBalanceLoaded -> {
                // A null wallet falls back to an empty currency and zero balance and blocked
                // amount, so the balance view always receives values.
                binding.balanceView.setBalance(
                    viewState.wallet?.currency ?: "",
                    viewState.wallet?.balance ?: 0.0,
                    viewState.wallet?.blockedWallet ?: 0.0
                )
            }

            is LoanConfirmationViewModel.ViewState.OnCommissionLoaded -> {
                // Reads the commission from the view model, not from the state. A null commission
                // shows as 0.0 in the holder's currency.
                binding.agentCommissionValue.setAmountText(viewModel.commission?.toDouble() ?: 0.0, dataHolder.currency)
            }
        }
    }

    private fun resolveProviderName(): String? {
        // Only THIRD_PARTY transfers use the merchant display name as provider. Every other type
        // yields null.
        return when (dataHolder.type) {
            TransferType.THIRD_PARTY -> dataHolder.merchant.displayName
            else -> null
        }
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        // The confirm button and the progress bar swap visibility, so the button is hidden and
        // cannot be pressed while loading.
        if (isLoading) {
            binding.confirmButton.gone()
            binding.progressBar.visible()
        } else {
            binding.confirmButton.visible()
            binding.progressBar.gone()
        }
    }

    private fun onErrorPushed(presentationFailure: BaseViewModel.PresentationFailure) {
        // Any pushed failure prints its cause, if there is one, then replaces the back stack with
        // the result screen.
        presentationFailure.failure?.printStackTrace()
        clearStackAndPush(BillPaymentsResultFragment.newInstance(TaxResult.TaxPending))

    }

    private fun showWalletPinDialog() {
        // Agents and other roles use different request keys. The same key goes to the dialog and
        // to the result listener, so the PIN result reaches this fragment.
        val key = if (UserSession.getInstance().role == UserRole.AGENT) "wallet_pin_request_key" else "WALLET_PIN_CONFIRMATION"
        legacyBridgeManager.uiInteractor.createRequestDialog(key).run {
            // The dialog is shown on the child fragment manager, which is where
            // registerResultListener listens.
            this.show(childFragmentManager, "WALLET_PIN_CONFIRMATION_FRAGMENT")
            registerResultListener(key)
        }
    }

    private fun registerResultListener(key: String) {
        // With this fragment as lifecycle owner, the listener is removed when the fragment is
        // destroyed. Registering again with the same key replaces the earlier listener.
        childFragmentManager.setFragmentResultListener(key, this,
            FragmentResultListener { requestKey, bundle ->
                if (requestKey == "WALLET_PIN_CONFIRMATION" || requestKey == "wallet_pin_request_key") {
                    // The loan is created from the same data holder only when handleDeepLink
                    // reports the PIN as confirmed.
                    val isConfirmed = legacyBridgeManager.uiInteractor.handleDeepLink(bundle)
                    if (isConfirmed) viewModel.createLoan(dataHolder)
                }
            }
        )
    }

    // Adjusts the labels and visible rows to the selected merchant.
    private fun bindLoanDetails() {
        // Matches the merchant display name against the LoanStatus values. Unmatched names fall
        // through to the default title and description.
        when (dataHolder.merchant.displayName) {
            // Courier loans show the courier name and hide the fee and total rows entirely.
            LoanStatus.courierLoan -> {
                binding.descriptionLabel.text = getString(Strings.courierLoanDescription)
                binding.titleLabel.text = getString(Strings.courierLoanTitle)
                binding.nameLabel.text = getString(Strings.courierNameLabel)
                binding.nameValue.text = dataHolder.courierName
                binding.nameLabel.visible()
                binding.nameValue.visible()
                binding.feeValue.gone()
                binding.totalValue.gone()
                binding.totalLabel.gone()
                binding.feeLabel.gone()
            }

            // Standard loans keep the rows and fee label set in setupUI and change only the title
            // and description.
            LoanStatus.standardLoan -> {
                binding.titleLabel.text = getString(Strings.defaultLoanTitle)
                binding.descriptionLabel.text = getString(Strings.defaultLoanDescription)

            }

            LoanStatus.customerLoan -> {
                binding.descriptionLabel.text = getString(Strings.customerLoanDescription)
                binding.titleLabel.text = getString(Strings.customerLoanTitle)
                binding.nameLabel.text = getString(Strings.customerNameLabel)
                binding.nameValue.text = dataHolder.customerRef?.customerName
                binding.nameLabel.visible()
                binding.nameValue.visible()
            }

            // Account loans share the title and name label with customer loans but use their own
            // description.
            LoanStatus.accountLoan -> {
                binding.descriptionLabel.text = getString(Strings.accountLoanDescription)
                binding.titleLabel.text = getString(Strings.customerLoanTitle)
                binding.nameLabel.text = getString(Strings.customerNameLabel)
                binding.nameValue.text = dataHolder.customerRef?.customerName
                binding.nameLabel.visible()
                binding.nameValue.visible()
            }

            LoanStatus.billLoan -> {
                binding.descriptionLabel.text = getString(Strings.billLoanDescription)
                binding.titleLabel.text = getString(Strings.billLoanTitle)
                binding.nameLabel.text = getString(Strings.billNameLabel)
                binding.totalLabel.text = getString(Strings.billTotalLabel)
                binding.feeLabel.text = getString(Strings.billFeeLabel)
                binding.totalLabel.text = getString(Strings.billAmountLabel)
                binding.nameValue.text = dataHolder.customerRef?.customerName
                binding.nameLabel.visible()
                binding.nameValue.visible()
            }

            LoanStatus.agentLoan -> {
                // The role is read from the user session here, not from the viewModel.isAgent flag
                // used in setupUI.
                val isAgent = UserSession.getInstance().role == UserRole.AGENT
                binding.titleLabel.text = getString(Strings.agentLoanTitle)
                binding.feeLabel.text = getString(Strings.serviceFeeLabel)
                binding.totalLabel.text = getString(Strings.agentTotalLabel)
                binding.nameValue.text = dataHolder.customerRef?.customerName
                binding.nameValue.visible()
                binding.nameLabel.visible()
                binding.descriptionLabel.visible()
                binding.phoneNumberValue.visible()
                binding.amountValue.visible()
                binding.phoneNumberLabel.visible()

                // Only the agent branch sets the name label, so non-agents keep the label text
                // from the layout.
                if (isAgent) {
                    binding.descriptionLabel.text = getString(Strings.agentLoanDescription)
                    binding.nameLabel.text = getString(Strings.agentNameLabel)
                } else {
                    binding.descriptionLabel.text = getString(Strings.agentLoanCustomerDescription)
                }
            }

            else -> {
                binding.descriptionLabel.text = getString(Strings.defaultLoanDescription)
                binding.titleLabel.text = getString(Strings.defaultLoanTitle)
            }
        }
    }

    companion object {

        /**
         * Stores the holder under its class name, the same key onViewCreated reads, so the holder
         * comes back with the arguments when the fragment is recreated.
         */
        fun newInstance(dataHolder: LoanConfirmationDataHolder): LoanConfirmationFragment {
            val fragment = LoanConfirmationFragment()

            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            fragment.arguments?.run {
                putParcelable(LoanConfirmationDataHolder::class.java.name, dataHolder)
            }

            return fragment
        }
    }
}

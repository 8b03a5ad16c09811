/*
 * Confirms a transfer of an Amount to a Recipient, then sends it after the user enters the wallet
 * PIN. newInstance stores both objects in the arguments, keyed by class name, and onViewCreated
 * reads them back before setting up the view model, UI and listeners. ConfirmationViewModel
 * publishes ViewState values through LiveData, and handleState uses them to show the balance and
 * fees, raise the insufficient-balance dialog or open ResultFragment. The wallet kept from
 * UserWalletLoaded is compared later against the amount plus the fees once the fees arrive.
 */
package com.gartara.wallet_to_mobile_money.ui.confirmation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ui.binding.setAmountText
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.wallet_to_mobile_money.ui.result.ResultFragment
import confirmation.ConfirmationViewModel
import dagger.android.AndroidInjector
import app.binding2.DashboardBinding
import app.wallet7.Amount
import app.wallet7.Recipient
import app.helpers.getColorCompat
import app.ui.showWalletPinDialog
import java.io.IOException
import javax.inject.Inject
import mobilemoney.ComponentHolder
import app.R
import app.result.ResultItem
import app.account2.UserWallet as Wallet

class ConfirmationFragment : BaseFragment() {

    private lateinit var binding: DashboardBinding
    private lateinit var viewModel: ConfirmationViewModel
    private lateinit var amount: Amount
    private lateinit var recipient: Recipient
    /**
     * Stays null until a UserWalletLoaded state carries a wallet; while it is null, the fee
     * handling skips the insufficient-balance check.
     */
    private var balance: Wallet? = null
    @Inject
    lateinit var legacyBridgeManager: WalletDependencies
    /**
     * Declared as val, so the analytics screen name is always the empty string.
     */
    private val screenName: String = ""

    override fun getScreenNameForAnalytics(): String {
        return screenName
    }

    companion object {
        fun newInstance(amount: Amount, recipient: Recipient): ConfirmationFragment {
            return ConfirmationFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                // These keys are fully qualified class names, and onViewCreated reads with the
                // same keys, so both sides must change together.
                arguments?.putParcelable("" + Amount::class.java.name, amount)
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable("" + Recipient::class.java.name, recipient)
            }
        }
    }

    private fun showBalance(wallet: Wallet) {
        balance = wallet

        // A missing currency becomes an empty string, and missing balance or blocked amounts
        // become 0.0.
        binding.balanceView.setBalance(
            wallet.currency ?: "",
            wallet.balance ?: 0.0,
            wallet.blockedWallet ?: 0.0
        )
    }

    private fun handleState(state: ConfirmationViewModel.ViewState) {
        when (state) {
            is ConfirmationViewModel.ViewState.InitialState -> {
                // Nothing to show in the initial state
            }
            is ConfirmationViewModel.ViewState.UserWalletLoaded -> {
                // A null wallet leaves any earlier balance and display untouched.
                state.userWallet?.let(::showBalance)
            }
            is ConfirmationViewModel.ViewState.TransactionFeesLoaded -> {
                binding.setBalance(state.fees)
                // Only an exact 0.0 fee shows the free-fee text and colour; any other value is
                // formatted in the amount's currency.
                if (state.fees == 0.0) {
                    binding.emailText.text = getString(R.string.transaction_fee_free)
                    binding.emailText.setTextColor(requireContext().getColorCompat(R.color.fee_free_text_color))
                } else {
                    binding.emailText.setAmountText(
                        state.fees,
                        amount.currency
                    )
                }

                val walletBalance = balance?.balance
                // Example: balance 100.0, amount 95.0 and fees 6.0 give 101.0 > 100.0, so the
                // dialog appears; with fees of 5.0 the total equals the balance and passes. If
                // fees arrive before the wallet, no check runs.
                if (walletBalance != null && walletBalance < amount.value + state.fees) {
                    showInsufficientBalance()
                }
            }
            is ConfirmationViewModel.ViewState.InsufficientBalanceState -> {
                // The dialog's action button calls onBackPressed, leaving this screen instead of
                // only closing the dialog.
                showDialog(InsufficientWalletBalanceDialogFragment.newInstance {
                    onBackPressed()
                })
            }
            is ConfirmationViewModel.ViewState.TransactionFailedState -> {
                navigateToResult(false)
            }
            is ConfirmationViewModel.ViewState.TransactionCompletedState -> {
                navigateToResult(true)
            }
        }
    }

    private fun navigateToResult(isSuccess: Boolean) {
        // Success and failure each map to their own ResultItem and message string.
        if (isSuccess == true) {
            clearStackAndPush(
                ResultFragment.create(
                    ResultItem.Success(getString(R.string.transaction_success_message))
                )
            )
        } else if (isSuccess == false) {
            clearStackAndPush(
                ResultFragment.create(
                    ResultItem.Failure(getString(R.string.transaction_failure_message))
                )
            )
        }
    }

    private fun showInsufficientBalance() {
        // Disabling the confirm button stops a transfer from starting; nothing in this class
        // enables it again.
        binding.receiveButton.isEnabled = false
        showDialog(InsufficientWalletBalanceDialogFragment.newInstance {
            onBackPressed()
        })
    }

    private fun setupListeners() {
        binding.apply {
            receiveButton.setOnClickListener {
                // The transaction is requested only inside the PIN dialog's callback; a null from
                // getBalance is passed as 0.0.
                showWalletPinDialog(legacyBridgeManager) {
                    viewModel.checkBalanceAndMakeTransaction(amount, getBalance() ?: 0.0, recipient)
                }
            }
            sendButton.setOnClickListener {
                // This button opens the cancellation sheet rather than sending anything.
                showDialog(CancellationFragment.newInstance())
            }
            refreshLayout.setOnRefreshListener {
                // The pull spinner is cleared at once; progress is shown through the isLoading
                // observer instead.
                refreshLayout.isRefreshing = false
                viewModel.loadInitialData()
                viewModel.getTransactionFees(amount.value)
            }
        }
    }

    private fun setupUI() {
        binding.apply {
            setAccountSummary(amount)
            setWallet(recipient)
            balanceView.setHostWithPendingFlag(this@ConfirmationFragment, legacyBridgeManager, true)
            // The configured key replaces the balance view's own key only when it is not null.
            balanceView.pinConfirmationRequestKey = ComponentHolder.getComponent().config.walletPinRequestKey ?: balanceView.pinConfirmationRequestKey
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        )[ConfirmationViewModel::class.java]

        // Fees are requested before the observers attach; LiveData hands an active observer the
        // latest value, so a state posted early is still handled.
        viewModel.getTransactionFees(amount.value)

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // never touch a stale binding.
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.setIsLoading(it)
        }

        viewModel.errorStream.observe(viewLifecycleOwner) {
            handleFailure(it)
        }
    }

    override fun onAttach(context: Context) {
        // Injects dependencies through the factory bound for this class
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = ComponentHolder.getComponent().androidInjectors.get()[ConfirmationFragment::class.java] as AndroidInjector.Factory<ConfirmationFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", ConfirmationFragment::class.qualifiedName))
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            throw IOException("${ConfirmationFragment::class.java.simpleName} needs a ${Amount::class.java.simpleName} to populate")
        } else {
            // If the bundle lacks this entry, the cast of null to Amount throws.
            amount = arguments?.getParcelable<Parcelable>("${Amount::class.java.name}") as Amount
        }

        if (arguments == null) {
            throw IOException("${ConfirmationFragment::class.java.simpleName} needs a ${Recipient::class.java.simpleName} to populate")
        } else {
            recipient = arguments?.getParcelable<Parcelable>("${Recipient::class.java.name}") as Recipient
        }

        // amount and recipient must be assigned before these calls, because fee loading, UI
        // binding and the click handlers all read them.
        setupViewModel()
        setupUI()
        setupListeners()
    }
}

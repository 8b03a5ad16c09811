/*
 * Shows a merchant's loan amount options in a three-column grid, lets the user pick a preset or
 * type a custom amount, and then opens the loan confirmation screen. The two factory methods put
 * the merchant, phone, reference and either a courier name or an optional customer reference into
 * the arguments bundle, and onViewCreated reads them back before wiring up the UI, view model and
 * listeners. The view model's state stream drives what the screen shows. When a customer reference
 * exists, the action button first asks the view model to validate the customer, and navigation
 * happens only when a valid-customer state comes back.
 */
package com.gartara.bills_payments.presentation.ui.select_amount

import app.account2.SolraBex as AgentProfile
import app.account2.UserWallet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.billpayments.ui.AmountOptionAdapter
import app.core2.CoreApplication
import dagger.android.AndroidInjector
import app.data.LimitSelectionListener
import databinding.FragmentDomesticSelectAmountBinding
import app.loan.LoanConfirmationDataHolder
import app.payments.ui.AmountOptionUI
import app.helpers.formatAmount
import app.ui.helpers.observeNonNull
import app.ui.helpers.gone
import app.ui.helpers.setAmountText
import app.ui.helpers.visible
import app.wallet10.WalletDependencies
import bills.select_amount.DomesticSelectAmountViewModel
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.bills_payments.presentation.ui.loan_confirmation.LoanConfirmationFragment
import com.gartara.bills_payments.presentation.ui.payments_options.other_amount.OtherAmountDialogFragment
import customer.BillCategory
import customer.CustomerRef
import customer.TransferType
import app.domain.inject.ValidateCustomerRef
import merchant.MerchantUI
import merchant.merchantLogoUrl
import app.R.string as Strings
import ui.binding.viewBinding
import java.io.IOException
import javax.inject.Inject

class LoanSelectAmountFragment : BaseFragment() {

    private val binding by viewBinding(FragmentDomesticSelectAmountBinding::inflate)
    /**
     * Assigned in setupViewModel. Click handlers and navigateToConfirmation read it later, so they
     * only work once onViewCreated has run.
     */
    private lateinit var viewModel: DomesticSelectAmountViewModel

    @Inject
    lateinit var walletDependencies: WalletDependencies
    /**
     * Filled from the arguments in onViewCreated before setupUI reads its logo and display name.
     * If the merchant is missing, the screen throws instead of opening.
     */
    private lateinit var merchantUi: MerchantUI
    /**
     * Comes from the arguments when given, and is replaced by the validated customer on an
     * OnValidCustomer state. Whether it is null decides between validation and direct navigation,
     * and between third-party and domestic transfer types.
     */
    private var customerRef: CustomerRef? = null
    private var phoneNumber: String? = null
    private var referenceNumber: String? = null

    /**
     * Lazy, so the adapter is built on first use in setupUI and keeps its selection for the
     * fragment's lifetime. Tapping an item calls onSelectOption.
     */
    private val adapter: AmountOptionAdapter by lazy {
        AmountOptionAdapter(::onSelectOption)
    }

    companion object {
        /**
         * Used for the courier flow. The courier id is stored under the reference-number key, no
         * customer reference is stored, and the courier name is kept for navigateToConfirmation. A
         * null phoneNumber or courierId makes onViewCreated throw.
         */
        fun newInstance(
            merchantUI: MerchantUI,
            phoneNumber: String?,
            courierId: String?,
            courierName: String?,
        ): LoanSelectAmountFragment {
            val fragment = LoanSelectAmountFragment()
            val args = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            val name = MerchantUI::class.java.name
            args.putParcelable("$name", merchantUI)
            args.putSerializable(Boolean::class.java.name + "HAS_CUSTOMER_REF", false)
            args.putSerializable(String::class.java.name + "PHONE_NUMBER_KEY", phoneNumber)
            args.putSerializable(String::class.java.name + "REFERENCE_NUMBER_KEY", courierId)
            args.putSerializable(String::class.java.name + "COURIER_NAME_KEY", courierName)
            return fragment
        }

        /**
         * Stores the customer reference only when it is non-null and records that presence in the
         * HAS_CUSTOMER_REF flag. No courier name is stored, so confirmation gets a null courier
         * name on this path.
         */
        fun newInstanceForCustomer(
            merchantUI: MerchantUI,
            phoneNumber: String?,
            referenceNumber: String?,
            customerRef: CustomerRef?,
        ): LoanSelectAmountFragment {
            val fragment = LoanSelectAmountFragment()
            val args = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            val name = MerchantUI::class.java.name
            args.putParcelable("$name", merchantUI)
            customerRef?.let {
                args.putParcelable("" + CustomerRef::class.java.name, customerRef)
            }
            args.putSerializable(Boolean::class.java.name + "HAS_CUSTOMER_REF", customerRef != null)
            args.putSerializable(String::class.java.name + "PHONE_NUMBER_KEY", phoneNumber)
            args.putSerializable(
                String::class.java.name + "REFERENCE_NUMBER_KEY",
                referenceNumber,
            )
            return fragment
        }
    }

    override fun getScreenNameForAnalytics(): String = ""

    /**
     * Injects the fields from the application's injector map, keyed by this class, before calling
     * super.onCreate, so walletDependencies and viewModelFactory exist before any view code runs.
     * If no factory is registered for this class, it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val app: CoreApplication = CoreApplication.getInstance()
        val fragmentClass = LoanSelectAmountFragment::class.java
        val value = app.androidInjectors.get() as Map<*, *>
        val injectorFactory = value[fragmentClass] as AndroidInjector.Factory<LoanSelectAmountFragment>?
        val component: AndroidInjector<LoanSelectAmountFragment>
        if (injectorFactory != null) {
            component = injectorFactory.create(this)
            component.inject(this)
        } else {
            val message = "%s not bound in the graph"
            throw Exception(
                String.format(message, LoanSelectAmountFragment::class.simpleName)
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val error = LoanSelectAmountFragment::class.java.simpleName + " needs a " +
                MerchantUI::class.java.simpleName + " to populate"
        // Missing arguments, merchant, phone or reference each end in an exception here, so every
        // caller must pass non-null values through a factory method.
        if (arguments == null) {
            throw IOException(error)
        }

        arguments?.getParcelable<MerchantUI>("" + MerchantUI::class.java.name)?.let {
            merchantUi = it
        } ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.bills_payments.presentation.entity.merchants.MerchantUI")

        if (arguments?.getParcelable<CustomerRef>("" + CustomerRef::class.java.name) !== null) {
            customerRef = arguments?.getParcelable<CustomerRef>("" + CustomerRef::class.java.name)
        }
        phoneNumber = arguments?.getSerializable(
            String::class.java.name + "PHONE_NUMBER_KEY",
        ) as String? ?: throw IOException("Phone Not Found")

        referenceNumber = arguments?.getSerializable(
            String::class.java.name + "REFERENCE_NUMBER_KEY",
        ) as String? ?: throw IOException("Reference Not Found")

        // Order matters: setupUI needs merchantUi, and the view model must exist before listeners
        // can read its selected amount.
        setupUI()
        setupViewModel()
        setupListeners()
    }

    /**
     * Idle does nothing. Loaded options replace the whole adapter list. An OnValidCustomer state
     * both stores the validated reference and navigates, which completes the validation started
     * from the action button.
     */
    private fun renderState(state: DomesticSelectAmountViewModel.ViewState) {
        when (state) {
            is DomesticSelectAmountViewModel.ViewState.OnAmountOptionsLoaded -> {
                adapter.setItems(state.list)
                adapter.notifyDataSetChanged()
            }
            DomesticSelectAmountViewModel.ViewState.Idle -> {
            }
            is DomesticSelectAmountViewModel.ViewState.OnUserWalletLoaded -> renderWallet(
                state.wallet,
            )
            is DomesticSelectAmountViewModel.ViewState.OnValidatedValue -> setAmountSelectionState(
                state.result,
                state.validatedAmount,
            )
            is DomesticSelectAmountViewModel.ViewState.OnTransactionsLimitsLoaded -> renderAgentProfile(
                state.limits,
            )
            is DomesticSelectAmountViewModel.ViewState.OnValidCustomer -> {
                customerRef = state.validCustomer
                navigateToConfirmation()
            }
        }
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(DomesticSelectAmountViewModel::class.java)
        viewModel.state.observeNonNull(viewLifecycleOwner, ::renderState)
        viewModel.isLoading.observeNonNull(viewLifecycleOwner, ::onLoadingStateChanged)
        // Each error shows a snackbar with the failure's message, or the generic error text when
        // there is none. Retry runs the error's retryAction only if one was supplied.
        viewModel.errorStream.observeNonNull(viewLifecycleOwner) {
            showSnackBar(
                it.failure?.message ?: getString(Strings.generic_error), getString(Strings.retry),
            ) {
                it.retryAction?.invoke()
            }
        }
    }

    private fun setupListeners() {
        binding.toolbar.leadingIcon.setOnClickListener {
            onBackPressed()
        }
        binding.actionButton.setOnClickListener {
            // With a customer reference, navigation waits for validation. The first merchant
            // service supplies the id and name, and empty strings or false fill in missing
            // currency, service or prepaid values.
            customerRef?.let {
                val service = merchantUi.services?.firstOrNull()
                val amountOption = viewModel.selectedAmount

                viewModel.validateCustomer(
                    ValidateCustomerRef(
                        merchant = merchantUi.name,
                        provider = merchantUi.provider,
                        displayName = merchantUi.displayName,
                        isPrePaid = merchantUi.isPrePaid ?: false,
                        customerRef = it.customerRef,
                        currency = amountOption?.currency ?: "",
                        merchantServiceId = service?.id ?: "",
                        category = BillCategory.LOANS,
                        amount = amountOption?.amount,
                        serviceName = service?.displayName ?: "",
                        phoneNumber = phoneNumber,
                        logo = merchantUi.logo,
                    ),
                )
            } ?: run {
                // Without a customer reference, there is nothing to validate, so the screen
                // navigates at once.
                navigateToConfirmation()
            }
        }
    }

    /**
     * With no selected amount this still navigates, with amount 0 and an empty currency. The
     * merchant's own detail sets the transfer type when present. Otherwise a customer reference
     * gives THIRD_PARTY, and without one the type is DOMESTIC.
     */
    private fun navigateToConfirmation() {
        val amount = viewModel.selectedAmount
        val totalAmount = amount?.amount ?: 0
        val currency = amount?.currency ?: ""
        val transferType =
            (merchantUi.detail ?: if (customerRef != null) TransferType.THIRD_PARTY else TransferType.DOMESTIC)
        val courierName = arguments?.getSerializable(
            String::class.java.name + "COURIER_NAME_KEY",
        ) as String?
        pushStack(
            LoanConfirmationFragment.newInstance(
                LoanConfirmationDataHolder(
                    phoneNumber,
                    referenceNumber,
                    totalAmount,
                    currency,
                    merchantUi,
                    transferType,
                    customerRef,
                    courierName = courierName,
                ),
            ),
        )
    }

    /**
     * Swaps the action button and the progress bar so the button cannot be tapped while loading.
     */
    private fun onLoadingStateChanged(loading: Boolean) {
        if (loading) {
            binding.actionButton.gone()
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
            binding.actionButton.visible()
        }
    }

    private fun setupUI() {
        binding.toolbar.setSubtitle(
            merchantUi.merchantLogoUrl(),
        )
        binding.toolbar.setTitle(merchantUi.displayName)
        // Three columns, so for example seven options fill rows of 3, 3 and 1.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.balanceView.setHostWithPendingFlag(this, walletDependencies, true)
    }

    private fun onSelectOption(option: AmountOptionUI) {
        // An amount of -1 marks the option that asks for a custom amount
        if (option.amount != -1) {
            selectAmount(option)
        } else {
            showOtherAmountDialog(option)
        }
    }

    /**
     * The selection is only sent to the view model, which reports back through an OnValidatedValue
     * state and decides whether the button is enabled.
     */
    private fun selectAmount(selectedOption: AmountOptionUI) {
        viewModel.selectAmount(selectedOption)
    }

    private fun renderAgentProfile(agentProfile: AgentProfile) {
        // Both limits are formatted the same way and placed into the amount_limits string as
        // minimum then maximum.
        val minimum = agentProfile.min.formatAmount()
        val maximum = agentProfile.max.formatAmount()
        binding.limitsText.text =
            getString(Strings.amount_limits, minimum, maximum)
    }

    /**
     * A missing currency becomes an empty code, and a missing balance or blocked amount becomes
     * 0.0, so the balance view always gets values.
     */
    private fun renderWallet(state: UserWallet) {
        val currencyCode = state.currency ?: ""
        val current = state.balance ?: 0.0
        val limit = state.blockedWallet ?: 0.0
        binding.balanceView.setBalance(currencyCode, current, limit)
    }

    private fun showOtherAmountDialog(selectedOption: AmountOptionUI) {
        // The dialog is shown before the listener is attached. The listener clears any preset
        // highlighted in the grid and sends a copy of the custom option with the typed amount, so
        // for example typing 500 sends the option with amount 500 in place of -1.
        OtherAmountDialogFragment.newInstance()
            .also(::showDialog)
            .setListener(
                object : LimitSelectionListener {
                    override fun onLimitSelected(limit: Int) {
                        clearAdapterSelection()
                        selectAmount(
                            selectedOption.copy(
                                amount = limit,
                            ),
                        )
                    }
                },
            )
    }

    /**
     * The button is enabled only for a valid amount. The amount text is rewritten only when the
     * amount is valid, so an invalid amount leaves the previous text on screen.
     */
    private fun setAmountSelectionState(state: Boolean, result: AmountOptionUI) {
        with(binding) {
            actionButton.isEnabled = state
            if (state) {
                amountText.setAmountText(
                    result.amount.toDouble(), result.currency ?: "", false,
                )
            }
        }
    }

    /**
     * A full refresh is used so every item redraws without its highlight.
     */
    private fun clearAdapterSelection() {
        adapter.clearSelection()
        adapter.notifyDataSetChanged()
    }
}

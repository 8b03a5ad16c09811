/*
 * Shows one bill-payment screen in one of three modes, chosen by the "BILLS_PAYMENTS_SCREEN"
 * argument: loading a stored bill by id, confirming a validated customer, or summarising a payment
 * before paying. onViewCreated links the view model's state to updateUi and then calls
 * showBillIdState, bindCustomerDetails or bindPaymentDetails. The view model replies with states
 * that fill in bill details, wallet balance, cashback and agent commission. Paying goes through a
 * wallet PIN dialog; when its fragment result is accepted, a NewBill is built from the CustomerRef
 * and sent to the view model for creation. The wallet from WalletLoaded is kept in billData and
 * read by later bindings and by the NewBill, so those see null until it arrives.
 */
package com.gartara.bills_payments.presentation.ui.bill_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.billpayments.data.BillDetails
import app.billpayments.data.PaymentBiller
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.bills_payments.presentation.ui.bill_details.cancel.CancelDialogFragment
import com.gartara.bills_payments.presentation.ui.notenoughbalance.NoBalanceFragment
import com.gartara.bills_payments.presentation.ui.notenoughbalance.NotEnoughBalanceDialogFragment
import com.gartara.bills_payments.presentation.ui.payments_options.PaymentsOptionsFragment
import com.gartara.bills_payments.presentation.ui.result.BillPaymentsResultFragment
import agent.GetAgentCommissionParams
import app.core2.CoreApplication
import app.core2.UserSession
import core.toDateView
import app.core2.formatNumber
import customer.BillCategory
import customer.CustomerRef
import customer.isPrireMexIntegrated
import dagger.android.AndroidInjector
import app.payments.ui.Screen as BillPaymentsScreen
import app.payments.ui.Notice
import app.payments.ui.TaxResult
import app.ui.helpers.observeNonNull
import app.helpers.safeLet
import kotlinx.coroutines.launch
import app.domain.inject.NewBill
import app.R.color as BillPaymentsColors
import app.R.string as Strings
import com.google.android.material.transition.MaterialSharedAxis
import app.bills.model.UserRole
import ui.binding.setAmountText
import ui.binding.viewBinding
import app.enums.BillDetailsViewModel2 as BillDetailsViewModel
import app.enums.BillDetailsViewModel2.ViewState
import app.ui.helpers.enable
import app.ui.helpers.gone
import app.ui.helpers.invisible
import app.ui.helpers.showToast
import app.ui.helpers.visible
import app.wallet10.WalletDependencies
import app.account2.UserWallet as Wallet
import javax.inject.Inject

/**
 * Fragment holding the bill details, customer confirmation and payment summary modes; the
 * arguments set by the companion factories decide which one is shown.
 */
class BillDetailsFragment : BaseFragment() {

    /**
     * The binding is built through InflateBindingFunction and used by every method below.
     */
    private val _binding by viewBinding(InflateBindingFunction)
    override var statusBarColor = BillPaymentsColors.statusBar
    /**
     * Assigned in onViewCreated before any mode runs, so every handler that calls it depends on
     * that step.
     */
    private lateinit var viewModel: BillDetailsViewModel
    /**
     * Read from the arguments in onViewCreated; updateAmountText switches on it when the wallet
     * arrives.
     */
    private lateinit var screen: BillPaymentsScreen
    /**
     * Filled from the "CUSTOMER_REF" argument by bindCustomerDetails and updateAmountText; in
     * BILL_DETAILS mode neither writes it, so it stays null there.
     */
    private var customerRef: CustomerRef? = null
    /**
     * Last wallet received in a WalletLoaded state; currency, balance and blocked amount are read
     * from it, and it is passed into NewBill.
     */
    private var billData: Wallet? = null

    /**
     * Injected in onCreate; supplies the interactor for user details and the uiInteractor for the
     * PIN dialog and deep-link check.
     */
    @Inject
    lateinit var component: WalletDependencies

    override fun getScreenNameForAnalytics(): String = ""

    /**
     * The outcome returns through updateUi as CreateBillLoadingState, then SuccessCreateBill or
     * ErrorCreateBill.
     */
    private fun handleAction(newBill: NewBill) {
        viewModel.createBill(newBill)
    }

    /**
     * Called on SuccessGetBill; it makes visible the layouts that showBillIdState made invisible
     * while loading and hides the progress indicator.
     */
    private fun updateBillDetails(billDetails: BillDetails) {
        _binding.billInfoLayout.visible()
        _binding.paymentInfoLayout.visible()
        _binding.productLayout.visible()
        _binding.summaryLayout.gone()
        _binding.billPlaceholder.gone()
        _binding.detailsProgress.gone()

        // The notice and description rows are only ever shown here, never hidden, so they stay
        // hidden whenever the bill lacks them.
        if (billDetails.hasNotice) {
            _binding.noticeLayout.visible()
            _binding.noticeText.text = billDetails.notice
        }

        if (billDetails.description.isNullOrEmpty().not()) {
            _binding.descriptionLayout.visible()
            _binding.descriptionText.text = billDetails.description
        }

        val customerName = billDetails.customerName
        if (customerName != null) {
            _binding.customerNameText.text = customerName
        } else {
            // With no customer name on the bill, the signed-in user's name is loaded instead;
            // missing parts become empty and the join is trimmed, so firstName "Ana" with lastName
            // null gives "Ana".
            lifecycleScope.launch {
                val configuration =
                    component.interactor.getUserDetails()
                val formattedBalance =
                    "${configuration?.firstName.orEmpty()} ${configuration?.lastName.orEmpty()}".trim()
                _binding.customerNameText.text = formattedBalance
            }
        }

        if (context != null) {
            _binding.setMerchant(
                PaymentBiller.fromCode(billDetails.merchantName.orEmpty())
            )
        }

        // Service name is compared without case. A bill that already has a recharge PIN shows it;
        // otherwise the get-token button runs showBillIdState again to fetch the bill afresh.
        if (billDetails.serviceName.equals("yaka", ignoreCase = true)) {
            if (billDetails.rechargePIN != null) {
                _binding.tokenLayout.visible()
                _binding.tokenText.text = billDetails.rechargePIN
            } else {
                _binding.getTokenButton.visible()
                _binding.getTokenButton.setOnClickListener {
                    showBillIdState()
                }
            }
        }
        if (billDetails.serviceName.equals("yaka", ignoreCase = true)) {
            _binding.unitsLayout.visible()
            _binding.unitsText.text = billDetails.units
        }

        // Depends on the customerRef field, which is null in BILL_DETAILS mode, so these TV and
        // TAX labels apply only when a CustomerRef was loaded earlier.
        if (customerRef?.category == BillCategory.TV) {
            _binding.accountLabel.setText(Strings.tvAccountLabel)
            _binding.productLabel.setText(Strings.tvProductLabel)
            _binding.amountText.setText(
                getString(
                    Strings.amountWithCurrency,
                    customerRef?.packageOption?.currency,
                    customerRef?.packageOption?.amount
                )
            )
        }
        if (customerRef?.category == BillCategory.TAX) {
            _binding.productLabel.setText(Strings.taxProductLabel)
        }

        // A null merchant name is passed as an empty code, so it falls to the generic biller
        // label.
        when (PaymentBiller.fromCode(billDetails.merchantName.orEmpty())) {
            PaymentBiller.KCCA -> {
                _binding.billerText.setText(Strings.kccaBillerLabel)
            }

            PaymentBiller.URA -> {
                _binding.billerText.setText(Strings.uraBillerLabel)
            }

            else -> _binding.billerText.setText(Strings.billerLabel)
        }
        if (billDetails.transactionReference.isNullOrEmpty()) {
            _binding.referenceLayout.gone()
        } else {
            _binding.referenceLayout.visible()
            _binding.referenceText.text = billDetails.transactionReference
        }

        _binding.accountText.text = billDetails.merchantName
        _binding.productText.text = billDetails.serviceName
        _binding.dueDateText.text = billDetails.dueDate.toDateView()
        _binding.phoneNumberText.text = billDetails.phoneNumber

        // Without fees or charge only the total row shows, equal to the net amount. Otherwise, net
        // 50000 with fees 1500 gives total 51500, and null fees count as 0.
        if (!billDetails.hasFeesOrCharge()) {
            _binding.amountRow.gone()
            _binding.feeRow.gone()
            _binding.setTotal(billDetails.netAmount)
        } else {
            _binding.setAmount(billDetails.netAmount)
            _binding.setFee(billDetails.fees)
            _binding.setTotal(billDetails.netAmount + (billDetails.fees ?: 0.0))
        }

        // KCCA and URA bills hide the product and summary sections and show the fee with the
        // bill's own currency code.
        if (listOf(PaymentBiller.KCCA, PaymentBiller.URA).contains(
                PaymentBiller.fromCode(billDetails.merchantName.orEmpty())
            )
        ) {
            _binding.productLayout.gone()
            _binding.productLabel.setText(Strings.taxProductLabel)
            _binding.summaryLayout.gone()
            _binding.feeText.setAmountText(
                billDetails.fees,
                billDetails.currencyCode
            )
        }
    }

    /**
     * Applies each state from the view model; states not listed here leave the screen unchanged.
     */
    private fun updateUi(state: BillDetailsViewModel.ViewState) {
        when (state) {
            ViewState.CreateBillLoadingState -> {
                _binding.cancelButton.gone()
                // invisible keeps the button's space in the layout while the progress bar takes
                // its place.
                _binding.primaryButton.invisible()
                _binding.progressBar.visible()
            }

            is ViewState.ErrorCreateBill -> {
                // The buttons are restored before the failure screen is pushed, so they work again
                // on returning.
                _binding.progressBar.gone()
                _binding.cancelButton.visible()
                _binding.primaryButton.visible()
                pushStack(BillPaymentsResultFragment.newInstance(TaxResult.TaxFailure))
            }

            is ViewState.SuccessCreateBill -> {
                val customer = customerRef
                // Only TV bills count as completed and carry the transaction id; other categories,
                // or no CustomerRef, give a pending result. Clearing the stack keeps back from
                // returning to this screen.
                val billResultType = if (customer != null) {
                    when (customer.category) {
                        BillCategory.TV -> TaxResult.TaxSuccess(state.data?.transactionId)
                        else -> TaxResult.TaxPending
                    }
                } else {
                    TaxResult.TaxPending
                }
                clearStackAndPush(
                    BillPaymentsResultFragment.newInstance(billResultType)
                )
            }

            ViewState.GetBillDetailsLoadingState -> {
                _binding.detailsProgress.visible()
            }

            is ViewState.ErrorGetBill -> {
                // A failed bill lookup shows the error and leaves the screen.
                showToast(requireContext(), state.error)
                onBackPressed()
            }

            is ViewState.SuccessGetBill -> {
                // A success state with null data is ignored, so the details progress indicator
                // stays visible.
                state.data?.let { updateBillDetails(it) }
            }

            is ViewState.CashbackPercentage -> {
                showCashbackPercentage(state.percentage)
            }

            is ViewState.WalletLoaded -> {
                billData = state.wallet
                // The balance and amount text update only when both the balance and the currency
                // are non-null.
                safeLet(billData?.balance, billData?.currency) { balance, currency ->
                    updateAmountText(currency)
                    _binding.balanceSection.balanceView.setBalance(
                        currency,
                        balance,
                        billData?.blockedWallet ?: 0.0
                    )
                }

                // When the customer check on isPrireMexIntegrated passes, the balance panel
                // replaces the primary and cancel buttons.
                if (customerRef.isPrireMexIntegrated()) {
                    bindBalanceSection(customerRef)
                }
            }

            is ViewState.Commission -> {
                // Uses the currency of billData, so before any WalletLoaded state the currency
                // argument is null.
                _binding.commissionLayout.visible()
                _binding.commissionText.text = getString(
                    Strings.amountWithCurrency,
                    billData?.currency,
                    state.agentCommission.commission.toString()
                )
            }

            else -> Unit
        }
    }

    /**
     * Shown only when cashback is non-null and its whole part is not 0, so 0.5 stays hidden.
     * Percentage 2.0 becomes 0.02; amount 10000 plus fee 500 gives 10500, and cashback 210. The
     * label shows the truncated percent.
     */
    private fun showCashbackPercentage(cashback: Double?) {
        if (cashback != null && cashback.toInt() != 0) {
            // Reads the CustomerRef from the arguments, not from the field, so it also works in
            // modes that never set the field.
            val customerRef = arguments?.getParcelable<CustomerRef>("CUSTOMER_REF")
            _binding.cashbackLayout.visible()
            val cashbackPer = cashback.div(100)
            val transactionAmount =
                customerRef?.amount
                    ?.let {
                        it + (customerRef?.fee ?: 0)
                    } ?: 0
            val cashbackAmount = cashbackPer.times(transactionAmount)
            _binding.setCashbackAmount(cashbackAmount)
            _binding.cashbackText.setText(getString(Strings.cashbackPercentage, cashback.toInt().toString()))
        }
    }

    private fun showWalletPinDialog(customerRef: CustomerRef?) {
        // Agents use the same "wallet_pin_request_key" that onViewCreated gives the balance view;
        // other roles use "WALLET_PIN_CONFIRMATION".
        val requestKey =
            if (UserSession.getInstance().role == UserRole.AGENT) "wallet_pin_request_key" else "WALLET_PIN_CONFIRMATION"
        component
            .uiInteractor
            .createRequestDialog(requestKey)
            .show(childFragmentManager, "WALLET_PIN_CONFIRMATION_FRAGMENT")

        // The listener is registered with the same request key as the dialog, so the dialog's
        // result reaches this fragment.
        listenWalletPinResult(customerRef, requestKey)
    }

    private fun listenWalletPinResult(customerRef: CustomerRef?, requestKey: String) {
        // Bound to this fragment's lifecycle on the child fragment manager. The bill is created
        // only when the result key is one of the two PIN keys and handleDeepLink accepts the
        // bundle.
        childFragmentManager.setFragmentResultListener(requestKey, this) { result, bundle ->
            if (result == "WALLET_PIN_CONFIRMATION" || result == "wallet_pin_request_key") {

                if (component.uiInteractor.handleDeepLink(bundle)) {
                    customerRef.let {
                        if (it != null) {
                            // Requires a non-null amount on the CustomerRef; the !! throws
                            // otherwise. wallet is whatever billData holds at that moment, null
                            // included.
                            val newBill = NewBill(
                                amount = it.amount!!,
                                serviceId = it.merchantServiceId,
                                provider = it.provider,
                                customerRef = it.customerRef,
                                customerName = it.customerName,
                                requestRef = it.requestRef,
                                transactionRef = it.transactionRef,
                                merchantDisplayName = it.displayName,
                                charge = it.fee,
                                sbCharge = it.customerFee,
                                serviceName = it.serviceName,
                                phoneNumber = it.phoneNumber,
                                wallet = billData,
                                merchantName = it.merchant
                            )

                            handleAction(newBill)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on WalletLoaded with a non-null currency. It reloads customerRef from the arguments,
     * then rewrites the amount and fee texts that were bound before the currency was known.
     */
    private fun updateAmountText(currency: String) {
        _binding.setCurrency(currency)
        when (screen) {
            BillPaymentsScreen.BILL_VALIDATE_CUSTOMER -> {
                customerRef = arguments?.getParcelable<CustomerRef>("CUSTOMER_REF")
                if (customerRef?.category == BillCategory.TAX) {
                    _binding.productLabel.setText(Strings.taxProductLabel)
                }
                _binding
                    .amountText
                    .text = getString(
                    Strings.amountWithCurrency,
                    currency,
                    customerRef?.balance?.formatNumber()
                )
            }

            // In summary mode, TAX only changes the label and TV keeps the package amount set by
            // bindPaymentDetails; other categories show the customer balance. The fee line is
            // always rewritten.
            BillPaymentsScreen.BILL_SUMMERY -> {
                customerRef = arguments?.getParcelable<CustomerRef>("CUSTOMER_REF")
                if (customerRef?.category == BillCategory.TAX) {
                    _binding.productLabel.setText(Strings.taxProductLabel)
                } else {
                    if (customerRef?.category != BillCategory.TV) {
                        _binding
                            .amountText
                            .text =
                            getString(
                                Strings.amountWithCurrency,
                                currency,
                                customerRef?.balance?.formatNumber()
                            )
                    }
                }
                _binding
                    .feeText
                    .text =
                    getString(Strings.amountWithCurrency, currency, customerRef?.fee?.formatNumber())
            }

            else -> Unit
        }
    }

    /**
     * Does nothing when "BILL_ID" is missing. Otherwise it starts the lookup and hides the action
     * and info sections; invisible keeps the layout stable until updateBillDetails makes them
     * visible again.
     */
    private fun showBillIdState() {
        arguments?.let {
            it.getString("BILL_ID")?.let { billId ->
                viewModel.getBillDetails(billId)
                _binding.cancelButton.gone()
                _binding.unitsLayout.gone()
                _binding.toolbar.titleText.setText(Strings.billDetailsTitle)
                _binding.primaryButton.invisible()
                _binding.progressBar.invisible()
                _binding.balanceSection.balanceContainer.invisible()
                _binding.billInfoLayout.invisible()
                _binding.paymentInfoLayout.invisible()
            }
        }
    }

    /**
     * Confirmation mode. The amount here is formatted with the billData currency, which is usually
     * still null, until updateAmountText rewrites it on WalletLoaded.
     */
    private fun bindCustomerDetails() {
        customerRef = arguments?.getParcelable<CustomerRef>("CUSTOMER_REF")
        _binding.progressBar.gone()
        _binding.referenceLayout.gone()
        _binding.dueDateRow.gone()
        _binding.statusRow.gone()
        _binding.feeRow.gone()
        _binding.amountRow.gone()
        _binding.cancelButton.gone()
        _binding.balanceSection.balanceContainer.invisible()
        _binding.accountText.text = customerRef?.customerRef
        _binding.customerNameText.text = customerRef?.customerName
        _binding.phoneNumberText.text = customerRef?.phoneNumber
        _binding.amountText.text = getString(
            Strings.amountWithCurrency,
            billData?.currency,
            customerRef?.balance?.formatNumber()
        )
        _binding.merchantNameText.text = customerRef?.displayName
        if (context != null) {
            customerRef
                ?.merchant
                ?.let {
                    _binding.setMerchant(
                        PaymentBiller.fromCode(it)
                    )
                }
        }
        // The title uses the category name lowercased and then capitalised, so ELECTRICITY becomes
        // "Electricity".
        _binding.toolbar.titleText.text =
            getString(Strings.payCategoryBill, customerRef?.category?.name?.toLowerCase()?.capitalize())
        _binding.primaryButton.setText(Strings.continueLabel)
        _binding.primaryButton.enable()
        _binding.primaryButton.setOnClickListener {
            // Only a balance of exactly 0.0 counts as empty; a null or positive balance goes to
            // the payment options. Drivers and agents get a dialog, while other roles get
            // NoBalanceFragment with the currency and customer balance.
            if (billData?.balance == 0.0) {
                if (UserSession.getInstance().role == UserRole.DRIVER ||
                    UserSession.getInstance().role == UserRole.AGENT
                ) {

                    showDialog(
                        NotEnoughBalanceDialogFragment.newInstance(Notice.NoticeInfo)
                    )
                } else {
                    pushStack(
                        NoBalanceFragment.newInstance(
                            billData?.currency,
                            customerRef?.balance
                        )
                    )
                }
            } else {
                customerRef?.let {
                    pushStack(
                        PaymentsOptionsFragment.newInstance(it)
                    )
                }
            }
        }
    }

    /**
     * Summary mode. It requests cashback for every role and agent commission only for agents,
     * sending amount 0.0 when the CustomerRef has none.
     */
    private fun bindPaymentDetails() {
        viewModel.getCashbackPercentage()
        val customerRef = arguments?.getParcelable<CustomerRef>("CUSTOMER_REF")
        if (UserSession.getInstance().role == UserRole.AGENT) {
            viewModel.getAgentCommission(
                GetAgentCommissionParams(customerRef?.amount?.toDouble() ?: 0.0,
                    "withdrawal", "bill", customerRef?.merchant
                )
            )
        }

        // Prepaid electricity shows the prepaid notice.
        if (customerRef?.isPrePaid == true && customerRef?.category == BillCategory.ELECTRICITY) {
            _binding.prepaidNotice.visible()
            _binding.referenceLayout.invisible()
        }
        _binding.progressBar.gone()
        _binding.referenceLayout.gone()
        _binding.dueDateRow.gone()
        _binding.statusRow.gone()
        _binding.feeRow.gone()
        _binding.amountRow.gone()
        _binding.balanceSection.infoLayout.gone()
        _binding.balanceSection.amountLayout.gone()
        _binding.summaryLayout.visible()
        _binding.cancelButton.visible()
        _binding.accountText.text = customerRef?.customerRef
        _binding.customerNameText.text = customerRef?.customerName
        _binding.phoneNumberText.text = customerRef?.phoneNumber
        // Shows amount plus fee, so 10000 and 500 give 10500.0; a null amount passes null.
        _binding.balanceSection.setAmount(
            customerRef?.amount
                ?.let {
                    it + (customerRef?.fee ?: 0)
                }?.toDouble()
        )
        _binding.merchantNameText.text = customerRef?.displayName
        if (context != null && customerRef != null) {
            customerRef.merchant?.let { _binding.setMerchant(PaymentBiller.fromCode(it)) }
        }
        _binding.toolbar.titleText.text = getString(Strings.paymentDetailsTitle)
        // For TV the package option's name and amount replace the product and amount texts.
        if (customerRef?.category == BillCategory.TV) {
            _binding.accountLabel.setText(Strings.tvAccountLabel)
            _binding.productLabel.setText(Strings.tvProductLabel)
            _binding.productLayout.visible()
            _binding.productText.text = customerRef.packageOption?.name
            _binding.amountText.text = getString(
                Strings.amountWithCurrency,
                customerRef.packageOption?.currency,
                customerRef.packageOption?.amount
            )
        }
        if (customerRef?.category == BillCategory.TAX) {
            _binding.productLabel.setText(Strings.taxProductLabel)
            _binding.summaryLayout.gone()
        }
        _binding.primaryButton.setText(Strings.payLabel)
        _binding.primaryButton.enable()
        // Opens the PIN dialog directly; only the balance panel from bindBalanceSection checks
        // funds first.
        _binding.primaryButton.setOnClickListener {
            showWalletPinDialog(customerRef)
        }
        _binding.cancelButton.setOnClickListener {
            showDialog(CancelDialogFragment.newInstance())
        }
    }

    /**
     * Swaps the primary and cancel buttons for the balance panel with its own pay and cancel
     * actions, using the wallet just stored from WalletLoaded.
     */
    private fun bindBalanceSection(customerRef: CustomerRef?) {
        _binding.primaryButton.gone()
        _binding.cancelButton.gone()
        _binding.balanceDetails.root.visible()
        _binding.summaryLayout.visible()
        _binding
            .feeText
            .setAmountText(
                customerRef?.fee,
                billData?.currency
            )
        _binding.amountText.setTextColor(
            ContextCompat.getColor(requireContext(), BillPaymentsColors.amountHighlight)
        )
        _binding.balanceDetails.balanceView.setHostWithPendingFlag(
            this,
            component,
            true
        )
        _binding.balanceDetails.balanceView.setBalance(
            billData?.currency.orEmpty(),
            billData?.balance ?: 0.0,
            billData?.blockedWallet ?: 0.0
        )
        // The total adds the fee converted to Int to the amount, the same sum the pay button
        // checks against the balance.
        _binding
            .balanceDetails
            .totalText
            .setAmountText(
                customerRef?.amount
                    ?.plus(
                        customerRef.fee?.toInt() ?: 0
                    ),
                billData?.currency
            )

        _binding.balanceDetails.payButton.setOnClickListener {
            // Does nothing unless both the wallet and CustomerRef are present. Balance 10000
            // against amount 10000 plus fee 500 (10500) opens the not-enough-balance dialog; a
            // null balance or amount counts as 0. Passengers get NoticeSuccess and others
            // NoticeRetry. With enough funds the PIN dialog follows.
            safeLet(billData, customerRef) { billData, customerRef ->
                val customerInput = customerRef.amount?.let {
                    it.plus(customerRef.fee?.toInt() ?: 0).toDouble()
                }
                val userBalance = billData.balance
                if ((userBalance ?: 0.0) < (customerInput ?: 0.0)) {
                    showDialog(
                        NotEnoughBalanceDialogFragment.newInstance(
                            if (UserSession.getInstance()
                                    .isPassenger()
                            ) Notice.NoticeSuccess else Notice.NoticeRetry
                        )
                    )
                    return@safeLet
                }
                showWalletPinDialog(customerRef)
            }
        }
        _binding.balanceDetails.cancelButton.setOnClickListener {
            showDialog(CancelDialogFragment.newInstance())
        }
        // Requests cashback again, so a CashbackPercentage state follows each wallet load that
        // binds this panel.
        viewModel.getCashbackPercentage()
    }

    /**
     * Injection runs before super.onCreate so component is set before any later lifecycle step
     * reads it. A missing injector factory throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Field injection through the application's map of Android injectors
        @Suppress("UNCHECKED_CAST")
        val injectorFactory =
            (CoreApplication.getInstance().androidInjectors.get() as Map<*, *>)[BillDetailsFragment::class.java]
                as AndroidInjector.Factory<BillDetailsFragment>?
                ?: throw Exception(
                    String.format("%s not bound in the graph", BillDetailsFragment::class.simpleName)
                )
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarColor = BillPaymentsColors.statusBar

        _binding.toolbar.setTitle(getString(Strings.paymentDetailsTitle))
        _binding.toolbar.leadingIcon.setOnClickListener { onBackPressed() }

        // The view model is scoped to this fragment, while its state is observed with the view
        // lifecycle, so updates stop when the view is destroyed.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        )[BillDetailsViewModel::class.java].apply {
            state.observeNonNull(viewLifecycleOwner, ::updateUi)
        }

        // Agents' balance view uses the same request key as showWalletPinDialog picks for agents.
        if (UserSession.getInstance().role == UserRole.AGENT) {
            _binding.balanceSection.balanceView.pinConfirmationRequestKey = "wallet_pin_request_key"
        }
        _binding.balanceSection.balanceView.setHostWithPendingFlag(
            this,
            component, true
        )

        // The cast throws if the screen argument is missing; screens other than the three listed
        // leave the layout unbound.
        screen = arguments?.getSerializable("BILLS_PAYMENTS_SCREEN") as BillPaymentsScreen
        when (screen) {
            BillPaymentsScreen.BILL_DETAILS -> showBillIdState()
            BillPaymentsScreen.BILL_VALIDATE_CUSTOMER -> bindCustomerDetails()
            BillPaymentsScreen.BILL_SUMMERY -> bindPaymentDetails()
            else -> Unit
        }
    }

    companion object {
        /**
         * Builds the confirmation or summary mode from a CustomerRef and its screen.
         */
        fun newInstance(customerRef: CustomerRef, screen: BillPaymentsScreen) =
            BillDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("BILLS_PAYMENTS_SCREEN", screen)
                    putParcelable("CUSTOMER_REF", customerRef)
                }
            }

        /**
         * Builds the bill-lookup mode; a null billId is stored as is, and showBillIdState then
         * does nothing.
         */
        fun newBillIdInstance(billId: String?) = BillDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("BILLS_PAYMENTS_SCREEN", BillPaymentsScreen.BILL_DETAILS)
                putString("BILL_ID", billId)
            }
        }
    }
}

/*
 * Shows the payment choices for one bill customer reference: a preset amount card, a grid of
 * amount options, or a list of TV packages. It then validates the chosen amount before moving on
 * to the bill summary. The `CustomerRef` arrives in the arguments, and the view model's state
 * stream drives `updateUi`. When a wallet arrives, water and electricity bills request amount
 * options, while TV bills build a package list from `customerRef.services`. Each selection path
 * writes `selectedAmount` and enables submit. On submit the amount is checked against `balance`,
 * and a successful validation is checked again with the fee added before `BillDetailsFragment` is
 * pushed. `selectedAmount`, `balance` and `customerRef` are shared fragment state that these
 * callbacks update in place.
 */
package com.gartara.bills_payments.presentation.ui.payments_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.billpayments.ui.AmountOptionAdapter
import app.priremex.packages.PackageOptionsAdapter
import app.bills.model.UserRole
import app.core2.CoreApplication
import app.core2.UserSession
import app.core2.formatNumber
import app.data.LimitSelectionListener
import items.ListItem
import app.ui.helpers.observeNonNull
import app.ui.helpers.disable
import app.ui.helpers.enable
import app.ui.helpers.gone
import app.ui.helpers.invisible
import app.ui.helpers.visible
import ui.binding.setAmountText
import ui.binding.viewBinding
import com.google.android.material.transition.MaterialSharedAxis
import app.wallet10.WalletDependencies
import app.account2.UserWallet
import customer.CustomerRef
import customer.BillCategory
import customer.isYakaMerchant
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.bills_payments.databinding.FragmentPaymentsOptionsBinding
import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment
import com.gartara.bills_payments.presentation.ui.notenoughbalance.NotEnoughBalanceDialogFragment
import com.gartara.bills_payments.presentation.ui.payments_options.other_amount.OtherAmountDialogFragment
import app.payments.ui.AmountOptionUI
import app.payments.ui.Notice
import app.payments.ui.PackageOptionUI
import app.payments.ui.Screen
import app.bills.CustomerRefViewModel
import dagger.android.AndroidInjector
import javax.inject.Inject
import app.R.color as BillPaymentsColors
import res.BillPaymentsStrings

class PaymentsOptionsFragment : BaseFragment() {
    private val screenName: String = ""
    override var statusBarColor = BillPaymentsColors.background

    private lateinit var viewModel: CustomerRefViewModel

    private val _binding by viewBinding(FragmentPaymentsOptionsBinding::inflate)
    override fun getScreenNameForAnalytics(): String {
       return screenName
    }

    /**
     * Stays 0 until the preset card, a grid option, a package or a custom amount sets it. The
     * submit check and the validation request both read it.
     */
    private var selectedAmount = 0
    /**
     * Stays 0.0 until a `WalletLoaded` state arrives, so any positive selection before then fails
     * the submit balance check.
     */
    private var balance = 0.0
    private lateinit var currency: String
    /**
     * Set only from the arguments in `onCreate`, so the fragment must be built through
     * `newInstance`, or the first read in `onViewCreated` fails. It is replaced when customer
     * details load.
     */
    private lateinit var customerRef: CustomerRef

    @Inject
    lateinit var walletDependencies: WalletDependencies

    /**
     * Both adapters are created on first use and call back into this fragment when an item is
     * tapped.
     */
    private val amountAdapter by lazy { AmountOptionAdapter(::onSelectOption) }

    private val packageAdapter by lazy { PackageOptionsAdapter(::onSelectPackage) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injector factory is looked up by this class in the application's injector map, and a
        // missing binding throws. Injection runs before `super.onCreate` so `walletDependencies`
        // is ready by the time views are built.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = (CoreApplication.getInstance().androidInjectors.get() as Map<*, *>)[PaymentsOptionsFragment::class.java]
            as AndroidInjector.Factory<PaymentsOptionsFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", PaymentsOptionsFragment::class.qualifiedName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        arguments?.getParcelable<CustomerRef>(CUSTOMER_REF)?.let {
            customerRef = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.toolbar.setTitle(customerRef.displayName)
        _binding.toolbar.setLogo(customerRef.logo)

        // Only agents get a PIN confirmation request key on the balance view, and it is set before
        // the host is attached.
        if (UserSession.getInstance().role == UserRole.AGENT) {
            _binding.header.balanceView.apply { pinConfirmationRequestKey = "wallet_pin_request_key" }
        }

        _binding.header.balanceView.setHostWithPendingFlag(this, walletDependencies, true)
        val balanceCaption = BillPaymentsStrings.BALANCE_CAPTION
        _binding.header.captionText.setText(balanceCaption)

        _binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        // `selectedAmount` (an Int) is compared with `balance` (a Double) without the fee. For
        // example, 500 against 450.0 opens the not-enough dialog, while 400 starts validation with
        // `goToSummary` true. The fee is checked later in `proceedToBillDetails`.
        _binding.submitButton.setOnClickListener {
            if (selectedAmount > balance) {
                showNotEnoughBalance()
            } else {
                requestValidation()
            }
        }
        _binding.header.captionText.setText(balanceCaption)
        _binding.toolbar.subtitleText.setText(BillPaymentsStrings.SELECT_CREDIT)
        // A preset amount on the reference becomes a tappable card; `showSelectedAmount` ignores
        // zero or negative values.
        customerRef.balance?.let {
            showSelectedAmount(it)
        }
        // The view model is obtained only after the views are wired, so the first state it
        // delivers renders into a ready layout.
        viewModel = ViewModelProvider(this, viewModelFactory.get())[CustomerRefViewModel::class.java].apply {
            // State and errors are tied to the view lifecycle so updates stop when the view is
            // destroyed.
            state.observeNonNull(viewLifecycleOwner, this@PaymentsOptionsFragment::updateUi)
            errorStream.observeNonNull(viewLifecycleOwner) { handleFailure(it) }
        }
    }

    private fun updateUi(state: CustomerRefViewModel.State) {
       when (state) {
           CustomerRefViewModel.State.Loading -> {
               showEmptyState()
           }
           is CustomerRefViewModel.State.CustomerDetailsLoaded -> {
               hideLoading()
               // This check runs against the reference held before the loaded one replaces it
               // below.
               if (customerRef.isYakaMerchant()) {
                    _binding.accountLayout.minimumLayout.visible()
               }

               // From here on, selections, validation and the fee check all use the reference
               // returned by the server.
               customerRef  = state.customerRef
               _binding.accountLayout.apply {
                   titleText.text = state.customerRef.customerName
                   subtitleText.text = state.customerRef.customerRef
               }.also {
                   it.minimumValue.setAmountText(state.customerRef.balance, state.userWallet.currency)
               }
           }
           is CustomerRefViewModel.State.WalletLoaded -> {
               hideLoading()
               val wallet = state.wallet
               // A wallet without a currency ends the update here, so neither `balance` nor the
               // header changes.
               wallet.currency ?: return
               // Water and electricity bills ask for amount options, which come back as an
               // `AmountOptions` state. TV bills list packages, and any other category shows no
               // options.
               when (customerRef.category) {
                   BillCategory.WATER, BillCategory.ELECTRICITY -> {
                       setSelectedAmountFrom(wallet.currency.toString())
                   }

                   BillCategory.TV -> {
                       showTvPackages(wallet.currency.toString())
                   }

                   else -> {
                   }
               }
               setTitleAmount(wallet.currency)
               // A missing wallet balance counts as 0.0, which makes every positive amount fail
               // the submit check.
               balance = wallet.balance ?: 0.0
               currency = wallet.currency.toString()
               _binding.setWallet(wallet)
               applyWalletBalance(wallet)
           }
           is CustomerRefViewModel.State.AmountOptions -> {
               showPackageGrid()
               amountAdapter.setItems(state.options)
               if (customerRef.isYakaMerchant()) {
                   // Yaka merchants validate as soon as the options appear, using the current
                   // `selectedAmount` (possibly 0) and passing `false` so no summary is opened.
                   requestValidation(false)
               }
           }
           is CustomerRefViewModel.State.ValidateCustomerRefSuccess -> {
               hideLoading()
               proceedToBillDetails(state.customerRef)
           }
           is CustomerRefViewModel.State.Error -> {
               hideLoading()
               showSnackBar(state.error.message ?: "Unknown Error")
               if (customerRef.isYakaMerchant()) {
                   _binding.accountLayout.minimumLayout.gone()
               }
           }
           // These states leave the screen as it is.
           CustomerRefViewModel.State.Initial, is CustomerRefViewModel.State.RecentBills -> Unit
       }
    }

    /**
     * A null currency becomes an empty string, and a null balance or blocked amount becomes 0.0.
     */
    private fun applyWalletBalance(wallet: UserWallet) {
        _binding.header.balanceView.setBalance(
            wallet.currency.orEmpty(),
            wallet.balance ?: 0.0,
            wallet.blockedWallet ?: 0.0,
        )
    }

    private fun setSelectedAmountFrom(currency: String) {
        viewModel.loadAmountOptions(currency)
    }

    /**
     * For example, a preset amount of 1200 shows as a formatted card. Tapping it highlights the
     * card, clears any grid selection, enables submit, updates the header and sets
     * `selectedAmount` to 1200.
     */
    private fun showSelectedAmount(amount: Int) {
        if (amount <= 0) return
        _binding.topLayout.visible()
        _binding.detailPanel.card.setOnClickListener {
            setSelectedCardColors()
            enableSubmit()
            updateBalanceAmount(amount)
            selectedAmount = amount
        }
        _binding.detailPanel.amountText.text =
            getString(BillPaymentsStrings.SELECTED_AMOUNT_FORMAT, amount.formatNumber())
    }

    /**
     * Null text fields are sent as empty strings and the logo as its string form. `isResubmit`
     * becomes `goToSummary`, which defaults to true for the submit button.
     */
    private fun requestValidation(isResubmit: Boolean = true) {
        viewModel.validateCustomerRef(
            merchant = customerRef.merchant.orEmpty(),
            provider = customerRef.provider,
            displayName = customerRef.displayName.orEmpty(),
            isPrePaid = customerRef.isPrePaid,
            customerRef = customerRef.customerRef.orEmpty(),
            category = customerRef.category,
            serviceName = customerRef.serviceName.orEmpty(),
            amount = selectedAmount,
            merchantServiceId = customerRef.merchantServiceId.orEmpty(),
            logo = customerRef.logo.toString(),
            goToSummary = isResubmit,
        )
    }

    private fun showNotEnoughBalance() {
        // Passengers see the success notice, drivers and agents see the retry notice, and a null
        // role shows nothing.
        when (UserSession.getInstance().role) {
            UserRole.PASSENGER -> {
                showDialog(
                    NotEnoughBalanceDialogFragment.newInstance(
                        notice = Notice.NoticeSuccess,
                    ),
                )
            }
            UserRole.DRIVER, UserRole.AGENT -> {
                showDialog(
                    NotEnoughBalanceDialogFragment.newInstance(
                        notice = Notice.NoticeRetry,
                    ),
                )
            }
            null -> Unit
        }
    }

    /**
     * The balance must cover the amount plus the fee, with a null fee counted as 0. For example,
     * an amount of 1000 with a fee of 50 fails against a balance of 1040 and passes against 1050.
     */
    private fun proceedToBillDetails(validatedRef: CustomerRef) {
        if (balance >= (selectedAmount + (validatedRef.fee ?: 0))) {
            validatedRef.amount = selectedAmount
            // For TV bills the package chosen in `onSelectPackage` is stored on the fragment's
            // reference, so it is copied from there onto the validated one.
            if (validatedRef.category == BillCategory.TV) {
                validatedRef.packageOption = customerRef.packageOption
                validatedRef.serviceName = customerRef.packageOption?.name
            } else {
                validatedRef.serviceName = customerRef.serviceName
            }
            pushStack(BillDetailsFragment.newInstance(validatedRef, Screen.BILL_SUMMERY))
        } else showNotEnoughBalance()
    }

    private fun onSelectOption(amountOption: AmountOptionUI) {
        // An amount of -1 marks the option that opens a free-entry dialog instead of selecting a
        // fixed value.
        if (amountOption.amount != -1) {
            handleAmountSelected(amountOption)
        } else {
            showOtherAmountDialog(amountOption)
        }
    }

    private fun onSelectPackage(option: PackageOptionUI) {
        updateBalanceAmount(option.amount)
        selectedAmount = option.amount
        // The package id becomes the merchant service id that `requestValidation` sends.
        customerRef.merchantServiceId = option.id.toString()
        customerRef.packageOption = option
        enableSubmit()
    }

    /**
     * For Yaka merchants, an amount below `customerRef.balance` shows the minimum in error colours
     * and disables submit. With a minimum of 300, an amount of 200 is rejected and 300 is
     * accepted. `selectedAmount` is updated either way, and the preset card is set back to normal
     * colours.
     */
    private fun handleAmountSelected(option: AmountOptionUI) {
        if (customerRef.isYakaMerchant()) {
            if (option.amount < (customerRef.balance ?: 0)) {
                showPrimaryTextError()
                disableSubmit()
            } else {
                applyNormalTint()
                enableSubmit()
            }
        } else {
            enableSubmit()
        }
        updateBalanceAmount(option.amount)
        setNormalCardColors()
        selectedAmount = option.amount
    }

    private fun applyNormalTint() {
        _binding.accountLayout.apply {
            warningIcon.gone()
            minimumLabel.setTextColor(
                ContextCompat.getColor(requireContext(), BillPaymentsColors.secondaryText),
            )
            minimumValue.setTextColor(
                ContextCompat.getColor(requireContext(), BillPaymentsColors.secondaryText),
            )
        }
    }

    private fun showOtherAmountDialog(option: AmountOptionUI) {
        val dialog = OtherAmountDialogFragment.newInstance()
        showDialog(dialog)
        // The listener is attached after the dialog is shown. The entered amount first clears the
        // grid selection, then goes through the Yaka check as a copy of the option, so -1 never
        // reaches `handleAmountSelected`.
        dialog.setListener(
            object : LimitSelectionListener {
                override fun onLimitSelected(amount: Int) {
                    refreshOptions()
                    handleAmountSelected(
                        option.copy(
                            amount = amount,
                        ),
                    )
                }
            },
        )
    }

    private fun refreshOptions() {
        amountAdapter.clearSelection()
        // The whole list is redrawn so that no option stays highlighted.
        amountAdapter.notifyDataSetChanged()
    }

    private fun showPackageGrid() {
        _binding.item.visible()
        // Amount options appear in a three-column grid that shares the recycler view with the
        // package list.
        _binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        _binding.recyclerView.adapter = amountAdapter
    }

    /**
     * The parameter called `amount` receives the wallet currency string and is passed as the last
     * argument of each `PackageOptionUI`.
     */
    private fun showTvPackages(amount: String) {
        _binding.list.visible()
        _binding.titleView.visible()
        _binding.captionView.visible()

        context?.let {
            _binding.setListItem(ListItem.from(customerRef.merchant))
        }

        _binding.titleView.text = customerRef.displayName
        _binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        _binding.recyclerView.adapter = packageAdapter
        customerRef.services?.map {
            // Commas are removed before the package price is parsed, so "1,500" becomes 1500.
            PackageOptionUI(it.id, it.name, it.amount.orEmpty().replace(",", "").toInt(), amount)
        }?.let {
            packageAdapter.setItems(it)
        }
    }

    private fun hideLoading() {
        _binding.spinner.gone()
        _binding.submitButton.visible()
    }

    private fun showEmptyState() {
        _binding.spinner.visible()
        // `invisible` keeps the button's space in the layout while the spinner shows, so the
        // screen does not shift.
        _binding.submitButton.invisible()
    }

    private fun setTitleAmount(amount: String?) {
         // The wallet currency string is formatted into the available-credit text.
         _binding.header.availableCreditText.text =
            getString(BillPaymentsStrings.AVAILABLE_CREDIT, amount)
    }

    private fun updateBalanceAmount(amount: Int) {
        // The header shows the selected amount as a Double.
        _binding.header.setAmount(amount.toDouble())
    }

    private fun enableSubmit() {
        _binding.submitButton.enable()
    }

    private fun disableSubmit() {
        _binding.submitButton.disable()
    }

    /**
     * These are the normal colours, which mark the preset card as not selected.
     */
    private fun setNormalCardColors() =
        applyCardColors(
            normalTextColor = BillPaymentsColors.primaryText,
            errorTextColor = BillPaymentsColors.secondaryText,
            backgroundColor = BillPaymentsColors.background,
        )

    private fun setSelectedCardColors() {
        applyCardColors(
            normalTextColor = BillPaymentsColors.background,
            errorTextColor = BillPaymentsColors.background,
            backgroundColor = BillPaymentsColors.accent,
        )
        // Highlighting the card clears the grid selection, so only one choice looks active at a
        // time.
        refreshOptions()
    }

    private fun applyCardColors(normalTextColor: Int, errorTextColor: Int, backgroundColor: Int) {
        // Without an attached context no colours are applied.
        context?.let {
            _binding.detailPanel.amountText.setTextColor(
                ContextCompat.getColor(it, normalTextColor),
            )
            _binding.detailPanel.labelText.setTextColor(
                ContextCompat.getColor(it, errorTextColor),
            )
            _binding.detailPanel.card.setCardBackgroundColor(
                ContextCompat.getColor(it, backgroundColor),
            )
        }
    }

    /**
     * This shows the error state for an amount below the Yaka minimum; `applyNormalTint` reverses
     * it.
     */
    private fun showPrimaryTextError() {
        _binding.accountLayout.apply {
            warningIcon.visible()
            minimumLabel.setTextColor(
                ContextCompat.getColor(requireContext(), BillPaymentsColors.error),
            )
            minimumValue.setTextColor(
                ContextCompat.getColor(requireContext(), BillPaymentsColors.error),
            )
        }
    }

    companion object {
        private const val CUSTOMER_REF = "CUSTOMER_REF"
        /**
         * This is the only code shown that puts the reference into the arguments that `onCreate`
         * reads.
         */
        fun newInstance(customerRef: CustomerRef): PaymentsOptionsFragment {
            val fragment = PaymentsOptionsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(CUSTOMER_REF, customerRef)
            }
            return fragment
        }
    }
}

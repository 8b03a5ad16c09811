/*
 * Confirmation screen that shows an invoice and the wallet balance, then pays with the wallet once
 * a PIN is confirmed. getInstance puts the invoice in the arguments. onCreate injects
 * dependencies, and onViewCreated hands the invoice to the view model, whose state and loading
 * LiveData drive render. The positive button opens either the insufficient-balance sheet or a PIN
 * request dialog. An accepted PIN result under KEY_PIN_CONFIRMATION calls purchase, and render
 * moves to the result screens when a payment status arrives.
 */
package com.gartara.buydata.presentation.confirmation

import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.FragmentPaymentConfirmationBinding
import com.gartara.buydata.presentation.result.ResultFragment
import com.gartara.buydata.presentation.views.BillDetailsView
import com.gartara.buydata_api.domain.Invoice
import app.ui.helpers.parsePhoneNumber
import com.gartara.data.entity.capitalizeWords
import app.helpers.safeLet
import ui.binding.viewBinding
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class PaymentConfirmationFragment : BaseFragment() {

    override var statusBarColor: Int = R.color.white
    override fun getScreenNameForAnalytics(): String = ""

    private lateinit var _viewModel: PaymentConfirmationViewModel
    @Inject lateinit var legacyBridgeManager: WalletDependencies

    private val binding by viewBinding { FragmentPaymentConfirmationBinding.inflate(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so legacyBridgeManager is ready before any view or
        // listener code uses it.
        injectFragment()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel must run before attachListeners, because the click and result listeners
        // read the lateinit _viewModel.
        setupViewModel()
        attachListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(PaymentConfirmationViewModel::class.java)

        val errorMessage = PaymentConfirmationFragment::class.java.simpleName + " needs a " +
            Invoice::class.java.simpleName + " to populate"
        if (arguments == null) throw IOException(errorMessage)
        // The invoice is stored under its class name
        viewModel.initializeInvoice(arguments?.getParcelable<Parcelable>("" + Invoice::class.java.name) as Invoice)

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading -> binding.isLoading = isLoading }

        _viewModel = viewModel
    }

    private fun injectFragment() {
        val injector = LibManager.get().androidInjectors.get()[PaymentConfirmationFragment::class.java] as dagger.android.AndroidInjector.Factory<PaymentConfirmationFragment>?
            ?: throw Exception("${PaymentConfirmationFragment::class.simpleName} not bound in the graph")

        injector.create(this).inject(this)
    }

    private fun attachListeners() {
        binding.viewBalance.setHostWithPendingFlag(this, legacyBridgeManager, true)
        // The configured PIN request key replaces the view's own key only when it is non-null.
        binding.viewBalance.pinConfirmationRequestKey = LibManager.get().config.pinRequestKey ?: binding.viewBalance.pinConfirmationRequestKey

        binding.btnPositive.setOnClickListener {
            // The block receives the invoice and the wallet balance as non-null values to compare.
            safeLet(_viewModel.currentState.invoice, _viewModel.currentState.walletBalance) { invoice, walletBalance ->

                if (invoice.grossAmount > walletBalance) {
                    showDialog(InsufficientWalletBalanceDialogFragment.getInstance(walletBalance))
                } else {
                    showDialog(legacyBridgeManager.uiInteractor.createRequestDialog(KEY_PIN_CONFIRMATION))
                }
            }
        }

        binding.btnNegative.setOnClickListener {
            showDialog(DiscardPaymentDialogFragment.newInstance())
        }

        // The PIN dialog reports back through the child fragment manager under
        // KEY_PIN_CONFIRMATION. A purchase starts only when handleDeepLink accepts the returned
        // bundle.
        childFragmentManager.setFragmentResultListener(KEY_PIN_CONFIRMATION, viewLifecycleOwner) { _, bundle ->
            if (legacyBridgeManager.uiInteractor.handleDeepLink(bundle)) {
                _viewModel.purchase()
            }
        }

        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun render(viewState: PaymentConfirmationViewModel.ViewState) {
        // A missing wallet currency is passed as an empty string.
        binding.viewBalance.setBalance(
            currencyCode = viewState.walletCurrency ?: "",
            amount = viewState.walletBalance,
            balance = viewState.walletBlockedBalance
        )

        viewState.invoice?.let { invoice ->
            binding.invoice = invoice

            // The reference is parsed into a country ISO and a national number, then formatted as
            // E.164. If the context is gone, parsing fails or formatting returns null, the raw
            // customerReference is shown instead.
            val subscriber = context
                ?.let { context -> context.parsePhoneNumber(invoice.properCustomerReference) }
                ?.let { (countryISO, nationalNumber) -> PhoneNumberUtils.formatNumberToE164(nationalNumber, countryISO) }
                ?: invoice.customerReference

            binding.layoutBillDetails.initialize(
                details = BillDetailsView.BillDetails(
                    billerName = invoice.provider.displayName,
                    billerLogoUrl = invoice.provider.logoUrl,
                    recipientName = invoice.customerName?.lowercase(Locale.getDefault())?.capitalizeWords(),
                    recipientReference = subscriber,
                    bundleName = invoice.bundle.displayName,
                    bundleDescription = invoice.bundle.description,
                    netPrice = invoice.netAmount,
                    tax = invoice.fee,
                    currency = invoice.currency,
                )
            )
            binding.layoutBillDetails.updateCashbackPercentage(viewState.cashbackPercentage)
        }

        // Navigation happens only inside handleIfNotHandled. A failure pushes the result screen on
        // top of this one, while a success clears the stack first.
        viewState.paymentStatus?.handleIfNotHandled { paymentStatus ->
            when (paymentStatus) {
                PaymentStatusUI.FAILED -> {
                    pushStack(ResultFragment.newFailureInstance())
                }
                PaymentStatusUI.SUCCEED -> {
                    clearStackAndPush(ResultFragment.newSuccessInstance())
                }
            }
        }
    }

    companion object {
        /**
         * This one key ties the PIN request dialog to the result listener registered in
         * attachListeners.
         */
        const val KEY_PIN_CONFIRMATION = "PaymentConfirmationFragment.ConfirmPin"

        /**
         * The argument key must match the one setupViewModel reads.
         */
        fun getInstance(invoice: Invoice): PaymentConfirmationFragment {
            return PaymentConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("" + Invoice::class.java.name, invoice)
                }
            }
        }
    }
}

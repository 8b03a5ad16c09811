/*
 * Shows a summary of a mobile money deposit (amount, processing fees and their total) and submits
 * it as a top-up request. newInstance stores a SummaryDataHolder in the fragment's arguments.
 * onAttach injects dependencies, and onCreateView reads the holder back into summaryData and binds
 * it to the layout. onViewCreated then creates the SendTopUpViewModel, fills the texts, observes
 * the view model and wires the buttons. summaryData is set in onCreateView, so everything after it
 * relies on that step having run first.
 */
package com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.summary

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.MainApplication
import app.R.string as StringRes
import com.gartara.android_core_ui.presentation.BaseFragment
import app.databinding4.BalanceCardBinding as FragmentMobileMoneyDepositSummaryBinding
import deposit.model.SummaryDataHolder
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.dialogs.confirmation.ConfirmationDialogFragment
import dagger.android.AndroidInjector
import ui.binding.viewBinding
import app.support2.BadgeContentBinder
import java.io.IOException
import javax.inject.Inject
import app.ui2.observeNonNullData
import app.cache2.TopUpRequest
import app.deposit.summary.SendTopUpViewModel
import app.wallet10.WalletDependencies

class MobileMoneyDepositSummaryFragment : BaseFragment() {

    companion object {
        private const val SCREEN_NAME = ""

        /**
         * Stores the holder under a key built from its class name; onCreateView must read it back
         * with the same key.
         */
        fun newInstance(dataHolder: SummaryDataHolder): MobileMoneyDepositSummaryFragment {
            val fragment = MobileMoneyDepositSummaryFragment()
            // A Bundle is created only when the fragment has no arguments yet, so existing
            // arguments are kept.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val arguments = fragment.arguments
            arguments?.putParcelable("" + SummaryDataHolder::class.java.name, dataHolder)
            return fragment
        }
    }

    private val binding: FragmentMobileMoneyDepositSummaryBinding by viewBinding(FragmentMobileMoneyDepositSummaryBinding::inflate)

    private lateinit var viewModel: SendTopUpViewModel

    @Inject
    lateinit var balanceBinder: WalletDependencies

    private lateinit var summaryData: SummaryDataHolder

    override fun getScreenNameForAnalytics(): String = SCREEN_NAME

    override fun onAttach(context: Context) {
        // Looks up this fragment's injector factory in the application's injector map
        val androidInjectorFactory =
            (MainApplication.getInstance().androidInjectors!!.get() as Map<Class<*>, AndroidInjector.Factory<*>>)[MobileMoneyDepositSummaryFragment::class.java]
        if (androidInjectorFactory != null) {
            val factory = androidInjectorFactory as AndroidInjector.Factory<MobileMoneyDepositSummaryFragment>
            // Injection runs before super.onAttach, so the @Inject field balanceBinder is filled
            // before the rest of the lifecycle uses it.
            factory.create(this).inject(this)
            super.onAttach(context)
            return
        }
        // Reached only when no factory is registered for this class, which makes attaching fail.
        throw Exception(String.format("%s not bound in the graph", MobileMoneyDepositSummaryFragment::class.simpleName))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val externalCrashMessage = MobileMoneyDepositSummaryFragment::class.java.simpleName + " needs a " + SummaryDataHolder::class.java.simpleName + " to populate"
        // Without arguments the fragment cannot show anything, so it throws instead of returning a
        // view.
        if (this.arguments != null) {

            // If the arguments hold no entry under this key, the cast of null to the non-null type
            // throws.
            summaryData = arguments?.getParcelable<Parcelable>("" + SummaryDataHolder::class.java.name) as SummaryDataHolder

            binding.apply {
                setViewModel(summaryData)
            }

            return binding.root
        }
        throw IOException(externalCrashMessage)
    }

    /**
     * The view model must be created before observeViewModel and setupListeners, because both use
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupUI()
        observeViewModel()
        setupListeners()
    }

    private fun setupViewModel() {
        val viewModelFactory = viewModelFactory.get() as ViewModelProvider.Factory
        viewModel = ViewModelProvider(this, viewModelFactory)[SendTopUpViewModel::class.java]
    }

    private fun setupUI() {
        binding.toolbar.title = getString(StringRes.summary_title)

        binding.balanceView.setHost(this, balanceBinder)

        binding.titleText.text =
            getString(
                StringRes.deposit_amount,
                summaryData.currency,
                BadgeContentBinder.formatAmount(summaryData.depositAmount),
            )
        val amountText = BadgeContentBinder.formatAmount(summaryData.telecomProcessingFees)

        binding.amountText.text = getString(StringRes.processing_fees, summaryData.currency, amountText)

        // Fees and deposit are added before formatting, so the total uses the exact sum. For
        // example, 100.0 plus 1.5 gives 101.5 before formatting.
        val totalAmount =
            BadgeContentBinder.formatAmount(summaryData.telecomProcessingFees.plus(summaryData.depositAmount))

        binding.footerText.text =
            getString(StringRes.total_amount, summaryData.currency, totalAmount)
    }

    private fun observeViewModel() {
        viewModel.state.observeNonNullData(viewLifecycleOwner) { state ->
            when (state) {
                is SendTopUpViewModel.SendTopUpState.SendTopUpRequestSubmitted -> {
                    // The confirmation is shown before viewModel.dismiss() is called, using the
                    // request id carried by the submitted state.
                    showConfirmation(state.requestId)
                    viewModel.dismiss()
                }

                SendTopUpViewModel.SendTopUpState.SendTopUpIdle -> { /* no-op */
                }
            }
        }

        viewModel.isLoading.observeNonNullData(viewLifecycleOwner) { isLoading ->
            binding.setIsLoading(isLoading)
        }

        // Falls back to a generic message when the failure has no message. A missing retry action
        // becomes an empty lambda, so the retry button then does nothing.
        viewModel.errorStream.observeNonNullData(viewLifecycleOwner) { errorData ->
            showSnackBar(
                errorData.failure?.message ?: getString(StringRes.generic_error),
                getString(StringRes.retry),
                actionResult = errorData.retryAction ?: {},
            )
        }

        // Missing balance or blocked amounts are shown as 0.0, and a null currency as an empty
        // string.
        viewModel.walletLiveData.observeNonNullData(viewLifecycleOwner) { wallet ->
            binding.balanceView.setBalance(
                summaryData.currency.orEmpty(),
                wallet.balance ?: 0.0,
                wallet.blockedWallet ?: 0.0
            )
        }
    }

    private fun setupListeners() {
        // The toolbar's navigation and the primary button both just go back, with no request sent.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.primaryButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.secondaryButton.setOnClickListener {
            // The sum is truncated to Int after adding. For example, 10.6 and 5.6 send "16".
            viewModel.sendTopUp(
                (summaryData.depositAmount + summaryData.telecomProcessingFees).toInt().toString(),
                summaryData.moneyMobileNumber.orEmpty(),
                summaryData.currency.orEmpty(),
                summaryData.countryIsoCode.orEmpty()
            )
        }
    }

    private fun showConfirmation(requestId: String?) {
        // The amount uses the same add-then-truncate rule as sendTopUp, so the dialog matches what
        // was submitted. For example, 99.9 plus 0.5 gives 100.4, shown as "100".
        val topUpRequest = TopUpRequest(
            amount = (summaryData.depositAmount +
                    summaryData.telecomProcessingFees).toInt().toString(),
            phone = summaryData.moneyMobileNumber,
            currency = summaryData.currency,
            countryIsoCode = summaryData.countryIsoCode,
            id = requestId
        )
        showDialog(ConfirmationDialogFragment.newInstance(topUpRequest))
    }
}

/*
 * Shows a transfer summary for an AmountData taken from the arguments and confirms the transfer
 * behind a wallet PIN dialog. onViewCreated reads the amount first, then sets up the view model,
 * which loads fees for that amount. It next binds the summary and wallet balance, and finally
 * wires the buttons. Each ViewState redraws the screen: business-hour flag, fees, balance, a
 * possible insufficient-balance dialog and, once isSuccess is set, a ResultFragment that replaces
 * the back stack. The ok button opens CancellationFragment, whose confirm button finishes the
 * activity.
 */
package com.gartara.syberel.presentation.confirmation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.amount.AmountData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.syberel.presentation.cancel.CancellationFragment
import com.gartara.syberel.presentation.result.ResultFragment
import syberel.confirmation.ConfirmationViewModel
import dagger.android.AndroidInjector
import app.databinding.SummaryCardBinding
import java.io.IOException
import javax.inject.Inject
import app.wallet10.WalletDependencies
import app.ui.showWalletPinDialog
import result.ResultData
import app.account2.UserWallet
import app.R.string as StringIds
import app.injection3.EvdeVanComponent

class ConfirmationFragment : BaseFragment() {

    private lateinit var binding: SummaryCardBinding

    private lateinit var viewModel: ConfirmationViewModel

    /**
     * Set from the arguments in onViewCreated before setupViewModel reads amountData.amount.
     * Touching it earlier throws.
     */
    private lateinit var amountData: AmountData

    /**
     * A val initialised to "", so the analytics name is always empty.
     */
    private val screenName: String = ""

    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    override fun getScreenNameForAnalytics(): String = screenName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SummaryCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(ConfirmationViewModel::class.java)
        // Fee loading starts before the observers below are attached. Because the state is
        // LiveData, its latest value is still delivered once observing begins.
        viewModel.loadTransferFees(amountData.amount)
        viewModel.state.observe(viewLifecycleOwner, Observer<ConfirmationViewModel.ViewState> {
            binding.setSelected(it.isBusinessHour)
            binding.setAmount(it.fees)
            updateBalance(it.userWallet)
            // The fee text is replaced only when the state carries a message id. Otherwise the
            // previous text stays.
            it.businessHourMessageId?.let(binding.feeDescription::setText)
            // The dialog is shown for each emitted state with insufficientBalance set. The balance
            // shown falls back to 0.0 when the wallet or its balance is null.
            if (it.insufficientBalance) {
                showDialog(
                    InsufficientWalletBalanceDialogFragment
                        .newInstance(it.userWallet?.balance ?: 0.0)
                )
            }
            // When isSuccess is null, no result has arrived and nothing is pushed.
            handlePaymentResult(it)
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean> { binding.setIsLoading(it) })
        viewModel.errorStream.observe(viewLifecycleOwner, Observer<BaseViewModel2.PresentationFailure> { handleFailure(it) })
    }


    private fun setupUI() {
        binding.setSummary(amountData)
        binding.balance.setHostWithPendingFlag(this, legacyBridgeManager, true)
        // Uses the session's key when it is non-null and otherwise keeps the key the balance view
        // already had.
        binding.balance.pinConfirmationRequestKey =
            EvdeVanComponent.getInstance()!!.sessionComponent.walletPinRequestKey ?: binding.balance.pinConfirmationRequestKey
    }


    private fun updateBalance(userWallet: UserWallet?) {
        userWallet?.let {

            binding.setLabel(it.currency)
            // Nothing is updated when the wallet is null. Inside it, a missing currency becomes ""
            // and a missing balance or blocked amount becomes 0.0.
            binding.balance.setBalance(
                it.currency.orEmpty(), (
                        it.balance ?: 0.0), it.blockedWallet ?: 0.0)
        }
    }


    private fun handlePaymentResult(state: ConfirmationViewModel.ViewState) {
        state.isSuccess?.let {
            // Inside let, isSuccess is non-null. True leads to pushResult, and false leads to the
            // generic failure message.
            if (state.isSuccess) pushResult(state.isBusinessHour)
            else pushFailureResult()
        }
    }

    private fun pushFailureResult() {
        clearStackAndPush(ResultFragment.newInstance(ResultData.Message(getString(StringIds.transferFailedMessage))))
    }

    private fun pushResult(isBusinessHour: Boolean) {
        // This is reached only for a successful transfer, and the variant depends only on the
        // flag. For example, isBusinessHour = false yields ResultData.Failure.instance.
        val resultData =
            if (isBusinessHour) ResultData.Success.instance
            else ResultData.Failure.instance

        clearStackAndPush(ResultFragment.newInstance(resultData))
    }

    override fun onAttach(context: Context) {
        // Injects this fragment through the factory bound for its class in the module's injector map
        val injectorFactory = EvdeVanComponent.getInstance()!!.androidInjectors!!.get()[ConfirmationFragment::class.java]
                as AndroidInjector.Factory<ConfirmationFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", ConfirmationFragment::class.qualifiedName))
        // Injection happens before super.onAttach, so legacyBridgeManager is set before setupUI
        // and setupListeners use it.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorMessage =
            ConfirmationFragment::class.java.simpleName + " needs a " + AmountData::class.java.simpleName + " to populate"
        // Arguments that are missing entirely raise this IOException. A bundle that lacks the key
        // makes the cast below fail instead.
        if (arguments == null) {
            throw IOException(errorMessage)
        }
        amountData = arguments?.getParcelable<Parcelable>(AmountData::class.java.name) as AmountData

        setupViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {

        binding.confirmButton.setOnClickListener {
            // confirmTransfer runs from the callback given to showWalletPinDialog, not directly on
            // the tap.
            showWalletPinDialog(legacyBridgeManager) {
                viewModel.confirmTransfer(amountData)
            }
        }

        binding.okButton.setOnClickListener { showDialog(CancellationFragment.create()) }
    }

    companion object {
        fun create(data: AmountData): ConfirmationFragment {
            return ConfirmationFragment().apply {
                // A freshly built fragment has null arguments, so a Bundle is created. The key is
                // AmountData's fully qualified class name, matching the read in onViewCreated.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.run {
                    putParcelable(AmountData::class.java.name, data)
                }
            }
        }
    }
}

/*
 * Bottom sheet where the user types a custom airtime amount, has it checked against purchase
 * limits and wallet balance, and passes it to a PurchaseCallback. Dependencies are injected in
 * onAttach, the binding is inflated in onCreateView, and onViewCreated then subscribes to the view
 * model's LiveData. Each state emission renders the limits, currency and balance, and wires the
 * amount field, confirm button and close icon. Typing recolours the range subtitle and enables
 * confirm only when the amount is in range and covered by the balance. Confirming sends a
 * Suggestion and dismisses, while view-model errors report the typed amount through onAmountError.
 */
package com.gartara.airtime.presentation.otheramount

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.AppGraph
import app.R.color as ColorIds
import app.R.string as StringIds
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.binding.BalanceBindingBase
import app.extensions.getContextColor
import app.support2.BadgeContentBinder
import app.ui.helpers.setDrawableClickListeners
import app.wallet10.WalletDependencies
import javax.inject.Inject
import airtime.model.PurchaseData
import model.Suggestion
import airtime.viewmodel.OtherAmountViewModel
import airtime.viewmodel.PurchaseCallback

class OtherAmountBottomDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in setupViewModel; reading it earlier throws.
     */
    private lateinit var viewModel: OtherAmountViewModel
    /**
     * Assigned in onCreateView and read by every render and observer.
     */
    private lateinit var binding: BalanceBindingBase

    /**
     * Set in onAttach, then handed to summaryBox in showAmountDialog.
     */
    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    override var screenNameForAnalytics: String = ""

    override val trackOnScreenFirstOpen: Boolean
        get() = false

    companion object Factory {
        fun create(): OtherAmountBottomDialogFragment {
            return OtherAmountBottomDialogFragment()
        }
    }

    /**
     * Stays null until setPurchaseCallback is called, and every use goes through ?., so results
     * and errors are silently dropped without it.
     */
    private var listener: PurchaseCallback? = null

    fun setPurchaseCallback(callback: PurchaseCallback) {
        listener = callback
    }

    private fun isWithinBalance(amount: Double, maxAmount: Double): Boolean {
        // Inclusive: an amount equal to the balance passes.
        return amount <= maxAmount
    }

    private fun withinRange(amount: Double, minLimit: Double, maxLimit: Double): Boolean {
        // Both bounds are inclusive: with limits 5 and 100, both 5 and 100 pass and 100.5 fails.
        return amount >= minLimit && amount <= maxLimit
    }

    private fun readAmount(amount: EditText): Double {
        // Commas are stripped first, so "1,250" reads as 1250.0; any other non-numeric text throws
        // NumberFormatException.
        return amount.text.toString().replace(",", "").toDouble()
    }

    private fun showAmountDialog() {
        binding.summaryBox.setCustomDialogHost(legacyBridgeManager, true) { view -> showDialog(view) }
    }

    // first: amount lies within the purchase limits, second: amount is covered by the balance
    private fun validateAmount(text: String, purchaseData: PurchaseData): Pair<Boolean, Boolean> {
        // Empty input fails both checks, which keeps confirm disabled and colours the subtitle as
        // invalid.
        if (text.isEmpty()) return Pair(false, false)
        val value = text.toDouble()
        val isObjectWithinRange = withinRange(value, purchaseData.minAmount, purchaseData.maxAmount)
        // A missing balance counts as 0.0, so any positive amount fails the balance check.
        val isObjectWithinBalance = isWithinBalance(value, purchaseData.wallet.balance ?: 0.0)
        return Pair(isObjectWithinRange, isObjectWithinBalance)
    }

    private fun watchAmountInput(purchaseData: PurchaseData?) {
        // Without purchase data no watcher is attached, so typing changes neither the subtitle
        // colour nor the button.
        purchaseData ?: return
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val parts = validateAmount(text.toString(), purchaseData)
                // The colour reflects only the range check, while the button needs both checks.
                binding.subtitleView
                    .setTextColor(
                        getContextColor(
                            if (parts.first) ColorIds.validAmount else ColorIds.invalidAmount
                        )
                    )
                binding.positiveButton.isEnabled =
                    parts.first && parts.second
            }
        })
    }

    private fun setupAmountField() {
        binding.inputText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            onFocusChangeListener =
                FocusHintListener(this)
            // Tapping the end drawable clears the field, but only while it has focus.
            setDrawableClickListeners(this, endAction = ClearOnFocusAction(this))
        }
    }

    private fun renderState(viewState: OtherAmountViewModel.ViewState) {
        val purchaseData = viewState.purchaseData
        // Both limits become null when there is no purchase data, and they are passed to the
        // format string as null.
        val minAmount = purchaseData?.minAmount?.let {
            BadgeContentBinder.format(it)
        }
        val maxAmount = purchaseData?.maxAmount?.let {
            BadgeContentBinder.format(it)
        }
        binding.apply {
            subtitleView.text = getString(
                StringIds.amountRangeFormat,
                minAmount,
                maxAmount
            )
            detailsBox.text = purchaseData?.wallet?.currency
            // The balance box is filled only when wallet data exists; missing currency, balance or
            // blocked values fall back to "" and 0.0.
            purchaseData?.wallet?.let {
                summaryBox.setBalance(
                    it.currency ?: "",
                    it.balance ?: 0.0,
                    it.blockedWallet ?: 0.0
                )
            }
            setupAmountField()
            positiveButton.setOnClickListener {
                // Parsed as confirm is tapped; the watcher enables the button only after the text
                // parsed and passed both checks.
                val amount = readAmount(inputText)
                // The currency falls back to "" when the state has no wallet.
                listener?.onPurchaseResult(
                    Suggestion(
                        amount,
                        viewState.purchaseData?.wallet?.currency ?: "",
                        true
                    )
                )
                // Dismissed straight after the callback, so the callback runs while the sheet is
                // still showing.
                dismiss()
            }
            watchAmountInput(purchaseData)
            envelopeIcon.setOnClickListener { dismiss() }
        }
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        // Scoped to this fragment through the base class's factory.
        viewModel = ViewModelProvider(this, factory).get(OtherAmountViewModel::class.java)

        viewModel.state.observe(this, Observer {
            renderState(it)
        })

        viewModel.isLoading.observe(this, Observer {
            // The loading flag drives the sheet's expanded state.
            binding.setExpanded(it)
        })

        viewModel.errorStream.observe(this, Observer { error ->
            val amount = binding.inputText.text.toString().let {
                // Empty input is reported as 0.0, and commas are stripped as in readAmount.
                if (it.isEmpty()) 0.0 else it.replace(",", "").toDouble()
            }
            // The !! throws if an error arrives without a failure.
            listener?.onAmountError(amount, error.failure!!)
        })
    }

    override fun onAttach(context: Context) {
        // Looks up this class's injector factory in the app graph's map, and throws a named "not
        // bound" exception when it has no entry.
        val injector =
            (AppGraph.getInstance()!!.androidInjectors.get() as Map<*, *>)[OtherAmountBottomDialogFragment::class.java]
                as AndroidInjector.Factory<OtherAmountBottomDialogFragment>?
                ?: throw Exception(
                    String.format("%s not bound in the graph", OtherAmountBottomDialogFragment::class.simpleName)
                )
        // Injection runs before super.onAttach, so injected fields are set before the base class's
        // attach code runs.
        injector.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the framework adds the returned root.
        binding = BalanceBindingBase.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        // Runs after setupViewModel, so summaryBox receives the injected dependencies and uses
        // showDialog as its dialog callback.
        showAmountDialog()
    }
}

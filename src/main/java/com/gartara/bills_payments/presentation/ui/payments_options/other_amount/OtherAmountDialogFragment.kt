/*
 * Shows a bottom-sheet dialog where the user types a custom whole-number amount and hands it to a
 * LimitSelectionListener when they confirm. The view model's state stream fills `limits` (min and
 * max) and `wallet`. On each keystroke a text watcher reads both to colour the title and to enable
 * or disable the action button. `setListener` has to be called before the user confirms, or the
 * amount is dropped. The dialog can't be cancelled, so the close icon and the action button are
 * the only ways out.
 */
package com.gartara.bills_payments.presentation.ui.payments_options.other_amount

import app.data.LimitSelectionListener
import app.data.OtherAmountViewModel as SolraBexViewModel
import app.data.OtherAmountViewModel.LimitsViewState
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.bills_payments.databinding.FragmentOtherAmountDialogBinding
import app.core2.CoreApplication
import dagger.android.AndroidInjector
import app.helpers.formatAmount
import app.support2.observeNonNull
import app.ui.helpers.setTextChangeListener
import app.helpers.toggleKeyboard
import customer.SolraBex
import app.R.color as BillPaymentsColors
import app.R.string as Strings
import ui.binding.viewBinding
import app.account2.UserWallet as Wallet

class OtherAmountDialogFragment : BaseBottomSheetDialogFragment() {

    private val _binding by viewBinding(FragmentOtherAmountDialogBinding::inflate)
    /**
     * When this is null, confirming only dismisses the dialog and the amount is not reported.
     */
    private var listener: LimitSelectionListener? = null
    private var viewModel: SolraBexViewModel? = null

    /**
     * Set only once a SolraBexLoaded state carries a value; until then the text watcher skips
     * every check.
     */
    private var limits: SolraBex? = null
    /**
     * Stays null until OnUserWalletLoaded arrives, and while it is null every amount fails the
     * balance check.
     */
    private var wallet: Wallet? = null

    override var screenNameForAnalytics: String = ""

    companion object {
        fun newInstance() = OtherAmountDialogFragment()
    }

    internal fun setListener(listener: LimitSelectionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injector factories are looked up by class in the application-wide map
        val injectorFactory = (CoreApplication.getInstance().androidInjectors.get() as Map<*, *>)[OtherAmountDialogFragment::class.java]
            as AndroidInjector.Factory<OtherAmountDialogFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", OtherAmountDialogFragment::class.simpleName))
        // Injection runs before super.onCreate so that injected members are already set when the
        // base class's onCreate runs.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, and both observers use the fragment as
        // lifecycle owner.
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(SolraBexViewModel::class.java)
            .apply {
                observeNonNull(state, this@OtherAmountDialogFragment) {
                    renderState(it)
                }
                observeNonNull(isLoading, this@OtherAmountDialogFragment) {
                    _binding.action = it
                }
            }

        // Turns off dismissal by back press or outside touch.
        isCancelable = false

        setTextChangeListener(_binding.inputField) {
            _binding.actionButton.apply {
                // Checks only that the text is non-empty and non-zero: "0" disables the button and
                // "250" enables it. Range and balance are checked by the watcher from
                // addTextWatcher.
                isEnabled = (if (it.isNotEmpty() && it.toInt() != 0) true else false)
            }
        }

        _binding.iconView.setOnClickListener {
            _binding.iconView.toggleKeyboard()
            dismiss()
        }

        _binding.actionButton.setOnClickListener {
            _binding.iconView.toggleKeyboard()
            // Reads the field text as an Int and reports it before the dialog closes.
            listener?.onLimitSelected(_binding.inputField.text.toString().toInt())
            dismiss()
        }

        addTextWatcher()
        _binding.inputField.requestFocus()
    }

    private fun renderState(state: LimitsViewState) {
        when (state) {
            is LimitsViewState.SolraBexLoaded -> {
                // A loaded state without a value is ignored, so the previous limits and title
                // stay.
                val solraBex = state.solraBex ?: return
                limits = SolraBex(solraBex)
                // The title shows the range as the formatted min and formatted max, each followed
                // by the state's currency.
                _binding.titleView.text = getString(
                    Strings.amountRangeFormat,
                    "${solraBex.min.formatAmount()} ${state.currency}",
                    "${solraBex.max.formatAmount()} ${state.currency}"
                )
            }
            is LimitsViewState.OnUserWalletLoaded -> {
                this.wallet = state.wallet
            }
            LimitsViewState.InitialState ->
                return
        }
    }

    private fun addTextWatcher() {
        _binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing is validated, coloured or enabled here until limits are known.
                limits?.let {
                    val isValidLength = isWithinWallet(text.toString())
                    val isValidLimits = isWithinLimits(text.toString())
                    val isEnabled = (isValidLength && isValidLimits)
                    // The snackbar appears only when the amount exceeds the balance and the text
                    // is not blank. A range failure shows only as the invalid title colour, and
                    // clearing the field shows nothing.
                    if (!text.isNullOrBlank() && !isValidLength) {
                        showSnackBar(getString(Strings.invalidAmount), "")
                    }
                    _binding.titleView.setTextColor(
                        if (isValidLimits) ContextCompat.getColor(requireContext(), BillPaymentsColors.valid)
                        else ContextCompat.getColor(requireContext(), BillPaymentsColors.invalid)
                    )
                    // Example with min 10, max 500 and balance 300: "400" is within the limits, so
                    // the title gets the valid colour, but it is over the balance, so the snackbar
                    // shows and the button is disabled. "5" gives the invalid colour and a
                    // disabled button, and also shows the snackbar only if the balance is below 5.
                    _binding.actionButton.isEnabled = isEnabled
                }
            }
        })
    }

    private fun isWithinWallet(text: String) =
        if (text.isEmpty() || wallet == null) {
            false
        } else {
            val input = text.toDouble()
            // Compared as a Double, so an amount equal to the balance passes.
            input <= (wallet?.balance ?: 0.0)
        }

    private fun isWithinLimits(text: String) =
        if (text.isEmpty()) {
            false
        } else {
            // Non-null here, because the only caller runs inside limits?.let.
            val min = limits!!.min
            val max = limits!!.max
            val input = text.toDouble()
            // Both bounds are inclusive: entering exactly min or max passes.
            input >= min && input <= max
        }
}

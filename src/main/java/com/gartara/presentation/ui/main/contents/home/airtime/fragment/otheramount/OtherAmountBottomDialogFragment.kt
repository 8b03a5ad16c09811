/*
 * Shows a bottom sheet where the user types a custom airtime amount, checks it as they type
 * against a min–max range and the available balance, and hands the result to an AmountListener.
 * The view model's page state drives setupViews, which fills the labels and wires up the input, so
 * nothing is interactive until that state arrives. Text changes flow through validateAmount into
 * observeAmountValidity, which recolours the range and balance labels and enables the continue
 * button only when both checks pass. The listener must be set with setListener before the user
 * confirms, or the amount is dropped while the sheet still closes.
 */
package com.gartara.presentation.ui.main.contents.home.airtime.fragment.otheramount

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.presentation.R
import com.gartara.presentation.entity.airtime.PurchaseData
import com.gartara.presentation.extensions.amountWithCurrency
import app.helpers.setThrottledClickListener as debounceClick
import com.gartara.presentation.extensions.drawableEndDebounceClick
import com.gartara.presentation.extensions.observe
import app.ui.helpers.setDrawables
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_other_amount_bottomsheet.*

class OtherAmountBottomDialogFragment : BaseBottomSheetDialogFragment() {

    override fun getLayoutRes(): Int = layoutRes

    override fun getTitle(): String = title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    // Runs on every page-state emission; it formats min, max and balance with amountWithCurrency
    // and puts them into the string resources before wiring up the field.
    private fun setupViews(state: PurchaseData) {

        val min = state.minAmount.amountWithCurrency()
        val max = state.maxAmount.amountWithCurrency()
        val minMax = getString(R.string.airtime_purchase_min_max, min, max)

        val balance = state.balanceAmount.balance.amountWithCurrency()
        val currentBalance = getString(R.string.airtime_purchase_purchase_balance, state.balanceAmount.currency, balance)

        currencyTxv.text = state.balanceAmount.currency
        minMaxTxv.text = minMax
        balanceAmountTxv.text = currentBalance

        amountItem.inputType = InputType.TYPE_CLASS_NUMBER
        // Each text change becomes an (inRange, withinBalance) pair; nothing is evaluated until
        // observeAmountValidity subscribes.
        val amountValidity = amountItem.textChanges()
            .map { validateAmount(it.toString(), state) }

        // The end icon follows focus: a cancel icon while editing and an edit icon otherwise. The
        // change is posted so it runs after the current focus event has been handled.
        amountItem.setOnFocusChangeListener { _, focusState ->
            amountItem.post {
                if (focusState) amountItem.setDrawables(end = R.drawable.ic_cancel_circle to null)
                else amountItem.setDrawables(end = R.drawable.ic_edit to null)
            }
        }

        // Tapping the end icon clears the field only while it has focus, so tapping the edit icon
        // shown when unfocused does nothing.
        amountItem.drawableEndDebounceClick(onClick = {
            if (amountItem.hasFocus()) amountItem.post { amountItem.setText("") }
        })

        observeAmountValidity(amountValidity)

        continueBtn.debounceClick {
            // Commas are stripped before parsing, so "1,000" becomes 1000.0.
            val amount = amountItem.text.toString()
                .replace(",", "").toDouble()

            listener?.onAmountEntered(amount)

            // The sheet closes after the listener is told, whether or not a listener was set.
            dismiss()
        }

        cancelImv.debounceClick {
            dismiss()
        }

    }

    // Replaces any earlier listener; only the most recent one receives amounts.
    fun setListener(amountListener: AmountListener) {
        listener = amountListener
    }

    private fun setupViewModel() {

        val factory = viewModelFactory.get() as ViewModelProvider.Factory
        val viewModel: OtherAmountViewModel = ViewModelProviders.of(this, factory).get(OtherAmountViewModel::class.java)
        observe(viewModel.getPageState(), ::setupViews)
        observe(viewModel.getRequiredData()) {
            // Uses whatever is in the field when the required data arrives, parsed the same way as
            // the continue button; nothing is passed on while the field holds no amount.
            val amount = amountItem.text.toString().replace(",", "").toDoubleOrNull() ?: return@observe
            listener?.onDataReady(amount, it)
        }
        observe(viewModel.getButtonState(), ButtonStateObserver(this, true))
        observe(viewModel.getMessage(), MessageObserver(this, true))
        observe(viewModel.getProgressState(), LoadingObserver(this, true))

    }

    // Returns (inRange, withinBalance). An empty field gives (false, false), which keeps continue
    // disabled and turns both labels orangey red. Example: min 10, max 500, balance 200 and input
    // "300" gives (true, false).
    private fun validateAmount(amountText: String, data: PurchaseData): Pair<Boolean, Boolean> {

        if (amountText.isEmpty()) return Pair(false, false)

        val amount = amountText.toDouble()

        val minMaxValid = amount.isWithinRange(data.minAmount, data.maxAmount)
        val balanceValid = amount.isBelowBalance(data.balanceAmount.balance)

        return Pair(minMaxValid, balanceValid)
    }

    private fun observeAmountValidity(amountValidity: Observable<Pair<Boolean, Boolean>>) {

        // RxBinding's textChanges emits the current text on subscription, and skip(1) drops that
        // first value. The labels therefore keep their default colours, and the button its default
        // state, until the user types.
        amountValidity
            .skip(1)
            .subscribe {

            val (allowedRange, allowedBalance) = it

            val colorId = when (allowedRange) {
                true -> R.color.lightGray
                else -> R.color.orangeyRed
            }

            val colorId1 = when (allowedBalance) {
                true -> R.color.lightGray
                else -> R.color.orangeyRed
            }

            // Colours are resolved through the context, so an emission that arrives while the
            // fragment has no context changes nothing.
            context?.let { ctx ->
                minMaxTxv.setTextColor(ContextCompat.getColor(ctx, colorId))
                balanceAmountTxv.setTextColor(ContextCompat.getColor(ctx, colorId1))
                // Continuing needs both checks to pass. With the (true, false) example, the range
                // label stays light gray, the balance label turns orangey red and the button is
                // disabled.
                continueBtn.isEnabled = allowedBalance && allowedRange
            }

        }.addTo(disposables)

    }

    // The range is inclusive at both ends: with min 10 and max 500, the values 10 and 500 pass
    // while 9 and 501 fail.
    private fun Double.isWithinRange(min: Double, max: Double): Boolean {
        return (this >= min && this <= max)
    }

    // An amount equal to the balance passes.
    private fun Double.isBelowBalance(amount: Double): Boolean {
        return (this <= amount)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Null until setListener is called; while it is null, both the continue button and the
    // required-data observer skip the callback.
    private var listener: AmountListener? = null

    private var layoutRes: Int = R.layout.fragment_other_amount_bottomsheet

    // Returned by getTitle and stays empty here.
    private var title: String = ""

    companion object {
        // Easy creation of the frag
        fun newInstance() = OtherAmountBottomDialogFragment()
    }

}

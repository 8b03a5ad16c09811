package com.gartara.mobile_money_deposit.presentation.custom_views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.R
import app.helpers.formatAmount
import app.ui2.ThousandsSeparatorWatcher

/**
 * The deposit form's amount field (fragment_mobile_money_deposit_form): the amount typed in the
 * currency set by setUnit, checked against the range set by setRange, with an error line under
 * it. The input keeps the id input_field, which MobileMoneyDepositFormFragment looks up.
 */
class CustomAmountFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val unitText = TextView(context)
    private val input = AppCompatEditText(context).apply {
        id = R.id.input_field
        inputType = InputType.TYPE_CLASS_NUMBER
    }
    private val errorText = TextView(context).apply { visibility = View.GONE }

    private var minAmount = 0.0
    private var maxAmount = Double.MAX_VALUE

    /** The currency set by setUnit, null until then. */
    var currency: String? = null
        private set

    /** The text typed, with its thousands separators. */
    val value: String
        get() = input.text?.toString().orEmpty()

    init {
        orientation = VERTICAL
        addView(unitText)
        addView(input)
        addView(errorText)
    }

    fun setUnit(unit: String?) {
        currency = unit
        unitText.text = unit
    }

    fun setRange(min: Double, max: Double) {
        minAmount = min
        maxAmount = max
    }

    /** A blank or unreadable amount is out of range. */
    fun isInRange(): Boolean {
        val amount = ThousandsSeparatorWatcher.removeCommas(value).toDoubleOrNull() ?: return false
        return amount in minAmount..maxAmount
    }

    fun isValid(): Boolean = value.isNotBlank() && isInRange()

    /** Shows the allowed range under the field. */
    fun showError() {
        errorText.text = context.getString(R.string.top_up_amount_range, minAmount.formatAmount(), maxAmount.formatAmount())
        errorText.visibility = View.VISIBLE
    }

    fun hideError() {
        errorText.visibility = View.GONE
    }

    /** The observer gets the text after every change. */
    fun setObserver(observer: (String) -> Unit) {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = observer(s?.toString().orEmpty())
        })
    }
}

package com.gartara.mobile_money_deposit.presentation.custom_views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import app.R
import app.helpers.isValidPhone
import app.ui2.stripWhitespace
import com.hbb20.CountryCodePicker

/**
 * The deposit form's phone field (fragment_mobile_money_deposit_form): a country picker and the
 * number without its country code, with an error line under them. The picker and the input keep
 * the ids country_code_picker and edit_text_phone_number, which MobileMoneyDepositFormFragment
 * looks up.
 */
class CustomPhoneFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val picker = CountryCodePicker(context).apply { id = R.id.country_code_picker }
    private val input = AppCompatEditText(context).apply {
        id = R.id.edit_text_phone_number
        inputType = InputType.TYPE_CLASS_PHONE
    }
    private val errorText = TextView(context).apply { visibility = View.GONE }

    /** The number as typed, without the country code. */
    val phoneNumberWithoutCountryCode: String
        get() = input.text?.toString().orEmpty()

    /** The picked country's ISO code, e.g. "UG". */
    val countryISOCode: String
        get() = picker.selectedCountryNameCode.orEmpty()

    /** The number with the picked country's code and a leading "+", without spaces. */
    val fullPhoneNumber: String
        get() = picker.selectedCountryCodeWithPlus.orEmpty() + phoneNumberWithoutCountryCode.stripWhitespace()

    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        row.addView(picker)
        row.addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row)
        addView(errorText)
        picker.registerCarrierNumberEditText(input)
    }

    /** Picks the country, then fills in the number without that country's code. */
    fun setPhoneNumber(phoneNumber: String?, countryIsoCode: String?) {
        countryIsoCode?.let { picker.setCountryForNameCode(it) }
        input.setText(phoneNumber?.removePrefix(picker.selectedCountryCodeWithPlus.orEmpty()))
    }

    fun isValid(): Boolean =
        context.isValidPhone(picker.selectedCountryCode.orEmpty(), phoneNumberWithoutCountryCode.stripWhitespace())

    fun showError(@StringRes message: Int) {
        errorText.setText(message)
        errorText.visibility = View.VISIBLE
    }

    fun hideError() {
        errorText.visibility = View.GONE
    }

    /** The observer gets the typed number after every change. */
    fun setObserver(observer: (String?) -> Unit) {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = observer(s?.toString())
        })
    }
}

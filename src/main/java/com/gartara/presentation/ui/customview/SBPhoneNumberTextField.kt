/*
 * Combines a country picker and a phone text input into one bordered field with a title and an
 * error line. Text, focus and country changes all call refreshUi. refreshUi reads the latest
 * validity and focus from two BehaviorSubjects and picks colours and typeface through
 * InputFieldState. Validity is recomputed only when the text changes, and it is published on
 * validObservable, which starts at false. Construction inflates the layout first, because the lazy
 * view lookups need it, then applies XML attributes, then binds listeners.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds
import app.helpers.parseCountryAndNumberOrNull
import app.helpers.setGone
import app.ui.helpers.setTextChangeListener
import com.gartara.kyc.core.extensions.visible
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.hbb20.CountryCodePicker
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import phone.validation.PhoneValidator
import logging.Logger2

class SBPhoneNumberTextField(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * Starts at false, so subscribers and refreshUi get a value before anything is typed. Only the
     * text listener updates it.
     */
    private val validSubject = BehaviorSubject.createDefault<Boolean>(false)
    val validObservable: Observable<Boolean> = validSubject

    /**
     * Holds the input's current focus for refreshUi and starts at false. Only the focus listener
     * updates it.
     */
    private val focusSubject = BehaviorSubject.createDefault<Boolean>(false)
    private val focusObservable: Observable<Boolean> = focusSubject

    /**
     * Each lookup is lazy so findViewById runs after init has inflated the layout. Reading one of
     * these before inflation would store null for good.
     */
    private val cardView by lazy {
        findViewById<CircularRevealCardView>(IdRes.sbPhoneTextFieldCard)
    }
    private val countryPicker by lazy {
        findViewById<CountryCodePicker>(IdRes.sbTextFieldCountryPicker)
    }
    private val inputView by lazy {
        findViewById<TextInputEditText>(IdRes.sbPhoneTextFiledInput)
    }
    private val titleView by lazy {
        findViewById<MaterialTextView>(IdRes.sbPhoneTextFieldTitleTextView)
    }
    private val errorTextView by lazy {
        findViewById<MaterialTextView>(IdRes.sbPhoneTextFieldErrorTextView)
    }
    private val errorLayout by lazy {
        findViewById<CircularRevealLinearLayout>(IdRes.sbPhoneTextFieldErrorLayout)
    }

    val sbPhoneTextFieldCard: CircularRevealCardView get() = cardView
    val sbPhoneTextFieldErrorLayout: CircularRevealLinearLayout get() = errorLayout
    val sbPhoneTextFieldErrorTextView: MaterialTextView get() = errorTextView
    val sbPhoneTextFieldTitleTextView: MaterialTextView get() = titleView
    val sbPhoneTextFiledInput: TextInputEditText get() = inputView
    val sbTextFieldCountryPicker: CountryCodePicker get() = countryPicker

    /**
     * setStyle runs before the listeners are bound, so its editable and title calls do not trigger
     * refreshUi.
     */
    init {
        inflate(context, ResourceIds.viewSbPhoneNumberTextField, this)

        attributeSet?.let(::setStyle)
        bindListeners()
        bindFocusListener()
    }

    /**
     *  Set country code picker enable for editing
     *
     *  Enable this when you want a country code picker will enable for editing.
     *  @param enable if it is true, then country code picker will enable for edit otherwise not
     */
    fun setCountryCodPickerEditable(enable: Boolean) {
        countryPicker.run {
            isEnabled = enable
            setCcpClickable(enable)
            showArrow(enable)
        }
    }

    /**
     *  Set phone number for enable editing
     *
     *  Enable this when you want phone number text field can enable for editing.
     *  @param enable if it is true, then phone number field can enable for edit otherwise not
     */
    fun setPhoneNumberEditable(enable: Boolean) {
        // Once the focus listener is bound, clearFocus on a focused input fires it, which
        // publishes false and re-runs refreshUi.
        inputView.run {
            isEnabled = enable
            clearFocus()
        }
    }

    fun requestInputFocus(): Boolean {
        return inputView.requestFocus()
    }

    fun setPhoneNumber(phoneNumber: String) {
        // On a successful parse, the pair gives a country name code and a local number. On failure
        // the country code is empty and the raw string goes into the input unchanged. setText then
        // fires the text listener, which updates validity and styling.
        val parsedPhoneNumber = context.parseCountryAndNumberOrNull(phoneNumber)
        val (
            countryCode: String, number: String
        ) = (parsedPhoneNumber?.first ?: "") to (parsedPhoneNumber?.second ?: phoneNumber)
        countryPicker.setCountryForNameCode(countryCode)
        inputView.run {
            setText(number)
            // Moves the cursor after the last character, or to 0 when the text is null.
            setSelection(this.text?.length ?: 0)
        }
    }

    fun setErrorMessage(message: String) {
        errorTextView.text = message
    }

    fun setTitle(title: String) {
        when (title.isEmpty()) {
            true -> titleView.setGone()
            false -> {
                titleView.visible()
                titleView.text = title
            }
        }
    }

    /**
     * Only PHONE_NUMBER reads the input directly. The other cases read the picker, and its
     * full-number values depend on the input being registered in bindListeners.
     */
    fun formatPhoneNumber(phoneNumberFormat: PhoneFormat): String? {
        return when (phoneNumberFormat) {
            PhoneFormat.PHONE_NUMBER -> "${inputView.text}"
            PhoneFormat.PHONE_NUMBER_WITH_CODE -> countryPicker.fullNumber
            PhoneFormat.PHONE_NUMBER_WITH_CODE_WITH_PLUS -> countryPicker.fullNumberWithPlus
            PhoneFormat.CODE -> countryPicker.selectedCountryCode
            PhoneFormat.CODE_NAME -> countryPicker.selectedCountryNameCode
            PhoneFormat.CODE_WITH_PLUS -> countryPicker.selectedCountryCodeWithPlus
        }
    }

    private fun bindFocusListener() {
        inputView.setOnFocusChangeListener { _, focus ->
            focusSubject.onNext(focus)
            Logger2.log("TEST_TEXT_FILED ON_FOCUS_CHANGE $focus")
            refreshUi()
        }
    }

    private fun bindListeners() {
        countryPicker.run {
            // Links the input to the picker so the picker's full number includes what the user
            // typed.
            registerCarrierNumberEditText(inputView)
            // A country change does not recompute validity, so refreshUi uses the value stored by
            // the last text change.
            setOnCountryChangeListener {
                Logger2.log("TEST_TEXT_FILED ON_COUNTRY_CHANGE")
                refreshUi()
            }
        }
        setTextChangeListener(inputView) {
            Logger2.log("TEST_TEXT_FILED ON_TEXT_CHANGE $it")
            // The new validity is pushed before refreshUi so the refresh reads it rather than the
            // previous value.
            validSubject.onNext(isNumberValid())
            refreshUi()
        }
    }

    /**
     * Builds a new PhoneValidator on each call and checks the full number with plus against the
     * selected name code. A null from the picker is replaced by an empty string.
     */
    private fun isNumberValid(): Boolean {
        return PhoneValidator(context).isValidPhoneNumber(
            countryPicker.selectedCountryNameCode ?: "",
            countryPicker.fullNumberWithPlus ?: ""
        )
    }

    private fun refreshUi() {
        // blockingFirst returns at once here, because a BehaviorSubject created with a default
        // holds a current value.
        val valid: Boolean = validObservable.blockingFirst() == true
        // True when the number is valid or nothing has been typed; decides the error layout below.
        val empty: Boolean = valid || sbPhoneTextFiledInput.text.isNullOrBlank()
        val focus: Boolean = focusSubject.value == true
        "TEST_TEXT_FILED ON_REFRESH_UI $focus $valid $empty".also { Logger2.log(it) }

        when {
            // Example: valid is false and the text is "12", so empty is false and the error layout
            // shows. Clearing the text or making it valid hides the layout again.
            empty -> sbPhoneTextFieldErrorLayout.setGone()
            !empty -> sbPhoneTextFieldErrorLayout.visible()
        }

        // The style depends only on focus and validity. A blank field publishes false on its text
        // change, so from then on it is styled like an invalid one.
        val inputFieldState = InputFieldState.select(focus, valid)

        fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)
        sbPhoneTextFieldTitleTextView.setTextColor(getColor(colorRes = inputFieldState.titleColor))
        sbPhoneTextFiledInput.setTextColor(getColor(colorRes = inputFieldState.textColor))
        sbPhoneTextFieldCard.setStrokeColor(ContextCompat.getColorStateList(
            context,
            inputFieldState.strokeColor
        ))
        sbPhoneTextFieldTitleTextView.typeface = inputFieldState.typeface

        sbPhoneTextFiledInput.typeface = inputFieldState.typeface
    }

    private fun setStyle(attributeSet: AttributeSet) {
        // Both editable flags default to true when the attribute is absent. A missing title or
        // error message becomes empty, and an empty title hides the title view. recycle releases
        // the TypedArray after all reads.
        with(context.obtainStyledAttributes(attributeSet, StyleableIds.SBPhoneNumberTextField, 0, 0)) {
            val enableCountryCodePicker = getBoolean(
                StyleableIds.SBPhoneNumberTextField_countryCodePickerEditable, true
            )
            val enablePhoneInput = getBoolean(
                StyleableIds.SBPhoneNumberTextField_phoneNumberEditable, true
            )
            setCountryCodPickerEditable(enableCountryCodePicker)
            setPhoneNumberEditable(enablePhoneInput)

            val title = getString(StyleableIds.SBPhoneNumberTextField_title).orEmpty()
            val errorMessage = getString(StyleableIds.SBPhoneNumberTextField_errorMessage).orEmpty()
            setTitle(title)
            setErrorMessage(errorMessage)
            recycle()
        }
    }
}

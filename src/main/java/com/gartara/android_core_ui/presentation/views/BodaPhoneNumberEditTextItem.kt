/*
 * Pairs a country picker with a phone number field. Every text or country change runs validate,
 * which checks the full number with PhoneValidator, publishes the result and the full number
 * through LiveData, and updates the error text and divider color. XML attributes are read first,
 * so showErrors and the error message are in place before any validation. Contact picking goes
 * through an attached BaseContactFragment, and debug builds preset a default country.
 */
package com.gartara.android_core_ui.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callbacks.NumberEditTextCallbacks
import com.gartara.android_core_ui.BuildConfig
import com.gartara.android_core_ui.presentation.BaseContactFragment
import com.gartara.android_core_ui.presentation.ContactPickerView
import app.binding3.CountryPhoneInputBinding
import app.ui.helpers.gone
import app.helpers.hasPermission
import app.ui.helpers.normalizePhoneNumber
import app.ui.helpers.parsePhoneNumber
import app.ui.helpers.setDrawableClickListeners
import app.ui.helpers.setDrawables
import app.ui.helpers.setTextChangeListener
import app.ui.helpers.visible
import app.R
import phone.validation.PhoneValidator

class BodaPhoneNumberEditTextItem(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs), NumberEditTextCallbacks {
  private var binding = CountryPhoneInputBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * When false, updateErrorState returns at once, so the error text and divider keep whatever
   * state they already had.
   */
  var showErrors: Boolean = true
  private var errorMessageRes: Int = R.string.defaultErrorRes
  private var enabled: Boolean = true
  private var contactListener: ContactPickerView? = null
  private var countryInfo: Pair<Boolean, String> = Pair(first = false, second = "")

  private val _validityState = MutableLiveData<Boolean>()
  val validityLiveData: LiveData<Boolean> = _validityState

  private val _fullNumberState = MutableLiveData<String>()
  val fullPhoneValue: LiveData<String> = _fullNumberState

  private var onFullNumberChanged: (String) -> Unit = { _ -> }
  /**
   * Called with the selected country name on every country change; the default does nothing.
   */
  private var countryNameChangeListener: (String) -> Unit = { _ -> }

  init {
    setStyle(attrs)
    setupListeners()
    applyDefaultCountry()
  }

  /**
   * Invalid shows the configured message and the error color on the divider; valid hides the
   * message and sets the valid color.
   */
  private fun updateErrorState(isValid: Boolean) {
    if (!showErrors) return
    if (!isValid) {
      binding.errorText.text = resources.getString(errorMessageRes)
      binding.errorText.visible()
      binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.ERROR))
    } else {
      binding.errorText.gone()
      binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.VALID))
    }
  }

  private fun applyDefaultCountry() {
    // Only the debug build type presets a country; other builds keep the picker's own initial
    // country.
    if (BuildConfig.BUILD_TYPE == "debug") {
      binding.countryPicker.setDefaultCountryUsingNameCode("ES")
      binding.countryPicker.resetToDefaultCountry()
    }
  }

  @SuppressLint("CheckResult")
  private fun setupListeners() {
    // Links the picker to the field, so the picker's full-number getters used by validate reflect
    // what is typed.
    binding.countryPicker.registerCarrierNumberEditText(binding.phoneInput)
    binding.phoneInput.onFocusChangeListener = FocusChangeListener(binding)
    setDrawableClickListeners(binding.phoneInput, endAction = ClearTextAction(binding))
    setTextChangeListener(binding.phoneInput) { validate() }
    // Revalidates on country change, because the same digits can be valid under one country and
    // invalid under another; the label shows the new code with its plus sign.
    binding.countryPicker.setOnCountryChangeListener {
      countryNameChangeListener.invoke(binding.countryPicker.selectedCountryName)
      binding.label.text = binding.countryPicker.selectedCountryCodeWithPlus
      validate()
    }
  }

  /**
   * Sets LiveData through value, so it must run on the main thread. With a blank field the
   * LiveData still updates, but the error views keep their previous state.
   */
  fun validate(): Boolean {
    val isValid = PhoneValidator(context).isValidPhoneNumber(
      binding.countryPicker.selectedCountryNameCode,
      binding.countryPicker.fullNumberWithPlus
    )
    _validityState.value = isValid
    _fullNumberState.value = binding.countryPicker.fullNumberWithPlus
    if (!binding.phoneInput.text.isNullOrBlank()) {
      updateErrorState(isValid)
    }
    return isValid
  }

  private fun setStyle(attrs: AttributeSet?) {
    // Without attrs, every option keeps its property default and no view styling is applied.
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BodaPhoneNumberEditTextItem)
      val showCcp = typedArray.getBoolean(R.styleable.BodaPhoneNumberEditTextItem_countryPickerEnabled, true)
      val editTextEnabled = typedArray.getBoolean(R.styleable.BodaPhoneNumberEditTextItem_editTextEnabled, true)
      val hideDivider = typedArray.getBoolean(R.styleable.BodaPhoneNumberEditTextItem_hideDivider, false)
      val showContactButton = typedArray.getBoolean(R.styleable.BodaPhoneNumberEditTextItem_showContactButton, false)
      val hint = typedArray.getString(R.styleable.BodaPhoneNumberEditTextItem_hint)
      val hintVisible = typedArray.getBoolean(R.styleable.BodaPhoneNumberEditTextItem_hintVisible, true)
      showErrors = typedArray.getBoolean(R.styleable.BodaPhoneNumberEditTextItem_showErrors, true)
      // Read with getResourceId, so the attribute holds a string resource reference.
      errorMessageRes = typedArray.getResourceId(R.styleable.BodaPhoneNumberEditTextItem_errorNumberMessage, R.string.defaultErrorRes)
      enabled = typedArray.getBoolean(R.styleable.BodaPhoneNumberEditTextItem_enabled, true)
      // One attribute drives both the picker's clickability and its dropdown arrow.
      setCountryPickerEnable(showCcp)
      binding.countryPicker.showArrow(showCcp)
      setEditTextEnable(editTextEnabled)
      if (hideDivider) hideDivider()
      if (showContactButton) showContactButton()
      binding.hintText.visibility = if (hintVisible) View.VISIBLE else View.GONE
      binding.hintText.setText(hint)
      typedArray.recycle()
    }
  }

  fun hideDivider() {
    binding.divider.gone()
  }

  fun showContactButton() {
    binding.icon.visible()
  }

  fun setCountryPickerEnable(enableCountryPicker: Boolean) {
    binding.countryPicker.setEnabled(enableCountryPicker)
    binding.countryPicker.setCcpClickable(enableCountryPicker)
  }

  /**
   * Also clears focus. A disabled field loses its bottom drawable and an enabled one gets the
   * default drawable back, which matches FocusChangeListener's unfocused look.
   */
  fun setEditTextEnable(enableEditText: Boolean) {
    binding.phoneInput.setEnabled(enableEditText)
    binding.phoneInput.clearFocus()
    if (!enableEditText) {
      binding.phoneInput.setDrawables(bottom = null)
    } else {
      binding.phoneInput.setDrawables(
        bottom = Pair(R.drawable.defaultDrawable, null)
      )
    }
  }

  /**
   * Registers this view as the fragment's callbacks, so onNumberPicked receives the chosen number.
   * An icon tap picks a contact when READ_CONTACTS is granted and asks for the permission
   * otherwise.
   */
  fun attachContactFragment(fragment: BaseContactFragment) {
    fragment.numberEditTextCallbacks = this
    contactListener = fragment
    binding.icon.setOnClickListener {
      if (fragment.requireContext().hasPermission("android.permission.READ_CONTACTS")) {
        contactListener?.pickContact()
      } else {
        contactListener?.requestReadContactsPermission()
      }
    }
  }

  override fun onNumberPicked(phoneNumber: String) {
    // Normalized against the currently selected country code; setText ignores an empty result.
    val processedNumber = phoneNumber.normalizePhoneNumber(getCountryCodeWithPlus())
    setText(processedNumber)
  }

  override fun onPickRequested(fragment: BaseContactFragment) {
    contactListener?.pickContact()
  }

  fun getCountryCode(): String = binding.countryPicker.selectedCountryCode

  fun getCountryCodeWithPlus(): String = binding.countryPicker.selectedCountryCodeWithPlus

  fun getCountryISOCode(): String = binding.countryPicker.selectedCountryNameCode

  /**
   * Returns false until validate has run at least once.
   */
  fun isValidNumber() = _validityState.value ?: false

  fun getFullNumberWithPlus(): String = binding.countryPicker.fullNumberWithPlus

  fun getFullPhoneNumber(): String = binding.countryPicker.fullNumber

  fun getOnErrorNumberMessage(): Int = errorMessageRes

  fun getPhoneNumberWithoutCountryCode(): String = binding.phoneInput.text.toString()

  // Uses the parsed country and number unless an explicit, different country code is given
  fun setNumberFromCode(number: String, countryCode: String? = null) {
    val phoneNumberInfo = context?.parsePhoneNumber(number)

    var country: String = phoneNumberInfo?.first ?: ""
    var phone = ""
    // Example: countryCode "FR" with a parsed country of "ES" selects FR and leaves phone empty,
    // so the field text is left unchanged; countryCode "es" with parsed "ES" matches ignoring case
    // and uses the parsed number.
    if (countryCode == null || countryCode.startsWith(phoneNumberInfo?.first.orEmpty(), true))
      phone = phoneNumberInfo?.second ?: ""
    else country = countryCode
    setCountryForNameCode(country)
    setText(phone)
  }

  /**
   * Empty text is ignored, so this cannot clear the field. The picker is linked again before
   * writing, and the caret then moves to the end.
   */
  fun setText(text: String) {
    if (text.isNotEmpty()) {
      binding.countryPicker.registerCarrierNumberEditText(binding.phoneInput)
      binding.phoneInput.setText(text)
      binding.phoneInput.setSelection(binding.phoneInput.text?.length ?: 0)
    }
  }

  fun setCountryForNameCode(name: String) {
    binding.countryPicker.setCountryForNameCode(name)
  }

  fun setCountryNameChangeListener(listener: (String) -> Unit) {
    countryNameChangeListener = listener
  }

  /**
   * Same effect as setOnErrorNumberMessage; both replace the message that updateErrorState shows.
   */
  fun setErrorMessage(resId: Int) {
    errorMessageRes = resId
  }

  fun setOnErrorNumberMessage(msgRes: Int) {
    errorMessageRes = msgRes
  }
}

/*
 * Combines a country-code picker and a phone edit text into one input that checks the full
 * international number and reports whether it is correct. Construction inflates the layout,
 * applies the XML options and subscribes to text changes. The first non-empty text registers the
 * edit text with the picker and starts validation on each edit with PhoneValidator. Each result is
 * stored in correctNumber and published on correctSubject, and an invalid result schedules an
 * error message one second later that any newer check cancels. After setLastNumber, a number equal
 * to the stored one is reported as not correct but shows no error.
 */
package com.gartara.presentation.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.jakewharton.rxbinding3.widget.textChanges
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import app.ui.helpers.setDrawables
import app.helpers.setDrawableClickListener
import app.helpers.setGone
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.ui.helpers.setTextChangeListener
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.R.styleable as StyleableIds
import phone.validation.PhoneValidator
import java.util.concurrent.TimeUnit

class BodaPhoneNumberEditTextItem(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * Publishes each validation result to setCorrectListener subscribers and
     * getCorrectNumberObservable. As a PublishSubject, it gives late subscribers only the results
     * that come after they subscribe.
     */
    private val correctSubject = PublishSubject.create<Boolean>()
    /**
     * The flag says whether a last number was set; when it is true, validation goes through the
     * comparing validate(Boolean) instead of setCorrect.
     */
    private var validationPair = false to ""
    /**
     * One-shot subscription that waits for the first non-empty text and is disposed once
     * validation is installed.
     */
    private var textDisposable: Disposable? = null
    /**
     * The pending delayed error. It is disposed whenever a newer check starts, so only the latest
     * result can show an error.
     */
    private var errorDisposable: Disposable? = null

    /**
     * Read from XML. When false, neither the delayed error nor setError2 writes any error text.
     */
    private var errorEnabled = false

    @JvmField
    var views: MutableMap<Int, View?> = mutableMapOf()

    init {

        View.inflate(context, ResourceIds.boda_phone_number_edit_text_item, this)

        // setStyle must follow inflation, since it looks up every child by id.
        setStyle(attributeSet)
        setupListeners()
        clearValidation()
    }

    private fun clearValidation() {


    }

    /**
     * Two subscriptions watch the same edit text. The first waits for the first non-empty text;
     * the second re-arms the delayed error from the stored correctNumber on every edit.
     */
    @SuppressLint("CheckResult")
    private fun setupListeners() {
        // Kept in a field so that onTextChanged or setText can end it once validation is in place.
        textDisposable = (findView(IdRes.phone_edit_text) as TextInputEditText)
            .textChanges()
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTextChanged(it) }

        (findView(IdRes.phone_edit_text) as TextInputEditText)
            .textChanges()
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTextChangedValidate(it) }

        (findView(IdRes.phone_edit_text) as TextInputEditText).setOnFocusChangeListener { view, hasFocus ->
            onFocusChange(
                view,
                hasFocus
            )
        }
        // Tapping the end icon clears the number while the field is focused
        (findView(IdRes.phone_edit_text) as TextInputEditText).setDrawableClickListener(onEndClick = {

            (findView(IdRes.phone_edit_text) as TextInputEditText).takeIf { it.hasFocus() }?.post {
                (findView(IdRes.phone_edit_text) as TextInputEditText).setText("")
            }
        })


    }

    private fun onTextChanged(text: CharSequence) {
        // Edits that leave the field empty are ignored. The first non-empty one links the picker
        // to the edit text, installs validation and ends this subscription, so this setup runs
        // once.
        if (text.isNotEmpty()) {
            (findView(IdRes.country_code_picker) as CountryCodePicker).registerCarrierNumberEditText((findView(IdRes.phone_edit_text) as TextInputEditText))
            observeValidation()
            textDisposable?.dispose()
        }
    }
    private fun onTextChangedValidate(text: CharSequence) {


        // Uses the stored result rather than validating again, then clears any error and, if the
        // stored result is invalid, arms a new delayed one.
        scheduleError(isCorrectNumber())

    }
    /**
     * Posted so that the drawable swap runs after the focus callback returns.
     */
    private fun onFocusChange(view: View?, hasFocus: Boolean) {
        (findView(IdRes.phone_edit_text) as TextInputEditText).post { updateFocusHint(hasFocus) }
    }

    private fun updateFocusHint(hasFocus: Boolean) {
        if (hasFocus) {
            (findView(IdRes.phone_edit_text) as TextInputEditText).setDrawables(
                end = DrawableIds.ic_clear to null
            )
        } else {
            (findView(IdRes.phone_edit_text) as TextInputEditText).setDrawables(
                end = DrawableIds.ic_end_unfocused to null
            )
        }
    }

    /**
     * Installs a text listener that checks the picker's country name code and full number with
     * PhoneValidator on each change. It routes the result to validate(Boolean) when a last number
     * is set, and to setCorrect otherwise.
     */
    private fun observeValidation() {
        setTextChangeListener(findView(IdRes.phone_edit_text) as TextInputEditText) {
            val isCorrect = PhoneValidator(context).isValidPhoneNumber(
                (findView(IdRes.country_code_picker) as CountryCodePicker).selectedCountryNameCode,
                (findView(IdRes.country_code_picker) as CountryCodePicker).fullNumberWithPlus
            )
            if (validationPair.first) {
                validate(isCorrect)
            } else {
                setCorrect(isCorrect)
            }
        }
    }

    /**
     * Order of steps: the error is scheduled first, subscribers get the result next, and the
     * result is stored last. A subscriber that calls isCorrectNumber inside onNext still reads the
     * previous value.
     */
    private fun setCorrect(correctNumber: Boolean) {
        scheduleError(correctNumber)
        correctSubject.onNext(correctNumber)
        this.correctNumber = correctNumber
    }

    /**
     * Clears any shown error at once. For an invalid result it waits one second on the io
     * scheduler and shows the error on the main thread; a valid result leaves the error cleared.
     * Example: three invalid digits typed within one second dispose the first two timers, so one
     * error appears, one second after the last digit.
     */
    private fun scheduleError(correctNumber: Boolean) {
        errorDisposable?.dispose()
        (findView(IdRes.phone_input_layout) as TextInputLayout).error = null
        if (!correctNumber) {
            errorDisposable = Completable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showDelayedError()
                }, { ignoreError(it) })
        }
    }

    /**
     * The nullable cast makes a missing layout a no-op here rather than a thrown exception.
     */
    private fun showDelayedError() {
        if (errorEnabled) {
            (findView(IdRes.phone_input_layout) as TextInputLayout?)?.error =
                resources.getString(StringRes.invalid_phone_number)
        }
    }

    /**
     * Receives timer errors and does nothing with them.
     */
    private fun ignoreError(throwable: Throwable) {

    }

    /**
     * False until the first validation runs. isCorrectNumber reads this value.
     */
    private var correctNumber = false

    // A number equal to the last one is never reported as correct, but shows no error either
    private fun validate(isNumberCorrect: Boolean) {
        var correctNumber = isNumberCorrect
        val fullLastPhoneNumber = validationPair.second

        scheduleError(isNumberCorrect)
        // Example: if the field holds the same full number as the stored last number,
        // keepLastNumber is false even when that number is valid. The second scheduleError(true)
        // then cancels the error the first call armed.
        val keepLastNumber = isNumberCorrect && !isSameNumber(fullLastPhoneNumber)

        if (isSameNumber(fullLastPhoneNumber)) {
            scheduleError(true)
        }

        correctNumber = keepLastNumber
        correctSubject.onNext(correctNumber)
        this.correctNumber = correctNumber
    }

    /** Re-checks the number now in the field, as each edit does (e.g. after a number was set). */
    fun validate() {
        val isCorrect = PhoneValidator(context).isValidPhoneNumber(
            (findView(IdRes.country_code_picker) as CountryCodePicker).selectedCountryNameCode,
            (findView(IdRes.country_code_picker) as CountryCodePicker).fullNumberWithPlus
        )
        if (validationPair.first) validate(isCorrect) else setCorrect(isCorrect)
    }

    private fun setStyle(attributeSet: AttributeSet?) {
        if (attributeSet == null) return

        val typedArray =
            context.obtainStyledAttributes(attributeSet, StyleableIds.BodaPhoneNumberEditTextItem)

        // When their attributes are absent, the picker, the edit text and the errors default to
        // enabled, and the icon and label stay shown.
        val enableCountryPicker = typedArray.getBoolean(
            StyleableIds.BodaPhoneNumberEditTextItem_enableCountryPicker,
            true
        )
        val enableEditText = typedArray.getBoolean(
            StyleableIds.BodaPhoneNumberEditTextItem_enableEditText,
            true
        )
        val hideIcon = typedArray.getBoolean(
            StyleableIds.BodaPhoneNumberEditTextItem_hideIcon,
            false
        )
        val hideLabel = typedArray.getBoolean(
            StyleableIds.BodaPhoneNumberEditTextItem_hideLabel,
            false
        )
        val title = typedArray.getString(
            StyleableIds.BodaPhoneNumberEditTextItem_title
        )
        errorEnabled = typedArray.getBoolean(
            StyleableIds.BodaPhoneNumberEditTextItem_errorEnabled,
            true
        )
        (findView(IdRes.phone_input_layout) as TextInputLayout).isErrorEnabled = errorEnabled

        // The picker's arrow follows its enabled state, so a disabled picker shows no arrow.
        setCountryPickerEnable(enableCountryPicker)
        (findView(IdRes.country_code_picker) as CountryCodePicker).showArrow(enableCountryPicker)
        setEditTextEnable(enableEditText)

        // A missing or empty title hides the title view rather than leaving a blank line.
        if (title.isNullOrEmpty()) {
            (findView(IdRes.title_text) as TextView).setGone()
        } else {
            (findView(IdRes.title_text) as TextView).text = title
        }
        if (hideIcon) {
            hideIcon()
        }

        if (hideLabel) {
            // The !! throws if the layout has no phone_label view.
            findView(IdRes.phone_label)!!.setGone()
        }

        typedArray.recycle()
    }

    /**
     * Compares against the picker's full number with the plus sign, so a last number can only
     * match if it was stored in that form.
     */
    private fun isSameNumber(oldFullPhoneNumber: String) =
        oldFullPhoneNumber == getFullNumberWithPlus()

    fun focusInput() {
        (findView(IdRes.phone_edit_text) as TextInputEditText).requestFocus()
    }

    /**
     * Sets the given text, or clears it with null, only when errors are enabled. It does not
     * cancel a pending delayed error, which can replace this text later.
     */
    fun setError2(error: String?) {
        if (errorEnabled) {
            (findView(IdRes.phone_input_layout) as TextInputLayout).error = error
        }
    }

    fun findView(id: Int): View? {
        return views[id] ?: findViewById<View?>(id)?.also {
            views[id] = it
        }
    }

    /**
     * Sets only the flag and the number. The comparison takes effect at the next validation; call
     * validate() to apply it to the current text.
     */
    fun setLastNumber(lastNumber: String) {
        this.validationPair = true to lastNumber
    }

    fun hideIcon() {
        findView(IdRes.icon)!!.setGone()
    }

    /**
     * Reports each edit's result once the edit is checked (a text listener of its own would run
     * before the check and read the previous edit's result).
     */
    @SuppressLint("CheckResult")
    fun setCorrectListener(correctNumberListener: (Boolean) -> Unit) {
        // Each call adds one more subscription, and earlier listeners keep receiving results.
        correctSubject.subscribe { correctNumberListener.invoke(it) }
    }

    /**
     * Replaces the focus listener installed in setupListeners, so after this call the end drawable
     * no longer changes with focus.
     */
    fun setFocusListener(hasFocusListener: (Boolean) -> Unit) {
        (findView(IdRes.phone_edit_text) as TextInputEditText).setOnFocusChangeListener { _, hasFocus ->
            hasFocusListener.invoke(
                hasFocus
            )
        }
    }

    fun getCountryCode() = (findView(IdRes.country_code_picker) as CountryCodePicker).selectedCountryCode

    fun getCountryCodeWithPlus() = (findView(IdRes.country_code_picker) as CountryCodePicker).selectedCountryCodeWithPlus

    /**
     * The picker's full numbers depend on the edit text being registered with it, which happens at
     * the first non-empty text or in setText.
     */
    fun getFullPhoneNumber() = (findView(IdRes.country_code_picker) as CountryCodePicker).fullNumber

    fun getFullNumberWithPlus() = (findView(IdRes.country_code_picker) as CountryCodePicker).fullNumberWithPlus

    /**
     * The edit text's content as typed, without the country code.
     */
    fun getPhoneNumberWithoutCountryCode() =
        (findView(IdRes.phone_edit_text) as TextInputEditText).text.toString()

    fun setText(text: String) {
        val length = text.length
        // Empty text is ignored, leaving the field and validation as they were. For non-empty
        // text, validation is installed before setText so that this text is checked too, and the
        // cursor is then moved to the end.
        if (length > 0) {
            textDisposable?.dispose()
            observeValidation()
            (findView(IdRes.country_code_picker) as CountryCodePicker).registerCarrierNumberEditText((findView(IdRes.phone_edit_text) as TextInputEditText))
            (findView(IdRes.phone_edit_text) as TextInputEditText).setText(text)
            (findView(IdRes.phone_edit_text) as EditText).setSelection((findView(IdRes.phone_edit_text) as TextInputEditText).text?.length ?: 0)
        }
    }

    fun getCountryISOCode() =
        (findView(IdRes.country_code_picker) as CountryCodePicker).selectedCountryNameCode

    fun setTextColor(color: Int) {
        (findView(IdRes.phone_edit_text) as TextInputEditText).setTextColor(color)
    }

    fun setTextStyle(style: Int) {
        (findView(IdRes.phone_edit_text) as TextInputEditText).setTypeface(Typeface.defaultFromStyle(style))
    }

    fun setCountryForNameCode(countryCode: String) {
        (findView(IdRes.country_code_picker) as CountryCodePicker).setCountryForNameCode(countryCode)
    }

    /**
     * Turns off both the view and its click handling, so tapping cannot change the country.
     */
    fun setCountryPickerEnable(b: Boolean) {
        (findView(IdRes.country_code_picker) as CountryCodePicker).isEnabled = b
        (findView(IdRes.country_code_picker) as CountryCodePicker).setCcpClickable(b)
    }

    /**
     * Clears focus every time. A disabled field gets no end drawable and an enabled one gets the
     * unfocused drawable.
     */
    fun setEditTextEnable(b: Boolean) {
        (findView(IdRes.phone_edit_text) as TextInputEditText).isEnabled = b
        (findView(IdRes.phone_edit_text) as TextInputEditText).clearFocus()
        if (b.not()) {
            (findView(IdRes.phone_edit_text) as TextInputEditText).setDrawables(end = null)
        } else {
            (findView(IdRes.phone_edit_text) as TextInputEditText).setDrawables(end = DrawableIds.ic_end_unfocused to null)
        }
    }

    fun hasInputFocus(): Boolean {
        return (findView(IdRes.phone_edit_text) as TextInputEditText).isFocused
    }

    /**
     * Returns the last stored result without validating, which is false before any validation has
     * run.
     */
    fun isCorrectNumber(): Boolean {
        return correctNumber
    }

    /**
     * Each subscriber first gets false and then the live results. The current correctNumber is not
     * replayed, so a subscriber that arrives after a valid number sees false until the next check.
     */
    fun getCorrectNumberObservable(): Observable<Boolean> = correctSubject.startWith(false)
}

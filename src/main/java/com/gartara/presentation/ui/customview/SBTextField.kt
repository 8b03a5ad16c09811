/*
 * Wraps a text input and a title in a bordered card and styles them from focus and content. The
 * text and focus listeners update two BehaviorSubjects and call refreshUi. refreshUi maps focus
 * and validity to colours and typeface through InputFieldState. Here validity only means the input
 * is not blank; it is published on validObservable and starts at false. The layout is inflated
 * before attributes are read and listeners bound, because the lazy view lookups need it.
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
import app.helpers.setGone
import app.ui.helpers.setTextChangeListener
import com.gartara.kyc.core.extensions.visible
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import logging.Logger2

class SBTextField(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private val validSubject = BehaviorSubject.createDefault<Boolean>(false)
    val validObservable: Observable<Boolean> = validSubject

    private val focusSubject = BehaviorSubject.createDefault<Boolean>(false)
    private val focusObservable: Observable<Boolean> = focusSubject

    private val titleView by lazy {
        findViewById<MaterialTextView>(IdRes.sbTextFieldTitleTextView)
    }

    private val cardView by lazy {
        findViewById<CircularRevealCardView>(IdRes.sbTextFieldCard)
    }

    private val inputView by lazy {
        findViewById<TextInputEditText>(IdRes.sbTextFiledTextInput)
    }

    /**
     * True when the input holds at least one non-whitespace character. Null text counts as blank.
     */
    private val hasText: Boolean
        get() = inputView.text.isNullOrBlank().not()

    val sbTextFieldCard: CircularRevealCardView get() = cardView
    val sbTextFieldTitleTextView: MaterialTextView get() = titleView
    val sbTextFiledTextInput: TextInputEditText get() = inputView
    val text: String get() = "${sbTextFiledTextInput.text}"

    init {
        inflate(context, ResourceIds.viewSbTextField, this)
        attributeSet?.let(::setStyle)
        bindTextListener()
        bindFocusListener()
    }

    /**
     * Once the focus listener is bound, clearFocus on a focused input fires it and re-runs
     * refreshUi.
     */
    fun setEditable(enable: Boolean) {
        inputView.run {
            isEnabled = enable
            clearFocus()
        }
    }

    private fun bindFocusListener() {
        inputView.setOnFocusChangeListener { view, hasFocus ->
            focusSubject.onNext(hasFocus)
            Logger2.log("TEST_TEXT_FILED ON_FOCUS_CHANGE $hasFocus")
            refreshUi()
        }
    }

    private fun bindTextListener() = setTextChangeListener(inputView) {
        Logger2.log("TEST_TEXT_FILED ON_TEXT_CHANGE $it")
        // Example: typing "a" publishes true, while a field holding only spaces publishes false.
        validSubject.onNext(hasText)
        refreshUi()
    }

    private fun refreshUi() {
        val valid: Boolean = validObservable.blockingFirst() == true
        val empty: Boolean = valid || inputView.text.isNullOrBlank()
        val focus: Boolean = focusSubject.value == true

        "TEST_TEXT_FILED ON_REFRESH_UI $focus $valid $empty".also { Logger2.log(it) }

        // The colours and typeface come from focus and whether text is present, nothing else.
        val inputFieldState = InputFieldState.select(focus, valid)

        fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)
        sbTextFieldTitleTextView.setTextColor(getColor(colorRes = inputFieldState.titleColor))
        sbTextFiledTextInput.setTextColor(getColor(colorRes = inputFieldState.textColor))
        sbTextFieldCard.setStrokeColor(ContextCompat.getColorStateList(
            context,
            inputFieldState.strokeColor
        ))
        sbTextFieldTitleTextView.typeface = inputFieldState.typeface

        sbTextFiledTextInput.typeface = inputFieldState.typeface
    }

    /**
     * An absent editable attribute defaults to true, and an absent title becomes empty and hides
     * the title view. This runs before the listeners are bound, so its setEditable call does not
     * trigger refreshUi.
     */
    private fun setStyle(attributeSet: AttributeSet) {
        with(context.obtainStyledAttributes(attributeSet, StyleableIds.SBTextField, 0, 0)) {
            val enableTextInput = getBoolean(StyleableIds.SBTextField_editable, true)
            setEditable(enableTextInput)
            
            val title = getString(StyleableIds.SBTextField_title).orEmpty()
            setTitle(title)
            recycle()
        }
    }

    /**
     * Only an empty string hides the title. Any other string, even a blank one, shows it.
     */
    fun setTitle(title: String) {
        when (title.isEmpty()) {
            true -> sbTextFieldTitleTextView.setGone()
            false -> {
                sbTextFieldTitleTextView.visible()
                sbTextFieldTitleTextView.text = title
            }
        }
    }

    /**
     * The input's setText fires the text listener, which refreshes validity and styling. The
     * cursor then moves to the end of the text, or to 0 when the text is null.
     */
    fun setText(text: String) = sbTextFiledTextInput.run {
        setText(text)
        setSelection(this.text?.length ?: 0)
    }

}

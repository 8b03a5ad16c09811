package com.gartara.presentation.ui.customview.custom_inputfield

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText

/**
 * A single-line text field that publishes its text on every change and shows whether the owner
 * judged that text valid (the field is marked selected while valid).
 */
class ValidatedInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val editText = TextInputEditText(context).apply { isSingleLine = true }

    private val textSource = MutableLiveData<String>()

    /** The current text; null until the user has typed. */
    val textObserver: LiveData<String> = textSource

    var isValid: Boolean = false
        private set

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textSource.value = s?.toString().orEmpty()
            }
        })
    }

    fun setValid(valid: Boolean) {
        isValid = valid
        editText.isSelected = valid
    }
}

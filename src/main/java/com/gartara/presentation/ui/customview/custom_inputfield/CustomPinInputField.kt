package com.gartara.presentation.ui.customview.custom_inputfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Field for a one-time code of PIN_LENGTH digits: every edit goes out on textChanges, and the code
 * goes out on onCompletingOTP once all its digits are typed. The owner marks the code complete or
 * not (the activated state, which the field's drawables can show).
 */
class CustomPinInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val textSource = MutableLiveData<String>()
    val textChanges: LiveData<String> = textSource

    private val completedSource = MutableLiveData<String>()
    val onCompletingOTP: LiveData<String> = completedSource

    private val editText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
    }

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                textSource.value = code
                if (code.length == PIN_LENGTH) completedSource.value = code
            }
        })
    }

    fun setCodeComplete(complete: Boolean) {
        isActivated = complete
        editText.isActivated = complete
    }

    companion object {
        const val PIN_LENGTH = 6
    }
}

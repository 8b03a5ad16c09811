package com.gartara.presentation.ui.customview.custom_inputfield

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData

/**
 * A text field whose text is published through textObserver on every edit; the owner checks it and
 * marks the field valid or not (the activated state, which the field's drawables can show).
 */
class ValidatedInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val textObserver = MutableLiveData<String>()

    private val editText = EditText(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                textObserver.value = s?.toString().orEmpty()
            }
        })
    }

    fun setValid(valid: Boolean) {
        isActivated = valid
        editText.isActivated = valid
    }
}
